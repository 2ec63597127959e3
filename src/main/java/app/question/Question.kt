package app.question

/** One stored question: its value, its mode and its answer options (PrefsStore's QuestionList entries). */
class Question(val value: String, val mode: Mode, val options: List<Option>)
