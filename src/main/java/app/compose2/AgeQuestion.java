/*
 * A singleton question labelled "Age". Any AgeQuestion equals any other, and all of them share one
 * constant hash code, whatever label was passed in.
 */
package app.compose2;

public final class AgeQuestion extends Question2
{
	public static final AgeQuestion instance;
	static {
		instance = new AgeQuestion("Age");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof AgeQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -1735401205;
	}

	@Override
	public String toString()
	{
		return "Age";
	}

	public AgeQuestion(String label) { super(label); }
}
