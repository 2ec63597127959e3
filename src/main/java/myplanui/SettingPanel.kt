package myplanui

/** The plan settings' editing panels; the screen shows the one its state holds (StateAction kinds 5, 6, 7 open them). */
enum class SettingPanel {
    PhysicalLimitations,
    WorkoutDuration,
    MuscleGroups,
}
