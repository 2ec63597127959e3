// Stands in for foundation's cached text classification (I0.O_2: a the text, b the packed range, c the classification)
// that app.compose.LambdaDispatcher kind 10 compares with the current selection.
package I0

import android.view.textclassifier.TextClassification

class O_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: TextClassification?)
