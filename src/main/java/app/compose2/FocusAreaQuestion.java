/*
 * A singleton question labelled "FocusArea". Equality depends only on the class and the hash code
 * is fixed, so extra instances from the public constructor still match instance.
 */
package app.compose2;

public final class FocusAreaQuestion extends Question2
{
	public static final FocusAreaQuestion instance;
	static {
		instance = new FocusAreaQuestion("FocusArea");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof FocusAreaQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -638215023;
	}

	@Override
	public String toString()
	{
		return "FocusArea";
	}

	public FocusAreaQuestion(String label) { super(label); }
}
