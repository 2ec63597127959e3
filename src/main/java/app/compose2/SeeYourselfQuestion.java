/*
 * A singleton question built as variant 0 of VariantQuestion. Its base label field becomes
 * "AfterReaching", but getLabel() returns the name "SeeYourself". All instances compare equal and
 * share one hash code.
 */
package app.compose2;

public final class SeeYourselfQuestion extends VariantQuestion
{
	public static final SeeYourselfQuestion instance;
	static {
		instance = new SeeYourselfQuestion("SeeYourself", 0);
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof SeeYourselfQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -276857733;
	}

	@Override
	public String toString()
	{
		return "SeeYourself";
	}

	public SeeYourselfQuestion(String name, int variant) { super(name, variant); }
}
