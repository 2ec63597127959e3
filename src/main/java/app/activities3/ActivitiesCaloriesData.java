/*
 * Value object holding two calorie totals, workoutKcal and manualExerciseKcal; equals and hashCode
 * both use exactly these two fields, so equal objects always hash alike.
 */
package app.activities3;

import helpers.HashCombiner;

public final class ActivitiesCaloriesData {
  public int workoutKcal;
  public int manualExerciseKcal;

  public ActivitiesCaloriesData(int i, int i2) {
    this.workoutKcal = i;
    this.manualExerciseKcal = i2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActivitiesCaloriesData)) {
      return false;
    }
    ActivitiesCaloriesData activitiesCaloriesData = (ActivitiesCaloriesData) obj;
    if (this.workoutKcal != activitiesCaloriesData.workoutKcal) {
      return false;
    }
    return this.manualExerciseKcal == activitiesCaloriesData.manualExerciseKcal;
  }

  @Override
  public final int hashCode() {
    // Computes 31 × workoutKcal + manualExerciseKcal: values 100 and 20 give 3120, while 20 and
    // 100 give 720, so swapped totals usually hash differently.
    return Integer.hashCode(this.manualExerciseKcal) + (Integer.hashCode(this.workoutKcal) * 31);
  }

  @Override
  public final String toString() {
    return HashCombiner.format(this.workoutKcal, this.manualExerciseKcal, "ActivitiesCaloriesData(workoutKcal=", ", manualExerciseKcal=", ")");
  }
}
