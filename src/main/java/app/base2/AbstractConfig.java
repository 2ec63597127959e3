/*
 * Abstract type extending c_2 and implementing SessionRepository; subclasses supply a
 * FeedbackSubmission and a SessionState.
 */
package app.base2;

import app.callbacks.FeedbackSubmission;

import Fa.c_2;

import app.session6.SessionState;

public abstract class AbstractConfig extends c_2 implements repository.SessionRepository {
    public abstract FeedbackSubmission getStyle();

    public abstract SessionState getPalette();
}
