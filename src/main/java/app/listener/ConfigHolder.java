/*
 * Holds a single CameraController reference, set once at construction.
 */
package app.listener;

public final class ConfigHolder {
   public final CameraController controller;

   public ConfigHolder(CameraController controller) {
      super();
      this.controller = controller;
   }
}
