/*
 * Read view over a submitted form: getAll exposes the raw entries and each other getter returns
 * one typed field. Return types are boxed so a missing value can come back as null, as FormReader
 * does when its key config is unset.
 */
package app.form2;

import java.util.Map;

public interface FormData {
    Map getAll();

    Integer getAgeYears();

    String getBirthDate();

    String getCity();

    String getCountry();

    String getFullName();

    Double getWeightKg();

    String getSex();

    String getNickname();

    Integer getAge();

    Integer getStepCount();

    Integer getStepGoal();

    Integer getSleepHours();

    String getLastName();

    Integer getDays();

    String getRegion();

    String getEmail();

    String getAddress();

    String getPhone();

    String getState();

    String getStreet();

    String getZipCode();

    String getTimezone();

    String getOccupation();

    String getMiddleName();

    Long getCreatedAt();

    String getGender();

    Integer getWeight();

    Boolean isVerified();

    Long getUpdatedAt();

    Integer getHeightCm();

    SlotKey getLocation();
}
