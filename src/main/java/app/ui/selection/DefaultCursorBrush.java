/*
 * Exposes one shared StateHolder, CursorBrush, created once during class initialisation from a
 * ServiceFactory built with 9.
 */
package app.ui.selection;

import analytics.ServiceFactory;
import coil.request.StateHolder;

public abstract class DefaultCursorBrush {
    public static final StateHolder CursorBrush;

    static {
        ServiceFactory serviceFactory = new ServiceFactory(9);
        CursorBrush = new StateHolder(serviceFactory);
    }
}
