package solsavo.viewer.presentation;

public class TestAndIndex
{
	private NameTest nameTest;
	private int index;

	public TestAndIndex(NameTest nameTest, int index)
	{
		this.nameTest = nameTest;
		this.index = index;
	}

	public TestAndIndex(String matchName, int index)
	{
		this(new SingleNameTest(matchName, TestType.SW), index);
	}

	public TestAndIndex(String matchName, TestType matchTestType, int index)
	{
		this(new SingleNameTest(matchName, matchTestType), index);
	}
	
	public TestAndIndex(String prefixName, String suffixName, int index)
	{
		this(new AndNameTest(
			new SingleNameTest(prefixName, TestType.SW),
			new SingleNameTest(suffixName, TestType.C)), 
			index);
	}

	public static int getMatch(TestAndIndex[] testsAndIndices, String name)
	{
		for (TestAndIndex testAndIndex : testsAndIndices)
			if (testAndIndex.nameTest.matches(name))
				return testAndIndex.index;

		return -1;
	}
}
