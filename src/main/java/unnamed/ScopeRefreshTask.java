package unnamed;

import solsavo.viewer.jgrdi.Scope;

/**
 * Shows the given scope in the edit viewport, or a warning if there is none.
 */
class ScopeRefreshTask implements Runnable
{
	final ScopeUpdater updater;
	final Scope scope;

	ScopeRefreshTask(
			ScopeUpdater updater1,
			Scope scope1)
	{
		this.updater = updater1;
		this.scope = scope1;
	}

	public void run()
	{
		if (scope == null)
		{
			MessageDialog.showWarning(updater.editDialog.mainPanel,  message);
		}
		else
		{
			updater.editDialog.populateFields(scope);
		}
	}

	// String initialization
	private static String message = decode(encode(""));

	private static char[] encode(String s)
	{
		char[] c = s.toCharArray();
		if (c.length == 1)
		{
			c[0] = (char) (c[0] ^ '|');
		}
		return c;
	}

	// Undoes the cyclic XOR applied to the string.
	private static String decode(char[] c)
	{
		for (int i = 0, n = c.length; i < n; i++)
		{
			switch (i % 5)
			{
			case 0:
		c[i] = (char) (c[i] ^ 'K');
		break;
			case 1:
		c[i] = (char) (c[i] ^ '3');
		break;
			case 2:
		c[i] = (char) (c[i] ^ '\u0011');
		break;
			case 3:
		c[i] = (char) (c[i] ^ 'i');
		break;
			default:
		c[i] = (char) (c[i] ^ '|');
		break;
			}
		}
		return new String(c).intern();
	}

}
