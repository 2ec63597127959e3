// Stands in for Compose foundation's Interaction types as material's ripple node (merged into app.ui.selection.StepCollector
// kind 1 and its last kind) tell them apart: presses, drags, hovers and focus, each end naming the start it ends (source).
package app.activity.coroutine

/** An interaction the ripple collects. */
interface ActivityEvent {
    /** A press: the ripple itself draws it. */
    class ActivityAdded : ActivityEvent

    /** A drag's start (state layer at the dragged alpha). */
    class ActivityShown : ActivityEvent

    /** A drag's stop: ends [source]. */
    class ActivityHidden(val source: ActivityShown) : ActivityEvent

    /** A drag's cancel: ends [source]. */
    class ActivityCleared(val source: ActivityShown) : ActivityEvent
}

/** Hover and focus interactions. */
interface ActivityItem : ActivityEvent {
    /** A hover's enter (hovered alpha). */
    class Detail : ActivityItem

    /** A hover's exit: ends [source]. */
    class Item(val source: Detail) : ActivityItem

    /** A focus (focused alpha). */
    class Summary : ActivityItem

    /** An unfocus: ends [source]. */
    class Group(val source: Summary) : ActivityItem

    /** A press as the focus/hover/press mask tracker (StepCollector's last kind) sees it (bit 4). */
    class Header : ActivityItem

    /** A press's release: ends [source]. */
    class Footer(val source: Header) : ActivityItem

    /** A press's cancel: ends [source]. */
    class Badge(val source: Header) : ActivityItem
}
