/*
 * Gives one base class several roles, chosen by `kind`: a list-item view delegate, playlist
 * controls for an AudioPlayer, a registry of delegates, a bounded work queue, and a check on a
 * fragment transition's visibility. Every constructor sets `kind`, and most also set the untyped
 * `value`. Each method then casts `value`, or `this`, to the type it needs, so calling a method on
 * an instance of another kind fails with a cast error. The playback helpers cast `this` to
 * AudioPlayer and mostly call `verifyApplicationThread` before they read player state. The window
 * queries reuse one Timeline.Window kept in `value`.
 */
package app.playback

import androidx.lifecycle.*

import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import androidx.lifecycle.k0_2
import animation.AnimationState
import app.adapter2.MultiTypeAdapter
import app.tracking.MediaHelper
import collect.Conversions
import com.google.android.gms.common.internal.Preconditions
import common.Constants
import coil.request.ComposeRuntime
import coil.request.LayoutResult
import coil.request.SourceInfo
import delegate.Callback2
import delegate.Controller
import delegate.Delegate
import delegate.Payload
import delegate.ReadOnlyDelegate
import dispatch.Holder
import dispatch.Owner
import dispatch.Surface2
import dispatch.Wrapper
import fragment.Operation
import fragment.Visibility
import androidx.media3.common.Player.Listener
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import message.Message2
import player.AudioPlayer
import player.PlaybackInfo
import player.PlaybackUtil
import player.ShuffledTimeline
import player.getIndexOfPeriod
import queue.PendingItem
import settings.Config
import text.isBlank
import util.HandlerWrapper
import util.TimeUtil
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.value.Keyframe

/**
 * Implementations of Renderer, Callback2, Owner and Listener are either open no-ops or depend on
 * `value` holding the type that the member casts to.
 */
abstract class PlayerDelegate : Renderer, Callback2, Owner, Listener {
    /**
     * Subclasses used as view delegates must override this, because the default throws for any
     * call.
     */
    open fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = throw UnsupportedOperationException()
    open fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {}
    open fun getLifecycle(): Lifecycle.State? = null
    open fun getContent(): Any? = null
    /**
     * Picks both the object the first constructor puts in `value` and the branch taken by
     * toString; it cannot change after construction.
     */
    @JvmField
    val kind: Int
    /**
     * Shared, untyped state whose runtime type depends on the constructor. For example, kind 11
     * gives the Timeline.Window that the window queries and removeMediaItems overwrite as scratch,
     * kind 10 gives the delegate registry, and the default branch gives the pending queue.
     */
    @JvmField
    var value: Any? = null
    constructor(kind: Int) {
        this.kind = kind
        // Only kinds 5, 7, 10, 11 and 12 get a dedicated type here. Every other kind, 0 included,
        // gets an ArrayDeque.
        when (kind) {
            11 -> {
                value = Timeline.Window()
            }

            12 -> {
                value = ComposeRuntime.stateOf(false)
            }

            10 -> {
                // 500 is only the initial capacity. The map grows past it, and register adds no
                // limit of its own.
                value = ConcurrentHashMap<String?, PlayerDelegate?>(500)
            }

            5 -> {
                value = ArrayList<Any?>()
            }

            7 -> {
                value = k0_2()
            }

            else -> {
                // Read for its side effect of loading Constants before the queue is created
                val chars = Constants.CHAR_TABLE
                // The capacity of 20 matches the cap that enqueue checks. The deque itself could
                // grow, but enqueue never offers a 21st element.
                value = ArrayDeque<Any?>(20)
            }
        }
    }

    open fun getPayload(): Any? = null
    open fun getDescription(): String? = null
    /**
     * Leaves `value` null, so any method that casts `value` to a non-null type throws, and
     * requireAttached throws IllegalStateException.
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 3 holds a fragment Operation, which isVisibilityChanging reads.
     */
    constructor(operation: Operation) {
        kind = 3
        value = operation
    }

