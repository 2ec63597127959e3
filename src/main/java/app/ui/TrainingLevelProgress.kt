package app.ui

import profile.TrainingLevel

/**
 * The fitness-level question's gauge: the three levels share it in equal bands, Beginner the first
 * third, Advanced the last. The start fraction is where a level's band begins, the end fraction where
 * it ends (ProgressAnimator animates the question's two Animatables to them).
 */
fun getStartProgressFraction(level: TrainingLevel): Float =
    level.ordinal.toFloat() / TrainingLevel.entries.size

fun getEndProgressFraction(level: TrainingLevel): Float =
    (level.ordinal + 1).toFloat() / TrainingLevel.entries.size
