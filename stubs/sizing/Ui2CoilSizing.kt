// Library names: Coil's Size (TargetSize, with ORIGINAL) and Scale (ScaleMode) under sizing's names.
package sizing

typealias TargetSize = coil.size.Size
typealias ScaleMode = coil.size.Scale
