/*
 * Gathers several unrelated callbacks behind one four-argument method g: id picks the branch, and
 * captured holds the single value that branch needs. Branches 0 and 4 draw GetPlanScreen and
 * ChoiceScreen with a callback object kept through the composer. Branches 1 and 2 check change
 * flags before drawing a progress label or an animated pager page. Branch 3 resolves a Typeface
 * from font parameters, and every other id binds stored values to an SQLiteQuery and opens an
 * SQLiteCursor. The composable branches take the composer from arg3, while the font and cursor
 * branches use the arguments in their own way.
 */
package app.compose2

import M0.*
import androidx.compose.runtime.State
import M0.m_2
import androidx.compose.runtime.Composer
import N1.a
import N1.b
import androidx.compose.ui.Modifier
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import app.anim.AssetAnimation
import app.background.OnboardingViewModel
import app.choice.ChoiceViewModel
import app.choiceui.ChoiceActions
import app.guide.ProgressLabelItem
import app.pageeffects.PageTransform
import app.pager.PagerPageScope
import app.plan.GetPlanScreen
import app.profile.ActivityLevel
import app.screens.ChoiceScreen
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis

class ScreenRenderer(
  val captured: Any?,
  val id: Int,
) : Pb.d_2 {

  /**
   * Each branch casts captured and the arguments to the types it expects, so pairing an id with
   * the wrong values fails with a ClassCastException.
   */
  override fun g(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
    return when (id) {
      0 -> {
        val viewModel = captured as OnboardingViewModel
        val composer = arg3 as Composer
        val changed = composer.h(viewModel)
        var remembered = composer.L()
        // A new OnboardingCallback is built and passed to composer.h0 only when composer.h reports
        // viewModel as changed or composer.L() returns m_2.a. Otherwise the stored callback is
        // reused.
        if (changed || remembered === m_2.a) {
          remembered = OnboardingCallback(viewModel, 1)
          composer.h0(remembered)
        }
        GetPlanScreen(0, viewModel, composer, null, remembered as () -> Unit, false)
        Unit
      }
      1 -> {
        val progress = captured as State<Any?>
        val tipModifier = arg1 as Modifier
        val progressSize = arg2 as Float
        val composer = arg3 as Composer
        val changedFlags = arg4 as Int
        // Compose change flags: bits for each parameter that may have changed.
        var flags = if ((changedFlags and 6) == 0) (if (composer.f(tipModifier)) 4 else 2) or changedFlags else changedFlags
        if ((changedFlags and 0x30) == 0) {
          flags = flags or (if (composer.c(progressSize)) 32 else 16)
        }
        // Example: changedFlags 0, with composer.f true and composer.c false, gives 4 or 16 = 20.
        // Since 20 and 0x93 is 16, not 146, O's second argument is true. The flags passed on are
        // (20 and 0xe) = 4 joined with ((20 shl 3) and 0x380) = 128, giving 132.
        if (composer.O(flags and 1, (flags and 0x93) != 146)) {
          // progress.value must be a Number, and toInt truncates it, so 42.9 shows as 42.
          ProgressLabelItem(tipModifier, (progress.value as Number).toInt(), progressSize, composer, (flags and 0xe) or ((flags shl 3) and 0x380))
        } else {
          // When O returns false, nothing is drawn and composer.R() is called instead.
          composer.R()
        }
        Unit
      }
      2 -> {
        val options = captured as List<*>
        val scope = arg1 as PagerPageScope
        val page = arg2 as Int
        val composer = arg3 as Composer
        val changedFlags = arg4 as Int
        var flags = if ((changedFlags and 6) == 0) (if (composer.f(scope)) 4 else 2) or changedFlags else changedFlags
        if ((changedFlags and 0x30) == 0) {
          // The page bits come from composer.d on the Int page, where branch 1 used composer.c on
          // a Float.
          flags = flags or (if (composer.d(page)) 32 else 16)
        }
        if (composer.O(flags and 1, (flags and 0x93) != 146)) {
          // getOrNull gives null for a page outside the list, which falls back to Sedentary. A
          // non-null element of another type still fails the cast.
          var level = options.getOrNull(page) as ActivityLevel?
          if (level == null) {
            level = ActivityLevel.Sedentary
          }
          // The stored PageTransform is rebuilt when the scope bits equal 4 or the page bits equal
          // 32. These are the values set above when composer.f or composer.d returns true, or the
          // same values passed in through changedFlags.
          val invalid = ((flags and 0xe) == 4) || ((flags and 0x70) == 32)
          var remembered = composer.L()
          if (invalid || remembered === m_2.a) {
            remembered = PageTransform(scope, page, 0)
            composer.h0(remembered)
          }
          val transform = remembered as GraphicsLayerScope.() -> Unit
          // The graphics-layer transform is applied first, then two layout calls that each take
          // 1.0f.
          val modifier = androidx.compose.foundation.layout.a_2.c(
            androidx.compose.foundation.layout.d_2.c(Modifier.graphicsLayer(transform), 1.0f),
            1.0f,
          )
          // Ordinals 0 to 3 map to files _1 to _4, and any other ordinal throws
          // NoWhenBranchMatchedException.
          val path = when (level.ordinal) {
            0 -> "Jsons/Guide/Question/guide_question_activityLevel_1.json"
            1 -> "Jsons/Guide/Question/guide_question_activityLevel_2.json"
            2 -> "Jsons/Guide/Question/guide_question_activityLevel_3.json"
            3 -> "Jsons/Guide/Question/guide_question_activityLevel_4.json"
            else -> throw NoWhenBranchMatchedException()
          }
          AssetAnimation(modifier, path, null, false, Int.MAX_VALUE, null, null, null, composer, 24576, 236)
        } else {
          composer.R()
        }
        Unit
      }
      3 -> {
        val intrinsics = captured as R1.c_2
        val fontFamily = arg1 as FontFamily
        val weight = arg2 as FontWeight
        val style = arg3 as FontStyle
        val synthesis = arg4 as FontSynthesis
        // The resolver returns a State, and in the N1.A_2 case the Typeface is read straight from
        // its a field.
        val result: State<Any> = (intrinsics.e as FontFamily.Resolver).b(fontFamily, weight, style.a, synthesis.a)
        val typeface: Typeface
        if (result !is N1.A_2) {
          // Otherwise the result is combined with the previously stored intrinsics.X through
          // A.d_2. That combination replaces X before its d field is read as the Typeface, so each
          // such call starts from what the previous one stored.
          val previous = intrinsics.X
          val tracker = A.d_2(result, previous)
          intrinsics.X = tracker
          typeface = tracker.d as Typeface
        } else {
          typeface = result.a as Typeface
        }
        typeface
      }
      4 -> {
        val model = captured as ChoiceViewModel
        val composer = arg3 as Composer
        // selected is read before the callback check and must hold a Boolean.
        val selected = model.selected.value as Boolean
        val changed = composer.h(model)
        var remembered = composer.L()
        if (changed || remembered === m_2.a) {
          remembered = ChoiceActions(model, 0)
          composer.h0(remembered)
        }
        ChoiceScreen(0, composer, null, remembered as () -> Unit, selected)
        Unit
      }
      else -> {
        val query = captured as ba.c_2
        // sqliteQuery must be non-null: the !! below throws a NullPointerException before any
        // binding happens.
        val driver = arg2 as SQLiteCursorDriver?
        val editTable = arg3 as String?
        val sqliteQuery = arg4 as SQLiteQuery?
        val program: T4.c_2 = U4.i_2(sqliteQuery!!)
        // Binds the stored arguments to the compiled query before the cursor is created.
        val bindings = query.b as L4.e_2
        val length = bindings.d.size
        // Binding positions start at 1, as SQLite parameter indices do, so slot 0 of each array is
        // never read. For a length of 3, positions 1 and 2 are bound.
        for (i in 1 until length) {
          // The code in bindings.d[i] selects both the array read and the program method. Code 5
          // binds with no value, codes 3 and 4 need non-null entries in bindings.i and bindings.v,
          // and a code outside 1 to 5 leaves that position unbound.
          when (bindings.d[i]) {
            1 -> program.e(i, bindings.e[i])
            2 -> program.c(i, bindings.f[i])
            3 -> program.l(i, bindings.i[i]!!)
            4 -> program.C(bindings.v[i]!!, i)
            5 -> program.f(i)
          }
        }
        // The cursor is opened on the same sqliteQuery that was just bound, with driver and
        // editTable passed straight through.
        SQLiteCursor(driver, editTable, sqliteQuery)
      }
    }
  }
}
