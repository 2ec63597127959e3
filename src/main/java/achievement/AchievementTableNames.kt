package achievement

import app.form2.ComposeUtils
import kotlin.reflect.KClass

/** The achievement tables (kind -> its achievements) under the name AchievementManager calls: app.form2's buildAchievementMap. */
fun ComposeUtils.buildAchievementMap(): Map<KClass<out Achievement>, List<Achievement>> = app.form2.buildAchievementMap()
