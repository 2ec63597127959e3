package profile

/** How far the user can bend towards the feet (guide answer, "UserBendType"). */
enum class BendLevel {
    EasilyTouchFeet, CloseToFeet, FarFromFeet;

    val key: String get() = name
}

/** The bend answer under the name that the selection handler gives it. */
typealias BendType = BendLevel
