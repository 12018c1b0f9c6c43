package unnamed;

import java.awt.Component;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class provides a static utility method to launch a main class.
 * It analyzes the given file or project to find the classes that can
 * run as an application, applet or MIDlet, and launches the chosen one.
 */
public
class ApplicationLauncher
{
	private static Comparator fileComparator = new KeyComparator();
	private static Map mainClassByFile;
	private static TwoGenerationCache fileCache = new TwoGenerationCache(100, 10000);

	private static String[] launchStrings = {
	decodeChars(toXorChars("")),
	decodeChars(toXorChars("")),
	decodeChars(toXorChars("")),
	decodeChars(toXorChars("")),
	decodeChars(toXorChars("")),
	decodeChars(toXorChars("")),
	decodeChars(toXorChars("")),
	decodeChars(toXorChars("")),
	decodeChars(toXorChars("")),
	decodeChars(toXorChars("")),
	};

	/**
	 * Launch an application, applet or MIDlet based on the given file or project.
	 *
	 * @param project the project to use (optional)
	 * @param documentFrame the document frame
	 * @param mainFile the main file (if not in project mode)
	 * @param parent parent component for dialogs
	 * @param handler handler for the launch operation
	 * @param options launch options (e.g. DEBUG, CANVAS)
	 * @param title the title, or null to derive it from the chosen file
	 * @param flags launch flags
	 */
	public static void launch(Project project, DocumentFrame documentFrame, File mainFile, Component parent,
	                                 Activatable handler, EnumSet options, String title, int flags)
	{
		boolean debugMode;
		boolean canvasMode;
		RerunListener actionListener;
		String saveMessage;

		debugMode = options.contains(DebugOption.DEBUG);
		canvasMode = options.contains(DebugOption.CANVAS);
		if (!debugMode) {
			saveMessage = launchStrings[5];
		} else {
			saveMessage = !canvasMode ? launchStrings[2] : launchStrings[1];
		}

		actionListener = null;
		if (!options.contains(DebugOption.RERUN) && DocumentFrame.isBatchMode() && DocumentFrame.isDebugMode()) {
			if (!DocumentFrame.canCloseAll(true)) {
				return;
			}
			actionListener = new RerunListener(
				options,
				project,
				documentFrame,
				mainFile,
				parent,
				handler,
				title,
				flags
			);
		}

		if (!DocumentFrame.prepareSave(3, project, documentFrame, saveMessage, parent, actionListener)) {
			return;
		}

		File mainClass = project == null ? null : project.getExpandedFile();
		Set allFiles = new HashSet();
		Map fileToMainMap = new HashMap();

		if (mainClass != null) {
			Object[] extResult = new Object[2];
			Project.collectFiles(mainClass, false, false, allFiles, extResult, project);
			Iterator it = allFiles.iterator();
			while (it.hasNext()) {
				fileToMainMap.put(it.next(), mainClass);
			}
		} else if (mainFile != null) {
			Object[] extResult = new Object[2];
			Project.collectFiles(mainFile, false, false, allFiles, extResult, project);
			Iterator it = allFiles.iterator();
			while (it.hasNext()) {
				fileToMainMap.put(it.next(), mainFile);
			}
		} else {
			collectFiles(project, allFiles, fileToMainMap);
		}

		// Classify candidates into application/applet/MIDlet
		Set appList = new HashSet();
		Set appletList = new HashSet();
		Set midletList = new HashSet();
		boolean j2me = options.contains(DebugOption.J2ME);
		classifyFiles(allFiles, fileToMainMap, appList, appletList, midletList, j2me);
		int totalCount = appList.size() + appletList.size() + midletList.size();

		// Fall back to all project files
		if (totalCount == 0 && mainClass == null && mainFile != null && project != null) {
			allFiles.clear();
			fileToMainMap.clear();
			collectFiles(project, allFiles, fileToMainMap);
			classifyFiles(allFiles, fileToMainMap, appList, appletList, midletList, j2me);
			totalCount = appList.size() + appletList.size() + midletList.size();
		}

		if (totalCount == 0) {
			MessageDialog.showNotice(
				parent,
				launchStrings[6] + (project == null ? launchStrings[4] : launchStrings[3])
			);
			return;
		}

		// Select the main class
		File entry2 = null;
		File mainFinal = null;
		String entryName = null;
		LaunchType launchType = LaunchType.APPLICATION;

		if (totalCount == 1) {
			FileEntry2[] entries = new FileEntry2[1];
			if (appList.size() == 1) {
				launchType = LaunchType.APPLICATION;
				entries = (FileEntry2[]) appList.toArray(entries);
			} else if (appletList.size() == 1) {
				launchType = LaunchType.APPLET;
				entries = (FileEntry2[]) appletList.toArray(entries);
			} else {
				launchType = LaunchType.MIDLET;
				entries = (FileEntry2[]) midletList.toArray(entries);
			}
			entry2 = entries[0].sourceFile;
			entryName = entries[0].displayName;
			mainFinal = entries[0].targetFile;
		} else {
			List appVector = new ArrayList();
			appVector.addAll(appList);
			Collections.sort(appVector, fileComparator);
			List appletVector = new ArrayList();
			appletVector.addAll(appletList);
			Collections.sort(appletVector, fileComparator);
			List midletVector = new ArrayList();
			midletVector.addAll(midletList);
			Collections.sort(midletVector, fileComparator);

			ItemDialog selectDlg = new ItemDialog(
				parent,
				appVector,
				appletVector,
				midletVector,
				project == null ? getMainClassName(mainFile) : project.getProperty(launchStrings[0]),
				debugMode
			);
			ContextHolder result = selectDlg.show();
			if (result == null) {
				return;
			}

			entry2 = ContextHolder.getHandler(result).sourceFile;
			entryName = ContextHolder.getHandler(result).displayName;
			mainFinal = ContextHolder.getHandler(result).targetFile;
			launchType = ContextHolder.getTreeNode(result);
			if (project != null) {
				project.setProperty(launchStrings[0], ContextHolder.getTitle(result));
			} else {
				setMainClassName(mainFile, ContextHolder.getTitle(result));
			}
		}

		// Build launch title
		String launchTitle = title;
		if (launchTitle == null && mainFinal != null) {
			launchTitle = DocumentFrame.getTitle(mainFinal);
		}

		// Configure feature flags
		EnumSet features = EnumSet.of(FeatureFlag.CHECKED);
		if (launchType == LaunchType.APPLET || launchType == LaunchType.MIDLET) {
			features.add(FeatureFlag.APPLET);
		}

		Charset charset = DocumentFrame.charsetOf(mainFinal);
		if (!debugMode) {
			DocumentFrame.createAppletPage(entry2.getAbsolutePath(), entryName, 3, flags, charset, project, documentFrame, launchTitle, parent, handler, features);
		} else {
			if (canvasMode) {
				features.add(FeatureFlag.CANVAS);
			}
			if (options.contains(DebugOption.CANVAS_OPEN)) {
				features.add(FeatureFlag.CANVAS_OPEN);
			}
			DocumentFrame.createCanvasPage(entry2.getAbsolutePath(), entryName, 3, flags, charset, project, documentFrame, launchTitle, parent, handler, features);
		}
	}

