package app.core

import android.content.Context
import app.mainthread.MainThreadHelper

/** The application context (MainThreadHelper's), under the name app.anim.DetailItemBuilder imports. */
fun appContext(): Context = MainThreadHelper.appContext()
