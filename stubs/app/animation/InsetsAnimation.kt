// Stands in for Compose runtime's PausableMonotonicFrameClock as ObserverAdapter's else-kind reaches it: its internal latch.
package app.animation

import app.util7.WorkoutResult

class InsetsAnimation(@JvmField val latch: WorkoutResult = WorkoutResult())
