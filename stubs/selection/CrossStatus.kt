// Stand-in for Compose foundation's internal selection CrossStatus (whether a selection's start lies after its end).
package selection

enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }
