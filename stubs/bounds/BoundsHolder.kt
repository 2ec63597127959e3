// Library name: Compose ui's AutofillNode; its bounds are the node's boundingBox (set when the
// field is positioned, read when autofill is requested). `import bounds.bounds`; users opt in to ExperimentalComposeUiApi.
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package bounds

import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.geometry.Rect

var AutofillNode.bounds: Rect?
    get() = boundingBox
    set(value) {
        boundingBox = value
    }
