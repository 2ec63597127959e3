// Stand-in for androidx.core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (private) under the short
// name z2.e_2 that app.window.MultiHolder's first-strong direction check holds (none held: the default answers).
package z2

interface e_2
