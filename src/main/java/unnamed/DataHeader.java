package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a search for the uses of one member asks and finds: the member and the class that declares
 * it, the constant pool indices of its references (from the class itself and through its
 * superclass), the lines of those references and the line of the member's definition.
 */
class DataHeader {
    String memberName;
    String memberDescriptor;
    String targetClass;
    /** The modification time of the class file the diagram was read from. */
    long weight;
    int primaryIndex = -1;
    int secondaryIndex = -1;
    List referenceLines = new ArrayList();
    List secondaryLines = new ArrayList();
    /** -1 asks for the definition line, -2 marks the definition as reached, other negatives ask nothing. */
    int definitionLine = -3;
    /** Bit 0 is set when a line number table was read. */
    int flags;
    /** Set to -1 once the member's declaration is read. */
    int memberIndex;
}
