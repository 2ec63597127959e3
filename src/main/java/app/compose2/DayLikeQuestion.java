/*
 * A singleton question labelled "DayLike". equals checks the class alone and hashCode is constant,
 * so every DayLikeQuestion counts as the same question in collections.
 */
package app.compose2;

public final class DayLikeQuestion extends Question2
{
	public static final DayLikeQuestion instance;
	static {
		instance = new DayLikeQuestion("DayLike");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof DayLikeQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -1308230817;
	}

	@Override
	public String toString()
	{
		return "DayLike";
	}

	public DayLikeQuestion(String label) { super(label); }
}
