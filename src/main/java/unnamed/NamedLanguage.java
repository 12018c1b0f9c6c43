package unnamed;

import solsavo.Language;

class NamedLanguage implements Language
{
	private String name;

	public NamedLanguage(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