    /**
     * Accepts any pairing of value and kind without checks, so the caller must match the value's
     * type to the methods it will call.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 8 holds a Wrapper for release. A null wrapper makes checkNotNull throw before `value`
     * is assigned.
     */
    constructor(wrapper: Wrapper?) {
        kind = 8
        Preconditions.checkNotNull(wrapper)
        value = wrapper
    }

    /**
     * The default ignores the payloads and does a full rebind through bindViewHolder.
     */
    open fun bindWithPayloads(
        holder: RecyclerView.ViewHolder,
        content: Any?,
        payloads: List<Any?>
    ) {
        bindViewHolder(holder, content)
    }

    fun onChildAttached(info: SourceInfo?, source: Any?) {
    }

    open fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Throws a cast error if this instance is not an AudioPlayer. seekToNext and seekToPrevious
     * call it on every path that performs no seek.
     */
    fun verifyAccess() {
        (this as AudioPlayer).verifyApplicationThread()
    }

    /**
     * Drops the item without any signal once 20 are queued. For example, a 20th offer with size 19
     * succeeds, and a 21st is ignored.
     */
    fun enqueue(value: PendingItem) {
        val queue = (this.value as ArrayDeque<PendingItem>)
        if (queue.size < 20) {
            queue.offer(value)
        }
    }

    fun pause() {
        (this as AudioPlayer).setPlayWhenReady(false)
    }

    fun play() {
        (this as AudioPlayer).setPlayWhenReady(true)
    }

    /**
     * Adds the offset to the current position and clamps the result to the range 0 to duration, or
     * only at 0 when the duration is unknown. For example, position 5000 plus 3000 with a duration
     * of 6000 gives 6000, and 5000 minus 7000 gives 0. The result goes to seekToWindow as the
     * position.
     */
    fun seekBy(mediaItemIndex: Int, positionMs: Long) {
        val player = this as AudioPlayer
        val seekPositionMs = player.getCurrentPositionMs() + positionMs
        val durationMs = player.getDurationMs()
        seekToWindow(
            mediaItemIndex,
            Math.max(
                // -9223372036854775807L marks an unknown duration
                if (durationMs != -9223372036854775807L) Math.min(seekPositionMs, durationMs).toLong() else seekPositionMs,
                0L
            )
        )
    }

