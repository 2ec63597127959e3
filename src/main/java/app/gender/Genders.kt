package app.gender

import profile.Gender

/** Whether the gender answer is male (the metabolic-rate formula's male/female branch). */
fun isMale(gender: Gender): Boolean = gender == Gender.Male
