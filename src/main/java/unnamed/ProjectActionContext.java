package unnamed;

import java.awt.Frame;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import solsavo.FileData;
import solsavo.tool.ActionContext;
import solsavo.tool.Conditions;
import solsavo.tool.DateTestType;
import solsavo.tool.DirType;
import solsavo.tool.ExecType;
import solsavo.tool.Highlightable;
import solsavo.tool.OutputListener;
import solsavo.tool.PostExecAction;

public class ProjectActionContext
		implements ActionContext, Conditions, ExtendedProjectState {

	private FileData activeFile;
	private FileData[] projectFiles;
	private FileData[] projectTestFiles;
	private List activeClassFiles;
	private List projectClassAndJarFiles;
	private Project project;
	private int tabSize;
	private Charset charset;
	private Frame dialogParent;
	private static String languageName;
	static {
		final char[] cs = toXorChars("");
		languageName = xorDecode(cs);
	}

	public ProjectActionContext(FileData activeFile, FileData[] projectFiles, FileData[] projectTestFiles, Project project,
			Frame dialogParent, int tabSize, Charset charset) {

		this.activeFile = activeFile;
		this.projectFiles = projectFiles;
		this.projectTestFiles = projectTestFiles;
		this.project = project;
		this.dialogParent = dialogParent;
		this.tabSize = tabSize;
		this.charset = charset;
	}

	@Override
	public FileData getActiveFile() {

		return activeFile;
	}

	@Override
	public List getActiveClassFiles() {

		if (activeClassFiles != null) {
			return activeClassFiles;
		}
		activeClassFiles = new ArrayList();
		if (activeFile != null) {
			Object[] pathCache = new Object[2];
			Project.collectFiles(activeFile.getFile(), false, false, activeClassFiles, pathCache, getSettings());
		}
		return activeClassFiles;
	}

	@Override
	public List getProjectClassAndJarFiles() {

		if (projectClassAndJarFiles != null) {
			return projectClassAndJarFiles;
		}
		Project project = getSettings();
		if (project != null) {
			projectClassAndJarFiles = project.getClassFiles();
		}
		if (projectClassAndJarFiles == null) {
			projectClassAndJarFiles = new ArrayList();
		}
		return projectClassAndJarFiles;
	}

	@Override
	public FileData[] getProjectFiles() {

		return projectFiles;
	}

	@Override
	public FileData[] getProjectTestFiles() {

		return projectTestFiles;
	}

	@Override
	public boolean isInProject() {

		return (project != null);
	}

	@Override
	public File getProjectDir(DirType dirType, boolean isOutputDir) {

		File returnDir = null;
		if (project != null) {
			// Numeric directory keys understood by the project.
			int dirKey;
			switch (dirType) {
				case UNSPECIFIED:
					dirKey = 92;
					break;
				case SOURCES:
					dirKey = 93;
					break;
				case TEST_SOURCES:
					dirKey = 94;
					break;
				case JAR_CLASSES:
					dirKey = 95;
					break;
				case JAR_SOURCES:
					dirKey = 96;
					break;
				case DOCUMENTATION:
				case OTHER_DOCUMENTATION:
					dirKey = 97;
					break;
				case RESOURCE:
					dirKey = 98;
					break;
				case TEST_RESOURCE:
					dirKey = 99;
					break;
				default:
					dirKey = 92;
					break;
			}
			if (isOutputDir) {
				returnDir = project.getProjectDirectory(dirKey);
			}
			else {
				returnDir = project.getConfiguredDirectory(dirKey);
			}
			if (returnDir != null) {
				return returnDir;
			}
		}
		if (!isOutputDir) {
			return returnDir;
		}
		if (activeFile == null) {
			return returnDir;
		}
		if (activeFile.hasLanguage(languageName)) {
			String packageName = SourcePaths.readPackageName(
					activeFile.getFile(), charset);
			if (packageName != null) {
				returnDir = new File(packageName);
			}
		}
		if (returnDir == null) {
			returnDir = activeFile.getFile().getParentFile();
		}
		return returnDir;
	}

	@Override
	public Frame getDialogParent() {

		return dialogParent;
	}

	@Override
	public boolean checkDates(String execName) {

		return ExecutionController.startWithCheck(execName, project);
	}

	@Override
	public void executeCommand(String executable, ExecType execType, String rootDir, String execClass,
			String commandText, String execName, Highlightable highlightable, PostExecAction postExecAction,
			OutputListener outputListener, String extraArguments, DateTestType dateTest,
			Collection sourceFiles, Collection buildTestFiles) {

		PostExecForwarder postExecForwarder = null;
		if (postExecAction != null) {
			postExecForwarder = new PostExecForwarder(this, postExecAction);
		}
		String activeFileName = null;
		FileData activeFile = getActiveFile();
		if (activeFile != null) {
			activeFileName = activeFile.getFile().getAbsolutePath();
		}
		ExecutionController.runExecution(executable, execType, rootDir, commandText, execName, activeFileName, execClass,
				(Activatable) highlightable, null, project, postExecForwarder, outputListener, extraArguments, dateTest,
				sourceFiles, buildTestFiles);
	}

	@Override
	public boolean checkDates(DateTestType checkType, String dialogTitle, Collection sourceFiles, Collection buildTestFiles) {

		return DocumentFrame.confirmFileIssues(null, "", false, sourceFiles, buildTestFiles, project, false, false,
				(checkType == DateTestType.SOURCES), (checkType == DateTestType.STRICT));
	}

	@Override
	public int getTabSize() {

		return tabSize;
	}

	@Override
	public Charset getCharset() {

		return charset;
	}

	@Override
	public Project getSettings() {

		return project;
	}

	private static char[] toXorChars(String str) {

		final char[] cs = str.toCharArray();
		if (cs.length == 1) {
			cs[0] = (char) (cs[0] ^ 78);
		}
		return cs;
	}

	private static String xorDecode(char[] cs) {

		final int xorLength = cs.length;
		for (int i = 0; xorLength > i; i++) {
			final int xorPos = i % 5;
			int xorKey;
			if (xorPos == 0) {
				xorKey = 118;
			}
			else if (xorPos == 1) {
				xorKey = 26;
			}
			else if (xorPos == 2) {
				xorKey = 30;
			}
			else if (xorPos == 3) {
				xorKey = 109;
			}
			else {
				xorKey = 78;
			}
			char c = cs[i];
			c = (char) (c ^ xorKey);
			cs[i] = c;
		}
		return (new String(cs)).intern();
	}
}
