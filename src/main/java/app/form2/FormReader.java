/*
 * Reads typed form fields from a map in two steps: the FieldKeys in config supplies the map key
 * for a field, and lookup fetches the ValueHolder stored under that key and returns its value.
 * Every typed getter follows the same order: read config into a local, return null if it is unset,
 * otherwise look up and cast to the getter's return type. The constructor does not set config, so
 * it must be assigned before any getter other than getAll can return data.
 */
package app.form2;

import app.fields.FieldKeys;
import app.fields.ValueType;

import java.util.Map;

public final class FormReader implements FormData {
    /**
     * Backing map from field key to ValueHolder; it is stored as given, so later changes made by
     * the caller show through.
     */
    public final Map fields;
    /**
     * Replacing it later points every getter at new keys over the same map.
     */
    public FieldKeys config;

    /**
     * A null map is accepted here, but the first lookup would then throw NullPointerException.
     */
    public FormReader(Map map) {
        this.fields = map;
    }

    @Override
    public final Map getAll() {
        // Returns the backing map itself, so writes through it change what the getters see.
        return this.fields;
    }

    @Override
    public final Integer getAgeYears() {
        // config is read once into a local, so the null check and the key call use the same
        // FieldKeys even if the field is reassigned in between.
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // Example: if getAgeYears() gives key k and fields maps k to a ValueHolder whose value is
        // 30, the result is 30; with no entry under k the result is null.
        return (Integer) lookup(fieldKeys.getAgeYears(), ValueType.INTEGER_TYPE);
    }

    @Override
    public final Double getWeightKg() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // The cast is exact: an Integer stored under the weight key throws ClassCastException
        // rather than widening to Double.
        return (Double) lookup(fieldKeys.getWeightKg(), ValueType.DOUBLE_TYPE);
    }

    @Override
    public final String getSex() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // A non-String value under this key fails the cast; a missing key returns null.
        return (String) lookup(fieldKeys.getSex(), ValueType.STRING_TYPE);
    }

    @Override
    public final String getEmail() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getEmail(), ValueType.STRING_TYPE);
    }

    @Override
    public final String getCity() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getCity(), ValueType.STRING_TYPE);
    }

    @Override
    public final String getZipCode() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getZipCode(), ValueType.STRING_TYPE);
    }

    @Override
    public final Integer getHeightCm() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // Integer cast: a Double such as 170.5 under this key throws instead of being rounded.
        return (Integer) lookup(fieldKeys.getHeightCm(), ValueType.INTEGER_TYPE);
    }

    @Override
    public final String getFullName() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getFullName(), ValueType.STRING_TYPE);
    }

    @Override
    public final Integer getStepCount() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // A null result can mean either that config is unset or that the key has no entry; the two
        // cases are not told apart.
        return (Integer) lookup(fieldKeys.getStepCount(), ValueType.INTEGER_TYPE);
    }

    @Override
    public final String getPhone() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getPhone(), ValueType.STRING_TYPE);
    }

    @Override
    public final String getStreet() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getStreet(), ValueType.STRING_TYPE);
    }

    @Override
    public final String getCountry() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getCountry(), ValueType.STRING_TYPE);
    }

    @Override
    public final Integer getSleepHours() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (Integer) lookup(fieldKeys.getSleepHours(), ValueType.INTEGER_TYPE);
    }

    @Override
    public final String getBirthDate() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getBirthDate(), ValueType.STRING_TYPE);
    }

    @Override
    public final String getAddress() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getAddress(), ValueType.STRING_TYPE);
    }

    @Override
    public final Long getUpdatedAt() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // Needs a Long in the holder; an Integer such as 1000 fails the cast even though it would
        // fit.
        return (Long) lookup(fieldKeys.getUpdatedAt(), ValueType.LONG_TYPE);
    }

    @Override
    public final String getGender() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // Reads the key from getGender(), not getSex(), so the two String getters can return
        // different entries.
        return (String) lookup(fieldKeys.getGender(), ValueType.STRING_TYPE);
    }

    @Override
    public final Integer getAge() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // Uses getAge() on FieldKeys, a key separate from getAgeYears(), so the two getters can
        // read different entries.
        return (Integer) lookup(fieldKeys.getAge(), ValueType.INTEGER_TYPE);
    }

    @Override
    public final String getNickname() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getNickname(), ValueType.STRING_TYPE);
    }

    @Override
    public final Integer getWeight() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // Integer read through getWeight(), separate from the Double read by getWeightKg.
        return (Integer) lookup(fieldKeys.getWeight(), ValueType.INTEGER_TYPE);
    }

    @Override
    public final Boolean isVerified() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // The Boolean may be null, so unboxing it to boolean without a check throws
        // NullPointerException when config or the entry is missing.
        return (Boolean) lookup(fieldKeys.isVerified(), ValueType.BOOLEAN_TYPE);
    }

    @Override
    public final String getOccupation() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getOccupation(), ValueType.STRING_TYPE);
    }

    @Override
    public final String getMiddleName() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getMiddleName(), ValueType.STRING_TYPE);
    }

    @Override
    public final String getLastName() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getLastName(), ValueType.STRING_TYPE);
    }

    @Override
    public final String getRegion() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getRegion(), ValueType.STRING_TYPE);
    }

    @Override
    public final Integer getDays() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (Integer) lookup(fieldKeys.getDays(), ValueType.INTEGER_TYPE);
    }

    @Override
    public final String getState() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getState(), ValueType.STRING_TYPE);
    }

    @Override
    public final Integer getStepGoal() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (Integer) lookup(fieldKeys.getStepGoal(), ValueType.INTEGER_TYPE);
    }

    @Override
    public final String getTimezone() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (String) lookup(fieldKeys.getTimezone(), ValueType.STRING_TYPE);
    }

    @Override
    public final Long getCreatedAt() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        return (Long) lookup(fieldKeys.getCreatedAt(), ValueType.LONG_TYPE);
    }

    @Override
    public final SlotKey getLocation() {
        FieldKeys fieldKeys = this.config;
        if (fieldKeys == null) {
            return null;
        }
        // The holder must already contain a SlotKey object; lookup returns the value as is, with
        // no conversion from a map or a number.
        return (SlotKey) lookup(fieldKeys.getLocation(), ValueType.SLOT_KEY_TYPE);
    }

    // The value type is not checked here; callers cast the stored value themselves.
    public final Object lookup(String str, ValueType valueType) {
        Object obj;
        // A value in the map that is not a ValueHolder makes this cast throw ClassCastException; a
        // missing key gives null from Map.get.
        ValueHolder valueHolder = (ValueHolder) this.fields.get(str);
        if (valueHolder != null) {
            // A holder can exist with a null value, which comes back the same as a missing entry.
            obj = valueHolder.value;
        } else {
            obj = null;
        }
        return obj == null ? null : obj;
    }
}
