/*
 * A singleton question labelled "WorkoutLevel". Equality checks only the class and hashCode
 * returns a constant, so every WorkoutLevelQuestion matches instance whatever label it was built
 * with.
 */
package app.compose2;

public final class WorkoutLevelQuestion extends Question2
{
	public static final WorkoutLevelQuestion instance;
	static {
		instance = new WorkoutLevelQuestion("WorkoutLevel");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof WorkoutLevelQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return 1456498779;
	}

	@Override
	public String toString()
	{
		return "WorkoutLevel";
	}

	public WorkoutLevelQuestion(String label) { super(label); }
}
