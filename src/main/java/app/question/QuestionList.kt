package app.question

/** The questions that PrefsStore keeps under one key, in order. */
class QuestionList(val items: List<Question>)
