/*
 * A singleton question labelled "FitnessLevel". Every FitnessLevelQuestion is equal to every other
 * and returns the same constant hash code, no matter which label the constructor received.
 */
package app.compose2;

public final class FitnessLevelQuestion extends Question2
{
	public static final FitnessLevelQuestion instance;
	static {
		instance = new FitnessLevelQuestion("FitnessLevel");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof FitnessLevelQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -2118427664;
	}

	@Override
	public String toString()
	{
		return "FitnessLevel";
	}

	public FitnessLevelQuestion(String label) { super(label); }
}
