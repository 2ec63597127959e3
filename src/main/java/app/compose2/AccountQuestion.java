/*
 * A singleton question with the label "AccountQuestion". All instances of this class compare equal
 * and share one fixed hash code, whatever label each was built with.
 */
package app.compose2;

public final class AccountQuestion extends Question2
{
	public static final AccountQuestion instance;
	static {
		instance = new AccountQuestion("AccountQuestion");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof AccountQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -2057018561;
	}

	@Override
	public String toString()
	{
		return "AccountQuestion";
	}

	public AccountQuestion(String label) { super(label); }
}
