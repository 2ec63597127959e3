/*
 * Draws a horizontal rhythm lane in which notes scroll right to left toward a judge point, then
 * highlights that point for the note nearest it. A caller sets chart and currentTime. Each onDraw
 * then maps every beat's time to an x position through the shared speed, judge and edge helpers,
 * draws a named bitmap or a vector fallback, and collects a NoteHit candidate for notes near the
 * judge. Hold beats are drawn as a head, a beam and a tail whose width shrinks while the note is
 * held. After all beats are drawn, the strongest candidate selects the highlight drawn at the
 * judge, and decoded bitmaps are cached by resource name.
 */
package app.beat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class BeatView(context: Context) : View(context) {
    /**
     * Beats and noteSize from this chart are read on every drawing pass and by leadTime, so a new
     * chart shows on the next redraw.
     */
    var chart: WorkoutRhythmRuntimeConfig = WorkoutRhythmRuntimeConfig.DEFAULT
    /**
     * Playback position in milliseconds, compared against the beats' millisecond times; the view
     * never advances it itself.
     */
    var currentTime: Double = 0.0
    /**
     * Preferred judge x in pixels; judgeX clamps it so the judge stays at least one noteSize from
     * the left edge and 0.6 noteSize from the right edge.
     */
    var judgeOffset = dp(129f)
    private val speed = 200f // dp pro Sekunde

    private val rect = RectF()
    private val path = Path()

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
    }

    /**
     * Holds decoded bitmaps keyed by drawable name; only successful decodes are stored.
     */
    private val bitmapCache = HashMap<String, Bitmap?>()
    /**
     * Holds names whose lookup or decode failed, so drawNamedBitmap returns false at once instead
     * of retrying on every frame.
     */
    private val missingBitmaps = HashSet<String>()

    init {
        // Renders into a software layer, because shadow layers set on shape paints such as
        // barPaint and glowPaint are not drawn under hardware acceleration on older Android
        // versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * The right culling edge lies half a note past the view, so notes start fully off-screen.
     */
    private fun rightEdge() = width + noteSize() * 0.5f

    private fun noteSize() = dp(chart.noteSize)

    // Judge-Position, begrenzt auf den sichtbaren Bereich
    private fun judgeX() = min(max(judgeOffset, noteSize()), width - noteSize() * 0.6f)

    /**
     * Gives the scroll speed in px/s; at density 2 this is 400.
     */
    private fun pixelsPerSecond() = speed * resources.displayMetrics.density

    // Zeit in ms, die eine Note vom rechten Rand bis zum Judge braucht
    fun leadTime() = if (pixelsPerSecond() <= 0f) 0.0 else ((rightEdge() - judgeX()) / pixelsPerSecond() * 1000f).toDouble()

    /**
     * Scales the color's own alpha channel rather than replacing it, and keeps the RGB bits.
     * Example: opaque white at 0.5 gives 255 * 0.5 = 127.5, which rounds to 128 and is shifted
     * into the top byte.
     */
    private fun withAlpha(color: Int, alpha: Float): Int = ((color and 0x00FFFFFF) or ((Color.alpha(color) * alpha.coerceIn(0f, 1f)).roundToInt().coerceIn(0, 255) shl 24))

    private fun dp(value: Float) = value * resources.displayMetrics.density

    /**
     * Weights a note for the judge highlight only while it is near a 48 dp judge zone. The weight
     * is 1 within half a note of the zone and ramps to 0 over one note width on each side. Example
     * with judgeX 258, judge radius 48 px and noteSize 100: x ≥ 356 gives 0, x = 306 gives (356 -
     * 306) / 100 = 0.5, x from 160 to 256 gives 1, and x ≤ 60 gives 0.
     */
    private fun edgeFade(x: Float, noteSize: Float): Float {
        var alpha = 1f
        val half = noteSize * 0.5f
        val judgeRadius = dp(48f) * 0.5f
        val judgeLeft = judgeX() - judgeRadius
        val judgeRight = judgeX() + judgeRadius
        if (x >= judgeRight + half) {
            alpha = 0f
        } else if (x > judgeRight - half) {
            alpha = (judgeRight + half - x) / (judgeRight + half - (judgeRight - half))
        } else if (x >= judgeLeft - half) {
            alpha = 1f
        } else if (x > judgeLeft - half - noteSize) {
            alpha = (x - (judgeLeft - half - noteSize)) / ((judgeLeft - half) - (judgeLeft - half - noteSize))
        } else {
            alpha = 0f
        }
        return alpha
    }

    // Ausblenden am linken Rand über die ersten 20 % der Breite
    private fun entryAlpha(x: Float): Float {
        if (x <= 0f) return 0f
        // The dp(1) floor keeps the divisor nonzero when the width is 0. Example: width 1000 gives
        // a zone of 200, so x = 50 draws at 0.25.
        val zone = max(width * 0.2f, dp(1f))
        if (x >= zone) return 1f
        return (x / zone).coerceIn(0f, 1f)
    }

    /**
     * Example: t = 50 gives p = 0.25 and 1 + (1 - 0.5) * 0.2 = 1.1; outside 0 to 200 ms the scale
     * stays 1.
     */
    private fun pulseScale(t: Double): Float {
        if (t < 0.0 || t >= 200.0) return 1f
        // Dreieckspuls: steigt bis 1.2 bei 100 ms und fällt bis 200 ms zurück
        val p = (t / 200.0).coerceIn(0.0, 1.0)
        return (1.0 + (1.0 - abs(2.0 * p - 1.0)) * 0.20).toFloat()
    }

    /**
     * Resolves the drawable by name through getIdentifier, draws it stretched into rectF and
     * returns whether it drew, so callers can fall back to vector shapes. A near-zero alpha skips
     * drawing and returns false, which also sends callers to their fallback.
     */
    private fun drawNamedBitmap(canvas: Canvas, drawableName: String, rectF: RectF, alpha: Float): Boolean {
        if (alpha <= 0.001f) return false
        var bitmap = bitmapCache[drawableName]
        if (bitmap == null && drawableName !in missingBitmaps) {
            val resId = resources.getIdentifier(drawableName, "drawable", context.packageName)
            if (resId == 0) {
                missingBitmaps += drawableName
                return false
            }
            bitmap = BitmapFactory.decodeResource(resources, resId)
            if (bitmap == null) {
                missingBitmaps += drawableName
                return false
            }
            bitmapCache[drawableName] = bitmap
        }
        if (bitmap == null) return false
        // The paint is shared by all bitmap draws, so its alpha is set for each call and restored
        // afterwards.
        val oldAlpha = bitmapPaint.alpha
        bitmapPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        canvas.drawBitmap(bitmap, null, rectF, bitmapPaint)
        bitmapPaint.alpha = oldAlpha
        return true
    }

    /**
     * Draws the fallback glyph centered on the given point and scaled by noteSize. path and rect
     * are shared scratch objects that are reset or set before each use, and the stroke is at least
     * 2 dp or 13% of the note size.
     */
    private fun drawNoteShape(canvas: Canvas, shape: NoteShape, centerX: Float, centerY: Float, color: Int) {
        val size = noteSize()
        val stroke = max(dp(2f), size * 0.13f)
        strokePaint.color = color
        strokePaint.strokeWidth = stroke
        fillPaint.color = color
        when (shape) {
            NoteShape.ChevronUp -> {
                path.reset()
                path.moveTo(centerX - size * 0.24f, centerY + size * 0.08f)
                path.lineTo(centerX, centerY - size * 0.22f)
                path.lineTo(centerX + size * 0.24f, centerY + size * 0.08f)
                canvas.drawPath(path, strokePaint)
            }
            NoteShape.ChevronUpRight -> {
                path.reset()
                path.moveTo(centerX - size * 0.16f, centerY + size * 0.19f)
                path.lineTo(centerX + size * 0.18f, centerY - size * 0.15f)
                path.lineTo(centerX - size * 0.02f, centerY - size * 0.15f)
                path.moveTo(centerX + size * 0.18f, centerY - size * 0.15f)
                path.lineTo(centerX + size * 0.18f, centerY + size * 0.05f)
                canvas.drawPath(path, strokePaint)
            }
            NoteShape.Cross -> {
                val r = size * 0.20f
                canvas.drawLine(centerX - r, centerY - r, centerX + r, centerY + r, strokePaint)
                canvas.drawLine(centerX + r, centerY - r, centerX - r, centerY + r, strokePaint)
            }
            NoteShape.Ring -> {
                val r = size * 0.20f
                rect.set(centerX - r, centerY - r, centerX + r, centerY + r)
                canvas.drawOval(rect, strokePaint)
            }
            NoteShape.Diamond -> {
                path.reset()
                val r = size * 0.24f
                path.moveTo(centerX, centerY - r)
                path.lineTo(centerX + r, centerY)
                path.lineTo(centerX, centerY + r)
                path.lineTo(centerX - r, centerY)
                path.close()
                canvas.drawPath(path, fillPaint)
            }
            NoteShape.Circle -> {
                val r = size * 0.14f
                rect.set(centerX - r, centerY - r, centerX + r, centerY + r)
                canvas.drawOval(rect, fillPaint)
            }
            NoteShape.Square -> {
                val r = size * 0.18f
                rect.set(centerX - r, centerY - r, centerX + r, centerY + r)
                canvas.drawRect(rect, fillPaint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draws the notes and builds the hit candidates in one pass. Beats are drawn in list
        // order, so later beats paint over earlier ones. The target time is hitTimeMs when
        // present, otherwise showUpTimeMs plus leadTime, with a missing showUpTimeMs counted as 0.
        val hits = chart.beats.flatMap { beat ->
            val targetTime = beat.hitTimeMs ?: (beat.showUpTimeMs ?: 0.0) + leadTime()

            // Example: targetTime 1500, currentTime 1000 and 400 px/s place the note 200 px right
            // of the judge; past notes get negative offsets and sit left of it.
            fun timeToScreenX(targetTimeMs: Double) =
                judgeX() + pixelsPerSecond() * ((targetTimeMs - currentTime) / 1000.0).toFloat()

            when {
                beat.type != BeatType.Hold -> {
                    val x = timeToScreenX(targetTime)

                    // Culls notes more than 0.7 note widths past the left edge or a full note
                    // beyond rightEdge.
                    if (x <= -noteSize() * 0.7f || x >= rightEdge() + noteSize()) return@flatMap emptyList()

                    val alpha = entryAlpha(x)
                    if (alpha <= 0f) return@flatMap emptyList()

                    val centerY = height * 0.5f
                    val half = noteSize() * 0.5f
                    val rect = RectF(x - half, centerY - half, x + half, centerY + half)

                    // The resource name uses iconId clamped to 1..9, while the fallback shape
                    // below uses the unclamped value and maps ids outside 1..6 to a square.
                    val drawn = drawNamedBitmap(canvas, "mini_game_beat_${beat.iconId.coerceIn(1, 9)}", rect, alpha)
                    if (!drawn) {
                        val shape = when (beat.iconId) {
                            1 -> NoteShape.ChevronUp
                            2 -> NoteShape.ChevronUpRight
                            3 -> NoteShape.Cross
                            4 -> NoteShape.Ring
                            5 -> NoteShape.Diamond
                            6 -> NoteShape.Circle
                            else -> NoteShape.Square
                        }
                        val color = withAlpha(Color.WHITE, alpha)
                        drawNoteShape(canvas, shape, x, centerY, color)
                    }

                    // The fade is checked only after drawing, so a note far from the judge is
                    // still drawn but yields no highlight candidate.
                    val fade = edgeFade(x, noteSize())
                    if (fade <= 0.001f) return@flatMap emptyList()

                    // Plain notes report a pulse scale of 1 and their pixel distance from the
                    // judge.
                    listOf(NoteHit(beat.iconId, min(1f, fade), 1f, abs(x - judgeX())))
                }
                else -> {
                    val duration = beat.durationMs
                    // Converts the hold's duration into a pixel length; a negative duration counts
                    // as 0.
                    val span = pixelsPerSecond() * (max(duration, 0.0) / 1000.0).toFloat()
                    val endTime = targetTime + duration

                    // Sets a grace period after the hold ends, equal to the time the note needs to
                    // travel its own width. Example: noteSize 100 px at 400 px/s gives 250 ms. The
                    // dp(1) floor keeps the divisor nonzero.
                    val endGraceMs = (noteSize() / max(pixelsPerSecond(), dp(1f)) * 1000f).toDouble()
                    val rawHeadX: Float
                    val rawWidth: Float

                    // Before the start, the whole bar scrolls in with its head at the start time,
                    // one note wider than the span so both head and tail fit.
                    if (currentTime < targetTime) {
                        rawHeadX = timeToScreenX(targetTime)
                        rawWidth = span + noteSize()
                    } else if (currentTime < endTime) { // Halten: Balken schrumpft mit der Restdauer
                        rawHeadX = judgeX()
                        // Example: a 1000 ms hold that is 400 ms in leaves 600 ms, so the width is
                        // 100 + 400 * 0.6 = 340 px at 400 px/s.
                        val remaining = max(0.0, duration - (currentTime - targetTime))
                        rawWidth = noteSize() + pixelsPerSecond() * (remaining / 1000.0).toFloat()
                    } else if (currentTime < endTime + endGraceMs) {//Nachwirkungszeit nach dem Ende
                        rawHeadX = judgeX()
                        val tail = max(0.0, currentTime - endTime)
                        // Example: 125 ms after the end at 400 px/s the width shrinks by 50 px,
                        // from 100 to 50.
                        val progress = pixelsPerSecond() * (tail / 1000.0).toFloat()
                        rawWidth = max(noteSize() - progress, 0f)
                    } else {// Danach Notenkopf nach links herausschieben
                        // The head starts from the judge exactly when the grace period ends, so it
                        // continues smoothly from the grace phase.
                        rawHeadX = judgeX() - pixelsPerSecond() * ((currentTime - endTime - endGraceMs) / 1000.0).toFloat()
                        rawWidth = 0f
                    }

                    val rawTailX = rawHeadX + rawWidth
                    val cullRightX = rightEdge() + noteSize()

                    // Culls only when both head and tail lie more than 1.7 note widths left of the
                    // view.
                    val animationLeftCull = rawHeadX < -noteSize() * 0.7f - noteSize() && rawTailX < -noteSize() * 0.7f - noteSize()
                    // A bar with either end still on screen is kept.
                    if (rawHeadX > cullRightX && rawTailX > cullRightX) return@flatMap emptyList()
                    if (animationLeftCull) return@flatMap emptyList()

                    val y1 = height * 0.5f - noteSize() * 0.5f
                    val y2 = height * 0.5f + noteSize() * 0.5f

                    val headRect = RectF(rawHeadX - noteSize() * 0.5f, y1, rawHeadX + noteSize() * 0.5f, y2)
                    val tailRect = RectF(rawTailX - noteSize() * 0.5f, y1, rawTailX + noteSize() * 0.5f, y2)

                    val headAlpha = entryAlpha(rawHeadX)
                    val tailAlpha = entryAlpha(rawTailX)

                    // Nach dem Ende wird nur der Kopf auf dem Weg nach links ausgeblendet
                    val holdFadeAlpha = if (currentTime > endTime && rawWidth <= 0.5f) {
                        val fadeStartX = judgeX()
                        val fadeEndX = -noteSize() * 0.7f
                        // Example: judgeX 258 and noteSize 100 give a fade end of -70 and a
                        // distance of 328 px, so a head at 94 px has moved 164 px and draws at
                        // 0.5. The dp(1) floor avoids division by zero.
                        val fadeDistance = max(fadeStartX - fadeEndX, dp(1f))
                        val currentFadeProgress = max(0f, fadeStartX - rawHeadX)

                        1f - min(max(currentFadeProgress / fadeDistance, 0f), 1f)
                    } else 1f
                    val finalHeadAlpha = headAlpha * holdFadeAlpha
                    val finalTailAlpha = tailAlpha

                    // When both ends are invisible, nothing is drawn and no candidate is produced.
                    if (max(finalHeadAlpha, finalTailAlpha) <= 0f) return@flatMap emptyList()

                    // The beam uses the weaker end's alpha, so it never draws stronger than either
                    // end.
                    val beamAlpha = min(finalHeadAlpha, finalTailAlpha)

                    if (beamAlpha > 0.01f) {
                        val barInset = dp(6f)
                        // The beam reaches 6 dp into the head and tail rectangles, so no gap shows
                        // between them.
                        val barLeft = headRect.right - barInset
                        val barRight = tailRect.left + barInset

                        if (barRight - barLeft > dp(1f)) {
                            val barTop = height * 0.5f - dp(16f) * 0.5f
                            val barBottom = height * 0.5f + dp(16f) * 0.5f
                            val beamRect = RectF(barLeft, barTop, barRight, barBottom)

                            // Only this copy of beamRect, inset by 4 dp, is stroked.
                            val shadowRect = RectF(beamRect).apply { inset(dp(4f), dp(4f)) }

                            val beamColor = withAlpha(Color.rgb(165, 255, 252), beamAlpha)
                            barPaint.color = beamColor
                            barPaint.strokeWidth = dp(8f)
                            barPaint.style = Paint.Style.STROKE
                            barPaint.setShadowLayer(dp(6f), 0f, dp(2f), withAlpha(Color.BLACK, beamAlpha * 0.19f))

                            val oldAlpha = barPaint.alpha
                            // Setting alpha after the color replaces the alpha that withAlpha put
                            // into beamColor, so the stroke draws at half of beamAlpha. Example:
                            // beamAlpha 0.8 gives 102.
                            barPaint.alpha = (beamAlpha.coerceIn(0f, 1f) * 0.5f * 255).roundToInt()

                            canvas.drawRect(shadowRect, barPaint)
                            // barPaint is shared across beats, so its alpha and shadow are reset
                            // before the next hold.
                            barPaint.alpha = oldAlpha
                            barPaint.clearShadowLayer()

                        }
                    }

                    // The tail is drawn first so the head covers it where they overlap; the tail
                    // has no vector fallback.
                    drawNamedBitmap(canvas, "mini_game_beat_10_tail", tailRect, finalTailAlpha)//Schwanzdraw

                    val headDrawn = drawNamedBitmap(canvas, "mini_game_beat_10_head", headRect, finalHeadAlpha)
                    if (!headDrawn) {//Kopfdraw
                        drawNoteShape(
                            canvas,
                            NoteShape.Square,
                            rawHeadX,
                            height * 0.5f,
                            withAlpha(Color.WHITE, finalHeadAlpha)
                        )
                    }

                    // As with plain notes, the hold is drawn but contributes a candidate only near
                    // the judge.
                    val headFade = edgeFade(rawHeadX, noteSize())
                    if (headFade <= 0.001f) return@flatMap emptyList()

                    val lastActiveTime = endTime + endGraceMs

                    // While held and during the grace period, the head pulses every 400 ms, each
                    // pulse a 200 ms triangle; before the start it is unscaled.
                    val visualPulseScale = when {
                        currentTime < targetTime -> 1f
                        currentTime < lastActiveTime -> {
                            pulseScale((currentTime - targetTime) % 400.0)
                        }
                        else -> {
                            // align pulse phase to the note-hit time, not the last active time
                            val lastActiveSinceStart = (lastActiveTime - targetTime).coerceAtLeast(0.0)
                            // Subtracting a tiny amount moves a last active moment that falls
                            // exactly on a 400 ms boundary into the preceding cycle. Example: 1200
                            // becomes 1199.9999, the cycle starts at 800 and the phase is about
                            // 400, so no pulse continues.
                            val lastActiveClamped = (lastActiveSinceStart - 0.0001).coerceAtLeast(0.0)
                            val cycleStart = floor(lastActiveClamped / 400.0) * 400.0
                            val afterCyclePhaseRaw = lastActiveClamped - cycleStart

                            // Example: a hit at 0 with a 1000 ms hold and a 250 ms grace period
                            // gives a last active time of 1250, a cycle start of 1200 and a phase
                            // of about 50. The pulse therefore continues until 1400 ms and peaks
                            // at 1.2 at 1300 ms.
                            if (afterCyclePhaseRaw >= 200.0 || (currentTime - targetTime) > cycleStart + 200.0) {
                                1f
                            } else {
                                // play the pulse continued for the rest of the cycle
                                val sinceStart = (currentTime - targetTime)
                                val pulseT = (sinceStart - cycleStart)
                                pulseScale(pulseT)
                            }
                        }
                    }

                    // Hold candidates carry the head's fade, the pulse scale and the head's
                    // distance from the judge.
                    listOf(NoteHit(beat.iconId, min(1f, headFade), visualPulseScale, abs(rawHeadX - judgeX())))
                }
            }
        }

        // Example: alphas of 0.8 and 0.8005 differ by less than the 0.001 tolerance, so the
        // smaller distance decides.
        var active: NoteHit? = null
        for (hit in hits) {
            val current = active
            // Höhere Deckkraft gewinnt; bei nahezu gleicher Deckkraft die Note näher am Judge
            if (current == null || hit.alpha > current.alpha + 0.001f ||
                (!(current.alpha > hit.alpha + 0.001f) && hit.distance < current.distance)
            ) {
                active = hit
            }
        }
        if (active == null) return
        val animatedIconId = active.iconId
        val effectAlpha = active.alpha
        val pulseScale = active.scale
        if (effectAlpha <= 0.001f) return
        // The highlight is 90 dp scaled by the pulse, with the scale floored at 0.1; a peak pulse
        // of 1.2 gives 108 dp.
        val baseEffectSize = dp(90f) * max(pulseScale, 0.1f)
        val centerX = judgeX()
        val effectRect = RectF(
            centerX - baseEffectSize * 0.5f,
            height * 0.5f - baseEffectSize * 0.5f,
            judgeX() + baseEffectSize * 0.5f,
            height * 0.5f + baseEffectSize * 0.5f
        )

        // Chooses the highlight drawable by icon range; ids outside 1..10 get no drawable and go
        // straight to the vector ring.
        val stateDrawables = when (animatedIconId) {
            in 1..7 -> listOf("mini_game_highlight_1")
            in 8..9 -> listOf("mini_game_highlight_2")
            10 -> listOf("mini_game_highlight_3")
            else -> emptyList()
        }

        // any stops at the first drawable that draws.
        val namedOverlayDrawn = stateDrawables.any { drawableName ->
            drawNamedBitmap(canvas, drawableName, effectRect, effectAlpha)
        }

        // A drawn bitmap highlight replaces the vector ring below.
        if (namedOverlayDrawn) return

        val centerY = height * 0.5f

        val effectColor = Color.rgb(165, 255, 252)

        if (effectAlpha <= 0f) return
        // The fallback is a 54 dp ring stroked 6 dp with a matching glow, centered on the judge;
        // unlike the bitmap highlight, it ignores the pulse scale.
        glowPaint.color = withAlpha(effectColor, effectAlpha)
        glowPaint.strokeWidth = dp(6f)
        glowPaint.setShadowLayer(dp(5f), 0f, 0f, withAlpha(effectColor, effectAlpha * 0.9f))
        val glowRadius = dp(54f) * 0.5f
        rect.set(
            centerX - glowRadius,
            centerY - glowRadius,
            judgeX() + glowRadius,
            centerY + glowRadius
        )
        canvas.drawOval(rect, glowPaint)
        // glowPaint's shadow is cleared so it does not carry over into the next frame.
        glowPaint.clearShadowLayer()

    }

    /**
     * Holds a highlight candidate for one note: its icon id, fade weight, pulse scale and pixel
     * distance from the judge.
     */
    private class NoteHit(val iconId: Int, val alpha: Float, val scale: Float, val distance: Float)
}
