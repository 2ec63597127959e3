package player

/**
 * The video player's lifecycle observer (account.login.ComposeLambda kind 22 attaches PlayerLifecycleObserver(0, controller,
 * flag) to the owner's lifecycle and hands it to app.media.BitmapRecycler, whose third parameter is this class): kind 0
 * pauses a ready player on ON_PAUSE and plays it again on ON_RESUME (app.media.LifecycleEventHandler).
 * Its kind 0 reads the target as app.media.VideoPlayerHolder and the flag as Ref.BooleanRef, while kind 22 passes a
 * PlayerController and a kotlin.jvm.internal.D_2: those holders are still to be joined (nothing builds kind 22 yet).
 */
typealias PlayerLifecycleObserver = app.media.LifecycleEventHandler
