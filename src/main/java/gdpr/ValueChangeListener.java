package gdpr;

/**
 * Callback that receives two consent states.
 */
public interface ValueChangeListener {

    /**
     * Called with the earlier state first and the new state second.
     */
    void onValueChanged(ConsentState oldValue, ConsentState newValue);
}
