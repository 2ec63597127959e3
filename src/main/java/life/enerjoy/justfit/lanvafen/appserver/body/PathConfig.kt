package life.enerjoy.justfit.lanvafen.appserver.body

import app.ui2.StringResources.getOrDefault as localize
import workout.getLevelLabel

/**
 * Root of the path payload. The content_config fields have no defaults, so every value must be
 * passed in. The onboarding_control fields all have defaults.
 */
data class PathConfig(
    @ma.JsonName("content_config")
    val contentConfig: ContentConfig,
    @ma.JsonName("onboarding_control")
    val onboardingControl: OnboardingControl,
    /** The activity that the path's onboarding recommends (MainFragmentCallback prepares its player). */
    @ma.JsonName("recommendation")
    val recommendation: Recommendation? = null,
) {
    data class Recommendation(
        @ma.JsonName("activity_name")
        val activityName: String? = null,
    )

    data class ContentConfig(
        @ma.JsonName("page_config")
        val pageConfig: PageConfig,
        @ma.JsonName("workout_config")
        val workoutConfig: WorkoutConfig = WorkoutConfig()
    ) {
        /** The body parts (BodyPart values) that the path's workouts train. */
        data class WorkoutConfig(
            @ma.JsonName("get_muscle")
            val getMuscle: GetMuscle = GetMuscle()
        ) {
            data class GetMuscle(
                @ma.JsonName("muscles")
                val muscles: List<Int> = emptyList()
            )
        }

        data class PageConfig(
            @ma.JsonName("plan_card_description")
            val planCardDescription: PlanCardDescription,
            @ma.JsonName("plan_detailpage_description")
            val planDetailPageDescription: PlanDetailPageDescription
        ) {
            data class PlanCardDescription(
                @ma.JsonName("average_duration")
                val averageDuration: String,
                @ma.JsonName("equipment")
                val equipment: Int,
                @ma.JsonName("focus_zones")
                val focusZones: List<Int>,
                @ma.JsonName("level")
                private val level: String,
            ) {
                /**
                 * The raw level stays private. Callers see only the label that getLevelLabel
                 * derives from it.
                 */
                val levelLabel: String
                    get() = getLevelLabel(level)
            }

            data class PlanDetailPageDescription(
                @ma.JsonName("condition")
                val condition: Condition,
                @ma.JsonName("plan_name")
                val planName: String,
                @ma.JsonName("step_progress")
                val stepProgress: StepProgress,
                @ma.JsonName("why_you_need")
                val whyYouNeed: WhyYouNeed,
                @ma.JsonName("you_will_gain")
                val youWillGain: YouWillGain,
            ) {
                /**
                 * The key is the path plus a fixed suffix. For example, path "p1" gives
                 * "p1_plan_name". The raw planName is passed along with the key.
                 */
                fun localizePlanName(path: String) =
                    localize("${path}_plan_name", planName)

                data class Condition(
                    @ma.JsonName("condition_url")
                    val conditionUrl: String,
                    @ma.JsonName("titlle")
                    val title: String,
                ) {
                    // Built like the plan-name key, so path "p1" gives
                    // "p1_plan_detailpage_description_condition_title".
                    fun localizeTitle(path: String) =
                        localize("${path}_plan_detailpage_description_condition_title", title)
                }

                data class StepProgress(
                    @ma.JsonName("desc")
                    val descList: List<String>,
                    @ma.JsonName("title")
                    val title: String,
                )

                data class WhyYouNeed(
                    @ma.JsonName("desc")
                    val descList: List<String>,
                    @ma.JsonName("title")
                    val title: String,
                )

                data class YouWillGain(
                    @ma.JsonName("desc")
                    val descList: List<String>,
                    @ma.JsonName("title")
                    val title: String
                )
            }
        }
    }

    /**
     * Each onboarding step is a list that defaults to empty. A config built without a step
     * therefore has zero entries for it rather than null.
     */
    /** A section of a path's pages: app.guide.ComposeLambda kind 10 draws one [Item] of it on the path's loading page. */
    class Section {
        /** One item of a section: its title and its picture's url. */
        data class Item(
            @ma.JsonName("title")
            val title: String = "",
            @ma.JsonName("url")
            val url: String = "",
        )
    }

    data class OnboardingControl(
        @ma.JsonName("benefits")
        val benefits: List<Benefits> = emptyList(),
        @ma.JsonName("condition")
        val condition: List<Condition> = emptyList(),
        @ma.JsonName("detailpage")
        val detailPage: List<OnboardingDetailPage> = emptyList(),
        @ma.JsonName("first_workout")
        val brideLix: List<BrideLix> = emptyList(),
        @ma.JsonName("welcome")
        val welcome: List<Welcome> = emptyList()
    ) {
        /**
         * Every localize key in these step classes starts with onPid. An empty onPid yields a key
         * beginning with "_", such as "_benefits_button_text".
         */
        data class Benefits(
            @ma.JsonName("button_text")
            val buttonText: String = "",
            @ma.JsonName("on_pid")
            val onPid: String = "",
            @ma.JsonName("order")
            val order: Int = 3,
            @ma.JsonName("url")
            val url: String = ""
        ) {
            fun localizeButtonText() = localize("${onPid}_benefits_button_text", buttonText)
        }

        /**
         * The four text fields are private and are read only through the localize calls below. The
         * button defaults to "Continue" when not supplied.
         */
        data class Condition(
            @ma.JsonName("button")
            private val button: String = "Continue",
            @ma.JsonName("cck")
            val cck: String = "",
            @ma.JsonName("little_desc")
            private val littleDesc: String = "",
            @ma.JsonName("on_pid")
            val onPid: String = "",
            @ma.JsonName("order")
            val order: Int = 2,
            @ma.JsonName("title_base")
            private val titleBase: String = "",
            @ma.JsonName("title_part")
            private val titlePart: String = "",
            @ma.JsonName("url")
            val url: String = ""
        ) {
            fun localizeButton() = localize("${onPid}_condition_button_text", button)
            fun localizeLittleDesc() = localize("${onPid}_condition_little_desc", littleDesc)
            fun localizeTitleBase() = localize("${onPid}_condition_title_base", titleBase)
            fun localizeTitlePart() = localize("${onPid}_condition_title_part", titlePart)
        }

        /**
         * Each step has a different default order when none is given: welcome 0, detailpage 1,
         * condition 2, benefits 3, first_workout 7.
         */
        data class OnboardingDetailPage(
            @ma.JsonName("button_text")
            val buttonText: String = "",
            @ma.JsonName("card_description")
            val cardDescription: CardDescription = CardDescription(),
            @ma.JsonName("detailpage_description")
            val detailPageDescription: DetailPageDescription = DetailPageDescription(),
            @ma.JsonName("on_pid")
            val onPid: String = "",
            @ma.JsonName("order")
            val order: Int = 1,
            @ma.JsonName("plan_name")
            private val planName: String = "",
        ) {
            fun localizeButtonText() = localize("${onPid}_detailpage_button_text", buttonText)
            /**
             * Uses the "detailpage" segment, so this key differs from the content-config plan-name
             * key even for the same prefix.
             */
            fun localizePlanName() = localize("${onPid}_detailpage_plan_name", planName )

            data class CardDescription(
                @ma.JsonName("average_duration")
                val averageDuration: String = "",
                @ma.JsonName("equipment")
                val equipment: Int = 0,
                @ma.JsonName("focus_zones")
                val focusZones: List<Int> = emptyList(),
                @ma.JsonName("level")
                val level: String = ""
            ) {
                val levelLabel: String
                    get() = getLevelLabel(level)
            }

            data class DetailPageDescription(
                @ma.JsonName("big_title")
                private val bigTitle: String = "",
                @ma.JsonName("step_progress")
                val stepProgress: StepProgress = StepProgress(),
                @ma.JsonName("why_you_need")
                val whyYouNeed: WhyYouNeed = WhyYouNeed(),
            ) {
                /**
                 * DetailPageDescription is nested, not inner, so it cannot reach the enclosing
                 * onPid. The caller must pass the owning OnboardingDetailPage, or the key gets the wrong
                 * prefix.
                 */
                fun localizeBigTitle(detailPage: OnboardingDetailPage) =
                    localize("${detailPage.onPid}_detailpage_detailpage_description_big_title", bigTitle )

                data class StepProgress(
                    @ma.JsonName("desc")
                    val descList: List<String> = emptyList(),
                    @ma.JsonName("title")
                    val title: String = ""
                )

                data class WhyYouNeed(
                    @ma.JsonName("desc")
                    val descList: List<String> = emptyList(),
                    @ma.JsonName("title")
                    val title: String = ""
                )
            }
        }

        /**
         * Only buttonText and onPid are public. The description and title are read through their
         * localize calls.
         */
        data class BrideLix(
            @ma.JsonName("button_text")
            val buttonText: String = "",
            @ma.JsonName("desc")
            private val desc: String = "",
            @ma.JsonName("on_pid")
            val onPid: String = "",
            @ma.JsonName("order")
            val order: Int = 7,
            @ma.JsonName("title")
            private val title: String = ""
        ) {
            fun localizeButtonText() = localize("${onPid}_first_workout_button_text", buttonText)
            fun localizeDesc() = localize("${onPid}_first_workout_desc", desc)
            fun localizeTitle() = localize("${onPid}_first_workout_title", title)
        }

        /**
         * Unlike the other steps, desc is public here as well as through localizeDesc. The fields
         * planDays and duration read from the keys day_title and min_title.
         */
        data class Welcome(
            @ma.JsonName("button_text")
            val buttonText: String = "",
            @ma.JsonName("desc")
            val desc: String = "",
            @ma.JsonName("on_pid")
            val onPid: String = "",
            @ma.JsonName("order")
            val order: Int = 0,
            @ma.JsonName("title")
            private val title: String = "",
            @ma.JsonName("url")
            val url: String = "",
            @ma.JsonName("day_title")
            val planDays: String = "",
            @ma.JsonName("min_title")
            val duration: String = "",
        ) {
            fun localizeButtonText() = localize("${onPid}_welcome_button_text", buttonText)
            fun localizeDesc() = localize("${onPid}_welcome_desc", desc)
            fun localizeTitle() = localize("${onPid}_welcome_title", title)
        }
    }
}
