package app.listener

import life.enerjoy.justfit.R

/**
 * Heart-rate zones, from rest to anaerobic effort, with what the heart result page shows for each: the zone's name
 * ([titleId]), the background of its marker ([bgId]) and its colour on the zone ring ([colorId], an ARGB colour).
 */
enum class StrengthLevel(val titleId: Int, val bgId: Int, val colorId: Int) {
    Resting(R.string.ej_resting, R.drawable.heart_level_resting, 0xFF4A90E2.toInt()),
    WarmUp(R.string.ej_warm_up, R.drawable.heart_level_warm_up, 0xFF34C759.toInt()),
    FatBurning(R.string.ej_fat_burning, R.drawable.heart_level_fat_burning, 0xFFFF9500.toInt()),
    Anaerobic(R.string.ej_anaerobic14, R.drawable.heart_level_anaerobic, 0xFFFF3B30.toInt()),
}
