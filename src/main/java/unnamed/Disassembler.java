package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Disassembler {
    
    /*
     * The following definitions enumerate the various types of operands encoded
     * in the bytecode stream.
     */
    private static final int OPERAND_BYTE = 1,
                     OPERAND_SHORT = 2,
                     OPERAND_CONSTANT_BYTE = 3,
                     OPERAND_CONSTANT_SHORT = 4,
                     OPERAND_LOCAL_BYTE = 5,
                     OPERAND_LOCAL_0 = 6,
                     OPERAND_LOCAL_1 = 7,
                     OPERAND_LOCAL_2 = 8,
                     OPERAND_LOCAL_3 = 9,
                     OPERAND_IINC = 10,
                     OPERAND_BRANCH_SHORT = 11,
                     OPERAND_BRANCH_INT = 12,
                     OPERAND_SWITCH_PAIR = 13,
                     OPERAND_MULTI_ARRAY = 14,
                     OPERAND_TABLE_SWITCH = 15,
                     OPERAND_LOOKUP_SWITCH = 16,
                     OPERAND_ARRAY_TYPE = 17,
                     OPERAND_WIDE = 18;

    /*
     * The following definitions enumerate the flags selecting which
     * information is gathered from the disassembled bytecode stream, and the
     * table flag marking instructions whose offsets are listed.
     */
    private static final int FLAG_NONE = 0x1,
                             FLAG_BUILD_TEXT = 0x1,
                             FLAG_COLLECT_SETS = 0x2,
                             FLAG_COLLECT_LIST = 0x4;

    /*
     * The following array maps the primitive types used in array creation
     * instructions to a human readable representation of the corresponding
     * array type.
     */
    private static String[] PRIMITIVE_TYPE_NAMES = {
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer(""))
    };
    
    /*
     * The following table describes each opcode of the bytecode stream by its
     * mnemonic, operand kind and flags.
     */
    private static OpcodeInfo[] OPCODE_TABLE = {
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_1, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_2, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_3, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_1, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_2, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_3, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_1, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_2, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_3, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_1, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_2, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_3, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_1, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_2, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_3, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_1, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_2, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_3, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_1, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_2, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_3, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_1, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_2, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_3, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_1, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_2, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_3, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_1, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_2, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_3, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_IINC, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOCAL_BYTE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_TABLE_SWITCH, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_LOOKUP_SWITCH, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, FLAG_NONE),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, FLAG_NONE),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, FLAG_NONE),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, FLAG_NONE),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, FLAG_NONE),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, FLAG_NONE),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_SWITCH_PAIR, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_SWITCH_PAIR, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_ARRAY_TYPE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_CONSTANT_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_WIDE, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_MULTI_ARRAY, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_SHORT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_INT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), OPERAND_BRANCH_INT, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null,
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0),
        new OpcodeInfo(decodeString(toCharBuffer("")), 0, 0)
    };

    private static String[] TEXT_FRAGMENTS = {
            Disassembler.decodeString(Disassembler.toCharBuffer("")),
            Disassembler.decodeString(Disassembler.toCharBuffer("")),
            Disassembler.decodeString(Disassembler.toCharBuffer("")),
            Disassembler.decodeString(Disassembler.toCharBuffer("")),
            Disassembler.decodeString(Disassembler.toCharBuffer(""))
    };
    
    public static String disassemble(byte[] code, int size) {
        ScanResult scanResult = disassembleInternal(code, size, -1, FLAG_BUILD_TEXT);
        return scanResult.label;
    }
    
    public static int[] findReferences(byte[] code, int size, int needle) {
        ScanResult scanResult = disassembleInternal(code, size, needle, FLAG_COLLECT_SETS);
        Set result = scanResult.tags;
        int[] results = new int[result.size()];
        int ctr = 0;
        for(Iterator i = result.iterator(); i.hasNext(); ) {
            Integer n = (Integer) i.next();
            results[ctr++] = n.intValue();
        }
        Arrays.sort(results);
        return results;
    }
    
    public static List findInstructionStarts(byte[] code, int size) {
        ScanResult scanResult = disassembleInternal(code, size, -1, FLAG_COLLECT_LIST);
        return scanResult.items;
    }
    
    private static ScanResult  disassembleInternal(byte[] code, int size, int needle, int flags) {
        StringBuilder sb = null;
        Set result = null;
        List start_list = null;
        
        int index = 0;
        boolean widen = false;
        
        if((flags & FLAG_BUILD_TEXT) != 0) {
            sb = new StringBuilder();
        }
        if((flags & FLAG_COLLECT_SETS) != 0) {
            result = new HashSet();
        }
        if((flags & FLAG_COLLECT_LIST) != 0) {
            start_list = new ArrayList();
        }
        
        while(index < size) {
            int operand = 0;
            int opindex = index;
            byte opcode = code[index];
            if(!widen) {
                appendIfBuilding(sb, Integer.toString(index) + TEXT_FRAGMENTS[4]);
            }
            if(start_list != null) {
                if((OPCODE_TABLE[(int)opcode & 0xff].flags & FLAG_NONE) != 0) {
                    start_list.add(new Integer(index));
                }
            }
            
            index++;
            appendIfBuilding(sb, OPCODE_TABLE[(int)opcode & 0xff].mnemonic);
            switch(OPCODE_TABLE[(int)opcode & 0xff].operandKind) {
                case OPERAND_BYTE:
                    operand = (int)code[index++];
                    appendIfBuilding(sb, " " + Integer.toString(operand));
                    break;
                    
                case OPERAND_SHORT:
                    operand = ((int)code[index++]) << 8;
                    operand += (int)code[index++] & 0xff;
                    appendIfBuilding(sb, " " + Integer.toString(operand));
                    break;
                    
                case OPERAND_CONSTANT_BYTE:
                    operand = (int)code[index++] & 0xff;
                    if(result != null) {
                        if(operand == needle) {
                            result.add(new Integer(opindex));
                        }
                    }
                    appendIfBuilding(sb, " " + formatConstantIndex(operand));
                    break;
                    
                case OPERAND_CONSTANT_SHORT:
                    operand = ((int)code[index++] & 0xff) << 8;
                    operand += (int)code[index++] & 0xff;
                    if(result != null) {
                        if(operand == needle) {
                            result.add(new Integer(opindex));
                        }
                    }
                    appendIfBuilding(sb, " " + formatConstantIndex(operand));
                    break;
                    
                case OPERAND_LOCAL_BYTE:
                    operand = (int)code[index++] & 0xff;
                    if(widen) {
                        operand = (operand << 8) + ((int)code[index++] & 0xff);
                    }
                    appendIfBuilding(sb, " " + formatLocalIndex(operand));
                    break;
                    
                case OPERAND_BRANCH_SHORT:
                    operand = ((int)code[index++] << 8);
                    operand += ((int)code[index++] & 0xff);
                    appendIfBuilding(sb, " " + Integer.toString(opindex + operand));
                    break;
                    
                case OPERAND_BRANCH_INT:
                    operand = ((int)code[index++] << 24);
                    operand += ((int)code[index++] & 0xff) << 16;
                    operand += ((int)code[index++] & 0xff) << 8;
                    operand += ((int)code[index++] & 0xff);
                    appendIfBuilding(sb, " " + Integer.toString(opindex + operand));
                    break;
                    
                case OPERAND_IINC:
                    operand = (int)code[index++] & 0xff;
                    if(widen) {
                        operand = (operand << 8) + ((int)code[index++] & 0xff);
                    }
                    int value = (int)code[index++];
                    if(widen) {
                        value = (value << 8) + ((int)code[index++] & 0xff);
                    }
                    appendIfBuilding(sb, " " + formatLocalIndex(operand) + TEXT_FRAGMENTS[2] + Integer.toString(value));
                    break;
                
                case OPERAND_SWITCH_PAIR:
                    operand = ((int)code[index++] & 0xff) << 8;
                    operand += ((int)code[index++] & 0xff);
                    int nonmatch = (int)code[index++] & 0xff;
                    index++;
                    if(result != null) {
                        if(operand == needle) {
                            result.add(new Integer(opindex));
                        }
                    }
                    appendIfBuilding(sb, " " + formatConstantIndex(operand) + TEXT_FRAGMENTS[2] + Integer.toString(nonmatch));
                    break;

                case OPERAND_MULTI_ARRAY:
                    operand = ((int)code[index++] & 0xff) << 8;
                    operand += ((int)code[index++] & 0xff);
                    int dimensions = (int)code[index++] & 0xff;
                    if(result != null) {
                        if(operand == needle) {
                            result.add(new Integer(opindex));
                        }
                    }
                    appendIfBuilding(sb, " " + formatConstantIndex(operand) + TEXT_FRAGMENTS[2] + Integer.toString(dimensions));
                    break;
                    
                case OPERAND_WIDE:
                    widen = true;
                    appendIfBuilding(sb, " ");
                    continue;

                case OPERAND_TABLE_SWITCH:
                    index = ((index + 3) / 4) * 4;
                    int default_offset = ((int)code[index++] << 24);
                    default_offset += ((int)code[index++] & 0xff) << 16;
                    default_offset += ((int)code[index++] & 0xff) << 8;
                    default_offset += ((int)code[index++] & 0xff);
                    int low = ((int)code[index++] << 24);
                    low += ((int)code[index++] & 0xff) << 16;
                    low += ((int)code[index++] & 0xff) << 8;
                    low += ((int)code[index++] & 0xff);
                    int high = ((int)code[index++] << 24);
                    high += ((int)code[index++] & 0xff) << 16;
                    high += ((int)code[index++] & 0xff) << 8;
                    high += ((int)code[index++] & 0xff);
                    int num_offsets = high - low + 1;
                    if(num_offsets < 0) {
                        num_offsets = 0;
                    }
                    for(int i = 0; i < num_offsets; i++) {
                        int offset = ((int)code[index++] << 24);
                        offset += ((int)code[index++] & 0xff) << 16;
                        offset += ((int)code[index++] & 0xff) << 8;
                        offset += ((int)code[index++] & 0xff);
                        appendIfBuilding(sb, TEXT_FRAGMENTS[3] + Integer.toString(opindex + offset));
                    }
                    break;
                    
                case OPERAND_LOOKUP_SWITCH:
                    index = ((index + 3) / 4) * 4;
                    default_offset = ((int)code[index++] << 24);
                    default_offset += ((int)code[index++] & 0xff) << 16;
                    default_offset += ((int)code[index++] & 0xff) << 8;
                    default_offset += ((int)code[index++] & 0xff);
                    int num_pairs = ((int)code[index++] & 0xff) << 24;
                    num_pairs += ((int)code[index++] & 0xff) << 16;
                    num_pairs += ((int)code[index++] & 0xff) << 8;
                    num_pairs += ((int)code[index++] & 0xff);
                    for(int i = 0; i < num_pairs; i++) {
                        int match = ((int)code[index++] << 24);
                        match += ((int)code[index++] & 0xff) << 16;
                        match += ((int)code[index++] & 0xff) << 8;
                        match += ((int)code[index++] & 0xff);
                        int offset = ((int)code[index++] << 24);
                        offset += ((int)code[index++] & 0xff) << 16;
                        offset += ((int)code[index++] & 0xff) << 8;
                        offset += ((int)code[index++] & 0xff);
                        appendIfBuilding(sb, TEXT_FRAGMENTS[3] + Integer.toString(match) + TEXT_FRAGMENTS[2] + Integer.toString(opindex + offset));
                    }
                    break;
                    
                case OPERAND_ARRAY_TYPE:
                    operand = (int)code[index++];
                    if(operand >= PRIMITIVE_TYPE_NAMES.length || operand < 0) {
                        operand = 0;
                    }
                    appendIfBuilding(sb, " " + PRIMITIVE_TYPE_NAMES[operand]);
                    break;
                
                case OPERAND_LOCAL_0:
                case OPERAND_LOCAL_1:
                case OPERAND_LOCAL_2:
                case OPERAND_LOCAL_3:
                default:
                    break;
            }
            
            widen = false;
            appendIfBuilding(sb, "\n");
        }
        
        ScanResult scanResult = new ScanResult();
        if(sb != null) {
            scanResult.label = sb.toString();
        }
        scanResult.tags = result;
        scanResult.items = start_list;
        return scanResult;
    }
    
    public static String formatConstantIndex(int index) {
        return TEXT_FRAGMENTS[1] + index + "";
    }
    
    public static String formatLocalIndex(int index) {
        return TEXT_FRAGMENTS[0] + index + "";
    }
    
    private static void appendIfBuilding(StringBuilder sb, String text) {
        if(sb == null) {
            return;
        }
        sb.append(text);
    }
    
    /* Reverses the XOR encoding of the string constants. */

    private static char[] toCharBuffer(String enc) {
        char[] buf = enc.toCharArray();
        if (buf.length == 1) {
            buf[0] ^= 23;
        }
        return buf;
    }

    private static String decodeString(char[] buf) {
        for (int i = 0, len = len = buf.length; len > i; i++) {
            buf[i] ^= i % 5 == 0 ? 68 : (i % 5 == 1 ? 42 : (i % 5 == 2 ? 96 : (i % 5 == 3 ? 29 : 23)));
        }
        return new String(buf).intern();
    }
    
}
