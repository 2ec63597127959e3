package app.compose

import model.AnswerOption

/** An answer's text as LambdaDispatcher2 kind 11 logs it with the question's click event: the answer's name. */
val AnswerOption.text: String get() = name
