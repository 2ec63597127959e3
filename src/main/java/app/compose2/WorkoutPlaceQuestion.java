/*
 * A singleton question labelled "WorkoutPlace". Every WorkoutPlaceQuestion equals every other and
 * shares one fixed hash code. toString ignores the label passed to the constructor.
 */
package app.compose2;

public final class WorkoutPlaceQuestion extends Question2
{
	public static final WorkoutPlaceQuestion instance;
	static {
		instance = new WorkoutPlaceQuestion("WorkoutPlace");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof WorkoutPlaceQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return 1460381150;
	}

	@Override
	public String toString()
	{
		return "WorkoutPlace";
	}

	public WorkoutPlaceQuestion(String label) { super(label); }
}
