/*
 * Empty base class; its int constructor ignores the argument, and neither constructor sets any
 * state.
 */
package app.range;

public class ProgressionBase {

   public ProgressionBase() {
   }

   public ProgressionBase(int i) {
   }
}
