package app.body

import app.user.UserPrefs

/**
 * The user's body measures as the quiz summary's BMI card reads them (app.compose.LambdaDispatcher kind 17): weight in
 * kilograms and height in centimetres, as UserPrefs stores them.
 */
object BodyMetrics {
    val height: Float get() = UserPrefs.getUserHeight()
    val weight: Float get() = UserPrefs.getUserWeight()
}
