package app.account

/** A failed code resend, under the name app.animation.tasks.SuspendTask kind 1 checks (is ResendFailure): the request's "any other failure" state. */
typealias ResendFailure = SendCodeError
