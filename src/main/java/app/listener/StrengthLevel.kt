package app.listener

/** Heart-rate zones, from rest to anaerobic effort. */
enum class StrengthLevel { Resting, WarmUp, FatBurning, Anaerobic }
