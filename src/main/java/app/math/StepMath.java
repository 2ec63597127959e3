/*
 * Integer arithmetic for stepped ranges; alignToStep computes the end value that a range from a
 * towards b, moving by c, actually reaches.
 */
package app.math;

import app.util.IntBox;

public abstract class StepMath {
  public static final IntBox zeroBox = new IntBox(0);

  // Last value reachable from a towards b when moving in steps of c.
  public static final int alignToStep(
      int a,
      int b,
      int c
  ) {
    // For a negative step the range counts down; the result is the smallest value not below b that
    // is congruent to a modulo minus c.
    if (c <= 0) {
      if (c < 0) {
        if (a <= b) {
          return b;
        }

        // Example: a=10, b=2, c=-3 gives 1 minus 2, normalised to 2, so 4 (10, 7, 4).
        int signedMod = -c;
        signedMod = a % signedMod;
        int adjustedValue = signedMod < 0 ? signedMod + (-c) : signedMod;
        int moduloResult = -c;
        var objectToStep = b % moduloResult;
        objectToStep = objectToStep < 0 ? objectToStep + (-c) : objectToStep;
        moduloResult = adjustedValue - objectToStep;
        moduloResult = moduloResult % (-c);
        objectToStep = moduloResult < 0 ? moduloResult + (-c) : moduloResult;
        return objectToStep + b;
      }

      throw new IllegalArgumentException("Step is zero.");
    }

    // With a positive step, an empty or single-point range (a at or above b) returns b unchanged.
    if (a >= b) {
      return b;
    }

    // Example: a=2, b=10, c=3 gives b mod c 1 minus a mod c 2, normalised to 2, so 8, the last of
    // 2, 5, 8.
    var stepRemainder = b % c;
    stepRemainder = stepRemainder < 0 ? stepRemainder + c : stepRemainder;
    int startRemainder = a % c;
    stepRemainder -= startRemainder < 0 ? startRemainder + c : startRemainder;
    stepRemainder = stepRemainder % c;
    return b - (stepRemainder < 0 ? stepRemainder + c : stepRemainder);
  }
}
