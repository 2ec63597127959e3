/*
 * Pairs a fixed ValueType source with a value that stays mutable.
 */
package app.form2;

import configbase.ValueType;

public final class FormEnvelope {
    public final ValueType source;
    public Object value;

    public FormEnvelope(ValueType formSource) {
        this.source = formSource;
    }
}
