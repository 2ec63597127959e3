/*
 * Holds one of three unrelated setups, chosen by the constructor, in the same untyped fields. Each
 * method casts those fields to the types it expects. The orientation constructor registers an
 * auto-rotate observer that shares a main-thread handler. The navigation constructor supplies the
 * argument map that matchRoute matches a route against. The dialog constructor supports blurring:
 * captureBackground copies the view's window area into a bitmap in payload and starts a 0–25
 * animator whose listener gets this instance; applyBlur downsamples that bitmap, blurs it on
 * RenderScript or the CPU, and puts the result into the background ImageView.
 */
package app.db.query

import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.renderscript.RSRuntimeException
import android.view.PixelCopy
import android.view.View
import android.widget.ImageView
import appcontext.AppContextHolder
import blur.BlurParams
import app.plan.ui.ProgressAnimationListener
import dialog.SnapshotDialog
import dialog.ViewProvider
import dialog.hostActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import orientation.DeviceOrientationListener
import orientation.OrientationRunnable
import progress.ProgressCallback
import render.RenderScriptBlur
import screen.OrientationReset
import settings.AutoRotateObserver
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import v4.isExact
import v4.matchArguments
import v4.matchingPathSegments

class BlurSnapshot {
    /**
     * Read and written only through flags in this class; no constructor sets it, so it starts at
     * 0.
     */
    @JvmField
    var status: Int = 0

    /**
     * Holds a Context, a NavDestination or a SnapshotDialog, depending on the constructor; a
     * method cast to the wrong one of these throws ClassCastException.
     */
    @JvmField
    val host: Any

    /**
     * Holds the OrientationReset in the orientation setup or the ViewProvider for the captured
     * view in the dialog setup; it stays null for a navigation destination.
     */
    @JvmField
    var callback: Any? = null

    /**
     * Holds the main-thread Handler in the orientation setup or the ViewProvider for the
     * background ImageView in the dialog setup.
     */
    @JvmField
    var helper: Any? = null

    /**
     * Set once by every constructor: an OrientationRunnable, an empty ArrayList or the
     * ProgressCallback.
     */
    @JvmField
    val listener: Any

