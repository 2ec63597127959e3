package app.compose2;

import org.jetbrains.annotations.NotNull;

public abstract class Question2
{
	public String getLabel()
	{
		return label;
	}

	public Question2(final @NotNull String label)
	{
		this.label = label;
	}

	/**
	 * Read directly, this can differ from getLabel(), which VariantQuestion and TransitionBase override; the
	 * route name is getLabel() (the graph's routes, the stored current route), so Kotlin's label reads it.
	 */
	protected final @NotNull String label;
}
