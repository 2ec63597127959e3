/*
 * Nine shared constants, one per primitive kind plus STRING, each a distinct ClassifierBase
 * object. The class adds no fields, so within this class the constants differ only by identity.
 */
package app.descriptor;

public final class PrimitiveType extends ClassifierBase {

    public static final PrimitiveType BOOLEAN = new PrimitiveType();
    public static final PrimitiveType CHAR = new PrimitiveType();
    public static final PrimitiveType BYTE = new PrimitiveType();
    public static final PrimitiveType SHORT = new PrimitiveType();
    public static final PrimitiveType INT = new PrimitiveType();
    public static final PrimitiveType LONG = new PrimitiveType();
    public static final PrimitiveType FLOAT = new PrimitiveType();
    public static final PrimitiveType DOUBLE = new PrimitiveType();
    public static final PrimitiveType STRING = new PrimitiveType();

}
