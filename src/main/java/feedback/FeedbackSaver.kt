package feedback

import app.screens.MultiLambda

/**
 * The post-workout feedback form's save (ActionDispatcher2 kind 20: FeedbackSaver(fragment, 10)) is MultiLambda kind
 * 10: save(type, chip, text) records the submission on the open feedback session and answers it (null when none).
 */
typealias FeedbackSaver = MultiLambda

fun MultiLambda.save(type: Any?, chip: Any?, text: Any?): Any? = invoke(type, chip, text)
