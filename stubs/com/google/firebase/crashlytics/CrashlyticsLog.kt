// Library names: FirebaseCrashlytics' log as compiled code reaches it, through its core field
// (read here, in the library's package, where the field is visible) under three names.
package com.google.firebase.crashlytics

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

val FirebaseCrashlytics.core: CrashlyticsCore get() = this.core

val FirebaseCrashlytics.logger: CrashlyticsCore get() = this.core

val FirebaseCrashlytics.recorder: CrashlyticsCore get() = this.core
