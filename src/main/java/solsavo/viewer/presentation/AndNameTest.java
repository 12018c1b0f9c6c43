package solsavo.viewer.presentation;

public class AndNameTest
    implements NameTest
{

  public AndNameTest (NameTest nametest, NameTest nametest1)
  {
    first = nametest;
    second = nametest1;
  }

  public boolean matches (String name)
  {
    if  (!first.matches (name))
      return false;
    return second.matches (name);
  }

  private NameTest first, second;
}
