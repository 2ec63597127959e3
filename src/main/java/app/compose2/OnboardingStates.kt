package app.compose2

/*
 * The guide's questions that NavigationAction (Java; its index's question, through routing.navigate) and TransitionRenderer
 * (the question a step page shows) name. A page hands on its OWN question (as OnboardingNavAction's first-commit targets and
 * the first-commit singletons of NavigationAction show: the BodyType page's action names BodyTypeQuestion, the TripleHealth
 * page's TripleHealthState, TransitionRenderer 6 shows and hands on the same FocusAreaState), and the guide moves to the step
 * after it (GuideUiUtils.handleGuideNavigation). Each of these is the question of the one page that uses its index, under
 * that page's route (their names are not the routes').
 */
enum class OnboardingPage { Accout_FirstPage }

/*
 * The guide's step destinations that NavigationAction (Java; its index's destination, through routing.navigate) and
 * TransitionRenderer (the question a step page shows) name. Each is a guide route (Question2) under the label of the route
 * of the same meaning that OnboardingNavHost registers; for the steps the graph has no route of their meaning
 * for (schedule, duration, equipment, habits, sleep, diet, lifestyle, body scan, reminder, notification, summary,
 * progress, achievement, problem area): they keep their own names, and the graph does not register them.
 */
object PlanReadyState : Question2("GetPlan")
object BodyTypeState : Question2("BodyDataTransition")
object AgeState : Question2("WorkoutType")
object GoalState : Question2("StatementPictureFirst")
object GenderState : Question2("CreatingPlanV2")
object HeightState : Question2("GoalBodyType")
object TargetWeightState : Question2("StatementPictureThird")
object ActivityLevelState : Question2("SeeYourself")
object FocusAreaState : Question2("HipsType")
object MotivationState : Question2("JustfitUsers")
object ExperienceState : Question2("Comment")
object ScheduleState : Question2("MainGoal")
object DurationState : Question2("GoalWeight")
object EquipmentState : Question2("PraiseFireworks")
object HabitsState : Question2("ActiveLevel")
object SleepState : Question2("Gender")
object DietState : Question2("StatementPictureSecond")
object LifestyleState : Question2("BellyType")
object BodyScanState : Question2("CreatingPlan")
object ReminderState : Question2("Height")
object NotificationState : Question2("Age")
object SummaryState : Question2("WorkoutPlace")
object ProgressState : Question2("FitnessLevel")
object AchievementState : Question2("FocusArea")
object ProblemAreaState : Question2("LegType")
