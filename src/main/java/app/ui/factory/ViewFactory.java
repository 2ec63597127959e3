/*
 * Contract that builds a RenderedView from a string, an int type and an EnumMap.
 */
package app.ui.factory;

import java.util.EnumMap;

import views.RenderedView;

public interface ViewFactory {
    RenderedView createView(String str, int type, EnumMap enumMap);
}
