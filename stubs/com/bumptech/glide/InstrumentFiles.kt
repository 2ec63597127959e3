// Library name: the Facebook SDK's InstrumentUtility.readFile (a report file of its instrument directory read as JSON),
// merged into the app's helpers as com.bumptech.glide.c_2.A(filename): an extension on that object, imported by app.util7.
package com.bumptech.glide

import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONObject

/** The report file's JSON, or null when it can't be read; a broken file is deleted, as the SDK's own report loader does. */
fun c_2.A(filename: String?): JSONObject? = InstrumentUtility.readFile(filename, true)

/** The Facebook SDK's InstrumentUtility.writeFile(filename, content): a report saved to its instrument directory. */
fun c_2.H(filename: String?, content: String?) = InstrumentUtility.writeFile(filename, content)
