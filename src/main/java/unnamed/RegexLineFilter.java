package unnamed;

import solsavo.tool.OutputListener;

class RegexLineFilter implements OutputListener2
{

	public void lineAppended(String s)
	{
		// Once a line matches, later lines are not tested again.
		if(!matched && pattern != null)
			try
			{
				if(s.matches(pattern))
					matched = true;
			}
			catch(StackOverflowError e)
			{
				// Matching a long line can overflow the stack; retry on a prefix of the line.
				try
				{
					// Lines of 99 characters or fewer are not retried.
					if(s.length() > 99 && s.substring(0, 99).matches(pattern))
						matched = true;
				}
				catch(StackOverflowError e2) { }
			}
		// Every line is forwarded, whether it matched or not.
		if(listener != null)
			listener.processLine(s);
	}

	private RegexLineFilter()
	{
	}

	RegexLineFilter(ActionForwarder5 actionforwarder5)
	{
		this();
	}

	String pattern;
	boolean matched;
	OutputListener listener;
}
