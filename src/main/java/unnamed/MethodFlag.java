package unnamed;

/** What a method is, as MemberInfo records it. */
public enum MethodFlag {
    CONSTRUCTOR, SYNTHETIC, STATIC, ABSTRACT, ENTRY_POINT, CAN_INVOKE_NONVIRTUAL, VARARGS
}
