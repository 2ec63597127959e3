// Library name: the empty Modifier (androidx.compose.ui.Modifier.Companion) under the name that
// compiled-form code imports from modifier.
package modifier;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier instance = Modifier.Companion;
    public static final Modifier Default = Modifier.Companion;

    private ModifierCompanion() {}
}
