package app.detail

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.exercise.ProfileSummarySection

/**
 * The body profile's two lazy-list sections that app.coroutine.ComposeSlotBlock kinds 16 and 17 draw
 * (nothing else tells what they hold): the overview is the profile page's header, the
 * details are the profile's values (goal, focus area, age, activity level, height, weight).
 */
@Suppress("UNUSED_PARAMETER")
fun ProfileComposables.overview(modifier: Modifier?, composer: Composer, changed: Int) =
    ProfileComposables.Header(modifier ?: Modifier, composer, 0)

@Suppress("UNUSED_PARAMETER")
fun ProfileComposables.details(modifier: Modifier?, composer: Composer, changed: Int) =
    composer.callComposable { ProfileSummarySection(modifier ?: Modifier) }
