package app.compose2;

/**
 * The final step's push-notification permission question (QuestionSets.finalStepQuestions). Equality depends only on the class.
 */
public final class Q_PUSH extends Question2
{
	public static final Q_PUSH instance;
	static {
		instance = new Q_PUSH("Push");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		return o instanceof Q_PUSH;
	}

	@Override
	public int hashCode()
	{
		return "Q_PUSH".hashCode();
	}

	@Override
	public String toString()
	{
		return "Q_PUSH";
	}

	public Q_PUSH(String label) { super(label); }
}