	// ---- utils ----
	private static void collectFiles(Project project, Collection files, Map fileToMainMap) {
		Set mainClasses = project.getFiles(1);
		Iterator mcIter = mainClasses.iterator();
		Object[] extResult = new Object[2];
		while (mcIter.hasNext()) {
			File mainClass = (File) mcIter.next();
			List groupVector = new ArrayList();
			Project.collectFiles(mainClass, false, false, groupVector, extResult, project);
			Iterator gvIter = groupVector.iterator();
			while (gvIter.hasNext()) {
				File file = (File) gvIter.next();
				fileToMainMap.put(file, mainClass);
				files.add(file);
			}
		}
	}

	/**
	 * Classify candidate files as application/applet/MIDlet based on parsed metadata.
	 * @param allFiles candidate file list
	 * @param fileToMainMap mapping of file to its main-level file
	 * @param appList output set for applications
	 * @param appletList output set for applets
	 * @param midletList output set for MIDlets
	 * @param j2me whether J2ME mode is active
	 */
	private static void classifyFiles(Set allFiles, Map fileToMainMap, Set appList, Set appletList, Set midletList, boolean j2me) {
		boolean[] hasMain = new boolean[1];
		String[] superClass = new String[1];
		Iterator allIter = allFiles.iterator();

		while (allIter.hasNext()) {
			File file = (File) allIter.next();
			EntryData entry = (EntryData) fileCache.get(file);
			long modified = file.lastModified();
			// Discard the cached entry if the file has changed since
			if (entry != null && modified != entry.time) {
				entry = null;
			}
			if (entry == null) {
				String convClass = ClassFileParser.readClassName(file, hasMain, superClass, null, true);
				if (convClass == null)
					continue;
				convClass = convClass.replace('/', '.');
				int flags = hasMain[0] ? 1 : 0;
				if (superClass[0] != null) {
					superClass[0] = superClass[0].replace('/', '.');
					if (superClass[0].equals(launchStrings[7]) ||
							superClass[0].equals(launchStrings[8]))
						flags |= 2;
					if (superClass[0].equals(launchStrings[9]))
						flags |= 4;
				}
				entry = new EntryData(modified, convClass, flags);
				fileCache.put(file, entry);
			}
			if (entry.label != null && entry.label.indexOf('$') < 0) {
				File mainClass = (File) fileToMainMap.get(file);
				if ((EntryData.getSize(entry) & 1) != 0)
					appList.add(new FileEntry2(file, entry.label, mainClass));
				if (!j2me && (EntryData.getSize(entry) & 2) != 0)
					appletList.add(new FileEntry2(file, entry.label, mainClass));
				else if (j2me && (EntryData.getSize(entry) & 4) != 0)
					midletList.add(new FileEntry2(file, entry.label, mainClass));
			}
		}
	}

	/**
	 * Retrieves the previously saved main class name for the given input file.
	 *
	 * @param key the file to look up
	 * @return the stored main class name, or null if not found
	 */
	private static String getMainClassName(File key) {
		return mainClassByFile == null ? null : (String) mainClassByFile.get(key);
	}

	/**
	 * Stores the given main class name associated with the specified file.
	 *
	 * @param key the file
	 * @param mainClass the main class name to store
	 */
	private static void setMainClassName(File key, String mainClass) {
		if (mainClassByFile == null) {
			mainClassByFile = new HashMap();
		}
		mainClassByFile.put(key, mainClass);
	}

	private static char[] toXorChars(String string) {
		char[] charArray = string.toCharArray();
		if (charArray.length == 1) {
			charArray[0] = (char) (charArray[0] ^ '\t');
		}
		return charArray;
	}

	private static String decodeChars(char[] charArray) {
		for (int i = 0, n = charArray.length; i < n; ++i) {
			charArray[i] = (char) (charArray[i] ^ "\017sl\031\t"
					.charAt(i % 5));
		}
		return new String(charArray).intern();
	}
}
