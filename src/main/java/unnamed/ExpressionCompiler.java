package unnamed;

import com.sun.jdi.ClassObjectReference;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.Type;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Compiles the text of an expression, or of statements, into the evaluator's nodes and runs them
 * in the frame a program is stopped in.
 * <p>
 * The text is read by {@link JavaLexer} and parsed by {@link LrParser} with the tables below, which
 * an LALR(1) parser generator made from the grammar in the comment of {@link #execute}. The
 * token numbers are the lexer's; the first token, which the lexer does not make, tells whether
 * an expression (400) or statements (401) are expected. Each rule's action builds a node through
 * the {@link ExpressionEvaluator}, which checks the types and reports errors through the lexer.
 */
public class ExpressionCompiler extends ParseTable implements TokenIndex
{
	private static final int FINAL = 53;
	private static final int LAST = 613;
	private static final int TOKENS = 69;
	private static final int MAX_TOKEN = 402;

	private static final short[] YYPACT = {
		44, 461, -32768, 32, 491, -32768, -32768, -32768, -32768, -32768, -32768, -32768, -32768, 461, 461, 385,
		461, 461, 461, 461, -32768, 496, 8, 17, -32768, -32768, 267, -32768, 531, 77, -32768, -32768,
		-32768, -32768, -32768, -32768, -32768, -10, 49, 50, 22, 78, 25, 10, 16, 52, -11, -32768,
		-32768, -32768, 548, -32768, 244, -32768, -32768, -32768, -32768, -32768, -32768, -32768, -32768, -32768, -22, 43,
		9, -32768, -32768, -32768, -32768, 514, 62, 67, -32768, -32768, -32768, -32768, 100, 461, 461, 109,
		461, -32768, -32768, 461, 461, 461, 461, 461, 461, 461, 461, 11, 461, 461, 461, 461,
		461, 461, 461, 461, 461, 461, 461, 461, -32768, -32768, -32768, -32768, -32768, -32768, -32768, -32768,
		-32768, -32768, -32768, -32768, 461, -32768, -32768, 408, 62, 58, 59, 60, 61, 74, 79, 80,
		-32768, -32768, -32768, 81, -32768, -32768, 83, 114, 410, 461, -28, 85, -28, 85, 410, 18,
		105, 107, 106, 473, -32768, 115, 129, 104, -32768, 132, 134, -32768, -32768, -32768, -10, -10,
		49, 49, 49, 65, 50, 50, 50, 50, 22, 22, 78, 25, 10, 16, 52, 118,
		-32768, 107, -32768, -32768, 154, -32768, 119, 135, -32768, -32768, 140, 142, 145, 263, -32768, 410,
		-32768, -32768, -32768, 473, 461, -32768, -32768, -32768, 461, 461, -32768, -32768, 461, 461, -32768, 77,
		-32768, -32768, -32768, 325, 114, -32768, -32768, -32768, -32768, -32768, -32768, -32768, -23, 146, -32768, -32768,
		-32768, 147, -32768, 149, -32768, -32768, 307, -32768, -32768, -32768, -32768, -32768, -32768,
	};
	private static final short[] YYDEFACT = {
		0, 0, 121, 0, 0, 28, 10, 5, 8, 6, 7, 9, 11, 0, 0, 0,
		0, 0, 0, 0, 27, 51, 50, 25, 30, 26, 31, 32, 33, 63, 52, 53,
		70, 56, 57, 60, 66, 74, 77, 81, 87, 90, 92, 94, 96, 98, 100, 102,
		120, 103, 0, 2, 3, 1, 13, 14, 15, 16, 17, 18, 19, 20, 0, 0,
		51, 31, 33, 61, 62, 51, 23, 0, 58, 59, 64, 65, 0, 0, 41, 0,
		0, 54, 55, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 109, 110, 111, 112, 113, 114, 115, 116,
		117, 118, 119, 108, 0, 127, 136, 51, 23, 30, 32, 52, 53, 56, 57, 103,
		4, 122, 124, 0, 126, 121, 0, 0, 0, 41, 0, 23, 0, 23, 0, 0,
		0, 24, 0, 29, 12, 0, 0, 42, 43, 45, 0, 71, 72, 73, 75, 76,
		78, 79, 80, 23, 84, 85, 82, 83, 88, 89, 91, 93, 95, 97, 99, 0,
		104, 140, 138, 125, 0, 123, 143, 137, 141, 21, 0, 0, 0, 0, 37, 0,
		35, 38, 36, 0, 0, 68, 48, 46, 0, 41, 49, 86, 0, 0, 135, 0,
		129, 130, 128, 0, 0, 39, 34, 22, 147, 145, 150, 146, 0, 0, 69, 67,
		44, 0, 101, 0, 144, 142, 0, 148, 40, 47, 29, 149, 151,
	};
	private static final short[] YYPGOTO = {
		-196, -196, -196, -1, 13, -50, -98, -196, -196, -51, -196, 126, -129, -196, 6, -48,
		14, 21, -47, -46, 20, -43, -42, -145, -196, 26, 7, -33, 23, 110, 113, 123,
		108, 111, -196, 24, 102, -41, -196, -196, 41, 91, -196, -196, -196, -196, -196, -196,
		-196, -196, 15, -195, -70, -196,
	};
	private static final short[] YYDEFGOTO = {
		0, 3, 20, 64, 120, 145, 146, 22, 23, 24, 25, 139, 150, 151, 65, 27,
		66, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43,
		44, 45, 46, 47, 48, 49, 50, 116, 152, 52, 129, 130, 131, 132, 133, 134,
		135, 183, 184, 218, 219, 220,
	};
	private static final short[] YYTABLE = {
		21, 121, 197, 62, 122, 123, 124, 26, 187, 125, 126, 127, 138, 140, 69, 28,
		228, 63, 188, 143, 102, 26, 178, 76, 136, 6, 137, 230, 70, 28, 91, 12,
		53, 67, 68, 236, 72, 73, 74, 75, 189, 192, 51, 194, 231, 83, 84, 85,
		92, 93, 222, 119, 103, 79, 76, 77, 71, 78, 26, 164, 165, 166, 167, 80,
		188, 203, 28, 195, 190, 177, 193, 99, 225, 88, 89, 90, 21, 21, 100, 21,
		94, 95, 101, 26, 26, 98, 26, 1, 2, 136, 163, 28, 28, 128, 28, 160,
		161, 162, 81, 82, 86, 87, 21, 155, 156, 157, 96, 97, 144, 26, 76, 144,
		158, 159, 148, 21, 147, 28, 149, 168, 169, 154, 26, 153, -134, -133, -131, -132,
		182, 121, 28, 191, 122, 123, 124, 21, 21, 208, 209, 210, -129, 21, 26, 26,
		175, -130, -128, 179, 26, 181, 28, 28, 185, 188, 200, 196, 28, 54, 55, 56,
		57, 58, 198, 59, 60, 4, 61, 5, 6, 7, 8, 9, 10, 11, 12, 13,
		14, 186, 199, 119, 201, 202, 204, 149, 211, 212, 26, 213, 21, 141, 21, 214,
		215, 232, 28, 26, 233, 26, 234, 21, 21, 207, 205, 28, 21, 28, 26, 26,
		170, 173, 21, 26, 171, 174, 28, 28, 223, 26, 176, 28, 117, 206, 118, 172,
		180, 28, 0, 229, 226, 21, 217, 0, 221, 0, 0, 0, 26, 0, 0, 0,
		0, 224, 0, 0, 28, 0, 227, 54, 55, 56, 57, 58, 217, 59, 60, 4,
		61, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 0, 0, 0, 0, 217,
		0, 0, 4, 0, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 0, 0,
		0, 0, 0, 0, 15, 0, 0, 16, 17, 18, 19, -106, -106, -106, -106, -106,
		-106, -106, -106, -106, -106, -106, 117, 15, 118, 0, 16, 17, 18, 19, 4, 0,
		5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 216, 189, -106, 0, 0, 0,
		4, 0, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 0, 0, 0, 0,
		0, 0, 0, 15, 0, 0, 16, 17, 18, 19, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 15, 235, 189, 16, 17, 18, 19, 0, 0, 0, 0,
		0, 0, 0, 0, 54, 55, 56, 57, 58, 189, 59, 60, 4, 61, 5, 6,
		7, 8, 9, 10, 11, 12, 13, 14, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 4, -139, 5, 6, 7, 8, 9, 10, 11, 12, 13,
		14, 15, 0, 0, 16, 17, 18, 19, -105, -105, -105, -105, -105, -105, -105, -105,
		-105, -105, -105, 0, 0, 76, 142, 0, 78, 185, 15, 0, 0, 16, 17, 18,
		19, 0, 0, 0, 0, 0, 0, 0, 4, -105, 5, 6, 7, 8, 9, 10,
		11, 12, 13, 14, 4, 0, 5, 6, 7, 8, 9, 10, 11, 12, 54, 55,
		56, 57, 58, 0, 59, 60, 0, 61, 0, 6, 0, 0, 0, 15, 0, 12,
		16, 17, 18, 19, 0, 0, 0, 0, 0, 15, 0, 0, 0, 0, 18, 19,
		-105, -105, -105, -105, -105, -105, -105, -105, -105, -105, -105, 0, 0, 76, 77, 0,
		78, 0, -105, -105, -105, -105, -105, -105, -105, -105, -105, -105, -105, 0, 0, 76,
		142, -105, 78, -107, -107, -107, -107, -107, -107, -107, -107, -107, -107, -107, 0, 0,
		0, 0, 0, -105, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 0,
		0, 0, 0, 0, -107, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 115,
	};
	private static final short[] YYCHECK = {
		1, 52, 147, 4, 52, 52, 52, 1, 137, 52, 52, 52, 62, 63, 15, 1,
		211, 4, 46, 69, 31, 15, 120, 45, 46, 14, 48, 50, 15, 15, 8, 20,
		0, 13, 14, 230, 16, 17, 18, 19, 68, 139, 1, 141, 67, 55, 56, 57,
		26, 27, 195, 52, 63, 45, 45, 46, 15, 48, 52, 92, 93, 94, 95, 46,
		46, 163, 52, 49, 138, 119, 140, 61, 201, 23, 24, 25, 77, 78, 62, 80,
		58, 59, 30, 77, 78, 60, 80, 43, 44, 46, 91, 77, 78, 52, 80, 88,
		89, 90, 21, 22, 51, 52, 103, 83, 84, 85, 28, 29, 46, 103, 45, 46,
		86, 87, 14, 116, 49, 103, 77, 96, 97, 80, 116, 14, 66, 66, 66, 66,
		14, 180, 116, 46, 180, 180, 180, 136, 137, 180, 180, 180, 66, 142, 136, 137,
		103, 66, 66, 66, 142, 66, 136, 137, 47, 46, 50, 49, 142, 3, 4, 5,
		6, 7, 47, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
		22, 136, 49, 180, 48, 47, 64, 142, 65, 50, 180, 47, 189, 63, 191, 49,
		47, 47, 180, 189, 49, 191, 49, 200, 201, 180, 48, 189, 205, 191, 200, 201,
		98, 101, 211, 205, 99, 102, 200, 201, 196, 211, 116, 205, 66, 67, 68, 100,
		133, 211, -1, 212, 204, 230, 189, -1, 191, -1, -1, -1, 230, -1, -1, -1,
		-1, 200, -1, -1, 230, -1, 205, 3, 4, 5, 6, 7, 211, 9, 10, 11,
		12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, -1, -1, -1, -1, 230,
		-1, -1, 11, -1, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, -1, -1,
		-1, -1, -1, -1, 48, -1, -1, 51, 52, 53, 54, 32, 33, 34, 35, 36,
		37, 38, 39, 40, 41, 42, 66, 48, 68, -1, 51, 52, 53, 54, 11, -1,
		13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 67, 68, 65, -1, -1, -1,
		11, -1, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, -1, -1, -1, -1,
		-1, -1, -1, 48, -1, -1, 51, 52, 53, 54, -1, -1, -1, -1, -1, -1,
		-1, -1, -1, -1, -1, 48, 67, 68, 51, 52, 53, 54, -1, -1, -1, -1,
		-1, -1, -1, -1, 3, 4, 5, 6, 7, 68, 9, 10, 11, 12, 13, 14,
		15, 16, 17, 18, 19, 20, 21, 22, -1, -1, -1, -1, -1, -1, -1, -1,
		-1, -1, -1, -1, -1, 11, 14, 13, 14, 15, 16, 17, 18, 19, 20, 21,
		22, 48, -1, -1, 51, 52, 53, 54, 32, 33, 34, 35, 36, 37, 38, 39,
		40, 41, 42, -1, -1, 45, 46, -1, 48, 47, 48, -1, -1, 51, 52, 53,
		54, -1, -1, -1, -1, -1, -1, -1, 11, 65, 13, 14, 15, 16, 17, 18,
		19, 20, 21, 22, 11, -1, 13, 14, 15, 16, 17, 18, 19, 20, 3, 4,
		5, 6, 7, -1, 9, 10, -1, 12, -1, 14, -1, -1, -1, 48, -1, 20,
		51, 52, 53, 54, -1, -1, -1, -1, -1, 48, -1, -1, -1, -1, 53, 54,
		32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, -1, -1, 45, 46, -1,
		48, -1, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, -1, -1, 45,
		46, 65, 48, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, -1, -1,
		-1, -1, -1, 65, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, -1,
		-1, -1, -1, -1, 65, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
		-1, -1, -1, -1, -1, 65,
	};
	private static final short[] YYR1 = {
		0, 69, 70, 70, 70, 71, 71, 71, 71, 71, 72, 72, 72, 73, 73, 73,
		73, 73, 73, 73, 73, 74, 74, 75, 75, 76, 76, 77, 77, 77, 77, 77,
		77, 77, 78, 79, 79, 79, 79, 80, 80, 81, 81, 82, 82, 83, 84, 84,
		85, 85, 86, 86, 86, 86, 87, 88, 89, 89, 89, 89, 89, 90, 91, 92,
		92, 92, 92, 93, 93, 93, 94, 94, 94, 94, 95, 95, 95, 96, 96, 96,
		96, 97, 97, 97, 97, 97, 97, 98, 98, 98, 99, 99, 100, 100, 101, 101,
		102, 102, 103, 103, 104, 104, 105, 105, 106, 107, 107, 107, 108, 108, 108, 108,
		108, 108, 108, 108, 108, 108, 108, 108, 109, 110, 110, 111, 111, 112, 112, 112,
		113, 113, 113, 113, 113, 113, 113, 114, 115, 116, 117, 117, 117, 118, 118, 119,
		119, 120, 120, 121, 121, 121, 122, 122,
	};
	private static final short[] YYR2 = {
		0, 2, 2, 2, 3, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 1,
		1, 1, 1, 1, 1, 2, 3, 0, 1, 1, 1, 1, 1, 3, 1, 1,
		1, 1, 5, 4, 4, 4, 4, 3, 4, 0, 1, 1, 3, 3, 4, 6,
		4, 4, 1, 1, 1, 1, 2, 2, 1, 1, 2, 2, 1, 2, 2, 1,
		2, 2, 1, 5, 4, 5, 1, 3, 3, 3, 1, 3, 3, 1, 3, 3,
		3, 1, 3, 3, 3, 3, 4, 1, 3, 3, 1, 3, 1, 3, 1, 3,
		1, 3, 1, 3, 1, 5, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 2, 2, 1, 2, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 3, 1, 2, 2, 1, 2, 1, 3, 1,
		3, 1, 1, 2, 3, 4, 1, 3,
	};
	private static final short[] YYTRANSLATE = {
		0, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 54, 2, 2, 2, 57, 60, 2, 48, 49, 55, 51, 50, 52, 45, 56,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 64, 66, 58, 65, 59, 63,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 46, 2, 47, 61, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 68, 62, 67, 53, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		1, 2, 2, 2, 3, 2, 4, 2, 2, 5, 2, 2, 2, 2, 2, 6,
		2, 2, 2, 2, 2, 7, 2, 2, 2, 2, 2, 8, 9, 2, 10, 2,
		11, 2, 2, 2, 2, 2, 12, 2, 2, 2, 2, 2, 13, 2, 2, 2,
		2, 2, 2, 2, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
		26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41,
		42, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
		43, 44, 2,
	};
	private static final int EXPRESSION_MODE = 400;
	private static final int STATEMENT_MODE = 401;

	/** ValueInfo.index bit: the text ended before the statements did. */
	private static final int INCOMPLETE = 4;

	private final ExpressionEvaluator ee;
	private final JavaLexer lexer;
	private final char[] source;
	private int mode;
	private CachedTypeSymbol expression;
	private List statements;

	private ExpressionCompiler(ExpressionEvaluator ee, JavaLexer lexer, char[] source, int mode)
	{
		this.ee = ee;
		this.lexer = lexer;
		this.source = source;
		this.mode = mode;
		context = this;
		tableD = YYPACT;
		tableE = YYCHECK;
		tableF = YYTABLE;
		tableG = YYDEFACT;
		tableH = YYR1;
		tableI = YYR2;
		tableJ = YYPGOTO;
		tableK = YYDEFGOTO;
		offsetA = LAST;
		offsetB = FINAL;
		length = TOKENS;
	}

	/**
	 * Compiles and runs the text in the given frame and gives its value, with its type and a
	 * description. A text that does not compile, or that fails when it runs, gives a
	 * ParenthesizedValue holding the report (and the exception thrown in the program, if one was);
	 * a void result gives a PlaceholderValue.
	 *
	 * @param owner unused
	 * @param expectedType the type the value is converted to, or null
	 * @param contextClass the class to evaluate in instead of the frame's, or null
	 * @param variables values the text can use by name, or null
	 * @param statements whether statements are read rather than one expression
	 * @param incomplete whether a text that ends too early is answered as incomplete
	 * @param warning why the frame's thread can't run code, or null
	 * @param registry the imports of the session, or null
	 * @param abortChecker tells when the user stops the evaluation
	 * @param sourceName the name errors are reported under
	 */
	public static ValueInfo compile(Object owner, String text, StackFrameInfo frame, VirtualMachine vm,
			BreakpointManager manager, Type expectedType, ClassObjectReference contextClass, NamedValue[] variables,
			boolean statements, boolean incomplete, EnumSet options, String warning, KeyedRegistry registry,
			Enableable abortChecker, String sourceName)
	{
		char[] chars = text.toCharArray();
		JavaLexer lexer = new JavaLexer();
		lexer.initialize(null, chars, chars.length, sourceName, Dialect.EVAL);
		StackFrame stackFrame = frame.getFrame();
		ObjectReference thisObject = null;
		ReferenceType currentType = frame.getDeclaringType();
		try
		{
			if (stackFrame != null)
			{
				thisObject = stackFrame.thisObject();
			}
		}
		catch (InvalidStackFrameException e)
		{
			stackFrame = null;
		}
		if (contextClass != null)
		{
			currentType = contextClass.reflectedType();
			thisObject = null;
		}
		Map declared = null;
		if (variables != null)
		{
			declared = new HashMap();
			for (int i = 0; i < variables.length; i++)
			{
				declared.put(variables[i].name, variables[i].value);
			}
		}
		ExpressionEvaluator ee = new ExpressionEvaluator(vm, manager, frame, thisObject, currentType, lexer, declared,
				options, warning, registry, abortChecker);
		ExpressionCompiler compiler = new ExpressionCompiler(ee, lexer, chars, statements ? STATEMENT_MODE : EXPRESSION_MODE);
		ParseResult result;
		try
		{
			result = LrParser.parse(compiler);
		}
		catch (WrappedException e)
		{
			result = ParseResult.ABORT;
			if (lexer.getLiteralValue() == null)
			{
				// An action failed on its own, with no report of the evaluator's: its exception is the report.
				return failure(e.toString(), null);
			}
		}
		if (result != ParseResult.SUCCESS)
		{
			if (incomplete && result == ParseResult.PARSE_ERROR_AT_EOF)
			{
				return new ValueInfo(null, null, INCOMPLETE, null);
			}
			return failure(lexer.getLiteralValue(), null);
		}
		return compiler.run(expectedType);
	}

	/** Compiles and runs one expression, as compile does. */
	public static ValueInfo compileExpression(Object owner, String text, StackFrameInfo frame, VirtualMachine vm,
			BreakpointManager manager, Type expectedType, ClassObjectReference contextClass, NamedValue[] variables,
			boolean statements, boolean incomplete, EnumSet options, String warning, KeyedRegistry registry,
			Enableable abortChecker, String sourceName)
	{
		return compile(owner, text, frame, vm, manager, expectedType, contextClass, variables, false, false, options,
				warning, registry, abortChecker, sourceName);
	}

	/**
	 * The names written in the text, each a dotted name such as a.b.C with where it stands, ranked
	 * from the last to the first so that they can be replaced from the end of the text.
	 */
	public static List compile(Object owner, String text, String sourceName)
	{
		char[] chars = text.toCharArray();
		JavaLexer lexer = new JavaLexer();
		lexer.initialize(null, chars, chars.length, sourceName, Dialect.EVAL);
		List names = new ArrayList();
		Point2 p = new Point2();
		NamePosition name = null;
		boolean dot = false;
		int token;
		while ((token = lexer.findIndex(p)) != 0)
		{
			if (token == IDENT && name != null && dot)
			{
				name.end = p.y;
			}
			else if (token == IDENT)
			{
				name = new NamePosition(chars, p.x, p.y);
				names.add(name);
			}
			else if (token != '.')
			{
				name = null;
			}
			dot = token == '.';
		}
		lexer.takeLiteralValue();
		return names;
	}

	/** Runs the compiled statements, then the expression, and gives the value. */
	private ValueInfo run(Type expectedType)
	{
		try
		{
			if (statements != null)
			{
				for (int i = 0; i < statements.size(); i++)
				{
					((AbstractFrameProvider) statements.get(i)).resolve();
				}
			}
			if (expression == null)
			{
				return new ValueInfo(new PlaceholderValue(), null, 0, null);
			}
			CachedTypeSymbol node = expression;
			if (expectedType != null)
			{
				List single = new ArrayList(1);
				single.add(node);
				node = ee.buildArrayInitializer(single, expectedType, node.position);
				if (node == null)
				{
					return failure(lexer.getLiteralValue(), null);
				}
			}
			TypedValueSource value = node.getValue();
			if (expectedType != null)
			{
				value = ee.coerceValue(value, expectedType);
			}
			if (value == null)
			{
				return new ValueInfo(null, node.getType(), 0, null);
			}
			return new ValueInfo(value.getValue(), value.getType(), 0, value.describe());
		}
		catch (RemoteThrowable e)
		{
			return failure(e.describe(), e.getRemoteObject());
		}
		catch (ConfigException2 e)
		{
			return failure(e.getMessage(), null);
		}
	}

	private static ValueInfo failure(String message, ObjectReference thrown)
	{
		return new ValueInfo(new ParenthesizedValue(message, thrown), null, 0, message);
	}

	/*
	 * The grammar, by rule number as the tables count them:
	 *     2 Goal: EXPR_MODE Expression
	 *     3 Goal: STMT_MODE BlockStatementsOpt
	 *     4 Goal: STMT_MODE BlockStatementsOpt Expression
	 *     5 Literal: NUMBER
	 *     6 Literal: CHARLIT
	 *     7 Literal: STRINGLIT
	 *     8 Literal: BOOLLIT
	 *     9 Literal: NULLLIT
	 *    10 Name: IDENT
	 *    11 Name: QUOTEDNAME
	 *    12 Name: Name '.' IDENT
	 *    13 PrimitiveType: K_BOOLEAN
	 *    14 PrimitiveType: K_BYTE
	 *    15 PrimitiveType: K_CHAR
	 *    16 PrimitiveType: K_DOUBLE
	 *    17 PrimitiveType: K_FLOAT
	 *    18 PrimitiveType: K_INT
	 *    19 PrimitiveType: K_LONG
	 *    20 PrimitiveType: K_SHORT
	 *    21 Dims: '[' ']'
	 *    22 Dims: Dims '[' ']'
	 *    23 DimsOpt: %empty
	 *    24 DimsOpt: Dims
	 *    25 Primary: PrimaryNoNewArray
	 *    26 Primary: ArrayCreation
	 *    27 PrimaryNoNewArray: Literal
	 *    28 PrimaryNoNewArray: K_THIS
	 *    29 PrimaryNoNewArray: '(' Expression ')'
	 *    30 PrimaryNoNewArray: ClassInstanceCreation
	 *    31 PrimaryNoNewArray: FieldAccess
	 *    32 PrimaryNoNewArray: MethodInvocation
	 *    33 PrimaryNoNewArray: ArrayAccess
	 *    34 ClassInstanceCreation: K_NEW Name '(' ArgumentsOpt ')'
	 *    35 ArrayCreation: K_NEW Name DimExprs DimsOpt
	 *    36 ArrayCreation: K_NEW PrimitiveType DimExprs DimsOpt
	 *    37 ArrayCreation: K_NEW Name Dims ArrayInitializer
	 *    38 ArrayCreation: K_NEW PrimitiveType Dims ArrayInitializer
	 *    39 DimExprs: '[' Expression ']'
	 *    40 DimExprs: DimExprs '[' Expression ']'
	 *    41 ArgumentsOpt: %empty
	 *    42 ArgumentsOpt: Arguments
	 *    43 Arguments: Expression
	 *    44 Arguments: Arguments ',' Expression
	 *    45 FieldAccess: Primary '.' IDENT
	 *    46 MethodInvocation: Name '(' ArgumentsOpt ')'
	 *    47 MethodInvocation: Primary '.' IDENT '(' ArgumentsOpt ')'
	 *    48 ArrayAccess: Name '[' Expression ']'
	 *    49 ArrayAccess: PrimaryNoNewArray '[' Expression ']'
	 *    50 PostfixExpression: Primary
	 *    51 PostfixExpression: Name
	 *    52 PostfixExpression: PostIncrement
	 *    53 PostfixExpression: PostDecrement
	 *    54 PostIncrement: PostfixExpression INC
	 *    55 PostDecrement: PostfixExpression DEC
	 *    56 UnaryExpression: PreIncrement
	 *    57 UnaryExpression: PreDecrement
	 *    58 UnaryExpression: '+' UnaryExpression
	 *    59 UnaryExpression: '-' UnaryExpression
	 *    60 UnaryExpression: UnaryExpressionNotPlusMinus
	 *    61 PreIncrement: INC UnaryExpression
	 *    62 PreDecrement: DEC UnaryExpression
	 *    63 UnaryExpressionNotPlusMinus: PostfixExpression
	 *    64 UnaryExpressionNotPlusMinus: '~' UnaryExpression
	 *    65 UnaryExpressionNotPlusMinus: '!' UnaryExpression
	 *    66 UnaryExpressionNotPlusMinus: CastExpression
	 *    67 CastExpression: '(' PrimitiveType DimsOpt ')' UnaryExpression
	 *    68 CastExpression: '(' Expression ')' UnaryExpressionNotPlusMinus
	 *    69 CastExpression: '(' Name Dims ')' UnaryExpressionNotPlusMinus
	 *    70 MultiplicativeExpression: UnaryExpression
	 *    71 MultiplicativeExpression: MultiplicativeExpression '*' UnaryExpression
	 *    72 MultiplicativeExpression: MultiplicativeExpression '/' UnaryExpression
	 *    73 MultiplicativeExpression: MultiplicativeExpression '%' UnaryExpression
	 *    74 AdditiveExpression: MultiplicativeExpression
	 *    75 AdditiveExpression: AdditiveExpression '+' MultiplicativeExpression
	 *    76 AdditiveExpression: AdditiveExpression '-' MultiplicativeExpression
	 *    77 ShiftExpression: AdditiveExpression
	 *    78 ShiftExpression: ShiftExpression SHL AdditiveExpression
	 *    79 ShiftExpression: ShiftExpression SHR AdditiveExpression
	 *    80 ShiftExpression: ShiftExpression USHR AdditiveExpression
	 *    81 RelationalExpression: ShiftExpression
	 *    82 RelationalExpression: RelationalExpression '<' ShiftExpression
	 *    83 RelationalExpression: RelationalExpression '>' ShiftExpression
	 *    84 RelationalExpression: RelationalExpression LE ShiftExpression
	 *    85 RelationalExpression: RelationalExpression GE ShiftExpression
	 *    86 RelationalExpression: RelationalExpression K_INSTANCEOF Name DimsOpt
	 *    87 EqualityExpression: RelationalExpression
	 *    88 EqualityExpression: EqualityExpression EQ RelationalExpression
	 *    89 EqualityExpression: EqualityExpression NE RelationalExpression
	 *    90 AndExpression: EqualityExpression
	 *    91 AndExpression: AndExpression '&' EqualityExpression
	 *    92 ExclusiveOrExpression: AndExpression
	 *    93 ExclusiveOrExpression: ExclusiveOrExpression '^' AndExpression
	 *    94 InclusiveOrExpression: ExclusiveOrExpression
	 *    95 InclusiveOrExpression: InclusiveOrExpression '|' ExclusiveOrExpression
	 *    96 ConditionalAndExpression: InclusiveOrExpression
	 *    97 ConditionalAndExpression: ConditionalAndExpression ANDAND InclusiveOrExpression
	 *    98 ConditionalOrExpression: ConditionalAndExpression
	 *    99 ConditionalOrExpression: ConditionalOrExpression OROR ConditionalAndExpression
	 *   100 ConditionalExpression: ConditionalOrExpression
	 *   101 ConditionalExpression: ConditionalOrExpression '?' Expression ':' ConditionalExpression
	 *   102 AssignmentExpression: ConditionalExpression
	 *   103 AssignmentExpression: Assignment
	 *   104 Assignment: LeftHandSide AssignmentOperator AssignmentExpression
	 *   105 LeftHandSide: Name
	 *   106 LeftHandSide: FieldAccess
	 *   107 LeftHandSide: ArrayAccess
	 *   108 AssignmentOperator: '='
	 *   109 AssignmentOperator: MULEQ
	 *   110 AssignmentOperator: DIVEQ
	 *   111 AssignmentOperator: MODEQ
	 *   112 AssignmentOperator: PLUSEQ
	 *   113 AssignmentOperator: MINUSEQ
	 *   114 AssignmentOperator: SHLEQ
	 *   115 AssignmentOperator: SHREQ
	 *   116 AssignmentOperator: USHREQ
	 *   117 AssignmentOperator: ANDEQ
	 *   118 AssignmentOperator: XOREQ
	 *   119 AssignmentOperator: OREQ
	 *   120 Expression: AssignmentExpression
	 *   121 BlockStatementsOpt: %empty
	 *   122 BlockStatementsOpt: BlockStatementsOpt BlockStatement
	 *   123 BlockStatement: LocalVariableDeclaration ';'
	 *   124 BlockStatement: Statement
	 *   125 Statement: StatementExpression ';'
	 *   126 Statement: Block
	 *   127 Statement: ';'
	 *   128 StatementExpression: Assignment
	 *   129 StatementExpression: PreIncrement
	 *   130 StatementExpression: PreDecrement
	 *   131 StatementExpression: PostIncrement
	 *   132 StatementExpression: PostDecrement
	 *   133 StatementExpression: MethodInvocation
	 *   134 StatementExpression: ClassInstanceCreation
	 *   135 Block: BlockStart BlockStatementsOpt '}'
	 *   136 BlockStart: '{'
	 *   137 LocalVariableDeclaration: Type VariableDeclarators
	 *   138 Type: PrimitiveType DimsOpt
	 *   139 Type: Name
	 *   140 Type: Name Dims
	 *   141 VariableDeclarators: VariableDeclarator
	 *   142 VariableDeclarators: VariableDeclarators ',' VariableDeclarator
	 *   143 VariableDeclarator: IDENT
	 *   144 VariableDeclarator: IDENT '=' VariableInitializer
	 *   145 VariableInitializer: Expression
	 *   146 VariableInitializer: ArrayInitializer
	 *   147 ArrayInitializer: '{' '}'
	 *   148 ArrayInitializer: '{' VariableInitializers '}'
	 *   149 ArrayInitializer: '{' VariableInitializers ',' '}'
	 *   150 VariableInitializers: VariableInitializer
	 *   151 VariableInitializers: VariableInitializers ',' VariableInitializer
	 */
	public int execute(int rule, Point2[] stack, int top, Object[] result) throws Exception
	{
		switch (rule)
		{
			case 2: // Goal: EXPR_MODE Expression
				finish(e(stack[top].value), null);
				break;
			case 3: // Goal: STMT_MODE BlockStatementsOpt
				finish(null, (List) stack[top].value);
				break;
			case 4: // Goal: STMT_MODE BlockStatementsOpt Expression
				finish(e(stack[top].value), (List) stack[top - 1].value);
				break;
			case 5: // Literal: NUMBER
				result[0] = literal(ee.parseNumber(text(stack[top]), pos(stack[top])), pos(stack[top]));
				break;
			case 6: // Literal: CHARLIT
				result[0] = literal(ee.parseCharLiteral(text(stack[top])), pos(stack[top]));
				break;
			case 7: // Literal: STRINGLIT
				result[0] = literal(ee.createStringLiteral(text(stack[top]), pos(stack[top])), pos(stack[top]));
				break;
			case 8: // Literal: BOOLLIT
				result[0] = literal(new BooleanSetting(ee, text(stack[top]).length() == 4), pos(stack[top]));
				break;
			case 9: // Literal: NULLLIT
				result[0] = literal(new JdiObjectValue(ee, null, null), pos(stack[top]));
				break;
			case 10: // Name: IDENT
				result[0] = new SyntaxNode(text(stack[top]), pos(stack[top]));
				break;
			case 11: // Name: QUOTEDNAME
				result[0] = quotedName(text(stack[top]), pos(stack[top]));
				break;
			case 12: // Name: Name '.' IDENT
				((SyntaxNode) stack[top - 2].value).add(text(stack[top]), pos(stack[top]));
				break;
			case 21: // Dims: '[' ']'
				result[0] = Integer.valueOf(1);
				break;
			case 22: // Dims: Dims '[' ']'
				result[0] = Integer.valueOf(((Integer) stack[top - 2].value).intValue() + 1);
				break;
			case 23: // DimsOpt: %empty
				result[0] = Integer.valueOf(0);
				break;
			case 28: // PrimaryNoNewArray: K_THIS
				result[0] = ee.createThisOrSuper(pos(stack[top]), false);
				break;
			case 29: // PrimaryNoNewArray: '(' Expression ')'
				result[0] = e(stack[top - 1].value);
				break;
			case 34: // ClassInstanceCreation: K_NEW Name '(' ArgumentsOpt ')'
				result[0] = ee.invoke((SyntaxNode) stack[top - 3].value, null, (List) stack[top - 1].value, span(stack[top - 4], stack[top]), pos(stack[top - 3]), pos(stack[top - 3]), span(stack[top - 4], stack[top]));
				break;
			case 35: // ArrayCreation: K_NEW Name DimExprs DimsOpt
				result[0] = ee.createNewInstance(span(stack[top - 3], stack[top]), (SyntaxNode) stack[top - 2].value, (List) stack[top - 1].value, ((Integer) stack[top].value).intValue(), null);
				break;
			case 36: // ArrayCreation: K_NEW PrimitiveType DimExprs DimsOpt
				result[0] = ee.createMethodCall(span(stack[top - 3], stack[top]), text(stack[top - 2]), pos(stack[top - 2]), (List) stack[top - 1].value, ((Integer) stack[top].value).intValue(), null);
				break;
			case 37: // ArrayCreation: K_NEW Name Dims ArrayInitializer
				result[0] = ee.createNewInstance(span(stack[top - 3], stack[top]), (SyntaxNode) stack[top - 2].value, null, ((Integer) stack[top - 1].value).intValue(), (ItemListHolder) stack[top].value);
				break;
			case 38: // ArrayCreation: K_NEW PrimitiveType Dims ArrayInitializer
				result[0] = ee.createMethodCall(span(stack[top - 3], stack[top]), text(stack[top - 2]), pos(stack[top - 2]), null, ((Integer) stack[top - 1].value).intValue(), (ItemListHolder) stack[top].value);
				break;
			case 39: // DimExprs: '[' Expression ']'
				result[0] = list(e(stack[top - 1].value));
				break;
			case 40: // DimExprs: DimExprs '[' Expression ']'
				((List) stack[top - 3].value).add(e(stack[top - 1].value));
				break;
			case 41: // ArgumentsOpt: %empty
				result[0] = new ArrayList();
				break;
			case 43: // Arguments: Expression
				result[0] = list(e(stack[top].value));
				break;
			case 44: // Arguments: Arguments ',' Expression
				((List) stack[top - 2].value).add(e(stack[top].value));
				break;
			case 45: // FieldAccess: Primary '.' IDENT
				result[0] = ee.createFieldAccess((CachedTypeSymbol) stack[top - 2].value, span(stack[top - 2], stack[top]), pos(stack[top - 1]), text(stack[top]), pos(stack[top]));
				break;
			case 46: // MethodInvocation: Name '(' ArgumentsOpt ')'
				result[0] = call((SyntaxNode) stack[top - 3].value, (List) stack[top - 1].value, span(stack[top - 3], stack[top]));
				break;
			case 47: // MethodInvocation: Primary '.' IDENT '(' ArgumentsOpt ')'
				result[0] = ee.invoke((CachedTypeSymbol) stack[top - 5].value, text(stack[top - 3]), (List) stack[top - 1].value, false, span(stack[top - 5], stack[top]), pos(stack[top - 3]), pos(stack[top - 3]), span(stack[top - 5], stack[top]));
				break;
			case 48: // ArrayAccess: Name '[' Expression ']'
				result[0] = ee.evaluateFieldAccess((SyntaxNode) stack[top - 3].value, span(stack[top - 3], stack[top]), e(stack[top - 1].value), pos(stack[top - 1]));
				break;
			case 49: // ArrayAccess: PrimaryNoNewArray '[' Expression ']'
				result[0] = ee.createArrayAccess((CachedTypeSymbol) stack[top - 3].value, span(stack[top - 3], stack[top]), pos(stack[top - 3]), e(stack[top - 1].value), pos(stack[top - 1]));
				break;
			case 54: // PostIncrement: PostfixExpression INC
				result[0] = ee.buildIncrement(e(stack[top - 1].value), pos(stack[top - 1]), "+", span(stack[top - 1], stack[top]), true);
				break;
			case 55: // PostDecrement: PostfixExpression DEC
				result[0] = ee.buildIncrement(e(stack[top - 1].value), pos(stack[top - 1]), "-", span(stack[top - 1], stack[top]), true);
				break;
			case 58: // UnaryExpression: '+' UnaryExpression
				result[0] = ee.buildUnaryOperation(e(stack[top].value), pos(stack[top]), '+', span(stack[top - 1], stack[top]));
				break;
			case 59: // UnaryExpression: '-' UnaryExpression
				result[0] = ee.buildUnaryOperation(e(stack[top].value), pos(stack[top]), '-', span(stack[top - 1], stack[top]));
				break;
			case 61: // PreIncrement: INC UnaryExpression
				result[0] = ee.buildIncrement(e(stack[top].value), pos(stack[top]), "+", span(stack[top - 1], stack[top]), false);
				break;
			case 62: // PreDecrement: DEC UnaryExpression
				result[0] = ee.buildIncrement(e(stack[top].value), pos(stack[top]), "-", span(stack[top - 1], stack[top]), false);
				break;
			case 64: // UnaryExpressionNotPlusMinus: '~' UnaryExpression
				result[0] = ee.buildUnaryOperation(e(stack[top].value), pos(stack[top]), '~', span(stack[top - 1], stack[top]));
				break;
			case 65: // UnaryExpressionNotPlusMinus: '!' UnaryExpression
				result[0] = ee.buildBooleanNot(e(stack[top].value), pos(stack[top]), span(stack[top - 1], stack[top]));
				break;
			case 67: // CastExpression: '(' PrimitiveType DimsOpt ')' UnaryExpression
				result[0] = primitiveCast(text(stack[top - 3]), ((Integer) stack[top - 2].value).intValue(), pos(stack[top - 3]), e(stack[top].value), span(stack[top - 4], stack[top]));
				break;
			case 68: // CastExpression: '(' Expression ')' UnaryExpressionNotPlusMinus
				result[0] = referenceCast(stack[top - 2].value, 0, pos(stack[top - 2]), e(stack[top].value), span(stack[top - 3], stack[top]));
				break;
			case 69: // CastExpression: '(' Name Dims ')' UnaryExpressionNotPlusMinus
				result[0] = referenceCast(stack[top - 3].value, ((Integer) stack[top - 2].value).intValue(), pos(stack[top - 3]), e(stack[top].value), span(stack[top - 4], stack[top]));
				break;
			case 71: // MultiplicativeExpression: MultiplicativeExpression '*' UnaryExpression
				result[0] = ee.buildBinaryOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), "*", pos(stack[top - 1]));
				break;
			case 72: // MultiplicativeExpression: MultiplicativeExpression '/' UnaryExpression
				result[0] = ee.buildBinaryOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), "/", pos(stack[top - 1]));
				break;
			case 73: // MultiplicativeExpression: MultiplicativeExpression '%' UnaryExpression
				result[0] = ee.buildBinaryOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), "%", pos(stack[top - 1]));
				break;
			case 75: // AdditiveExpression: AdditiveExpression '+' MultiplicativeExpression
				result[0] = ee.buildBinaryOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), "+", pos(stack[top - 1]));
				break;
			case 76: // AdditiveExpression: AdditiveExpression '-' MultiplicativeExpression
				result[0] = ee.buildBinaryOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), "-", pos(stack[top - 1]));
				break;
			case 78: // ShiftExpression: ShiftExpression SHL AdditiveExpression
				result[0] = ee.buildBitwiseOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 79: // ShiftExpression: ShiftExpression SHR AdditiveExpression
				result[0] = ee.buildBitwiseOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 80: // ShiftExpression: ShiftExpression USHR AdditiveExpression
				result[0] = ee.buildBitwiseOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 82: // RelationalExpression: RelationalExpression '<' ShiftExpression
				result[0] = ee.buildComparison(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 83: // RelationalExpression: RelationalExpression '>' ShiftExpression
				result[0] = ee.buildComparison(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 84: // RelationalExpression: RelationalExpression LE ShiftExpression
				result[0] = ee.buildComparison(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 85: // RelationalExpression: RelationalExpression GE ShiftExpression
				result[0] = ee.buildComparison(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 86: // RelationalExpression: RelationalExpression K_INSTANCEOF Name DimsOpt
				result[0] = instanceOf(e(stack[top - 3].value), pos(stack[top - 3]), (SyntaxNode) stack[top - 1].value, ((Integer) stack[top].value).intValue(), span(stack[top - 3], stack[top]));
				break;
			case 88: // EqualityExpression: EqualityExpression EQ RelationalExpression
				result[0] = ee.buildEqualityOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 89: // EqualityExpression: EqualityExpression NE RelationalExpression
				result[0] = ee.buildEqualityOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 91: // AndExpression: AndExpression '&' EqualityExpression
				result[0] = ee.buildArithmeticOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), "&", pos(stack[top - 1]));
				break;
			case 93: // ExclusiveOrExpression: ExclusiveOrExpression '^' AndExpression
				result[0] = ee.buildArithmeticOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), "^", pos(stack[top - 1]));
				break;
			case 95: // InclusiveOrExpression: InclusiveOrExpression '|' ExclusiveOrExpression
				result[0] = ee.buildArithmeticOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), "|", pos(stack[top - 1]));
				break;
			case 97: // ConditionalAndExpression: ConditionalAndExpression ANDAND InclusiveOrExpression
				result[0] = ee.buildIntegerOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 99: // ConditionalOrExpression: ConditionalOrExpression OROR ConditionalAndExpression
				result[0] = ee.buildIntegerOperation(e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), text(stack[top - 1]), pos(stack[top - 1]));
				break;
			case 101: // ConditionalExpression: ConditionalOrExpression '?' Expression ':' ConditionalExpression
				result[0] = ee.buildConditional(e(stack[top - 4].value), pos(stack[top - 4]), e(stack[top - 2].value), pos(stack[top - 2]), e(stack[top].value), pos(stack[top]), span(stack[top - 4], stack[top]));
				break;
			case 104: // Assignment: LeftHandSide AssignmentOperator AssignmentExpression
				result[0] = ee.buildAssignment(e(stack[top - 2].value), pos(stack[top - 2]), (String) stack[top - 1].value, pos(stack[top - 1]), e(stack[top].value), pos(stack[top]));
				break;
			case 108: // AssignmentOperator: '='
				result[0] = "=";
				break;
			case 109: // AssignmentOperator: MULEQ
				result[0] = text(stack[top]);
				break;
			case 110: // AssignmentOperator: DIVEQ
				result[0] = text(stack[top]);
				break;
			case 111: // AssignmentOperator: MODEQ
				result[0] = text(stack[top]);
				break;
			case 112: // AssignmentOperator: PLUSEQ
				result[0] = text(stack[top]);
				break;
			case 113: // AssignmentOperator: MINUSEQ
				result[0] = text(stack[top]);
				break;
			case 114: // AssignmentOperator: SHLEQ
				result[0] = text(stack[top]);
				break;
			case 115: // AssignmentOperator: SHREQ
				result[0] = text(stack[top]);
				break;
			case 116: // AssignmentOperator: USHREQ
				result[0] = text(stack[top]);
				break;
			case 117: // AssignmentOperator: ANDEQ
				result[0] = text(stack[top]);
				break;
			case 118: // AssignmentOperator: XOREQ
				result[0] = text(stack[top]);
				break;
			case 119: // AssignmentOperator: OREQ
				result[0] = text(stack[top]);
				break;
			case 121: // BlockStatementsOpt: %empty
				result[0] = new ArrayList();
				break;
			case 122: // BlockStatementsOpt: BlockStatementsOpt BlockStatement
				((List) stack[top - 1].value).add(stack[top].value);
				break;
			case 125: // Statement: StatementExpression ';'
				result[0] = new IncrementNode(ee, e(stack[top - 1].value));
				break;
			case 127: // Statement: ';'
				result[0] = new FirstMatchFinder(ee, null, false);
				break;
			case 135: // Block: BlockStart BlockStatementsOpt '}'
				ee.popScope(); result[0] = new FirstMatchFinder(ee, (List) stack[top - 1].value, true);
				break;
			case 136: // BlockStart: '{'
				ee.pushScope();
				break;
			case 137: // LocalVariableDeclaration: Type VariableDeclarators
				result[0] = new VariableLookup(ee, (List) stack[top].value, span(stack[top - 1], stack[top]));
				break;
			case 138: // Type: PrimitiveType DimsOpt
				result[0] = primitiveType(text(stack[top - 1]), ((Integer) stack[top].value).intValue(), pos(stack[top - 1]));
				break;
			case 139: // Type: Name
				result[0] = ee.resolveType((SyntaxNode) stack[top].value, 0);
				break;
			case 140: // Type: Name Dims
				result[0] = ee.resolveType((SyntaxNode) stack[top - 1].value, ((Integer) stack[top].value).intValue());
				break;
			case 141: // VariableDeclarators: VariableDeclarator
				result[0] = list(declare((Type) stack[top - 1].value, stack[top]));
				break;
			case 142: // VariableDeclarators: VariableDeclarators ',' VariableDeclarator
				((List) stack[top - 2].value).add(declare((Type) stack[top - 3].value, stack[top]));
				break;
			case 143: // VariableDeclarator: IDENT
				result[0] = new WatchedValue(text(stack[top]), pos(stack[top]));
				break;
			case 144: // VariableDeclarator: IDENT '=' VariableInitializer
				WatchedValue v = new WatchedValue(text(stack[top - 2]), pos(stack[top - 2])); v.setValue(init(stack[top].value)); result[0] = v;
				break;
			case 147: // ArrayInitializer: '{' '}'
				result[0] = new ItemListHolder(new ArrayList(), span(stack[top - 1], stack[top]));
				break;
			case 148: // ArrayInitializer: '{' VariableInitializers '}'
				result[0] = new ItemListHolder((List) stack[top - 1].value, span(stack[top - 2], stack[top]));
				break;
			case 149: // ArrayInitializer: '{' VariableInitializers ',' '}'
				result[0] = new ItemListHolder((List) stack[top - 2].value, span(stack[top - 3], stack[top]));
				break;
			case 150: // VariableInitializers: VariableInitializer
				result[0] = list(init(stack[top].value));
				break;
			case 151: // VariableInitializers: VariableInitializers ',' VariableInitializer
				((List) stack[top - 2].value).add(init(stack[top].value));
				break;
			default:
				break;
		}
		return 0;
	}

	public int getOffset(int token)
	{
		return token <= MAX_TOKEN ? YYTRANSLATE[token] : 2;
	}

	// The tokens: first the mode, then the lexer's.

	public int findIndex(Point2 p)
	{
		if (mode != 0)
		{
			int first = mode;
			mode = 0;
			p.x = 0;
			p.y = -1;
			return first;
		}
		return lexer.findIndex(p);
	}

	public void putEntry(String message, Point2 p)
	{
		lexer.putEntry(message, p);
	}

	public void writeChars(Object out, char[] chars, int endOffset, String sourceName)
	{
		lexer.writeChars(out, chars, endOffset, sourceName);
	}

	public int size()
	{
		return lexer.size();
	}

	// Helpers of the actions.

	private static final int IDENT = 308;

	/** Thrown by an action after the evaluator reported why it can't go on. */
	private static final class Abort extends RuntimeException
	{
	}

	private String text(Point2 p)
	{
		return JavaLexer.unescapeUnicode(source, p.x, p.y);
	}

	private static Point2 pos(Point2 p)
	{
		return p.copy();
	}

	private static Point2 span(Point2 first, Point2 last)
	{
		return Point2.combineXY(first, last);
	}

	private static List list(Object first)
	{
		List list = new ArrayList();
		list.add(first);
		return list;
	}

	/** An expression: a name is resolved only here, once it is known to stand for a value. */
	private CachedTypeSymbol e(Object value)
	{
		CachedTypeSymbol node = value instanceof SyntaxNode ? ee.evaluate((SyntaxNode) value) : (CachedTypeSymbol) value;
		if (node == null)
		{
			throw new Abort();
		}
		return node;
	}

	private Object init(Object value)
	{
		return value instanceof ItemListHolder ? value : e(value);
	}

	private LiteralNode literal(TypedValueSource value, Point2 p)
	{
		if (value == null)
		{
			throw new Abort();
		}
		return new LiteralNode(ee, value, p, true);
	}

	private SyntaxNode quotedName(String text, Point2 p)
	{
		SyntaxNode name = new SyntaxNode(text.substring(1, text.length() - 1), p);
		name.rawName = text;
		name.namePos = p;
		return name;
	}

	/** A call of a method named by a simple or qualified name. */
	private MethodInvocation call(SyntaxNode name, List args, Point2 p)
	{
		int last = name.size() - 1;
		PairedSource method = (PairedSource) name.parts.get(last);
		if (last == 0)
		{
			return ee.invoke((SyntaxNode) null, method.key, args, p, method.primary, method.primary, p);
		}
		PairedSource first = (PairedSource) name.parts.get(0);
		SyntaxNode qualifier = new SyntaxNode(first.key, first.primary);
		qualifier.rawName = name.rawName;
		qualifier.namePos = name.namePos;
		for (int i = 1; i < last; i++)
		{
			PairedSource part = (PairedSource) name.parts.get(i);
			qualifier.add(part.key, part.primary);
		}
		return ee.invoke(qualifier, method.key, args, p, method.primary, method.primary, p);
	}

	private CachedTypeSymbol primitiveCast(String typeName, int dimensions, Point2 typePosition, CachedTypeSymbol operand, Point2 p)
	{
		if (dimensions == 0)
		{
			return ee.createPrimitiveCast(typeName, operand, typePosition, p);
		}
		return ee.createReferenceCastByName(typeName, typePosition, dimensions, operand, typePosition, p);
	}

	/** (a.b.C) x: what stands in the parentheses must be a name. */
	private CachedTypeSymbol referenceCast(Object type, int dimensions, Point2 typePosition, CachedTypeSymbol operand, Point2 p)
	{
		if (!(type instanceof SyntaxNode))
		{
			LrParser.reportError("", typePosition, lexer);
			throw new Abort();
		}
		return ee.createReferenceCast((SyntaxNode) type, dimensions, operand, typePosition, p);
	}

	private CachedTypeSymbol instanceOf(CachedTypeSymbol operand, Point2 operandPosition, SyntaxNode name, int dimensions, Point2 p)
	{
		ReferenceType type = ee.resolveType(name, dimensions);
		if (type == null)
		{
			throw new Abort();
		}
		return ee.createInstanceOf(operand, operandPosition, type, p);
	}

	/** Declares a variable once its declarator is read, so that the declarators after it can use it, as in Java. */
	private Object declare(Type type, Point2 declarator)
	{
		if (ee.declareLocalVariables(type, list(declarator.value), pos(declarator)) == null)
		{
			throw new Abort();
		}
		return declarator.value;
	}

	private Type primitiveType(String name, int dimensions, Point2 p)
	{
		if (dimensions == 0)
		{
			return ee.getPrimitiveType(name);
		}
		return ee.findTypeByName(name, p, dimensions);
	}

	private void finish(CachedTypeSymbol expression, List statements)
	{
		this.expression = expression;
		this.statements = statements;
	}

	/** A dotted name of the text, with its first and last character. */
	private static final class NamePosition implements Rankable
	{
		private final char[] text;
		private final int start;
		private int end;

		NamePosition(char[] text, int start, int end)
		{
			this.text = text;
			this.start = start;
			this.end = end;
		}

		public String getName()
		{
			return new String(text, start, end - start + 1);
		}

		public int getStart()
		{
			return start;
		}

		public int getEnd()
		{
			return end;
		}

		public int getRank()
		{
			return start;
		}
	}
}
