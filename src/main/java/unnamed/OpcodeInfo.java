package unnamed;

/**
 * One row of the disassembler's opcode table: the mnemonic, the kind of operand that follows the
 * opcode and the table flags.
 */
class OpcodeInfo {
    final String mnemonic;
    final int operandKind;
    final int flags;

    OpcodeInfo(String mnemonic, int operandKind, int flags) {
        this.mnemonic = mnemonic;
        this.operandKind = operandKind;
        this.flags = flags;
    }
}
