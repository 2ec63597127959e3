/*
 * Frame state identified only by an integer index, fixed at construction.
 */
package app.workout.review;

public final class IndexedFrameState extends FrameState {
   public final int index;

   public IndexedFrameState(int index) {
      this.index = index;
   }
}
