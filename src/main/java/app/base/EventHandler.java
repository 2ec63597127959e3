package app.base;

import module.ModuleInitializer;

import model.TypeTag;

public abstract class EventHandler extends ModuleInitializer {

    /**
     * Each concrete subclass decides how it reacts to a dispatched event.
     */
    public abstract void dispatch(TypeTag event);

    /** The SDK's services call dispatch under this name (TaskDispatcher kinds 10 to 12). */
    public final void handle(TypeTag event) {
        dispatch(event);
    }
}
