/*
 * A singleton question labelled "GoalBodyType". equals tests only the class and hashCode is
 * constant, so all GoalBodyTypeQuestion objects act as one question whatever label they hold.
 */
package app.compose2;

public final class GoalBodyTypeQuestion extends Question2
{
	public static final GoalBodyTypeQuestion instance;
	static {
		instance = new GoalBodyTypeQuestion("GoalBodyType");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof GoalBodyTypeQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -1639669341;
	}

	@Override
	public String toString()
	{
		return "GoalBodyType";
	}

	public GoalBodyTypeQuestion(String label) { super(label); }
}
