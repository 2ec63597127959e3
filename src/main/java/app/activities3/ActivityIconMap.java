/*
 * Maps activity icon keys to drawable resource ids: each of the 13 plain keys also appears with a
 * gray_ prefix. getIconRes does an exact, case-sensitive lookup, so a key must match an entry as
 * written, such as "gray_walking".
 */
package app.activities3;

import kotlin.Pair;

public abstract class ActivityIconMap {
  public static final java.util.Map<String, Integer> iconMap = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("gray_clcling", 2131231057), new Pair("gray_dancing", 2131231058), new Pair("gray_fighting", 2131231059), new Pair("gray_home", 2131231060), new Pair("gray_individual", 2131231061), new Pair("gray_kids", 2131231062), new Pair("gray_nature", 2131231063), new Pair("gray_openwater", 2131231064), new Pair("gray_running", 2131231065), new Pair("gray_swimming", 2131231066), new Pair("gray_teamsports", 2131231067), new Pair("gray_walking", 2131231068), new Pair("gray_workouts", 2131231069), new Pair("clcling", 2131230901), new Pair("dancing", 2131230953), new Pair("fighting", 2131231044), new Pair("home", 2131231217), new Pair("individual", 2131231274), new Pair("kids", 2131231297), new Pair("nature", 2131231440), new Pair("openwater", 2131231499), new Pair("running", 2131231572), new Pair("swimming", 2131231582), new Pair("teamsports", 2131231583), new Pair("walking", 2131231597), new Pair("workouts", 2131231708)});

  /** The drawable mapped to an activity's icon key, or 0 when none is. */
  public static int getIconRes(String iconKey) {
    Object res = ((java.util.Map<?, ?>) iconMap).get(iconKey);
    // 0 stands for no icon; Android never assigns 0 as a resource id, so it cannot be mistaken for
    // a real drawable.
    return res == null ? 0 : (Integer) res;
  }
}
