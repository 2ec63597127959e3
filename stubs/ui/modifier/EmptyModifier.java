// Library name: the empty Modifier (androidx.compose.ui.Modifier.Companion) under the name that
// compiled-form code imports from ui.modifier.
package ui.modifier;

import androidx.compose.ui.Modifier;

public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier instance = Modifier.Companion;

    private EmptyModifier() {}
}
