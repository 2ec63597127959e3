package animation

/** The listener that PlayerDelegate.setListener takes. */
interface AnimationState
