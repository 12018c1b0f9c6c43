package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reads class files that javac wrote: names, superclasses, the order of building, and the
 * disassembly of a method's code.
 */
class ClassFileReadingTest {
	@TempDir
	static Path dir;

	static File base;
	static File child;

	@BeforeAll
	static void compile() throws IOException {
		Path src = Files.createDirectories(dir.resolve("src/p"));
		Files.writeString(src.resolve("Base.java"), "package p;\npublic class Base {\n"
				+ "  protected int count;\n  long stamp = 1234567890123L;\n"
				+ "  public int add(int a, int b) { return a + b; }\n"
				+ "  static int top(int x) { switch (x) { case 2147483645: return 1; case 2147483646: return 2; case 2147483647: return 3; default: return 0; } }\n}\n");
		Files.writeString(src.resolve("Child.java"), "package p;\npublic class Child extends Base implements Runnable {\n"
				+ "  static int total;\n  public void run() { count = add(count, 1); }\n"
				+ "  public String label() { if (total == 0) { return \"none\"; } return \"n\" + total; }\n}\n");
		int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.resolve("out").toString(),
				src.resolve("Base.java").toString(), src.resolve("Child.java").toString());
		assertEquals(0, rc);
		base = dir.resolve("out/p/Base.class").toFile();
		child = dir.resolve("out/p/Child.class").toFile();
	}

	@Test
	void classNameAndSuperclassAreRead() {
		String[] superName = new String[1];
		assertEquals("p/Child", ClassFileParser.readClassName(child, null, superName, null, true));
		assertEquals("p/Base", superName[0]);
		// the long constant takes two pool slots, and the string joining in Child adds method handle
		// and invoke-dynamic constants; the names after them must still be found
		assertEquals("p/Base", ClassFileParser.readClassName(base, null, null, null, true));
	}

	@Test
	void classesAreOrderedSuperclassFirst() {
		List files = new ArrayList(Arrays.asList(child, base));
		List roots = new ArrayList(Arrays.asList("java.lang.Object"));
		assertEquals(Arrays.asList("p.Base", "p.Child"), ClassFileParser.sortByDependency(files, roots));
	}

	@Test
	void methodCodeIsDisassembledInstructionByInstruction() throws IOException, ReaderException {
		ValueHolder3[][] pool = new ValueHolder3[1][];
		byte[] code = codeOf(child, "label", pool);
		// getstatic, ifne, ldc, areturn, getstatic, invokedynamic, areturn
		String listing = Disassembler.disassemble(code, code.length);
		String[] lines = listing.split("\n");
		int[] offsets = new int[lines.length];
		for (int i = 0; i < lines.length; i++) {
			offsets[i] = Integer.parseInt(lines[i].trim().split("\\D")[0]);
		}
		assertArrayEquals(new int[] {0, 3, 6, 8, 9, 12, 17}, offsets);

		int field = -1;
		for (int i = 1; i < pool[0].length; i++) {
			if (pool[0][i] != null && pool[0][i].getValue() == ClassFileParser.TAG_FIELDREF
					&& ClassFileParser.getUtf8(pool[0], ClassFileParser.getNameAndType(pool[0], ((SizedPosition) pool[0][i]).getHeight()).getFirst()).equals("total")) {
				field = i;
			}
		}
		assertEquals(" " + field, lines[0].substring(1));
		assertArrayEquals(new int[] {0, 9}, Disassembler.findReferences(code, code.length, field));
		assertEquals("3 9", lines[1]); // ifne jumps to the second getstatic
		// constants past 127 and 255: ldc #200, getstatic #300, invokeinterface #300 with its count
		byte[] wide = {18, -56, -78, 1, 44, -71, 1, 44, 1, 0};
		assertArrayEquals(new int[] {0}, Disassembler.findReferences(wide, wide.length, 200));
		assertArrayEquals(new int[] {2, 5}, Disassembler.findReferences(wide, wide.length, 300));
		// a short constant keeps its sign, as a byte constant does: sipush -200, bipush -56
		assertEquals("0 -200\n3 -56\n", Disassembler.disassemble(new byte[] {17, -1, 56, 16, -56}, 5)
				.replaceAll("[^\\d\\n -]", "").replaceAll(" +", " "));
		// counts of one byte are read unsigned: multianewarray #5 of 200 dimensions, invokeinterface #6
		// with a count of 130 (the index and the count follow each other)
		assertEquals("0 5200\n4 6130\n", Disassembler.disassemble(new byte[] {-59, 0, 5, -56, -71, 0, 6, -126, 0}, 9)
				.replaceAll("[^\\d\\n -]", "").replaceAll(" +", " "));
		// a switch up to the largest int: iload_0, the tableswitch with its three targets, three
		// constants and returns and the default's
		byte[] top = codeOf(base, "top", new ValueHolder3[1][]);
		assertEquals("0\n1283032\n28\n29\n30\n31\n32\n33\n34\n35\n",
				Disassembler.disassemble(top, top.length).replaceAll("[^\\d\\n]", ""));
	}

	/** Reads the bytes of a method's Code attribute, with the constant pool, as the class file lays them out. */
	private static byte[] codeOf(File file, String method, ValueHolder3[][] poolOut) throws IOException, ReaderException {
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			in.readInt();
			in.readUnsignedShort();
			in.readUnsignedShort();
			ValueHolder3[] pool = new ValueHolder3[in.readUnsignedShort()];
			ClassFileParser.readConstantPool(in, pool);
			poolOut[0] = pool;
			in.skipBytes(6);
			in.skipBytes(2 * in.readUnsignedShort());
			for (int kind = 0; kind < 2; kind++) {
				int members = in.readUnsignedShort();
				for (int m = 0; m < members; m++) {
					in.readUnsignedShort();
					String name = ClassFileParser.getUtf8(pool, in.readUnsignedShort());
					in.readUnsignedShort();
					int attributes = in.readUnsignedShort();
					for (int a = 0; a < attributes; a++) {
						String attribute = ClassFileParser.getUtf8(pool, in.readUnsignedShort());
						byte[] body = new byte[in.readInt()];
						in.readFully(body);
						if (kind == 1 && name.equals(method) && attribute.equals("Code")) {
							int length = ((body[4] & 0xff) << 24) | ((body[5] & 0xff) << 16) | ((body[6] & 0xff) << 8) | (body[7] & 0xff);
							return Arrays.copyOfRange(body, 8, 8 + length);
						}
					}
				}
			}
		}
		throw new IOException(method);
	}
}
