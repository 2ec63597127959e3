/*
 * A singleton question labelled "Gender". Any GenderQuestion equals any other and has one constant
 * hash code. toString returns "Gender" regardless of the label.
 */
package app.compose2;

public final class GenderQuestion extends Question2
{
	public static final GenderQuestion instance;
	static {
		instance = new GenderQuestion("Gender");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof GenderQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -645660875;
	}

	@Override
	public String toString()
	{
		return "Gender";
	}

	public GenderQuestion(String label) { super(label); }
}
