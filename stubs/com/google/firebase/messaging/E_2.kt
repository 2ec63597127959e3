// Stand-in for Firebase Messaging's internal WithinAppServiceConnection.BindRequest (R8 short name E_2; its timeout runnable is app.tasks.TaskDispatcher kind 25): the intent sent to the service (a) and the task finished when it is handled or times out (b).
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class E_2(@JvmField val a: Intent, @JvmField val b: TaskCompletionSource<Void?>)
