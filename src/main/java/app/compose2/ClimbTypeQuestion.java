/*
 * A singleton question labelled "ClimbType". Equality checks only the class and the hash code is
 * constant, so instances with different labels still compare equal.
 */
package app.compose2;

public final class ClimbTypeQuestion extends Question2
{
	public static final ClimbTypeQuestion instance;
	static {
		instance = new ClimbTypeQuestion("ClimbType");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof ClimbTypeQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return 341612187;
	}

	@Override
	public String toString()
	{
		return "ClimbType";
	}

	public ClimbTypeQuestion(String label) { super(label); }
}
