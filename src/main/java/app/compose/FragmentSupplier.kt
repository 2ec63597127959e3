/*
 * Produces one value on demand, chosen by kind through a single when in invoke. Most kinds return
 * a ViewModelProvider.Factory. They force the Lazy passed as source to get a ViewModelStoreOwner
 * and use its default factory when it offers one. Otherwise they take the factory from the
 * fragment passed as owner. The other five kinds compute bounds, open shared preferences, build a
 * preferences file, forward an action event, or store focus properties. Nothing is kept between
 * calls, and owner and source must have the types their kind expects or the casts throw.
 */
package app.compose

import androidx.lifecycle.*

import achievements.ui.AchievementAllFragment
import actions.ActionEvent
import actions.ActionHost
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.beatmap.CursorUtil
import app.helpers.AppUtils
import app.lambdas2.PlanTabFragment
import app.nps.NpsFragment
import app.screens.BoostTabFragment
import app.subscribe2.SubscribeInappFragment
import app.ui.helpers.UiHelpers
import app.workout.review.WorkoutRestFragment
import datastore.PreferencesDelegate
import focus.FocusTargetNode
import focus.fetchProperties
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.H_2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.geometry.Rect
import life.enerjoy.justfit.feature.myplan.MyPlanResetFragment
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment
import life.enerjoy.justfit.feature.workout.ui.PostWorkoutFeedbackQuestionFragment
import life.enerjoy.justfit.feature.workout.ui.PostWorkoutFeedbackSolutionFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneBuildMuscleReviewFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneEncourageFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneLossWeightReviewFragment
import life.enerjoy.justfit.module.login.SignInFragment
import life.enerjoy.justfit.module.login.SignUpFragment
import life.enerjoy.justfit.module.login.ThirdPartySignUpFragment
import life.enerjoy.justfit.module.profile.ProfileAttributeFragment
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import life.enerjoy.justfit.module.settings.DeleteAccountDialog
import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment
import life.enerjoy.justfit.lanvafen.guide.WSGuideFragment
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeDetailFragment
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeSetFragment
import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutDetailFragment
import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutLoadingFragment
import state.AppFragmentState

/**
 * Shared zero-argument supplier; [kind] selects which value is produced from [owner] and [source].
 * Most kinds resolve a factory from the lazily obtained store owner and fall back to the fragment's own.
 */
