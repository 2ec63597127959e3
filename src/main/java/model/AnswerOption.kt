package model

/** The gender cards of the guide's choice list (ChoiceItemContent: man, woman, another gender). */
enum class AnswerOption {
    Men, Women, Another
}