    /**
     * Holds the AutoRotateObserver, the argument map that matchRoute reads, or the running
     * ValueAnimator, depending on the setup.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Holds the DeviceOrientationListener, the lazy deep link that matchRoute reads, or the
     * captured snapshot bitmap.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Both listeners get their controller before the observer is registered at the end, so no
     * change notice can arrive while the back reference is still unset.
     */
    constructor(resetOrientation: OrientationReset) {
        val context = AppContextHolder.get()
        host = context
        callback = resetOrientation
        val handler = Handler(Looper.getMainLooper())
        helper = handler
        listener = OrientationRunnable(this, 0)
        // Uses the same handler that is stored in helper.
        val observer = AutoRotateObserver(handler, (host as Context).contentResolver)
        holder = observer
        val orientationListener = DeviceOrientationListener(host as Context, 3)
        orientationListener.currentRotation = 0
        payload = orientationListener
        observer.controller = this
        orientationListener.controller = this
        // Watches the system auto-rotate toggle
        (observer.contentResolver as ContentResolver?)
            ?.registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), false, observer)
    }

    /** PlanPauseDialog's names for the blur mode's fields: the blur radius shown, the running animator, the snapshot. */
    var flags: Int
        get() = status
        set(value) { status = value }

    /**
     * Shares holder, so assigning it replaces whatever the active constructor put there.
     */
    var animator: ValueAnimator?
        get() = holder as ValueAnimator?
        set(value) { holder = value }

    var bitmap: Bitmap?
        get() = payload as Bitmap?
        set(value) { payload = value }

    /**
     * Same suspending capture as captureBackground.
     */
    suspend fun show() = captureBackground()

    /** The window capture in its compiled form's name (app.plan.ui.SuspendContinuation re-enters it): [captureBackground]. */
    suspend fun captureWindow() = captureBackground()

    /** Copies the current view into a bitmap and starts the blur animation over it. */
    suspend fun captureBackground() {
        // Returns without a snapshot or animation when the activity, its window or the view is
        // missing.
        val activity = (host as SnapshotDialog).hostActivity() ?: return
        val window = activity.window ?: return
        val view = (callback as ViewProvider).invoke() as View? ?: return
        // Suspends until PixelCopy reports a result. It resumes with the bitmap on SUCCESS and
        // with null on any other result or thrown exception.
        val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
            val bitmapCallback: (Bitmap) -> Unit = { continuation.resume(it) }
            val onFail: () -> Unit = { continuation.resume(null) }
            try {
                // Bitmap.createBitmap throws when the view has zero width or height, for example
                // before layout; the catch below turns that into a null result.
                val captured = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val location = IntArray(2)
                // Window coordinates map the view onto the copy rectangle. For example, a
                // 1080×1920 view at (0, 80) copies Rect(0, 80, 1080, 2000).
                view.getLocationInWindow(location)
                val left = location[0]
                PixelCopy.request(
                    window,
                    Rect(left, location[1], view.width + left, location[1] + view.height),
                    captured,
                    { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            bitmapCallback(captured)
                        } else {
                            onFail()
                        }
                    },
                    Handler(Looper.getMainLooper())
                )
            } catch (e: Exception) {
                onFail()
            }
        }
        // A failed copy keeps the earlier snapshot and leaves any running animator alone.
        if (bitmap != null) {
            payload = bitmap
            (holder as ValueAnimator?)?.cancel()
            // Animates integers 0 to 25 over 300 ms. The listener receives this instance, so it
            // can reach the new snapshot in payload.
            val animator = ValueAnimator.ofInt(0, 25)
            animator.duration = 300
            animator.addUpdateListener(ProgressAnimationListener(0, this))
            animator.start()
            // Stored after start so the next capture can cancel it.
            holder = animator
        }
    }

    /**
     * Returns true only when the setting reads exactly 1. A missing setting or a host that is not
     * a Context prints the stack trace and returns false.
     */
    fun isAutoRotateEnabled(): Boolean {
        val value = try {
            Settings.System.getInt((host as Context).contentResolver, "accelerometer_rotation")
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return value == 1
    }

    /**
     * Needs the navigation setup plus a Lazy in payload whose value is a NavDeepLink; otherwise it
     * returns null.
     */
    fun matchRoute(route: String): NavDestination.DeepLinkMatch? {
        val lazyDeepLink = payload as Lazy<Any?>? ?: return null
        val deepLink = lazyDeepLink.value as NavDeepLink? ?: return null
        val uri = Uri.parse("android-app://androidx.navigation/" + route)
        // Matches against the argument map from the navigation constructor and returns null when
        // the arguments do not fit.
        val bundle = deepLink.matchArguments(uri, holder as LinkedHashMap<*, *>) ?: return null
        val segments = deepLink.matchingPathSegments(uri)
        // Builds the match from the destination in host, the matched arguments, the link's
        // exactness and the number of matching path segments.
        return NavDestination.DeepLinkMatch(host as NavDestination, bundle, deepLink.isExact, segments, false, -1)
    }

    /**
     * A radius of 0 or a missing snapshot clears the background image. Otherwise the snapshot is
     * shrunk by the sampling factor, blurred and scaled back; for example, 1080×1920 becomes
     * 270×480 and then returns to 1080×1920.
     */
    fun applyBlur(radius: Int) {
        val backgroundSource = helper as ViewProvider
        val source = payload as Bitmap?
        var blurred: Bitmap? = null
        if (radius != 0 && source != null) {
            // Leaves the image untouched when the activity or the ImageView is missing.
            val context: Context = (host as SnapshotDialog).hostActivity() ?: return
            val view = backgroundSource.invoke() as ImageView? ?: return
            View(context).tag = "b"
            val params = BlurParams()
            params.sampling = 4
            params.radius = radius
            params.width = source.width
            params.height = source.height
            val scaledSize = IntArray(2)
            val resources = context.resources
            val viewContext = view.context
            val sampling = params.sampling
            // Integer division drops the remainder: a width of 1081 gives 270.
            val scaledWidth = params.width / sampling
            scaledSize[0] = scaledWidth
            val scaledHeight = params.height / sampling
            scaledSize[1] = scaledHeight
            // Checks both scaled sides. If either is 0 (a side under 4 px), the loop ends before
            // any blurring and blurred stays null.
            var index = 0
            while (true) {
                if (index >= 2) {
                    val scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(scaled)
                    // Scaling the canvas by 1/4 lets the full-size source, drawn at the origin,
                    // fill the smaller bitmap.
                    val scale = 1.0f / params.sampling
                    canvas.scale(scale, scale)
                    val paint = Paint()
                    // Flag value 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, which smooths
                    // the downscale.
                    paint.flags = 3
                    val mode = PorterDuff.Mode.SRC_ATOP
                    paint.colorFilter = PorterDuffColorFilter(0, mode)
                    canvas.drawBitmap(source, 0.0f, 0.0f, paint)
                    try {
                        // If RenderScript throws RSRuntimeException, the CPU path below blurs the
                        // same scaled bitmap instead.
                        RenderScriptBlur.blur(viewContext, scaled, params.radius)
                        blurred = scaled
                    } catch (e: RSRuntimeException) {
                        // Stack blur on the CPU when RenderScript is unavailable
                        val blurRadius = params.radius
                        // The CPU path runs only for a radius of 1 or more.
                        if (blurRadius >= 1) {
                            val width = scaled.width
                            val height = scaled.height
                            val pixelCount = width * height
                            val pixels = IntArray(pixelCount)
                            scaled.getPixels(pixels, 0, width, 0, 0, width, height)
                            val maxX = width - 1
                            val maxY = height - 1
                            val diameter = blurRadius + blurRadius
                            // The window spans 2r+1 pixels; r = 10 gives 21 stack entries.
                            val kernelSize = diameter + 1
                            val reds = IntArray(pixelCount)
                            val greens = IntArray(pixelCount)
                            val blues = IntArray(pixelCount)
                            val edgeOffsets = IntArray(Math.max(width, height))
                            // halfSum is r+1, and the triangle weights (1 up to r+1 and back down)
                            // add up to (r+1)². For r = 10 the divisor is 121 and the table has
                            // 30976 entries.
                            val halfSum = (diameter + 2) shr 1
                            val divisor = halfSum * halfSum
                            val tableSize = divisor * 256
                            // Dividing through this lookup table replaces a division per channel
                            // per pixel. The largest weighted sum, 255×divisor, always stays below
                            // tableSize.
                            val divideTable = IntArray(tableSize)
                            for (i in 0 until tableSize) {
                                divideTable[i] = i / divisor
                            }
                            // A ring buffer of RGB triples for the current window, shared by both
                            // passes.
                            val stack = Array(kernelSize) { IntArray(3) }
                            val radiusPlusOne = blurRadius + 1
                            var pixelIndex = 0
                            var rowOffset = 0
                            // The horizontal pass writes the blurred channels of every row into
                            // reds, greens and blues; pixels itself is not changed yet.
                            for (y in 0 until height) {
                                var redSum = 0
                                var greenSum = 0
                                var blueSum = 0
                                var redOutSum = 0
                                var greenOutSum = 0
                                var blueOutSum = 0
                                var redInSum = 0
                                var greenInSum = 0
                                var blueInSum = 0
                                // Primes the window for x = 0 by repeating the edge pixel for
                                // negative offsets. The center weight is r+1 and the outermost is
                                // 1. The in-sums collect the right half, and the out-sums collect
                                // the left half with the center.
                                for (i in -blurRadius..blurRadius) {
                                    val pixel = pixels[Math.min(maxX, Math.max(i, 0)) + pixelIndex]
                                    val entry = stack[i + blurRadius]
                                    entry[0] = (pixel and 0xff0000) shr 16
                                    entry[1] = (pixel and 0xff00) shr 8
                                    entry[2] = pixel and 0xff
                                    val weight = radiusPlusOne - Math.abs(i)
                                    val red = entry[0]
                                    redSum += red * weight
                                    val green = entry[1]
                                    greenSum += green * weight
                                    val blue = entry[2]
                                    blueSum += weight * blue
                                    if (i > 0) {
                                        redInSum += red
                                        greenInSum += green
                                        blueInSum += blue
                                    } else {
                                        redOutSum += red
                                        greenOutSum += green
                                        blueOutSum += blue
                                    }
                                }
                                // The pointer starts at the center entry of the ring buffer.
                                var stackPointer = blurRadius
                                for (x in 0 until width) {
                                    reds[pixelIndex] = divideTable[redSum]
                                    greens[pixelIndex] = divideTable[greenSum]
                                    blues[pixelIndex] = divideTable[blueSum]
                                    // Moving right lowers every left-half weight by one, which is
                                    // the same as subtracting the out-sums.
                                    redSum -= redOutSum
                                    greenSum -= greenOutSum
                                    blueSum -= blueOutSum
                                    // This slot holds the leftmost pixel, which leaves the window
                                    // and is refilled with the new right-edge pixel.
                                    val entry = stack[(stackPointer - blurRadius + kernelSize) % kernelSize]
                                    redOutSum -= entry[0]
                                    greenOutSum -= entry[1]
                                    blueOutSum -= entry[2]
                                    if (y == 0) {
                                        // Computed while processing the first row and reused for
                                        // later rows; it clamps x+r+1 to the last column.
                                        edgeOffsets[x] = Math.min(x + blurRadius + 1, maxX)
                                    }
                                    val pixel = pixels[rowOffset + edgeOffsets[x]]
                                    entry[0] = (pixel and 0xff0000) shr 16
                                    entry[1] = (pixel and 0xff00) shr 8
                                    entry[2] = pixel and 0xff
                                    redInSum += entry[0]
                                    greenInSum += entry[1]
                                    blueInSum += entry[2]
                                    // Adding the in-sums raises the right-half weights by one now
                                    // that the new pixel is in.
                                    redSum += redInSum
                                    greenSum += greenInSum
                                    blueSum += blueInSum
                                    stackPointer++
                                    stackPointer %= kernelSize
                                    // The entry that becomes the center moves from the in-sums to
                                    // the out-sums.
                                    val next = stack[stackPointer % kernelSize]
                                    redOutSum += next[0]
                                    greenOutSum += next[1]
                                    blueOutSum += next[2]
                                    redInSum -= next[0]
                                    greenInSum -= next[1]
                                    blueInSum -= next[2]
                                    pixelIndex++
                                }
                                rowOffset += width
                            }
                            // The vertical pass reads the horizontal results column by column and
                            // writes back into pixels.
                            for (x in 0 until width) {
                                var i = -blurRadius
                                var yOffset = i * width
                                var redSum = 0
                                var greenSum = 0
                                var blueSum = 0
                                var redOutSum = 0
                                var greenOutSum = 0
                                var blueOutSum = 0
                                var redInSum = 0
                                var greenInSum = 0
                                var blueInSum = 0
                                while (i <= blurRadius) {
                                    // Negative offsets clamp to row 0, so the top row is repeated
                                    // above the image.
                                    val sourceIndex = Math.max(0, yOffset) + x
                                    val entry = stack[i + blurRadius]
                                    entry[0] = reds[sourceIndex]
                                    entry[1] = greens[sourceIndex]
                                    entry[2] = blues[sourceIndex]
                                    val weight = radiusPlusOne - Math.abs(i)
                                    redSum += reds[sourceIndex] * weight
                                    greenSum += greens[sourceIndex] * weight
                                    blueSum += blues[sourceIndex] * weight
                                    if (i > 0) {
                                        redInSum += entry[0]
                                        greenInSum += entry[1]
                                        blueInSum += entry[2]
                                    } else {
                                        redOutSum += entry[0]
                                        greenOutSum += entry[1]
                                        blueOutSum += entry[2]
                                    }
                                    // Stops advancing at the last row, so short images repeat
                                    // their bottom row.
                                    if (i < maxY) {
                                        yOffset += width
                                    }
                                    i++
                                }
                                var stackPointer = blurRadius
                                var position = x
                                for (y in 0 until height) {
                                    // The mask keeps the original alpha byte and replaces only the
                                    // RGB.
                                    pixels[position] = (pixels[position] and 0xffffff.inv()) or
                                        (divideTable[redSum] shl 16) or
                                        (divideTable[greenSum] shl 8) or
                                        divideTable[blueSum]
                                    redSum -= redOutSum
                                    greenSum -= greenOutSum
                                    blueSum -= blueOutSum
                                    val entry = stack[(stackPointer - blurRadius + kernelSize) % kernelSize]
                                    redOutSum -= entry[0]
                                    greenOutSum -= entry[1]
                                    blueOutSum -= entry[2]
                                    if (x == 0) {
                                        // Reuses edgeOffsets as row start offsets: y+r+1 is
                                        // clamped to the last row and then multiplied by width.
                                        edgeOffsets[y] = Math.min(y + radiusPlusOne, maxY) * width
                                    }
                                    val sourceIndex = x + edgeOffsets[y]
                                    entry[0] = reds[sourceIndex]
                                    entry[1] = greens[sourceIndex]
                                    entry[2] = blues[sourceIndex]
                                    redInSum += entry[0]
                                    greenInSum += entry[1]
                                    blueInSum += entry[2]
                                    redSum += redInSum
                                    greenSum += greenInSum
                                    blueSum += blueInSum
                                    stackPointer++
                                    stackPointer %= kernelSize
                                    val next = stack[stackPointer]
                                    redOutSum += next[0]
                                    greenOutSum += next[1]
                                    blueOutSum += next[2]
                                    redInSum -= next[0]
                                    greenInSum -= next[1]
                                    blueInSum -= next[2]
                                    position += width
                                }
                            }
                            scaled.setPixels(pixels, 0, width, 0, 0, width, height)
                            blurred = scaled
                        }
                    }
                    // Sampling is 4 here, so the result is always scaled back to the snapshot size
                    // with filtering. The small bitmap is then recycled because only the rescaled
                    // one is kept.
                    if (params.sampling != 1) {
                        val rescaled = Bitmap.createScaledBitmap(blurred!!, params.width, params.height, true)
                        blurred.recycle()
                        blurred = rescaled
                    }
                    break
                }
                if (scaledSize[index] == 0) {
                    break
                }
                index++
            }
            // Wraps the result with the activity's resources.
            view.setImageDrawable(BitmapDrawable(resources, blurred))
            return
        } else {
            val view = backgroundSource.invoke() as ImageView?
            view?.setImageBitmap(null)
        }
    }

    /**
     * Leaves payload null, so matchRoute returns null until a lazy deep link is assigned.
     */
    constructor(destination: NavDestination) {
        host = destination
        listener = ArrayList<Any?>()
        holder = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Starts with no animator and no snapshot; captureBackground fills them.
     */
    constructor(
        dialog: SnapshotDialog,
        getView: ViewProvider,
        getBackground: ViewProvider,
        onProgress: ProgressCallback
    ) {
        host = dialog
        callback = getView
        helper = getBackground
        listener = onProgress
    }
}
