// Stands in for compose-ui's AndroidUriHandler as a link click's merged code (app.guide4.GuideActionHandler2 kind 4)
// reads it: a is the context that opens the link (the library keeps it private).
package ui

import android.content.Context

class U_2(val a: Context)
