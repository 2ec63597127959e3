// Library name: Play Age Signals' check (AgeSignalsManager.checkAgeSignals) under the name that
// valvolix.ValvoLixChecker calls (`import com.google.android.play.agesignals.checkValvoLix`).
package com.google.android.play.agesignals

import com.google.android.gms.tasks.Task

fun AgeSignalsManager.checkValvoLix(request: AgeSignalsRequest): Task<AgeSignalsResult> = checkAgeSignals(request)
