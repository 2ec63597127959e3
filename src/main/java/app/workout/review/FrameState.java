/*
 * Empty abstract base for frame states; IndexedFrameState adds an index.
 */
package app.workout.review;

public abstract class FrameState {
}
