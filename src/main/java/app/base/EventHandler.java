package app.base;

import module.ModuleInitializer;

import model.TypeTag;

public abstract class EventHandler extends ModuleInitializer {

    /**
     * Each concrete subclass decides how it reacts to a dispatched event.
     */
    public abstract void dispatch(TypeTag event);
}