class FragmentSupplier(
	val kind: Int,
	val owner: Any?,
	val source: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
	/**
	 * Each branch casts owner and source to the types its kind expects, so a mismatched pair fails
	 * with ClassCastException instead of returning null. Every branch returns, and any kind
	 * outside 0 to 28 falls into the last branch.
	 */
	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				// Reading value runs the Lazy's initializer on first use, so the store owner is
				// resolved only when this supplier is invoked, not when it is built.
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				// An owner that is not HasDefaultViewModelProviderFactory leaves store null, which
				// sends control to the owner fallback below.
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				// Every factory kind follows this rule: a non-null factory from the holder wins,
				// else the owner fragment's factory is returned; for kind 0 the owner must be a
				// SignInFragment.
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as SignInFragment).d()
					return store

				}
				return store

			}

			// Same pattern as kind 0 with a SignUpFragment owner; kinds 2, 4 to 6, 8, 10 to 15, 17
			// and 19 to 28 repeat it again, differing only in the fragment type owner is cast to.
			1 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as SignUpFragment).d()
					return store

				}
				return store

			}

			2 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as ThirdPartySignUpFragment).d()
					return store

				}
				return store

			}

			3 -> {
				// owner may be null or a function returning nullable bounds; a non-null result
				// from it is returned as is, and the state in source is never read.
				var topBarPosition: Function0<Rect?>? = owner as Function0<Rect?>?
				var layoutBounds: Rect?
				if (topBarPosition != null) {
					// The function is called again on every invoke, so bounds are recomputed per
					// call rather than cached here.
					layoutBounds = topBarPosition.invoke()
					if (layoutBounds != null) {
						return layoutBounds

					}
				}
				// Reached only when owner is null or returned null; source must then be an
				// AppFragmentState.
				val candidate: Any = source as AppFragmentState
				// Only an attached state yields bounds derived from its size.
				val fragmentState: AppFragmentState? =
					(if ((candidate as AppFragmentState).node.isAttached) candidate else null)
				// A detached node yields null, so the caller gets no bounds at all; an attached
				// one yields a Rect from offset 0L and the state's size passed through
				// AppUtils.flipFloatBits.
				if (fragmentState != null) {
					layoutBounds = UiHelpers.offsetRect(0L, AppUtils.flipFloatBits(
						fragmentState.size))
				} else {
					layoutBounds = null
				}
				return layoutBounds

			}

			4 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as BoostTabFragment).d()
					return store

				}
				return store

			}

			5 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as NpsFragment).d()
					return store

				}
				return store

			}

			6 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as ProfileAttributeFragment).d()
					return store

				}
				return store

			}

			7 -> {
				// Mode 0 is Context.MODE_PRIVATE, and the preferences name is whatever string
				// source holds, so two suppliers with the same name share one preferences file.
				return (owner as Context).getSharedPreferences(source as String, 0)

			}

			8 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as WSGuideFragment).d()
					return store

				}
				return store

			}

			9 -> {
				// The file name is the delegate's name plus ".preferences_pb", so a delegate named
				// "settings" yields "settings.preferences_pb", resolved under the Context passed
				// as owner.
				return CursorUtil.dataStoreFile(
					(owner as Context) as Context,
					(source as PreferencesDelegate).name + ".preferences_pb")

			}

			10 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as PlanTabFragment).d()
					return store

				}
				return store

			}

			11 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as MyPlanResetFragment).d()
					return store

				}
				return store

			}

			12 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as MyPlanSettingFragment).d()
					return store

				}
				return store

			}

			13 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as RateAlertFragment).d()
					return store

				}
				return store

			}

			14 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as WSRecipeDetailFragment).d()
					return store

				}
				return store

			}

			15 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as WSRecipeSetFragment).d()
					return store

				}
				return store

			}

			// Kind 16 hands the event in source to the host's handler and returns Unit, so callers
			// get no value back.
			16 -> {
				(owner as ActionHost).handler.invoke(source as ActionEvent)
				return Unit

			}

			17 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as DeleteAccountDialog).d()
					return store

				}
				return store

			}

			// Kind 18 acts only by side effect: it writes the focus node's fetched properties into
			// the owner's a field and returns Unit.
			18 -> {
				(owner as H_2).a = (source as FocusTargetNode).fetchProperties()
				return Unit

			}

			19 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as WSWorkoutDetailFragment).d()
					return store

				}
				return store

			}

			20 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as WSWorkoutLoadingFragment).d()
					return store

				}
				return store

			}

			21 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as SubscribeGuideFragment).d()
					return store

				}
				return store

			}

			22 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as SubscribeInappFragment).d()
					return store

				}
				return store

			}

			23 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as AchievementAllFragment).d()
					return store

				}
				return store

			}

			// Owner must be a PostWorkoutFeedbackQuestionFragment; as in every factory kind, the
			// Lazy is read before the owner is touched.
			24 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as PostWorkoutFeedbackQuestionFragment).d()
					return store

				}
				return store

			}

			25 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as PostWorkoutFeedbackSolutionFragment).d()
					return store

				}
				return store

			}

			26 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as WorkoutDoneBuildMuscleReviewFragment).d()
					return store

				}
				return store

			}

			27 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as WorkoutDoneEncourageFragment).d()
					return store

				}
				return store

			}

			28 -> {
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as WorkoutDoneLossWeightReviewFragment).d()
					return store

				}
				return store

			}

			else -> {
				// Catches every kind not matched above, including negative values and values above
				// 28; the owner must then be a WorkoutRestFragment.
				var storeHolder = (source as Lazy<*>).value as ViewModelStoreOwner
				var store: ViewModelProvider.Factory? = null
				if(storeHolder is HasDefaultViewModelProviderFactory) {
					store =  storeHolder.d()
				}
				if (store == null) {
					val store: ViewModelProvider.Factory = (owner as WorkoutRestFragment).d()
					return store

				}
				return store

			}

		}
	}
}
