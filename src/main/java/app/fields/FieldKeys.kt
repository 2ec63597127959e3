package app.fields

/**
 * The key under which each form field is stored (FormReader's map, PrefsStore's JSON). The three
 * config keys are fields that are read only through FormReader.lookup.
 */
class FieldKeys {
    val ageYears = "age_years"
    val weightKg = "weight_kg"
    val sex = "sex"
    val email = "email"
    val city = "city"
    val zipCode = "zip_code"
    val heightCm = "height_cm"
    val fullName = "full_name"
    val stepCount = "step_count"
    val phone = "phone"
    val street = "street"
    val country = "country"
    val sleepHours = "sleep_hours"
    val birthDate = "birth_date"
    val address = "address"
    val updatedAt = "updated_at"
    val gender = "gender"
    val age = "age"
    val nickname = "nickname"
    val weight = "weight"
    val isVerified = "is_verified"
    val occupation = "occupation"
    val middleName = "middle_name"
    val lastName = "last_name"
    val region = "region"
    val days = "days"
    val state = "state"
    val stepGoal = "step_goal"
    val timezone = "timezone"
    val createdAt = "created_at"
    val location = "location"
    val primaryConfigKey = "primary_config"
    val secondaryConfigKey = "secondary_config"
    val tertiaryConfigKey = "tertiary_config"
}
