package unnamed;

import java.util.EnumSet;

public class DebugSymbol implements ExpressionOptions {

    /**
     * This is the node that generated this object
     */
    private BaseValueNode owner;

    /**
     * The text returned by toString
     */
    private String label;

    private EnumSet flags = EnumSet.noneOf(WatchFlag.class);

    private EnumSet kindFlags = EnumSet.noneOf(NodeFlag.class);

    /**
     * whether this is a primitive or object
     */
    private boolean primitive;

    /**
     * The type of node.
     */
    private ApplicabilityKind kind = ApplicabilityKind.MARKER;

    private int begin;

    private int end;

    private int limit = 10;

    /**
     * The name used for evaluation
     */
    private String name;

    /**
     * The name that qualifies this node
     */
    private String qualifier;

    /**
     * Whether a mask reference is needed to format this node.
     */
    private boolean requiresParent;

    /**
     * Whether this node defines its own qualifier
     */
    private boolean overridesQualifier;

    private boolean qualified;

    private String description;

    private String fallbackName;

    private String outerName;

    private String sourceText;

    /**
     * @return a copy of the flags
     */
    public EnumSet getSupportedFlags() {
        return flags.clone();
    }

    /**
     * @return a copy of the kind flags
     */
    public EnumSet getActiveFlags() {
        return kindFlags.clone();
    }

    /**
     * @return whether this is primitive.
     */
    public ValueCategory getRenderer() {
        return primitive
                ? ValueCategory.PRIMITIVE
                : ValueCategory.OBJECT;
    }

    public ApplicabilityKind getContext() {
        return kind;
    }

    public int getDepth() {
        return begin;
    }

    public int getOffset() {
        return end;
    }

    public int getLimit() {
        return limit;
    }

    public void setLevel(int level) {
        this.end = level;
    }

    public Object getValue() {
        return this;
    }

    /**
     * Builds the full expression for this node, wrapped specially when the
     * mask reference is masked.
     *
     * @param head    The name of the parent node
     * @param maskRef the mask reference, may be null.
     * @return the expression, or null if none can be built.
     */
    public String formatFor(String head, ExpressionOptions maskRef) {
        if (name == null)
            return null;
        if (requiresParent) {
            if (maskRef == null)
                return null;
        }
        String prefix;
        if (overridesQualifier) {
            prefix = this.qualifier;
        } else {
            prefix = (head == null) ? "" : head;
        }
        String desc;
        if (qualified) {
            if (outerName != null) {
                desc = strings[0]
                        + outerName + strings[2] + name;
            } else {
                desc = strings[4] + name;
            }
        } else {
            desc = name;
        }
        if (overridesQualifier || (head != null) && !name.startsWith("")) {
            prefix = prefix + '.';
        }
        if (maskRef != null) {
            DebugSymbol repUI = (DebugSymbol) maskRef;
            if (repUI.flags.contains(WatchFlag.MASKED)) {
                String maskSelf = repUI.qualifier;
                if (maskSelf == null)
                    maskSelf = fallbackName;

                return strings[1] + maskSelf +
                        strings[3] + prefix + desc + "";
            }
        }

        return prefix + desc;
    }

    public String getLabel() {
        return this.description;
    }

    public String getTitle() {
        return outerName;
    }

    public String getDetails() {
        return sourceText;
    }

    @Override
    public String toString() {
        return this.label;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DebugSymbol)) {
            return false;
        }
        DebugSymbol dbSrc = (DebugSymbol) obj;
        return owner.equals(dbSrc.owner);
    }

    @Override
    public int hashCode() {
        return owner.hashCode();
    }

    /**
     * Returns the creator of this information
     *
     * @return the owning node
     */
    protected BaseValueNode getOwner() {
        return owner;
    }

    void setOwner(BaseValueNode adaptor) {
        this.owner = adaptor;
    }

    void setLabel(String description) {
        this.label = description;
    }

    void addFlag(WatchFlag renderOption) {
        flags.add(renderOption);
    }

    void addKindFlag(NodeFlag kindFlag) {
        kindFlags.add(kindFlag);
    }

    void setPrimitive(boolean b) {
        this.primitive = b;
    }

    void setKind(ApplicabilityKind ctx) {
        this.kind = ctx;
    }

    void setBegin(int begin) {
        this.begin = begin;
    }

    void setName(String name) {
        this.name = name;
    }

    void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    void setRequiresParent(boolean requiresParent) {
        this.requiresParent = requiresParent;
    }

    void setOverridesQualifier(boolean overridesQualifier) {
        this.overridesQualifier = overridesQualifier;
    }

    void setQualified(boolean b) {
        this.qualified = b;
    }

    void setDescription(String description) {
        this.description = description;
    }

    String getFallbackName() {
        return fallbackName;
    }

    void setFallbackName(String fallbackName) {
        this.fallbackName = fallbackName;
    }

    void setOuterName(String outerName) {
        this.outerName = outerName;
    }

    void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    private static String[] strings;
    static {
        strings = new String[] {
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))
        };
    }
    private static char[] toXorChars(String constStr) {
        char[] chars = constStr.toCharArray();
        if(chars.length == 1)
            chars[0] = (char)(chars[0] ^ '<');
        return chars;
    }
    private static String xorDecode(char[] chars) {
        for(int x=0,max=chars.length;x<max;x++) {
            int intKey='<';
            switch(x%5){
                case 0: intKey='X';break;
                case 1: intKey='c';break;
                case 2: intKey='\u0005';break;
                case 3: intKey='|';break;
                default: break;
            }
            chars[x] = (char)(chars[x]^intKey);
        }
        return (new String(chars)).intern();
    }
}
