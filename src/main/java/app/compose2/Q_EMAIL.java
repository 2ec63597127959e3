package app.compose2;

/**
 * The final step's e-mail question (QuestionSets.finalStepQuestions). Equality depends only on the class.
 */
public final class Q_EMAIL extends Question2
{
	public static final Q_EMAIL instance;
	static {
		instance = new Q_EMAIL("Email");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		return o instanceof Q_EMAIL;
	}

	@Override
	public int hashCode()
	{
		return "Q_EMAIL".hashCode();
	}

	@Override
	public String toString()
	{
		return "Q_EMAIL";
	}

	public Q_EMAIL(String label) { super(label); }
}
