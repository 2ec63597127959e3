package app.push;

/**
 * Result of registering this device for push: Success (with whether the device is new) or Idle.
 */
public abstract class Outcome {
}
