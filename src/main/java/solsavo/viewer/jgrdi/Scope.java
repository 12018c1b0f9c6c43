package solsavo.viewer.jgrdi;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Where in the debugged program a watch or viewer applies, such as a method at a given frame
 * depth. Scopes are saved to XML and can follow renamed types and methods.
 */
public interface Scope
{
  /** Writes this scope's data as children of the given element. */
  void toXML(Document doc, Element parent);

  /** @return true if the other scope lies within this one under the given test */
  boolean includes(Scope other, Test test);

  /** @return a string identifying this scope among others */
  String getId();

  /** @return the readable parts of this scope, one per label of getTextDescriptionLabels */
  List getTextDescription();

  List getTextDescriptionLabels();

  /** Adds the names of the types (Strings) and the methods (MethodData) this scope names. */
  void getTypesAndMethods(Set types, Set methods);

  /**
   * @param typeRenames old type name to new type name
   * @param methodRenames MethodData to the new method descriptor
   * @return the renamed scope, or null if the renames leave this scope as it is
   */
  Scope update(Map typeRenames, Map methodRenames) throws UpdateException;

  /** How closely a context must match a scope for the scope to include it. */
  enum Test
  {
    /** Every context is included. */
    NONE("Anywhere"),
    /** Any context in the same method is included. */
    METHOD("In the method"),
    /** Only the context matching the whole scope is included. */
    EXACT("Exactly here");

    private final String label;

    Test(String label)
    {
      this.label = label;
    }

    public static Test getDefault()
    {
      return EXACT;
    }

    public boolean isDefault()
    {
      return this == getDefault();
    }

    /** @return the text shown for this test in menus */
    public String getLabel()
    {
      return label;
    }

    /** @return the text that stands for this test in saved XML */
    public String getXMLLabel()
    {
      return name().toLowerCase();
    }
  }

  /** A method named by a scope: its declaring type, its name and its readable signature. */
  class MethodData
  {
    private final String declaringType;
    private final String name;
    private final String description;

    public MethodData(String declaringType, String name, String description)
    {
      this.declaringType = declaringType;
      this.name = name;
      this.description = description;
    }

    public String getDeclaringType()
    {
      return declaringType;
    }

    public String getName()
    {
      return name;
    }

    public String getDescription()
    {
      return description;
    }

    @Override
    public boolean equals(Object o)
    {
      if (!(o instanceof MethodData))
        return false;
      MethodData m = (MethodData) o;
      return java.util.Objects.equals(declaringType, m.declaringType)
          && java.util.Objects.equals(name, m.name)
          && java.util.Objects.equals(description, m.description);
    }

    @Override
    public int hashCode()
    {
      return java.util.Objects.hash(declaringType, name, description);
    }
  }

  /** Thrown when a scope cannot take the given renames. */
  class UpdateException extends Exception
  {
    public UpdateException(String message)
    {
      super(message);
    }
  }
}
