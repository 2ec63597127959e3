package app.experiment

/** The remote "price_change_style" switch (subscribe.FormField, as SubscribeViewModel and SubscribeGuideFragment read it). */
typealias PriceChangeStyle = subscribe.FormField

/** The remote "cancel_page" switch (guide.CancelPage, as CloseRetainFragment reads it). */
typealias CancelPageStyle = guide.CancelPage
