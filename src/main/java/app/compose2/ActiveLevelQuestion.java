/*
 * A singleton question labelled "ActiveLevel". Because equals checks only the type and hashCode is
 * constant, two instances match even if their labels differ.
 */
package app.compose2;

public final class ActiveLevelQuestion extends Question2
{
	public static final ActiveLevelQuestion instance;
	static {
		instance = new ActiveLevelQuestion("ActiveLevel");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof ActiveLevelQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -1424016342;
	}

	@Override
	public String toString()
	{
		return "ActiveLevel";
	}

	public ActiveLevelQuestion(String label) { super(label); }
}
