/*
 * A singleton question built as variant 0. The base label field is therefore "AfterReaching",
 * while getLabel() and toString() both give "Rewards". Equality depends only on the class.
 */
package app.compose2;

public final class RewardsQuestion extends VariantQuestion
{
	public static final RewardsQuestion instance;
	static {
		instance = new RewardsQuestion("Rewards", 0);
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof RewardsQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return 233878701;
	}

	@Override
	public String toString()
	{
		return "Rewards";
	}

	public RewardsQuestion(String name, int variant) { super(name, variant); }
}
