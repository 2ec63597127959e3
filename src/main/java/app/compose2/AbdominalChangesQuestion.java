/*
 * A singleton question labelled "AbdominalChanges". equals treats every AbdominalChangesQuestion
 * as equal and hashCode is a constant, so any other instance still matches instance.
 */
package app.compose2;

public final class AbdominalChangesQuestion extends Question2
{
	public static final AbdominalChangesQuestion instance;
	static {
		instance = new AbdominalChangesQuestion("AbdominalChanges");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof AbdominalChangesQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return 1382460390;
	}

	@Override
	public String toString()
	{
		return "AbdominalChanges";
	}

	public AbdominalChangesQuestion(String label) { super(label); }
}
