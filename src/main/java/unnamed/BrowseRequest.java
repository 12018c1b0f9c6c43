package unnamed;

/**
 * A member listed in the invocation picker: its names, signature and parameters, where it may be
 * called from, and the keys its lists are sorted by. Ties are broken by the natural order.
 */
public interface BrowseRequest extends Comparable {

    String getDisplayName();

    String getSignature();

    String getDeclaringClassName();

    String getReturnType();

    /** The anchor of the member in its class's documentation. */
    String getDocAnchor();

    int getParameterCount();

    DisplayEntry getParameter(int index);

    int getTypeParamCount();

    DisplayEntry getTypeParam(int index);

    /** Hidden unless all members are shown. */
    boolean isSynthetic();

    boolean isOverridden();

    /** Shown in italics. */
    boolean isAbstract();

    /** Shown underlined. */
    boolean isStatic();

    /** Offers the non-virtual call option. */
    boolean canInvokeNonVirtual();

    /** A main method: calling it may start a new debug session. */
    boolean isEntryPoint();

    /** Whether the member is accessible from the scope combo's entry at this index. */
    boolean isAccessibleAt(int accessLevel);

    /** Whether the member can be called on the access combo's variable at this index. */
    boolean isAvailable(int accessLevel);

    /** How applicable the member is at the access level. */
    ApplicabilityKind kindOf(int accessLevel);

    String getPrimaryKey();

    String getSecondaryKey();

    String getSortKey();

    int comparePrimary(BrowseRequest other);
}
