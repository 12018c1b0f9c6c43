package unnamed;

/**
 * A member listed in the invocation picker: its names, signature and parameters, where it may be
 * called from, and the keys its lists are sorted by. Ties are broken by the natural order.
 */
public interface BrowseRequest extends Comparable {

    String getDisplayName();

    String getSignature();

    String getDeclaringClass();

    String getReturnType();

    /** The anchor of the member in its class's documentation. */
    String getDocAnchor();

    int getParamCount();

    DisplayEntry getParam(int index);

    int getTypeParamCount();

    DisplayEntry getTypeParam(int index);

    boolean isInherited();

    boolean isOverridden();

    boolean isEmphasized();

    boolean hasExtras();

    boolean hasExtraOption();

    /** Whether calling the member needs a running debug session. */
    boolean requiresSession();

    boolean isAccessibleAt(int accessLevel);

    boolean isAvailable(int accessLevel);

    /** How applicable the member is at the access level. */
    ApplicabilityKind kindOf(int accessLevel);

    String getPrimaryKey();

    String getSecondaryKey();

    String getSortKey();

    int comparePrimary(BrowseRequest other);
}
