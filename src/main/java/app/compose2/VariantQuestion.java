package app.compose2;

import org.jetbrains.annotations.NotNull;

/**
 * The label field holds the variant's base label, while getLabel() returns name. For example,
 * variant 1 stores "GoalCurve".
 */
public abstract class VariantQuestion extends Question2
{

	// Every variant reports the name it was created with.
	@Override
	public final String getLabel()
	{
		return switch(variant)
		{
			case 0 -> name;
			default -> name;
		};
	}

	@NotNull
	public final String name;

	public final int variant;

	// The base label is picked by the variant.
	public VariantQuestion(final @NotNull String name, final int variant)
	{
		super(
				switch(variant)
				{
					case 1 -> "GoalCurve";
					// Every variant other than 1, including 0 and negatives, takes this label.
					default -> "AfterReaching";
				}
		);

		this.variant = variant;
		this.name = name;
	}

}
