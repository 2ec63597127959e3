package pricing

import app.form2.ComposeUtils
import iap.ProductInfo

/** This product's price text for a label (ComposeUtils.getFirstNonEmptyLabel: the first pricing phase's formatted price). */
fun ProductInfo.getFirstNonEmptyLabel(): String = ComposeUtils.getFirstNonEmptyLabel(this)
