// Stands in for androidx.fragment's SpecialEffectsController.Operation (internal): the effects that run for one fragment.
package app.fragments;

import java.util.ArrayList;

public class Operation {
    public final ArrayList<Effect> effects = new ArrayList<>();
}
