package flgl.util;

/**
* String formatter for 'Smart' string output
*/

public class ExpFmt 
{
	/**
	* Format method
	*/

	public static String format(double d, int places)
	{
		String out = String.valueOf(d);
		int indexBegin = out.indexOf(".");
		int indexEnd = out.indexOf("");
		if (indexEnd == -1)
			indexEnd = out.indexOf("");
		if (indexEnd == -1)
			indexEnd = out.length();
		String spareOut = out;
		//check length
		if ((indexEnd != -1) 
			&& (indexBegin != -1)
			&& (indexEnd > (indexBegin + places)))
		{
			out = out.substring(0, indexBegin + places + 1);
			//append the rest of the string from indexEnd on
			if (indexEnd < spareOut.length())
				out += spareOut.substring(indexEnd,
									spareOut.length());
		}
		return out;
	}
}
