package app.subscribe

/** The remote "price_change_style" switch under the name the guide's paywall lambdas import (subscribe.FormField). */
typealias PriceChangeStyle = subscribe.FormField
