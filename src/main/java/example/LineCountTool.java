package example;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solsavo.FileData;
import solsavo.ResizableIcon;
import solsavo.Tool;
import solsavo.tool.AbstractToolAction;
import solsavo.tool.ActionContext;
import solsavo.tool.Conditions;
import solsavo.tool.DirType;
import solsavo.tool.Highlightable;
import solsavo.tool.OutputListener;
import solsavo.tool.PostExecAction;
import solsavo.tool.PostExecData;
import solsavo.tool.ProjectState;
import solsavo.tool.StateStorage;
import solsavo.tool.ToolAction;
import solsavo.tool.ToolCreateData;
import solsavo.tool.ToolState;
import solsavo.tool.ToolUtil;

/** Example tool plug-in, written against the plug-in API alone. Its one action counts the
 *  lines of the project's files with "wc -l" and keeps, for each file, the count and its change
 *  since the count before in the project, where the next count finds it again.
 *  The program's tool loader finds the class among the class files of its plug-in folders and
 *  creates it through the constructor that takes a ToolCreateData.
 */
public class LineCountTool implements Tool {

	static final String ID = "LineCountTool";

	private final ToolAction[] actions = { new CountAction() };
	private boolean hasFiles;

	public LineCountTool(ToolCreateData createData) {
	}

	public String getMenuName() {
		return "Line Count";
	}

	public String getClasspath() {
		return null;
	}

	public String getDataId() {
		return ID;
	}

	public ToolState createState() {
		return new LineCount();
	}

	public ToolAction[] getToolActions() {
		return actions;
	}

	public List getCompilerEnvironments() {
		return null;
	}

	public void applyConditions(Conditions conditions) {
		FileData[] files = conditions.getProjectFiles();
		hasFiles = files != null && files.length > 0;
	}

	public ResizableIcon getStateIcon(ProjectState projectState, File file, boolean advanced) {
		return null;
	}

	public void fileRemoved(Conditions conditions, File file, boolean advanced) {
	}

	/** The line count of one file and its change since the count before. */
	static class LineCount implements ToolState {
		int lines;
		int change;

		public String toData(File file) {
			return ToolUtil.encodeArray(new String[] { "" + lines, "" + change });
		}

		public boolean initFromData(String data, File file) {
			String[] parts = ToolUtil.decodeArray(data, 0, data.length());
			if (parts.length != 2)
				return false;
			try {
				lines = Integer.parseInt(parts[0]);
				change = Integer.parseInt(parts[1]);
			} catch (NumberFormatException e) {
				return false;
			}
			return true;
		}
	}

	class CountAction extends AbstractToolAction {

		CountAction() {
			super("Count Lines");
		}

		public boolean showMenuItem() {
			return hasFiles;
		}

		public void execute(ActionContext context, Highlightable highlightable) {
			final FileData[] files = context.getProjectFiles();
			if (files == null || files.length == 0)
				return;
			// in the program's command line a backslash escapes a quote and itself before one
			StringBuilder command = new StringBuilder("wc -l");
			for (FileData file : files)
				command.append(" \"").append(file.getFile().getAbsolutePath()
						.replaceAll("(\\\\*)(\"|$)", "$1$1$2").replace("\"", "\\\"")).append('"');
			File runDir = context.getProjectDir(DirType.UNSPECIFIED, false);
			if (runDir == null)
				runDir = files[0].getFile().getAbsoluteFile().getParentFile();

			// wc writes "<lines> <file>" for each file, then a total line that names no file.
			final Map<File, Integer> counts = new HashMap<File, Integer>();
			OutputListener listener = new OutputListener() {
				public void processLine(String line) {
					String[] parts = line.stripLeading().split("\\s+", 2);
					if (parts.length < 2)
						return;
					try {
						counts.put(new File(parts[1]).getAbsoluteFile(), Integer.valueOf(parts[0]));
					} catch (NumberFormatException e) {
					}
				}
			};
			PostExecAction storeCounts = new PostExecAction() {
				public void execute(ActionContext context, PostExecData data) {
					if (data.wasAborted() || data.getExitValue() != 0)
						return;
					for (FileData file : files) {
						Integer lines = counts.get(file.getFile().getAbsoluteFile());
						if (lines == null)
							continue;
						LineCount last = (LineCount) StateStorage.retrieveData(context, ID, file.getFile());
						LineCount count = new LineCount();
						count.lines = lines.intValue();
						count.change = last == null ? 0 : count.lines - last.lines;
						StateStorage.storeData(context, ID, file.getFile(), count);
					}
				}
			};
			String name = LineCountTool.this.getMenuName();
			context.executeCommand(command.toString(), null, name, runDir.getPath(), null, name,
					highlightable, storeCounts, listener, null, null, null, null);
		}
	}
}
