// Library names: Coil's transformations (coil.transform) under short names: b_2 Transformation, a_2() CircleCropTransformation.
package v5

import coil.transform.CircleCropTransformation
import coil.transform.Transformation

typealias b_2 = Transformation
typealias a_2 = CircleCropTransformation
