package support

/** The contract com.bumptech.glide.ComposeParcelUtils implements (its own abstract members findViewById / isViewReady are the ones it declares). */
interface SupportContract
