// Stands in for foundation's text-classification menu item (A0.i_2: the anchor, the classification and which of its
// actions: -1 the classification itself), as app.compose.LambdaDispatcher kind 10 builds it.
package A0

import android.view.textclassifier.TextClassification

class i_2(@JvmField val anchor: Any?, @JvmField val classification: TextClassification, @JvmField val index: Int)