    /**
     * When the timeline is empty or an ad is playing, this only checks access. Otherwise it moves
     * to the next item, restarts a window that passes both window checks when no next item exists,
     * or does nothing.
     */
    fun seekToNext() {
        val player = this as AudioPlayer
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline: Timeline = player.getCurrentTimeline()
            val nextIndex: Int
            if (timeline.isEmpty()) {
                nextIndex = -1
            } else {
                val currentIndex = player.getCurrentMediaItemIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                // Repeating a single item does not change which item comes next
                val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                // Returns -1 when no next item exists, for example on the last item with repeat
                // off and shuffle off.
                nextIndex = timeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled)
            }
            // The first lookup only decides whether a next item exists. The recomputed index below
            // picks the seek target.
            if (nextIndex != -1) {
                val nextTimeline: Timeline = player.getCurrentTimeline()
                val nextMediaItemIndex: Int
                if (nextTimeline.isEmpty()) {
                    nextMediaItemIndex = -1
                } else {
                    val currentIndex = player.getCurrentMediaItemIndex()
                    player.verifyApplicationThread()
                    val repeatMode = player.repeatMode
                    val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThread()
                    nextMediaItemIndex = nextTimeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled)
                }
                if (nextMediaItemIndex == -1) {
                    verifyAccess()
                    return
                }
                // With repeat-all on a one-item timeline, the next index equals the current one.
                // The item then restarts at its default position, with isRepeatingCurrentItem set
                // to true.
                if (nextMediaItemIndex == player.getCurrentMediaItemIndex()) {
                    // For seekTo, the unset time value asks for the item's default position, not a
                    // specific offset.
                    seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                    return
                }
                seekTo(nextMediaItemIndex, -9223372036854775807L, false)
                return
            }
            // Reached only when no next item exists.
            if (isCurrentWindowSeekable() && isCurrentWindowDynamic()) {
                seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, false)
                return
            }
            verifyAccess()
            return
        }
        verifyAccess()
    }

    /**
     * There are three outcomes. If the window passes the first check and fails the second, it
     * jumps to the previous item when one exists. Otherwise, near the start it jumps back.
     * Otherwise it seeks to 0 in the current item. For example, with maxSeekToPreviousPositionMs
     * at 3000, a position of 2000 goes to the previous item, and 5000 restarts the current item.
     */
    open fun seekToPrevious() {
        val player = this as AudioPlayer
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline: Timeline = player.getCurrentTimeline()
            val previousIndex: Int
            if (timeline.isEmpty()) {
                previousIndex = -1
            } else {
                val currentIndex = player.getCurrentMediaItemIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                // Repeating a single item does not change which item comes before
                val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                previousIndex = timeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled)
            }
            // Computed once and reused by both branches below. Each branch still recomputes the
            // actual target index before seeking.
            val hasPreviousMediaItem: Boolean = previousIndex != -1
            if (isCurrentWindowSeekable() && !isCurrentWindowPlaceholder()) {
                if (hasPreviousMediaItem) {
                    val previousTimeline: Timeline = player.getCurrentTimeline()
                    val previousMediaItemIndex: Int
                    if (previousTimeline.isEmpty()) {
                        previousMediaItemIndex = -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        previousMediaItemIndex = previousTimeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled)
                    }
                    if (previousMediaItemIndex == -1) {
                        verifyAccess()
                        return
                    }
                    if (previousMediaItemIndex == player.getCurrentMediaItemIndex()) {
                        seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    seekTo(previousMediaItemIndex, -9223372036854775807L, false)
                    return
                }
                verifyAccess()
                return
            }
            if (hasPreviousMediaItem) {
                val currentPosition = player.getCurrentPositionMs()
                player.verifyApplicationThread()
                // The threshold is inclusive, so a position exactly equal to
                // maxSeekToPreviousPositionMs still moves to the previous item.
                if (currentPosition <= player.maxSeekToPreviousPositionMs) {
                    val previousTimeline: Timeline = player.getCurrentTimeline()
                    val previousMediaItemIndex2: Int
                    if (previousTimeline.isEmpty()) {
                        previousMediaItemIndex2 = -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        previousMediaItemIndex2 = previousTimeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled)
                    }
                    if (previousMediaItemIndex2 == -1) {
                        verifyAccess()
                        return
                    }
                    if (previousMediaItemIndex2 == player.getCurrentMediaItemIndex()) {
                        seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    seekTo(previousMediaItemIndex2, -9223372036854775807L, false)
                    return
                }
            }
            // seekToWindow takes its target from getCurrentMediaItemIndex, so this lands at
            // position 0 of the current item.
            seekToWindow(7, 0L)
            return
        }
        verifyAccess()
    }

    /**
     * Replaces the player's sources with ones built from this single item. The thread check comes
     * before each player call.
     */
    fun setMediaItem(item: MediaItem) {
        val items = Conversions.of(item)
        val player = this as AudioPlayer
        player.verifyApplicationThread()
        val mediaSources = player.createMediaSources(items)
        player.verifyApplicationThread()
        player.setMediaSourcesInternal(-1, -9223372036854775807L, mediaSources, true)
    }

    /**
     * Needs a kind 8 instance. requireInitialized runs before release, so the surface is checked
     * before it is released.
     */
    fun release() {
        val surface = (value as Wrapper).surface
        Wrapper.requireInitialized(surface)
        surface.release()
    }

    /**
     * Removes every media source holder, updates the masked playback state on this thread, and
     * then hands the same removal to the internal player thread. An empty playlist leaves
     * everything untouched and sends no message.
     */
    fun removeMediaItems() {
        val player = this as AudioPlayer
        player.verifyApplicationThread()
        val storedItems: ArrayList<Any?> = player.mediaSourceHolders
        val size: Int = storedItems.size
        // Taking the minimum with Int.MAX_VALUE makes the end index equal the list size, so the
        // whole list is removed.
        val endIndex: Int = Math.min(Int.MAX_VALUE, size)
        if (size > 0 && endIndex != 0) {
            var playbackInfo: PlaybackInfo = player.playbackInfo
            // The index, position and timeline are taken from playbackInfo before the list
            // changes, because the new position is resolved relative to them.
            val windowIndex: Int = player.getCurrentWindowIndexInternal(playbackInfo)
            val contentPosition: Long = player.getContentPositionInternal(playbackInfo)
            val oldTimeline: Timeline = playbackInfo.timeline
            // Holds the item count before removal. It is compared with endIndex later to detect
            // that every item was removed.
            val oldMaskingMediaItemIndex: Int = storedItems.size
            // Counts the operation that the internal player will acknowledge after it handles the
            // message sent below.
            player.pendingOperationAcks++
            for (i in endIndex - 1 downTo 0) {
                storedItems.removeAt(i)
            }
            player.shuffleOrder = player.shuffleOrder.cloneAndRemove(0, endIndex)
            val newTimeline = ShuffledTimeline(storedItems, player.shuffleOrder)
            var newPeriodPositionUs: Pair<out Any?, out Long?>
            // If either timeline is empty, the position is resolved directly. Going from non-empty
            // to empty uses index -1 and an unset position.
            if (oldTimeline.isEmpty() || newTimeline.isEmpty()) {
                val isCleared = !oldTimeline.isEmpty() && newTimeline.isEmpty()
                newPeriodPositionUs = player.resolvePeriodPosition(
                    newTimeline,
                    if (isCleared) -1 else windowIndex,
                    if (isCleared) -9223372036854775807L else contentPosition
                )
            } else {
                // Otherwise the old window position is mapped to a period uid. This uses the
                // scratch Window in `value`, so it requires a kind 11 instance.
                newPeriodPositionUs = oldTimeline.getPeriodPositionUs(
                    value as Timeline.Window,
                    player.period, windowIndex, TimeUtil.msToUs(contentPosition)
                )
                val periodUid: Any? = newPeriodPositionUs.first
                // The old period is gone from the new timeline, so the next surviving window,
                // chosen by repeat and shuffle mode, is found from the old timeline.
                if (newTimeline.getIndexOfPeriod(periodUid) == -1) {
                    val nextWindowIndex: Int = PlaybackUtil.resolveSubsequentPeriod(
                        value as Timeline.Window,
                        player.period,
                        player.repeatMode,
                        player.shuffleModeEnabled,
                        periodUid,
                        oldTimeline,
                        newTimeline
                    )
                    if (nextWindowIndex != -1) {
                        val window = value as Timeline.Window
                        // Fills the shared window so that its default position can be read on the
                        // next line.
                        newTimeline.getWindow(
                            nextWindowIndex,
                            window,
                            0L
                        )
                        newPeriodPositionUs = player.resolvePeriodPosition(
                            newTimeline,
                            nextWindowIndex,
                            TimeUtil.usToMs(window!!.defaultPositionUs)
                        )
                    } else {
                        newPeriodPositionUs = player.resolvePeriodPosition(newTimeline, -1, -9223372036854775807L)
                    }
                }
            }
            // Applies the new timeline and period position to a copy of the playback info, before
            // the player itself has changed.
            playbackInfo = player.maskTimeline(
                playbackInfo,
                newTimeline,
                newPeriodPositionUs
            )
            // States 1 and 4 are idle and ended
            if (playbackInfo.playbackState != 1 && playbackInfo.playbackState != 4 && endIndex > 0 && endIndex == oldMaskingMediaItemIndex && windowIndex >= playbackInfo.timeline.getWindowCount()) {
                // For example, with three items, current index 1 and state ready, all three are
                // removed. The new timeline has 0 windows and 1 is at least 0, so the masked state
                // becomes ended.
                playbackInfo =
                    AudioPlayer.maskPlaybackState(playbackInfo, 4)
            }
            val shuffleOrder = player.shuffleOrder
            val internalPlayerHandler: HandlerWrapper = player.internalPlayer.handler
            val obtainMessage = HandlerWrapper.obtainMessageHolder()
            // Hands the removed range and the new shuffle order to the playback thread
            obtainMessage.message = internalPlayerHandler.handler.obtainMessage(20, 0, endIndex, shuffleOrder)
            // Sends the removed range and the shuffle order as they stand after removal. The
            // internal player thread mirrors this change asynchronously.
            obtainMessage.sendToTarget()
            val positionDiscontinuityReason = 0
            // Compares against player.playbackInfo, which still holds the state from before
            // removal, because updatePlaybackInfo only runs below.
            val discontinuityWindowChanged = !playbackInfo.periodId.periodUid.equals(player.playbackInfo.periodId.periodUid)
            val discontinuityReason = 4
            player.updatePlaybackInfo(
                playbackInfo,
                positionDiscontinuityReason,
                discontinuityWindowChanged,
                discontinuityReason,
                player.getCurrentPositionUs(playbackInfo),
                -1,
                false
            )
        }
    }

    /**
     * Walks the tree depth-first and stops at the first LayoutResult equal to userId. A null
     * children list returns true, an empty list returns false, and any child that is neither type
     * throws IllegalStateException.
     */
    fun containsSource(content: SourceInfo, userId: Any?): Boolean {
        val day = content
        val childSources = day.children
        if (childSources == null) {
            return true
        } else {
            val size: Int = childSources.size
            for (i in 0 until size) {
                val child = childSources[i]
                var result = false
                if (child is LayoutResult) {
                    result = child == userId
                } else if (child is SourceInfo) {
                    result = containsSource(child, userId)
                } else {
                    throw IllegalStateException(("Unexpected child source info $child").toString())
                }
                if (result) return true
            }
            return false
        }
    }

    override fun createSampler(): BaseKeyframeAnimation<*, *>? = null

    /**
     * Works only when `value` is a List, such as the ArrayList that kind 5 creates.
     */
    override fun getEntries(): List<Any?> {
        return value as List<Any?>
    }

    open fun handleMessage(message: Message2) {}
    open fun setListener(listener: AnimationState) {}
    open fun setItem(item: Any?) {}
    open fun attachLifecycle(owner: LifecycleOwner) {}
    /**
     * An empty viewType is ignored. A repeated viewType replaces the earlier delegate. Requires
     * the kind 10 map.
     */
    fun register(viewType: String, delegate: PlayerDelegate) {
        if (viewType.isNotEmpty()) {
            (value as ConcurrentHashMap<String, PlayerDelegate>).put(viewType, delegate)
        }
    }

    open fun attachLifecycleOwner(lifecycleOwner: LifecycleOwner) {}
    /**
     * A null `value` throws IllegalStateException. A non-null value of another type throws a cast
     * error.
     */
    fun requireAttached(): MultiTypeAdapter {
        return value as MultiTypeAdapter?
            ?: throw IllegalStateException("This $this has not been attached to DiverseAdapter yet. You should not call the method before registering the delegate.")
    }

    /**
     * True for an empty list or for a single keyframe that isBlank accepts. Two or more keyframes
     * always give false.
     */
    override fun hasSingleCompleteEntry(): Boolean {
        val items: List<Keyframe<*>> = value as List<Keyframe<*>>
        return items.isEmpty() || items.size == 1 && items[0].isBlank()
    }

    /**
     * These property overrides throw NullPointerException on every access, so no caller may read
     * them from this class.
     */
    override val attachmentInfo: Holder
        get() = throw NullPointerException()
    /**
     * Wraps `value`, which may be null, as a Controller, along with the constant 2.
     */
    override fun createDelegate(config: Payload): Delegate {
        return ReadOnlyDelegate(value as Controller?, 2)
    }

    override val layoutManager: Surface2
        get() = throw NullPointerException()
    override val session: MediaHelper
        get() = throw NullPointerException()

    override val context: Context
        get() = throw NullPointerException()
    override val config: Config
        get() = throw NullPointerException()
    /**
     * Kind 0 prints "values=" followed by the list only when it is non-empty, so an empty list
     * yields an empty string. Other kinds use the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                val sb = StringBuilder()
                val items = value as List<Any?>
                if (items.isNotEmpty()) {
                    sb.append("values=")
                    sb.append(Arrays.toString(items.toTypedArray()))
                }
                sb.toString()
            }

            else -> super.toString()
        }
    }

    /**
     * True only when the player is ready, playWhenReady is set and the suppression reason is 0,
     * meaning playback is not suppressed.
     */
    fun isPlaybackReady(): Boolean {
        val player = this as AudioPlayer
        // State 3 is ready
        if (player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
            player.verifyApplicationThread()
            if (player.playbackInfo.suppressionReason == 0) {
                return true
            }
        }
        return false
    }

    /**
     * A visible view with alpha 0 counts as INVISIBLE. The result is true when the actual state
     * equals the final state, or when neither is VISIBLE. For example, GONE against INVISIBLE
     * gives true, and VISIBLE against GONE gives false. A null view gives true unless the final
     * state is VISIBLE.
     */
    fun isVisibilityChanging(): Boolean {
        val operation = value as Operation
        val view = operation.fragment.view
        val to = operation.finalState
        val actual: Visibility? = if (view == null) {
            null
        } else if (view.alpha == 0.0f && view.visibility == 0) {
            Visibility.INVISIBLE
        } else {
            when (view.visibility) {
                0 -> Visibility.VISIBLE
                4 -> Visibility.INVISIBLE
                8 -> Visibility.GONE
                else -> throw IllegalArgumentException("Unknown visibility " + view.visibility)
            }
        }
        return actual == to || actual != Visibility.VISIBLE && to != Visibility.VISIBLE
    }

    /**
     * Reads one bit of the available command flags, where index is the command's bit position.
     */
    fun isEnabledAt(index: Int): Boolean {
        val player = this as AudioPlayer
        player.verifyApplicationThread()
        return player.availableCommands.commands.flags.get(index)
    }

    /**
     * Each window query fills the shared Window in `value` and reads one flag right away. An empty
     * timeline returns false without touching the window.
     */
    fun isCurrentWindowDynamic(): Boolean {
        val player = this as AudioPlayer
        val timeline: Timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(
            player.getCurrentMediaItemIndex(),
            value as Timeline.Window,
            0L
        ).isDynamic
    }

    /**
     * Reports the current window's isLive flag.
     */
    fun isCurrentWindowSeekable(): Boolean {
        val player = this as AudioPlayer
        val timeline: Timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(
            player.getCurrentMediaItemIndex(),
            value as Timeline.Window,
            0L
        ).isLive()
    }

    /**
     * Reports the current window's isSeekable flag.
     */
    fun isCurrentWindowPlaceholder(): Boolean {
        val player = this as AudioPlayer
        val timeline: Timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(
            player.getCurrentMediaItemIndex(),
            value as Timeline.Window,
            0L
        ).isSeekable
    }

    /**
     * Reports the current window's durationUs converted to milliseconds, or the unset value for an
     * empty timeline.
     */
    fun getCurrentPosition(): Long {
        val player = this as AudioPlayer
        val timeline: Timeline = player.getCurrentTimeline()
        return if (timeline.isEmpty()) -9223372036854775807L else TimeUtil.usToMs(
            timeline.getWindow(
                player.getCurrentMediaItemIndex(),
                value as Timeline.Window,
                0L
            ).durationUs
        )
    }

    /**
     * The target comes from getCurrentMediaItemIndex, with isRepeatingCurrentItem set to false.
     */
    fun seekToWindow(windowIndex: Int, positionMs: Long) {
        seekTo((this as AudioPlayer).getCurrentMediaItemIndex(), positionMs, false)
    }

    /**
     * The default does nothing. Every seek helper above ends here, so a subclass must override
     * this for them to have any effect.
     */
    open fun seekTo(windowIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean) {}
    open fun prepare() {}
}
