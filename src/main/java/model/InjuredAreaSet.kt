package model

/** The body areas of the guide's option list (OptionItemContent: one icon and label each). */
enum class InjuredAreaSet {
    ARM, BACK, BUTT, FOOT, HAND, HIP, ABDOMEN
}
