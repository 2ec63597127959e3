/*
 * A singleton question labelled "BendType". Equality depends only on the class, and the hash code
 * is fixed, so every BendTypeQuestion instance is treated as the same question.
 */
package app.compose2;

public final class BendTypeQuestion extends Question2
{
	public static final BendTypeQuestion instance;
	static {
		instance = new BendTypeQuestion("BendType");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof BendTypeQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -2129423481;
	}

	@Override
	public String toString()
	{
		return "BendType";
	}

	public BendTypeQuestion(String label) { super(label); }
}
