/*
 * A singleton question labelled "Comment". Any two CommentQuestion objects are equal and share a
 * fixed hash code, while toString ignores the label it was given.
 */
package app.compose2;

public final class CommentQuestion extends Question2
{
	public static final CommentQuestion instance;
	static {
		instance = new CommentQuestion("Comment");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(!(o instanceof CommentQuestion)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return -1805029269;
	}

	@Override
	public String toString()
	{
		return "Comment";
	}

	public CommentQuestion(String label) { super(label); }
}
