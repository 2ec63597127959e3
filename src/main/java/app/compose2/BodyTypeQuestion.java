/*
 * A singleton question labelled "BodyType". Every BodyTypeQuestion equals every other and shares
 * one constant hash code. toString always returns "BodyType", whatever the label.
 */
package app.compose2;

public final class BodyTypeQuestion extends Question2
{
	public static final BodyTypeQuestion instance;
	static {
		instance = new BodyTypeQuestion("BodyType");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof BodyTypeQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -2111218832;
	}

	@Override
	public String toString()
	{
		return "BodyType";
	}

	public BodyTypeQuestion(String label) { super(label); }
}
