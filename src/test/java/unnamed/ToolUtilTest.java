package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solsavo.tool.ToolUtil;

/**
 * What ToolUtil hands a tool: the sensible (shorter) form of a file name and the compiler environment.
 * The package a source file declares is not read here: the lexer's keywords are blank hidden strings.
 */
class ToolUtilTest {

	@TempDir
	Path dir;

	@Test
	void picksTheShorterNameAndKeepsTheCompilerEnvironment() throws Exception {
		File root = dir.toRealPath().toFile();
		File src = new File(root, "src");
		File javaFile = new File(src, "a/b/A.java");
		// Inside the root the relative name is shorter; a path near the file system's root keeps its form.
		javaFile.getParentFile().mkdirs();
		assertEquals("a" + File.separator + "b" + File.separator + "A.java",
				ToolUtil.getSensibleFilename(javaFile.getPath(), src));
		String top = new File(File.listRoots()[0], "A.java").getPath();
		assertEquals(top, ToolUtil.getSensibleFilename(top, javaFile.getParentFile()));

		// Reading a file's charset needs the settings the program's start loads.
		StartSetup.run();
		ToolUtil.setCompilerEnvironment(new File("conf/env.txt"), root.getPath(), "CLASSPATH=lib\n");
		assertEquals("CLASSPATH=lib\n", ToolUtil.getCompilerEnvironment(new File(root, "conf/env.txt")));
	}

	@Test
	void aSourcesPackageAndSourceFolderAreReadForTheToolsMacros() throws Exception {
		StartSetup.run();
		File source = new File(dir.toFile(), "A.java");
		Files.writeString(source.toPath(), "class A {}\n");
		// no package declared: the file's folder is its source folder
		FileInfo2 info = new FileInfo2(source.getPath(), null, null);
		assertEquals("", info.getDirectory());
		assertEquals(source.getParent(), info.getQualifiedName());
	}

	/** The free-port macro puts a port number in the command line a tool runs with. */
	@Test
	void theFreePortMacroExpandsToAPortNumber() throws Exception {
		StartSetup.run();
		ToolPathExpander expander = new ToolPathExpander(null, null, "", "", "", "", "", Charset.defaultCharset(), null, "");
		String port = new ErrorMessageResolver("").resolveOutput(false, new ToolDescriptor(), expander, false, null, null,
				null, null, false);
		assertTrue(port != null && port.matches("[0-9]+"), "the free-port macro expands to " + port);
	}

	/** A file macro, or a project folder macro standing in for the file's folder, marks the command as needing the current file (read by the run, which then asks for one when none is open). */
	@Test
	void aFileMacroMarksTheCommandAsNeedingTheCurrentFile() throws Exception {
		StartSetup.run();
		FileInfo2 none = new FileInfo2(null, null, null);
		ToolPathExpander expander = new ToolPathExpander(none, none, "", "", "", "", "", Charset.defaultCharset(), null, "");
		ToolDescriptor file = new ToolDescriptor();
		new FileNameResolver("").resolveOutput(true, file, expander, false, null, null, null, null, false);
		ToolDescriptor folder = new ToolDescriptor();
		new PathComponentResolver("", '\\').resolveOutput(true, folder, expander, false, null, null, null, null, true);
		assertTrue(file.isStatic() && folder.isStatic() && !file.hasExtraFlag(1),
				"file macro: needs the file " + file.isStatic() + ", save-all flag " + file.hasExtraFlag(1)
						+ "; folder macro without a project: needs the file " + folder.isStatic());
	}
}
