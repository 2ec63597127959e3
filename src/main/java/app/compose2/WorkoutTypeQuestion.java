/*
 * A singleton question labelled "WorkoutType". equals depends on the class alone and the hash code
 * is constant, so separately built instances still compare equal.
 */
package app.compose2;

public final class WorkoutTypeQuestion extends Question2
{
	public static final WorkoutTypeQuestion instance;
	static {
		instance = new WorkoutTypeQuestion("WorkoutType");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof WorkoutTypeQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return 1017072515;
	}

	@Override
	public String toString()
	{
		return "WorkoutType";
	}

	public WorkoutTypeQuestion(String label) { super(label); }
}
