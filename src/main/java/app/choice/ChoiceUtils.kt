package app.choice

import app.ui2.StringResources
import life.enerjoy.justfit.R
import profile.ActivityChoice

/**
 * The stair-climb answer's rows (app.guide3.ItemRenderer kind 2): an icon and a label an answer, as the bend answer's
 * rows get theirs (app.core.AppUtils.getStatusIcon / getStatusLabel). The code names no art or text for these: plain
 * placeholders (green, orange, red) and the answers' names.
 */
object ChoiceUtils {
    @JvmStatic
    fun getIconResId(choice: ActivityChoice): Int = when (choice) {
        ActivityChoice.Easily -> R.drawable.choice_climb_easily
        ActivityChoice.SomeWhatTired -> R.drawable.choice_climb_somewhat_tired
        ActivityChoice.OutOfBreath -> R.drawable.choice_climb_out_of_breath
    }

    @JvmStatic
    fun getLabelText(choice: ActivityChoice): String = StringResources.getString(
        when (choice) {
            ActivityChoice.Easily -> R.string.choice_climb_easily
            ActivityChoice.SomeWhatTired -> R.string.choice_climb_somewhat_tired
            ActivityChoice.OutOfBreath -> R.string.choice_climb_out_of_breath
        }
    )
}

/**
 * The workout-type answer's rows (app.guide3.ItemRenderer's ActivityPreference kind, which reads them from
 * app.billing.SharedUtils): a light icon an answer, its darker shade once chosen, and the answer's text (the labels
 * GuideAnalyticsAction logs: No equipment, No jumping, All lying down, None). Placeholders: the code names no art.
 */
object PreferenceChoices {
    @JvmStatic
    fun getIconResId(preference: profile.ActivityPreference, selected: Boolean): Int = when (preference) {
        profile.ActivityPreference.NoEquipment -> if (selected) R.drawable.choice_pref_no_equipment_selected else R.drawable.choice_pref_no_equipment
        profile.ActivityPreference.NoJumping -> if (selected) R.drawable.choice_pref_no_jumping_selected else R.drawable.choice_pref_no_jumping
        profile.ActivityPreference.LyingDown -> if (selected) R.drawable.choice_pref_lying_down_selected else R.drawable.choice_pref_lying_down
        profile.ActivityPreference.None -> if (selected) R.drawable.choice_pref_none_selected else R.drawable.choice_pref_none
    }

    @JvmStatic
    fun getLabelText(preference: profile.ActivityPreference): String = StringResources.getString(
        when (preference) {
            profile.ActivityPreference.NoEquipment -> R.string.choice_pref_no_equipment
            profile.ActivityPreference.NoJumping -> R.string.choice_pref_no_jumping
            profile.ActivityPreference.LyingDown -> R.string.choice_pref_lying_down
            profile.ActivityPreference.None -> R.string.choice_pref_none
        }
    )
}
