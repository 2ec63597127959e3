// Stand-in: Play services' task API call that TaskApiCall.Builder.build() makes (a library internal under its short name;
// app.sheet.SheetSettleTask kind 1 is a copy of that builder merged into the app): it holds the builder, the call's features,
// whether missing features resolve on their own and the method key.
package com.google.android.gms.common.api.internal

import com.google.android.gms.common.Feature

class Q_2(
    @JvmField val builder: Any,
    @JvmField val features: Array<Feature>?,
    @JvmField val autoResolveMissingFeatures: Boolean,
    @JvmField val methodKey: Int,
)
