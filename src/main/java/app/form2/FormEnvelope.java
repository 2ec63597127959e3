package app.form2;

import app.source.FormSource;

/**
 * Holds a fixed source and a value that stays null until a caller assigns it.
 */
public final class FormEnvelope {
    public final FormSource source;
    public Object value;

    public FormEnvelope(FormSource formSource) {
        this.source = formSource;
    }
}
