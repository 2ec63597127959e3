/*
 * Models a fitness path's server configuration as Gson-mapped data classes. Each @SerializedName
 * ties a property to a JSON key, so the payload must match the wire names, not the property names.
 * Content config holds the plan card and detail page texts and the trained muscles. Onboarding
 * control holds one list per onboarding step. Text getters build a key from a prefix and a fixed
 * suffix, then call the imported getOrDefault (aliased localize) with the raw JSON value as the
 * default. Onboarding entries take the prefix from their own onPid; content-config getters need
 * the caller to pass the path.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.ui2.StringResources.getOrDefault as localize
import workout.getLevelLabel
import com.google.gson.annotations.SerializedName

/**
 * contentConfig and onboardingControl have no defaults, while recommendation defaults to null, so
 * callers must handle a path without a recommendation.
 */
data class PathConfig(
    @SerializedName("content_config")
    val contentConfig: ContentConfig,
    @SerializedName("onboarding_control")
    val onboardingControl: OnboardingControl,
    /** The activity that the path's onboarding recommends (MainFragmentCallback prepares its player). */
    @SerializedName("recommendation")
    val recommendation: Recommendation? = null,
) {
    /**
     * activityName is nullable with a null default, so both the Recommendation and its name need
     * null checks.
     */
    data class Recommendation(
        @SerializedName("activity_name")
        val activityName: String? = null,
    )

    /**
     * workoutConfig defaults to an empty WorkoutConfig, while pageConfig has no default.
     */
    data class ContentConfig(
        @SerializedName("page_config")
        val pageConfig: PageConfig,
        @SerializedName("workout_config")
        val workoutConfig: WorkoutConfig = WorkoutConfig()
    ) {
        /** The body parts (BodyPart values) that the path's workouts train. */
        data class WorkoutConfig(
            @SerializedName("get_muscle")
            val getMuscle: GetMuscle = GetMuscle()
        ) {
            /**
             * The default is an empty list, so a path may name no muscles.
             */
            data class GetMuscle(
                @SerializedName("muscles")
                val muscles: List<Int> = emptyList()
            )
        }

        /**
         * Groups the texts for the plan card and for the plan detail page.
         */
        data class PageConfig(
            @SerializedName("plan_card_description")
            val planCardDescription: PlanCardDescription,
            @SerializedName("plan_detailpage_description")
            val planDetailPageDescription: PlanDetailPageDescription
        ) {
            /**
             * level is private, so callers read it only through levelLabel.
             */
            data class PlanCardDescription(
                @SerializedName("average_duration")
                val averageDuration: String,
                @SerializedName("equipment")
                val equipment: Int,
                @SerializedName("focus_zones")
                val focusZones: List<Int>,
                @SerializedName("level")
                private val level: String,
            ) {
                /**
                 * Recomputed on every read by passing the raw level to getLevelLabel; nothing is
                 * cached.
                 */
                val levelLabel: String
                    get() = getLevelLabel(level)
            }

            /**
             * Unlike the onboarding classes, this has no onPid, so its localize helpers take the
             * prefix as a parameter.
             */
            data class PlanDetailPageDescription(
                @SerializedName("condition")
                val condition: Condition,
                @SerializedName("plan_name")
                val planName: String,
                @SerializedName("step_progress")
                val stepProgress: StepProgress,
                @SerializedName("why_you_need")
                val whyYouNeed: WhyYouNeed,
                @SerializedName("you_will_gain")
                val youWillGain: YouWillGain,
            ) {
                /**
                 * With path "abc", the key is "abc_plan_name" and planName is the default value.
                 */
                fun localizePlanName(path: String) =
                    localize("${path}_plan_name", planName)

                /**
                 * title is read from the JSON key "titlle" as spelled, so renaming the annotation
                 * would stop it from binding.
                 */
                data class Condition(
                    @SerializedName("condition_url")
                    val conditionUrl: String,
                    @SerializedName("titlle")
                    val title: String,
                ) {
                    // With path "abc", the key is
                    // "abc_plan_detailpage_description_condition_title".
                    fun localizeTitle(path: String) =
                        localize("${path}_plan_detailpage_description_condition_title", title)
                }

                /**
                 * descList comes from the JSON key "desc". No localize helper is declared here, so
                 * these strings are used as received.
                 */
                data class StepProgress(
                    @SerializedName("desc")
                    val descList: List<String>,
                    @SerializedName("title")
                    val title: String,
                )

                /**
                 * Same shape as StepProgress: a title and the desc strings, with no localize
                 * helper.
                 */
                data class WhyYouNeed(
                    @SerializedName("desc")
                    val descList: List<String>,
                    @SerializedName("title")
                    val title: String,
                )

                /**
                 * Same shape as StepProgress and WhyYouNeed.
                 */
                data class YouWillGain(
                    @SerializedName("desc")
                    val descList: List<String>,
                    @SerializedName("title")
                    val title: String
                )
            }
        }
    }

    /** A section of a path's pages: app.guide.ComposeLambda kind 10 draws one [Item] of it on the path's loading page. */
    class Section {
        /** One item of a section: its title and its picture's url. */
        data class Item(
            @SerializedName("title")
            val title: String = "",
            @SerializedName("url")
            val url: String = "",
        )
    }

    /**
     * Every step list defaults to empty. brideLix is read from "first_workout". Each entry carries
     * its own onPid and order, so one path can hold several entries per step.
     */
    data class OnboardingControl(
        @SerializedName("benefits")
        val benefits: List<Benefits> = emptyList(),
        @SerializedName("condition")
        val condition: List<Condition> = emptyList(),
        @SerializedName("detailpage")
        val detailPage: List<OnboardingDetailPage> = emptyList(),
        @SerializedName("first_workout")
        val brideLix: List<BrideLix> = emptyList(),
        @SerializedName("welcome")
        val welcome: List<Welcome> = emptyList()
    ) {
        /**
         * order defaults to 3. Welcome defaults to 0, the detail page to 1, Condition to 2 and
         * BrideLix to 7.
         */
        data class Benefits(
            @SerializedName("button_text")
            val buttonText: String = "",
            @SerializedName("on_pid")
            val onPid: String = "",
            @SerializedName("order")
            val order: Int = 3,
            @SerializedName("url")
            val url: String = ""
        ) {
            /**
             * With onPid "p1", the key is "p1_benefits_button_text".
             */
            fun localizeButtonText() = localize("${onPid}_benefits_button_text", buttonText)
        }

        /**
         * The four text fields are private, so they are read only through the localize helpers
         * below. cck and url are exposed as received.
         */
        data class Condition(
            @SerializedName("button")
            private val button: String = "Continue",
            @SerializedName("cck")
            val cck: String = "",
            @SerializedName("little_desc")
            private val littleDesc: String = "",
            @SerializedName("on_pid")
            val onPid: String = "",
            @SerializedName("order")
            val order: Int = 2,
            @SerializedName("title_base")
            private val titleBase: String = "",
            @SerializedName("title_part")
            private val titlePart: String = "",
            @SerializedName("url")
            val url: String = ""
        ) {
            /**
             * button defaults to "Continue", so that is the value passed when the JSON omits
             * "button".
             */
            fun localizeButton() = localize("${onPid}_condition_button_text", button)
            /**
             * With onPid "p1", the key is "p1_condition_little_desc".
             */
            fun localizeLittleDesc() = localize("${onPid}_condition_little_desc", littleDesc)
            /**
             * The title comes in two parts, base and part, each localized under its own key.
             */
            fun localizeTitleBase() = localize("${onPid}_condition_title_base", titleBase)
            /**
             * With onPid "p1", the key is "p1_condition_title_part".
             */
            fun localizeTitlePart() = localize("${onPid}_condition_title_part", titlePart)
        }

        /**
         * cardDescription and detailPageDescription default to empty instances, so they are never
         * null when built through the default constructor.
         */
        data class OnboardingDetailPage(
            @SerializedName("button_text")
            val buttonText: String = "",
            @SerializedName("card_description")
            val cardDescription: CardDescription = CardDescription(),
            @SerializedName("detailpage_description")
            val detailPageDescription: DetailPageDescription = DetailPageDescription(),
            @SerializedName("on_pid")
            val onPid: String = "",
            @SerializedName("order")
            val order: Int = 1,
            @SerializedName("plan_name")
            private val planName: String = "",
        ) {
            /**
             * buttonText is public, so the raw value can also be read without this helper.
             */
            fun localizeButtonText() = localize("${onPid}_detailpage_button_text", buttonText)
            /**
             * With onPid "p1", the key is "p1_detailpage_plan_name"; planName is private.
             */
            fun localizePlanName() = localize("${onPid}_detailpage_plan_name", planName )

            /**
             * Mirrors PlanCardDescription, but every field has a default and level is public.
             */
            data class CardDescription(
                @SerializedName("average_duration")
                val averageDuration: String = "",
                @SerializedName("equipment")
                val equipment: Int = 0,
                @SerializedName("focus_zones")
                val focusZones: List<Int> = emptyList(),
                @SerializedName("level")
                val level: String = ""
            ) {
                // Computed on each read from the raw level, as in PlanCardDescription.
                val levelLabel: String
                    get() = getLevelLabel(level)
            }

            /**
             * bigTitle is private, so it is reached only through localizeBigTitle. With onPid
             * "p1", its key is "p1_detailpage_detailpage_description_big_title", with "detailpage"
             * repeated.
             */
            data class DetailPageDescription(
                @SerializedName("big_title")
                private val bigTitle: String = "",
                @SerializedName("step_progress")
                val stepProgress: StepProgress = StepProgress(),
                @SerializedName("why_you_need")
                val whyYouNeed: WhyYouNeed = WhyYouNeed(),
            ) {
                /**
                 * DetailPageDescription is nested, not inner, so it cannot reach the enclosing
                 * onPid. The caller must pass the owning OnboardingDetailPage, or the key gets the wrong
                 * prefix.
                 */
                fun localizeBigTitle(detailPage: OnboardingDetailPage) =
                    localize("${detailPage.onPid}_detailpage_detailpage_description_big_title", bigTitle )

                /**
                 * Same fields as the content-config StepProgress, but with empty defaults.
                 */
                data class StepProgress(
                    @SerializedName("desc")
                    val descList: List<String> = emptyList(),
                    @SerializedName("title")
                    val title: String = ""
                )

                /**
                 * Same fields as the content-config WhyYouNeed, but with empty defaults.
                 */
                data class WhyYouNeed(
                    @SerializedName("desc")
                    val descList: List<String> = emptyList(),
                    @SerializedName("title")
                    val title: String = ""
                )
            }
        }

        /**
         * Bound to the JSON key "first_workout". desc and title are private and read through the
         * helpers below.
         */
        data class BrideLix(
            @SerializedName("button_text")
            val buttonText: String = "",
            @SerializedName("desc")
            private val desc: String = "",
            @SerializedName("on_pid")
            val onPid: String = "",
            @SerializedName("order")
            val order: Int = 7,
            @SerializedName("title")
            private val title: String = ""
        ) {
            /**
             * With onPid "p1", the key is "p1_first_workout_button_text".
             */
            fun localizeButtonText() = localize("${onPid}_first_workout_button_text", buttonText)
            /**
             * With onPid "p1", the key is "p1_first_workout_desc".
             */
            fun localizeDesc() = localize("${onPid}_first_workout_desc", desc)
            /**
             * With onPid "p1", the key is "p1_first_workout_title".
             */
            fun localizeTitle() = localize("${onPid}_first_workout_title", title)
        }

        /**
         * planDays is read from "day_title" and duration from "min_title". Neither has a localize
         * helper here. desc is public as well as localized.
         */
        data class Welcome(
            @SerializedName("button_text")
            val buttonText: String = "",
            @SerializedName("desc")
            val desc: String = "",
            @SerializedName("on_pid")
            val onPid: String = "",
            @SerializedName("order")
            val order: Int = 0,
            @SerializedName("title")
            private val title: String = "",
            @SerializedName("url")
            val url: String = "",
            @SerializedName("day_title")
            val planDays: String = "",
            @SerializedName("min_title")
            val duration: String = "",
        ) {
            /**
             * With onPid "p1", the key is "p1_welcome_button_text".
             */
            fun localizeButtonText() = localize("${onPid}_welcome_button_text", buttonText)
            /**
             * The key is onPid followed by "_welcome_desc", and desc is the default value.
             */
            fun localizeDesc() = localize("${onPid}_welcome_desc", desc)
            /**
             * title is private, so this helper is its only reader. With onPid "p1", the key is
             * "p1_welcome_title".
             */
            fun localizeTitle() = localize("${onPid}_welcome_title", title)
        }
    }
}
