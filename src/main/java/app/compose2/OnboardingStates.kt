package app.compose2

/** The page the onboarding was opened from (viewmodel.OnboardingSession.page): from the account's first page the flow closes (NavigationAction 7). */
enum class OnboardingPage { Accout_FirstPage }

/*
 * The guide's step destinations that NavigationAction (Java; its index's destination, through routing.navigate) and
 * TransitionRenderer (the question a step page shows) name. Each is a guide route (Question2) under the label of the route
 * of the same meaning that OnboardingNavHost registers; A READING for the steps the graph has no route of their meaning
 * for (schedule, duration, equipment, habits, sleep, diet, lifestyle, body scan, reminder, notification, summary,
 * progress, achievement, problem area): they keep their own names, and the graph does not register them.
 */
object PlanReadyState : Question2("GetPlan")
object BodyTypeState : Question2("BodyType")
object AgeState : Question2("Age")
object GoalState : Question2("MainGoal")
object GenderState : Question2("Gender")
object HeightState : Question2("Height")
object TargetWeightState : Question2("GoalWeight")
object ActivityLevelState : Question2("ActiveLevel")
object FocusAreaState : Question2("FocusArea")
object MotivationState : Question2("Motivate")
object ExperienceState : Question2("FitnessLevel")
object ScheduleState : Question2("Schedule")
object DurationState : Question2("Duration")
object EquipmentState : Question2("Equipment")
object HabitsState : Question2("Habits")
object SleepState : Question2("Sleep")
object DietState : Question2("Diet")
object LifestyleState : Question2("Lifestyle")
object BodyScanState : Question2("BodyScan")
object ReminderState : Question2("Reminder")
object NotificationState : Question2("Notification")
object SummaryState : Question2("Summary")
object ProgressState : Question2("Progress")
object AchievementState : Question2("Achievement")
object ProblemAreaState : Question2("ProblemArea")
