package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Settings implements ProgressListener {
	private static PathAliasRegistry pathRegistry;
	static int languageCount;
	static FileFilter fileFilter;
	public static final int SLOT_1 = 0;
	public static final int SLOT_2 = 1;
	public static final int SLOT_3 = 2;
	public static final int SLOT_4 = 3;
	public static final int SLOT_5 = 4;
	private static final int SLOT_6 = 0;
	public static final int SLOT_7 = 0;
	public static final int SLOT_8 = 0;
	public static final int SLOT_9 = 1;
	public static final int SLOT_10 = 2;
	public static final int SLOT_11 = 3;
	public static final int SLOT_12 = 4;
	public static final int SLOT_13 = 5;
	public static final int SLOT_14 = 6;
	public static final int SLOT_15 = 7;
	public static final int SLOT_16 = 8;
	public static final int SLOT_17 = 9;
	public static final int SLOT_18 = 10;
	private static final int SLOT_19 = 10;
	public static final int SLOT_20 = 10;
	public static final int SLOT_21 = 11;
	public static final int SLOT_22 = 12;
	public static final int SLOT_23 = 13;
	public static final int SLOT_24 = 14;
	public static final int SLOT_25 = 15;
	public static final int SLOT_26 = 16;
	public static final int SLOT_27 = 17;
	public static final int SLOT_28 = 17;
	public static final int SLOT_29 = 18;
	public static final int SLOT_30 = 19;
	public static final int SLOT_31 = 20;
	private static final int SLOT_32 = 21;
	private static final int SLOT_33 = 21;
	private static final int SLOT_34 = 21;
	public static final int SLOT_35 = 21;
	public static final int SLOT_36 = 22;
	public static final int SLOT_37 = 23;
	public static final int SLOT_38 = 24;
	private static final int SLOT_39 = 25;
	private static final int SLOT_40 = 25;
	public static final int SLOT_41 = 25;
	public static final int SLOT_42 = 26;
	public static final int SLOT_43 = 27;
	public static final int SLOT_44 = 28;
	public static final int SLOT_45 = 29;
	public static final int SLOT_46 = 30;
	public static final int SLOT_47 = 31;
	private static final int SLOT_48 = 32;
	public static final int SLOT_49 = 32;
	public static final int SLOT_50 = 33;
	public static final int SLOT_51 = 34;
	public static final int SLOT_52 = 35;
	private static final int SLOT_53 = 36;
	private static final int SLOT_54 = 36;
	public static final int SLOT_55 = 36;
	public static final int SLOT_56 = 37;
	public static final int SLOT_57 = 38;
	public static final int SLOT_58 = 39;
	public static final int SLOT_59 = 40;
	public static final int SLOT_60 = 41;
	public static final int SLOT_61 = 42;
	public static final int SLOT_62 = 43;
	public static final int SLOT_63 = 44;
	public static final int SLOT_64 = 45;
	public static final int SLOT_65 = 46;
	public static final int SLOT_66 = 47;
	public static final int SLOT_67 = 48;
	public static final int SLOT_68 = 49;
	public static final int SLOT_69 = 50;
	public static final int SLOT_70 = 51;
	public static final int SLOT_71 = 52;
	public static final int SLOT_72 = 53;
	public static final int SLOT_73 = 54;
	public static final int SLOT_74 = 55;
	public static final int SLOT_75 = 56;
	public static final int SLOT_76 = 57;
	public static final int SLOT_77 = 58;
	public static final int SLOT_78 = 59;
	public static final int SLOT_79 = 60;
	public static final int SLOT_80 = 61;
	public static final int SLOT_81 = 62;
	public static final int SLOT_82 = 63;
	public static final int SLOT_83 = 64;
	public static final int SLOT_84 = 65;
	public static final int SLOT_85 = 66;
	public static final int SLOT_86 = 67;
	public static final int SLOT_87 = 68;
	public static final int SLOT_88 = 69;
	public static final int SLOT_89 = 70;
	public static final int SLOT_90 = 71;
	public static final int SLOT_91 = 72;
	public static final int SLOT_92 = 73;
	public static final int SLOT_93 = 74;
	public static final int SLOT_94 = 75;
	public static final int SLOT_95 = 76;
	public static final int SLOT_96 = 77;
	public static final int SLOT_97 = 78;
	public static final int SLOT_98 = 79;
	public static final int SLOT_99 = 80;
	public static final int SLOT_100 = 81;
	public static final int SLOT_101 = 82;
	public static final int SLOT_102 = 83;
	public static final int SLOT_103 = 84;
	private static final int SLOT_104 = 85;
	private static final int SLOT_105 = 85;
	public static final int SLOT_106 = 85;
	public static final int SLOT_107 = 86;
	public static final int SLOT_108 = 87;
	public static final int SLOT_109 = 87;
	public static final int SLOT_110 = 88;
	public static final int SLOT_111 = 89;
	public static final int SLOT_112 = 90;
	public static final int SLOT_113 = 91;
	public static final int SLOT_114 = 92;
	public static final int SLOT_115 = 93;
	public static final int SLOT_116 = 94;
	public static final int SLOT_117 = 95;
	public static final int SLOT_118 = 96;
	public static final int SLOT_119 = 97;
	public static final int SLOT_120 = 98;
	public static final int SLOT_121 = 99;
	public static final int SLOT_122 = 100;
	public static final int SLOT_123 = 101;
	public static final int SLOT_124 = 102;
	public static final int SLOT_125 = 103;
	private static final int SLOT_126 = 103;
	private static final int SLOT_127 = 0;
	private static final int SLOT_128 = 1;
	private static final int SLOT_129 = 2;
	private static final int SLOT_130 = 3;
	private static final int SLOT_131 = 4;
	private static final int SLOT_132 = 5;
	private static final int SLOT_133 = 6;
	private static final int SLOT_134 = 7;
	private static final int SLOT_135 = 8;
	private static final int SLOT_136 = 0;
	private static final int SLOT_137 = 1;
	private static final int SLOT_138 = 1;
	private static final int SLOT_139 = 1;
	private static final int SLOT_140 = 2;
	private static final int SLOT_141 = 3;
	private static final int SLOT_142 = 4;
	private static final int SLOT_143 = 5;
	private static final int SLOT_144 = 7;
	private static final int SLOT_145 = 9;
	private static final int SLOT_146 = 11;
	private static final int SLOT_147 = 12;
	private static final int SLOT_148 = 1;
	private static final int SLOT_149 = 2;
	static String[] modeNames;
	static String[] tabNames;
	static String[] fontFamilies;
	static Option[] options;
	private static final int SLOT_150 = 0;
	private static final int SLOT_151 = 0;
	public static final int SLOT_152 = 0;
	public static final int SLOT_153 = 1;
	public static final int SLOT_154 = 2;
	public static final int SLOT_155 = 3;
	public static final int SLOT_156 = 4;
	private static final int SLOT_157 = 5;
	private static final int SLOT_158 = 5;
	public static final int SLOT_159 = 5;
	public static final int SLOT_160 = 6;
	public static final int SLOT_161 = 7;
	public static final int SLOT_162 = 8;
	public static final int SLOT_163 = 9;
	private static final int SLOT_164 = 10;
	private static final int SLOT_165 = 10;
	public static final int SLOT_166 = 10;
	public static final int SLOT_167 = 11;
	public static final int SLOT_168 = 12;
	public static final int SLOT_169 = 13;
	public static final int SLOT_170 = 14;
	private static final int SLOT_171 = 15;
	private static final int SLOT_172 = 15;
	public static final int SLOT_173 = 15;
	public static final int SLOT_174 = 16;
	public static final int SLOT_175 = 17;
	public static final int SLOT_176 = 18;
	public static final int SLOT_177 = 19;
	private static final int SLOT_178 = 20;
	public static final int SLOT_179 = 20;
	public static final int SLOT_180 = 21;
	public static final int SLOT_181 = 22;
	public static final int SLOT_182 = 23;
	public static final int SLOT_183 = 23;
	public static final int SLOT_184 = 24;
	public static final int SLOT_185 = 25;
	public static final int SLOT_186 = 26;
	public static final int SLOT_187 = 27;
	public static final int SLOT_188 = 28;
	public static final int SLOT_189 = 28;
	public static final int SLOT_190 = 28;
	public static final int SLOT_191 = 29;
	public static final int SLOT_192 = 30;
	public static final int SLOT_193 = 31;
	public static final int SLOT_194 = 32;
	public static final int SLOT_195 = 33;
	public static final int SLOT_196 = 33;
	public static final int SLOT_197 = 33;
	public static final int SLOT_198 = 34;
	public static final int SLOT_199 = 35;
	public static final int SLOT_200 = 36;
	public static final int SLOT_201 = 37;
	public static final int SLOT_202 = 38;
	public static final int SLOT_203 = 38;
	public static final int SLOT_204 = 38;
	public static final int SLOT_205 = 39;
	public static final int SLOT_206 = 40;
	public static final int SLOT_207 = 41;
	public static final int SLOT_208 = 42;
	public static final int SLOT_209 = 43;
	public static final int SLOT_210 = 43;
	public static final int SLOT_211 = 43;
	public static final int SLOT_212 = 44;
	public static final int SLOT_213 = 45;
	public static final int SLOT_214 = 46;
	public static final int SLOT_215 = 47;
	public static final int SLOT_216 = 48;
	public static final int SLOT_217 = 48;
	public static final int SLOT_218 = 49;
	public static final int SLOT_219 = 50;
	public static final int SLOT_220 = 51;
	public static final int SLOT_221 = 52;
	public static final int SLOT_222 = 53;
	public static final int SLOT_223 = 54;
	public static final int SLOT_224 = 55;
	public static final int SLOT_225 = 56;
	public static final int SLOT_226 = 57;
	public static final int SLOT_227 = 58;
	private static final int SLOT_228 = 59;
	static int[] codeSet;
	static String[] codeStrings;
	static int[] sizes;
	private static final int SLOT_229 = 59;
	public static final int SLOT_230 = 59;
	public static final int SLOT_231 = 60;
	public static final int SLOT_232 = 61;
	public static final int SLOT_233 = 62;
	public static final int SLOT_234 = 63;
	public static final int SLOT_235 = 64;
	public static final int SLOT_236 = 65;
	public static final int SLOT_237 = 66;
	public static final int SLOT_238 = 67;
	private static final int SLOT_239 = 67;
	static ExtendedToken[] stringOptions;
	private static int[] keyCodes;
	private static CacheFiles[] systemTables;
	static CacheFiles[] userTables;
	static CacheFiles[] adminTables;
	private static String[][] systemNames;
	static String[][] adminNames;
	static String[][] userNames;
	private static List toolValues;
	private static final int SLOT_240 = 1;
	private static final int SLOT_241 = 2;
	static NamedPoint[] paperSizes;
	private static List indexListeners = null;

	private static Settings baseInstance;
	static Settings defaultInstance;
	private static Settings userInstance;
	private static File[] searchDirs = null;
	private int mode;
	int selectedIndex;
	private String fileName;
	Settings parent;
	private SettingsDialog preferencesFrame;
	private OptionsPanel umlFrame;
	AbstractOptionsDialog dialog;
	Object[] defaultValues = new Object[125 - 22];
	boolean[] valueIsDefault = new boolean[125 - 22];
	Object[] values = new Object[125 - 22];
	Object[][] localValues = new Object[languageCount][];
	boolean[][] localIsDefault = new boolean[languageCount][];
	Object[][] localStrings = new Object[languageCount][];
	private List listeners;
	public boolean titleOverridden;
	private boolean modified;
	/** The project these options belong to, and the chooser of their file fields. */
	Project project;
	CustomFileChooser fileChooser;

	public void setProject(Project project) {
		this.project = project;
	}

	public Settings(int mode) {
		for (int i = 0; i < languageCount; i++) {
			localValues[i] = new Object[67];
			localIsDefault[i] = new boolean[67];
			localStrings[i] = new Object[67];
		}
		this.mode = mode;
		resetValues();
		refreshValues(3);
	}

	public static MaskedMenuItem menuItem(int i) {
		switch (i) {
		default:
			return null;
		case 0:
			return new MaskedMenuItem(65535,
					strings[2], (char) 0, null, KeyEvent.VK_M,
					SwingWindowUtils.menuShortcutKeyMask, null);
		case 5:
			return new MaskedMenuItem(65535,
					strings[1], (char) 0, null, KeyEvent.VK_N,
					SwingWindowUtils.menuShortcutKeyMask, null);
		case 10:
			return new MaskedMenuItem(65535,
					strings[0], (char) 0, null, KeyEvent.VK_B,
					SwingWindowUtils.menuShortcutKeyMask, null);
		case 15:
			return new MaskedMenuItem(strings[3]);
		}
	}

	public static String primaryName(int i) {
		switch (i) {
		default:
			return null;
		case 0:
			return strings[2];
		case 5:
			return strings[1];
		case 10:
			return strings[0];
		case 15:
			return strings[3];
		case 43:
			return strings[45];
		}
	}

	public static String secondaryName(int i) {
		switch (i) {
		default:
			return null;
		case 0:
			return strings[2];
		case 5:
			return strings[4];
		case 10:
			return strings[0];
		case 15:
			return strings[3];
		case 43:
			return strings[5];
		}
	}

	public static String shortName(int i) {
		switch (i) {
		default:
			return null;
		case 0:
			return strings[2];
		case 5:
			return strings[18];
		case 10:
			return strings[17];
		case 15:
			return strings[16];
		}
	}

	public static int indexOfName(String s) {
		for (int i = 0; i < keyCodes.length; i++)
			if (s.equals(primaryName(keyCodes[i]))
					|| s.equals(secondaryName(keyCodes[i])))
				return keyCodes[i];
		return -1;
	}

	public static String formatSettings(String s, int i, boolean process) {
		String codeName = null;
		for (int k = 0; k < codeSet.length; k++) {
			if (codeSet[k] == i) {
				codeName = codeStrings[k];
				break;
			}
		}
		if (codeName == null)
			return null;
		StringBuilder result = new StringBuilder(s.length() * 2);
		int pos = 0;
		boolean isCode = true;
		boolean isKeep = true;
		boolean firstLine = true;
		while (pos < s.length()) {
			int endL = s.indexOf('\n', pos);
			if (endL == -1)
				endL = s.length();
			String line = s.substring(pos, endL);
			pos = endL + 1;
			int length = line.length();
			if (length == 0)
				continue;
			if (line.indexOf('=') > 0) {
				if (isCode && isKeep) {
					if (firstLine)
						firstLine = false;
					else
						result.append(strings[22]);
					boolean simple = true;
					for (int j = 0; j < length; j++) {
						char ch = line.charAt(j);
						if (ch == '\"')
							result.append(strings[25]);
						else if (ch == '\'')
							result.append(strings[24]);
						else if (ch == '`')
							result.append(strings[31]);
						else if (ch == '\\')
							result.append(strings[28]);
						else if (ch == '+' && simple && j + 1 < length
								&& line.charAt(j + 1) == '=') {
							result.append(strings[21]);
							j++;
							simple = false;
						} else if (ch == '=' && simple) {
							if (j + 1 < length && line.charAt(j + 1) == '+') {
								result.append(strings[30]);
								j++;
							} else if (j + 1 < length
									&& line.charAt(j + 1) == '=') {
								result.append(strings[23]);
								j++;
							} else
								result.append(strings[26]);
							simple = false;
						} else
							result.append(ch);
					}
				}
			} else {
				StringTokenizer st = new StringTokenizer(line);
				while (st.hasMoreTokens()) {
					String token = (st.nextToken()).replace('_', ' ');
					if (token.equals(strings[32])) {
						isKeep = process;
						continue;
					}
					if (token.equals(strings[34])) {
						isKeep = !process;
						continue;
					}
					if (token.equals(strings[33])) {
						isKeep = true;
						continue;
					}
					if (token.endsWith(codeName)) {
						if (token.length() == codeName.length()) {
							isCode = true;
							continue;
						}
						if (token.length() == codeName.length() + 1) {
							if (token.startsWith("")) {
								isCode = true;
								continue;
							}
							if (token.startsWith("")) {
								isCode = false;
								continue;
							}
						}
					}
					if (token.endsWith(strings[29])) {
						if (token.length() == strings[29].length()) {
							isCode = true;
							continue;
						}
						if (token.length() == strings[29].length() + 1) {
							if (token.startsWith("")) {
								isCode = true;
								continue;
							}
							if (token.startsWith("")) {
								isCode = false;
								continue;
							}
						}
					}
					if (!token.startsWith("")
							&& !token.startsWith(""))
						isCode = false;
				}
			}
		}
		result.append(strings[27]);
		return result.toString();
	}

	private static int rgb(int r, int g, int b) {
		return (r << 16) + (g << 8) + b;
	}

	static void storeDefault(int i, String path, String text) {
		if (text != null)
			defaultInstance.onMessage(i, path, text);
	}

	private static void loadValues(int language, Component parent) {
		CacheFiles systemCache = systemTables[language];
		LineFileContents systemValues = ResourceIndexCache.readLines(CacheFiles
				.getSettingsFile(systemCache));
		loadNames(systemValues, systemNames, language, parent);
		LineFileContents userValues = null;
		if (userTables[language] != null)
			userValues = ResourceIndexCache.readLines(CacheFiles
					.getSettingsFile(userTables[language]));
		loadNames(userValues, userNames, language, parent);
		LineFileContents adminValues = null;
		if (adminTables[language] != null)
			adminValues = ResourceIndexCache.readLines(CacheFiles
					.getSettingsFile(adminTables[language]));
		loadNames(adminValues, adminNames, language, parent);
	}

	private static void loadNames(LineFileContents values, String[][] names,
			int language, Component parent) {
		String[] newNames = null;
		if (values != null)
			newNames = values.getValues();
		if (newNames != null)
			names[language] = newNames;
		else {
			names[language] = null;
			if (values != null && values.getError() != null)
				MessageDialog.showWarning(parent, strings[37]
						+ values.getError());
		}
		if (names[language] != null)
			Arrays.sort(names[language]);
	}

	public static void addIndexListener(IndexListener listener) {
		if (indexListeners == null)
			indexListeners = new ArrayList();
		indexListeners.add(listener);
	}

	public static void removeIndexListener(IndexListener listener) {
		if (indexListeners != null) {
			indexListeners.remove(listener);
		}
	}

	static void reloadValues(int language, Component parent) {
		loadValues(language, parent);
		if (indexListeners != null) {
			for (int i = 0; i < indexListeners.size(); i++)
				((IndexListener) indexListeners.get(i))
						.onIndex(language);
		}
	}

	public static void persistIfReady() {
		if (Environment.isReady()) {
			String error = ResourceIndexCache.readExtraText(strings[43],
					defaultInstance.serialize().toString());
			if (error != null)
				MessageDialog.showInformation(null, strings[44]
						+ error);
		}
	}

	static String lookupValue(Record qualifiedName, int i,
			Component component, boolean create) {
		return lookupRoleValue(qualifiedName.getName(), i,
				qualifiedName.getRole(), component, create);
	}

	private static String lookupValueWithRole(String s, int i,
			Component component, boolean create) {
		AccountRole accountRole = AccountRole.SYSTEM;
		String alias = s;
		if (s.startsWith(strings[40]) && s.length() > 6) {
			alias = s.substring(6);
			accountRole = AccountRole.USER;
		} else if (s.startsWith(strings[42]) && s.length() > 7) {
			alias = s.substring(7);
			accountRole = AccountRole.ADMIN;
		} else if (s.startsWith(strings[41]) && s.length() > 6) {
			alias = s.substring(6);
			accountRole = AccountRole.TOOL;
		}
		return lookupRoleValue(alias, i, accountRole, component, create);
	}

	private static String lookupRoleValue(String name, int i,
			AccountRole role, Component component, boolean create) {
		if (role == AccountRole.TOOL) {
			String v = null;
			if (toolValues.size() > i)
				v = (String) ((Map) toolValues.get(i)).get(name);
			if (v != null || create)
				return v;
		}
		CacheFiles cacheFiles = null;
		String entryName = name;
		if (role == AccountRole.SYSTEM && systemNames[i] != null) {
			for (int k = 0; k < systemNames[i].length; k++) {
				if (systemNames[i][k].equals(entryName)) {
					cacheFiles = systemTables[i];
					break;
				}
			}
		}
		if (role == AccountRole.ADMIN && cacheFiles == null
				&& adminNames[i] != null) {
			for (int k = 0; k < adminNames[i].length; k++) {
				if (adminNames[i][k].equals(entryName)) {
					cacheFiles = adminTables[i];
					break;
				}
			}
		}
		if (role == AccountRole.USER && cacheFiles == null
				&& userNames[i] != null) {
			for (int k = 0; k < userNames[i].length; k++) {
				if (userNames[i][k].equals(entryName)) {
					cacheFiles = userTables[i];
					break;
				}
			}
		}
		if (cacheFiles == null && !create)
			return null;
		if (cacheFiles == null && systemTables[i] != null
				&& systemNames[i] != null) {
			cacheFiles = systemTables[i];
			entryName = systemNames[i][0];
		}
		if (cacheFiles == null)
			return null;
		String result = (String) CacheFiles.getCache(cacheFiles).get(
				entryName);
		if (result != null)
			return result;
		LoadResult cr = ResourceIndexCache.loadEntryFromFiles(CacheFiles
				.getSettingsFile(cacheFiles),
				CacheFiles.getBackupFile(cacheFiles), entryName);
		if (cr.getError() != null) {
			if (role == AccountRole.SYSTEM)
				MessageDialog.showWarning(component, strings[56]
						+ entryName + strings[54] + cr.getError());
			else if (role == AccountRole.ADMIN)
				MessageDialog.showWarning(component, strings[56]
						+ entryName + strings[54] + cr.getError()
						+ strings[52] + strings[51]);
			else if (role == AccountRole.USER)
				MessageDialog.showWarning(component, strings[56]
						+ entryName + strings[54] + cr.getError()
						+ strings[53] + strings[48]);
			if (role != AccountRole.SYSTEM) {
				FileUtils.deleteOrWarn(CacheFiles
						.getSettingsFile(cacheFiles), strings[47]);
				FileUtils.deleteOrWarn(
						CacheFiles.getBackupFile(cacheFiles), strings[50]);
			}
			return null;
		}
		if (cr.getChars() == null) {
			MessageDialog.showWarning(component, strings[56]
					+ entryName + strings[49]
					+ CacheFiles.getSettingsFile(cacheFiles).getAbsolutePath()
					+ strings[55]);
			return null;
		}
		result = new String(cr.getChars(), 0, cr.getOffset());
		CacheFiles.getCache(cacheFiles).put(entryName, result);
		return result;
	}

	static void fillModel(int i, DefaultListModel model) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		model.clear();
		if (systemNames[i] != null) {
			for (int k = 0; k < systemNames[i].length; k++) {
				Record tableEntry = new Record(systemNames[i][k],
						AccountRole.SYSTEM);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
				model.addElement(tableEntry);
			}
		}
		if (toolValues.size() > i) {
			for (String key : (Set<String>) ((Map) toolValues.get(i)).keySet()) {
				Record tableEntry = new Record(key,
						AccountRole.TOOL);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
				model.addElement(tableEntry);
			}
		}
		if (adminNames[i] != null) {
			for (int k = 0; k < adminNames[i].length; k++) {
				Record tableEntry = new Record(adminNames[i][k],
						AccountRole.ADMIN);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
				model.addElement(tableEntry);
			}
		}
		if (userNames[i] != null) {
			for (int k = 0; k < userNames[i].length; k++) {
				Record tableEntry = new Record(userNames[i][k],
						AccountRole.USER);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
				model.addElement(tableEntry);
			}
		}
	}

	public static Settings getUserInstance() {
		return userInstance;
	}

	public static Settings getDefaultInstance() {
		return defaultInstance;
	}

	private static void initPaths() {
		if (searchDirs != null)
			return;
		File[] dirs = new File[4];
		if (Environment.getHomeDir() != null)
			dirs[0] = new File(Environment.getHomeDir(),
					strings[35]);
		File workDir = Environment.getWorkDir();
		if (workDir != null)
			dirs[1] = workDir;
		File parentDir = AppDirectories.getRootDir()
				.getParentFile();
		if (parentDir != null)
			dirs[2] = new File(parentDir, strings[36]);
		dirs[3] = new File(
				AppDirectories.getRootDir(), strings[35]);
		searchDirs = dirs;
	}

	public static File[] getPaths() {
		initPaths();
		return (File[]) searchDirs.clone();
	}

	static void loadFontFamilies() {
		if (fontFamilies != null)
			return;
		try {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
			GraphicsEnvironment ge = GraphicsEnvironment
					.getLocalGraphicsEnvironment();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
			fontFamilies = ge.getAvailableFontFamilyNames();
		} catch (Throwable e) {
			fontFamilies = new String[] { strings[39],

					strings[38] };
		}
	}

	public static Charset getFileCharset() {
		String s = getUserInstance().getString(101);
		if (s.equals(strings[19]))
			return Charset.defaultCharset();
		if (s.endsWith(strings[20]))
			s = s.substring(0, s.length() - strings[20].length());
		if (s.endsWith("")) {
			int index = s.lastIndexOf('[');
			if (index >= 0)
				s = s.substring(index + 1, s.length() - 1);
		}
		try {
			return Charset.forName(s);
		} catch (IllegalCharsetNameException
				| UnsupportedCharsetException e) {
			return Charset.defaultCharset();
		}
	}

	public static Charset getDefaultCharset() {
		return getFileCharset();
	}

	public static Charset defaultCharset() {
		return getFileCharset();
	}

	public static Charset getCharset() {
		return getFileCharset();
	}

	public static Charset getOutputCharset() {
		return getOtherCharset();
	}

	public static Charset getOtherCharset() {
		String s = getUserInstance().getString(102);
		if (s.equals(strings[19]))
			return Charset.defaultCharset();
		if (s.endsWith(strings[20]))
			s = s.substring(0, s.length() - strings[20].length());
		if (s.endsWith("")) {
			int baseIndex = s.lastIndexOf('[');
			if (baseIndex >= 0)
				s = s.substring(baseIndex + 1, s.length() - 1);
		}
		try {
			return Charset.forName(s);
		} catch (IllegalCharsetNameException
				| UnsupportedCharsetException e) {
			return Charset.defaultCharset();
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public int getMode() {
		return mode;
	}

	public boolean getBoolean(int i) {
		return ((BitValue) values[i]).getValue();
	}

	public double getDouble(int i) {
		return ((Double) values[i]).doubleValue();
	}

	public String getString(int i) {
		if (((String) values[i]).length() == 0)
			return (String) options[i].value;
		return (String) values[i];
	}

	public String getLocalizedString(int i) {
		return resolveString(i, false);
	}

	public String resolveString(int i, boolean removeQuotes) {
		return resolveJoined(i, removeQuotes, false);
	}

	public String resolveJoined(int i, boolean removeQuotes,
			boolean keepHome) {
		List list = getListWithFlag(i, removeQuotes, keepHome);
		StringBuilder result = new StringBuilder();
		for (int k = 0; k < list.size(); k++) {
			if (k > 0)
				result.append(File.pathSeparator);
			result.append((String) list.get(k));
		}
		return result.toString();
	}

	public List getList(int i, boolean removeQuotes) {
		return getListWithFlag(i, removeQuotes, false);
	}

	public List getListWithFlag(int i, boolean process,
			boolean reset) {
		return resolveList(i, process, reset, true);
	}

	public List resolveList(int index, boolean process, boolean reset,
			boolean prepend) {
		String string;
		if (!prepend)
			string = (String) defaultValues[index];
		else if (((String) values[index]).length() == 0)
			string = (String) options[index].value;
		else
			string = (String) values[index];
		List result = new ArrayList();
		if (string == null || string.length() <= 0) {
			if (index == 91) {
				for (int i = 0; i < searchDirs.length; i++) {
					if (searchDirs[i] != null)
						result.add(searchDirs[i].getAbsolutePath());
				}
			}
			return result;
		}
		int start = 0;
		for (int pos = 1, length = string.length(); pos < length - 1;) {
			pos = string.indexOf('\n', start);
			if (pos < 0)
				pos = length;
			if (pos > start + 1 && string.charAt(start) != '-') {
				String value = string.substring(start, pos);
				if (index == 91 && value.startsWith("\t")) {
					if (value.length() > 1) {
						int slot = value.charAt(1) - 48;
						if (searchDirs != null && slot >= 0
								&& slot < searchDirs.length
								&& searchDirs[slot] != null)
							result.add(searchDirs[slot].getAbsolutePath());
					}
				} else {
					value = value.trim();
					if (index == 90) {
						int pos2 = value.indexOf(0);
						if (pos2 < 0) {
							if (process)
								value = "";
						} else if (process) {
							value = value.substring(pos2 + 1);
							pos2 = value.indexOf(0);
							if (pos2 >= 0)
								value = value.substring(0, pos2);
						} else {
							boolean handleOs = true;
							if (reset) {
								int startPos = value.indexOf(0, pos2 + 1);
								if (startPos >= 0) {
									String os = value.substring(startPos + 1);
									if (os.startsWith(""))
										handleOs = false;
								}
							}
							if (handleOs)
								value = value.substring(0, pos2);
							else
								value = "";
						}
					}
					if (value.length() > 0) {
						value = pathRegistry.expandPath(value);
						if (value != null)
							result.add(value);
					}
				}
			}
			start = pos + 1;
		}
		return result;
	}

	public String getLocalString(int languageMode) {
		return (String) localStrings[selectedIndex][languageMode];
	}

	public String getLocalStringAt(int index, int language) {
		return (String) localStrings[language][index];
	}

	public boolean getLocalBoolean(int languageMode) {
		return ((BitValue) localStrings[selectedIndex][languageMode]).getValue();
	}

	public int getInt(int i) {
		int value = ((Integer) values[i]).intValue();
		if (options[i].type == 1) {
			SizedCell opt = (SizedCell) options[i];
			if (value < opt.width)
				value = opt.width;
			else if (value > opt.height)
				value = opt.height;
		}
		return value;
	}

	public void setParent(Settings s) {
		if (s == parent)
			return;
		if (parent != null)
			parent.removeListener(this);
		parent = s;
		if (parent != null)
			parent.addListener(this);
		onStart();
		onStop();
	}

	public void unsetParent(Settings s) {
		if (s == parent)
			return;
		if (parent != null)
			parent.removeListener(this);
		parent = s;
		onStart();
		onStop();
	}

	public Settings getParent() {
		return parent;
	}

	public void detachParent() {
		if (parent != null)
			parent.removeListener(this);
		parent = null;
	}

	public void releaseParent() {
		if (parent != null)
			parent.removeListener(this);
	}

	public void addListener(ProgressListener listener) {
		if (listeners == null)
			listeners = new ArrayList();
		listeners.add(listener);
	}

	public void removeListener(ProgressListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
	}

	final void refreshValues(int flags) {
		System.nanoTime();
		if (mode == 2) {
			initPaths();
			buildSearchPaths();
		}
		for (int i = 0; i < 125 - 22; i++) {
			if ((options[i].flags & 2) != 0) {
				String s = (String) defaultValues[i];
				String ps;
				if (parent == null) {
					values[i] = s;
					continue;
				}
				ps = (String) parent.values[i];
				if (s.length() > 0 && !s.endsWith("\n") && ps.length() > 0)
					s += '\n';
				s += ps;
				values[i] = s;
			} else if (!valueIsDefault[i])
				values[i] = defaultValues[i];
			else if (parent != null)
				values[i] = parent.values[i];
			else
				values[i] = options[i].value;
		}
		for (int slot = 0; slot < languageCount; slot++) {
			if (!localIsDefault[slot][SLOT_71])
				localStrings[slot][SLOT_71] = localValues[slot][SLOT_71];
			else if (parent != null)
				localStrings[slot][SLOT_71] = parent.localStrings[slot][SLOT_71];
			else
				localStrings[slot][SLOT_71] = stringOptions[SLOT_71].value;
		}
		for (int slot = 0; slot < languageCount; slot++) {
			for (int i = 0; i < 67; i++) {
				if ((stringOptions[i].flags & 1) != 0) {
					localValues[slot][i] = stringOptions[i].value;
					localIsDefault[slot][i] = true;
				}
			}
		}
		for (int i = 0; i < languageCount; i++)
			applyOverride(i);
		updateValues();
		if (isPreferencesMode() && preferencesFrame != null
				&& preferencesFrame.preview != null)
			preferencesFrame.preview
					.update(SettingsDialog.snapshotOf(preferencesFrame));

		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				if ((flags & 0x1) != 0)
					((ProgressListener) listeners.get(i)).onStart();
				if ((flags & 0x2) != 0)
					((ProgressListener) listeners.get(i)).onStop();
			}
		}
	}

	private void updateValues() {
		for (int i = 0; i < languageCount; i++) {
			for (int j = 0; j < 67; j++) {
				if (j != SLOT_71 && (stringOptions[j].flags & 2) != 0) {
					String s = (String) localValues[i][j];
					String ps;
					if (parent == null) {
						localStrings[i][j] = s;
						continue;
					}
					ps = (String) parent.localStrings[i][j];
					if (s.length() > 0 && !s.endsWith("\n") && ps.length() > 0)
						s += '\n';
					s += ps;
					localStrings[i][j] = s;
				} else if (j != SLOT_71
						&& !localIsDefault[i][j])
					localStrings[i][j] = localValues[i][j];
				else if (j != SLOT_71 && parent != null)
					localStrings[i][j] = parent.localStrings[i][j];
				else if (j != SLOT_71)
					localStrings[i][j] = stringOptions[j].value;
			}
		}
	}

	public boolean isDefaultLanguage() {
		return isLocalOverride(selectedIndex);
	}

	public boolean isLocalOverride(int i) {
		return lookupValueWithRole((String) localStrings[i][SLOT_71], i,
				null, false) != null;
	}

	public boolean isLatinLanguage() {
		return isLatin(selectedIndex);
	}

	public boolean isLatin(int i) {
		return ((String) localStrings[i][SLOT_71])
				.endsWith(strings[57]);
	}

	private void applyOverride(int index) {
		String code = lookupValueWithRole((String) localStrings[index][SLOT_71],
				index, null, true);
		if (code != null) {
			parseText(code, true);
			if (preferencesFrame != null)
				preferencesFrame.showCell(code, index);
		}
	}

	@Override
	public void onMessage(int i, String path, String text) {
		if (((String) localStrings[i][SLOT_71]).equals(path)) {
			parseText(text, true);
			updateValues();
		}
		if (listeners != null) {
			for (int k = 0; k < listeners.size(); k++) {
				((ProgressListener) listeners.get(k)).onMessage(i,
						path, text);
			}
		}
	}

	@Override
	public void onStart() {
		refreshValues(1);
		if (preferencesFrame != null)
			preferencesFrame.applyOverrides();
	}

	@Override
	public void onStop() {
		refreshValues(2);
		if (umlFrame != null) {
			umlFrame.applyOverrides();
		}
	}

	public void openPage(JFrame owner, int i, ModelLanguage preference) {
		if (i >= 0)
			selectIndex(i);
		openSettings(owner, preference);
	}

	public void openSettings(JFrame owner, ModelLanguage preference) {
		boolean hideWc = false;
		if (preferencesFrame == null) {
			BusyCursor.showWaitCursor();
			hideWc = true;
			preferencesFrame = new SettingsDialog(this, owner);
		}
		setFileName(fileName);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
		preferencesFrame.setVisible(true);
		if (preference == ModelLanguage.LANG)
			preferencesFrame.selectBasicTab();
		else if (preference == ModelLanguage.CSD)
			preferencesFrame.selectAdvancedTab();
		else if (preference == ModelLanguage.FONT)
			preferencesFrame.selectScrollTab();
		else if (preference == ModelLanguage.COLORS)
			preferencesFrame.selectTimingTab();
		else if (preference == ModelLanguage.PATH)
			preferencesFrame.selectTabPage();
		else if (preference == ModelLanguage.PLUGIN_PATH)
			preferencesFrame.selectExtraTab();
		if (hideWc) {
			BusyCursor.hideWaitCursor();
		}
	}

	public void openOptions(JFrame owner, ModelLanguage preference) {
		if (umlFrame == null) {
			umlFrame = new OptionsPanel(this, owner);
		}
		setFileName(fileName);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
		umlFrame.setVisible(true);
		if (preference == ModelLanguage.UML)
			umlFrame.selectExtraTab();
		else if (preference == ModelLanguage.CSD)
			umlFrame.selectDisplayTab();
	}

	public void setTitleAndRefresh(String s) {
		titleOverridden = true;
		setFileName(s);
	}

	public void setFileName(String s) {
		fileName = s;
		if (preferencesFrame != null) {
			if (titleOverridden) {
				String title = strings[11] + fileName;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
				preferencesFrame.setTitle(title);
			} else if (isSingle()) {
				String title = strings[12];
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
				preferencesFrame.setTitle(title);
			} else if (isSecondary()) {
				String title = strings[9] + Session.getInstance().getUserLabel();
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
				preferencesFrame.setTitle(title);
			} else if (isPreferencesMode()) {
				String title = strings[15] + fileName;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
				preferencesFrame.setTitle(title);
			} else {
				String title = strings[14] + fileName;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
				preferencesFrame.setTitle(title);
			}
		}
		if (umlFrame != null) {
			if (titleOverridden) {
				String title = strings[13] + fileName;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
				umlFrame.setTitle(title);
			} else if (isSingle()) {
				String title = strings[10];
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
				umlFrame.setTitle(title);
			} else if (isSecondary()) {
				String title = strings[6] + Session.getInstance().getUserLabel();
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_16);
				umlFrame.setTitle(title);
			} else if (isPreferencesMode()) {
				String title = strings[8] + fileName;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_17);
				umlFrame.setTitle(title);
			} else {
				String title = strings[7] + fileName;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_18);
				umlFrame.setTitle(title);
			}
		}
	}

	public void disposeWindows() {
		if (preferencesFrame != null) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_19);
			preferencesFrame.dispose();
		}
		if (umlFrame != null) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_20);
			umlFrame.dispose();
		}
		if (dialog != null) {
			JDialog dialogWindow = dialog;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_21);
			dialogWindow.dispose();
		}
	}

	public void setBoolean(int index, boolean value) {
		values[index] = new BitValue(value);
	}

	public void setInt(int i, int value) {
		values[i] = value;
	}

	public void setDouble(int i, double d) {
		values[i] = d;
	}

	public void setString(int i, String s) {
		values[i] = s;
	}

	public void setLocalText(int i, int index, String s) {
		localStrings[i][index] = s;
	}

	public void setDefaultInt(int i, int value) {
		Integer boxed = value;
		values[i] = boxed;
		defaultValues[i] = boxed;
		valueIsDefault[i] = false;
		onStart();
		if (preferencesFrame != null) {
			ValueCheckBox cell = preferencesFrame.cells[i];
			boolean selected = valueIsDefault[i];
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_22);
			cell.setSelected(selected);
			preferencesFrame.cells[i].setUnselectedValue(defaultValues[i]);
		}
	}

	public void setDefaultString(int i, String text) {
		values[i] = text;
		defaultValues[i] = text;
		valueIsDefault[i] = false;
		onStart();
		if (preferencesFrame != null) {
			ValueCheckBox cell = preferencesFrame.cells[i];
			boolean selected = valueIsDefault[i];
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_23);
			cell.setSelected(selected);
			preferencesFrame.cells[i].setUnselectedValue(defaultValues[i]);
		}
	}

	public void setDefaultLocalString(int i, int index,
			String text) {
		localStrings[i][index] = text;
		localValues[i][index] = text;
		localIsDefault[i][index] = false;
		onStart();
		if (preferencesFrame != null) {
			ValueCheckBox cell2 = preferencesFrame.gridCells[i][index];
			boolean selected = localIsDefault[i][index];
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_24);
			cell2.setSelected(selected);
			preferencesFrame.gridCells[i][index]
					.setUnselectedValue(localValues[i][index]);
		}
	}

	public void markLocalSet(int i, int index) {
		localIsDefault[i][index] = true;
		onStart();
		if (preferencesFrame != null) {
			ValueCheckBox cell2 = preferencesFrame.gridCells[i][index];
			boolean selected = localIsDefault[i][index];
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_25);
			cell2.setSelected(selected);
		}
	}

	public void setDefaultBoolean(int i, boolean b) {
		values[i] = new BitValue(b);
		defaultValues[i] = values[i];
		valueIsDefault[i] = false;
	}

	public boolean getEffectiveBoolean(int i) {
		if (!userInstance.valueIsDefault[i])
			return ((BitValue) userInstance.values[i])
					.getValue();
		return ((BitValue) values[i]).getValue();
	}

	public void setDefaultIntValue(int i, int value) {
		values[i] = value;
		defaultValues[i] = values[i];
		valueIsDefault[i] = false;
	}

	public int getEffectiveInt(int i) {
		if (!userInstance.valueIsDefault[i])
			return ((Integer) userInstance.values[i])
					.intValue();
		return ((Integer) values[i]).intValue();
	}

	public void selectIndex(int i) {
		selectedIndex = i;
		if (preferencesFrame != null && !isEditable()
				&& !isPreferencesMode()) {
			JComboBox modeBox = preferencesFrame.modeBox;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_26);
			modeBox.setSelectedIndex(i);
		}
	}

	public void refreshWindows() {
		if (preferencesFrame != null)
			preferencesFrame.resetValues(true);
		if (umlFrame != null)
			umlFrame.resetValues(true);
	}

	public StringBuilder serialize() {
		StringBuilder result = new StringBuilder();
		result.append(TokenTable.getMnemonic(selectedIndex));
		result.append('\n');
		int separator = 35;
		for (int slot = 0; slot < languageCount; slot++) {
			char mnemonic = TokenTable.getMnemonic(slot);
			for (int i = 0; i < 67; i++) {
				if ((stringOptions[i].flags & 1) == 0
						&& (!localIsDefault[slot][i] || !localValues[slot][i]
								.equals(stringOptions[i].value))) {
					result.append(stringOptions[i].typeCode);
					result.append(mnemonic);
					result.append(stringOptions[i].key);
					result.append((localIsDefault[slot][i] ? '1' : '0'));
					if (localValues[slot][i] instanceof String)
						result.append(StringListCodec
								.encode((String) localValues[slot][i]));
					else {
						result.append(localValues[slot][i].toString());
					}
					result.append('\n');
				}
			}
		}

		for (int i = 0; i < 125 - 22; i++) {
			if (!valueIsDefault[i]
					|| !defaultValues[i].equals(options[i].value)) {
				result.append(options[i].typeCode);
				result.append((char) separator);
				result.append(options[i].key);
				result.append((valueIsDefault[i] ? '1' : '0'));
				if (defaultValues[i] instanceof String)
					result.append(StringListCodec
							.encode((String) defaultValues[i]));
				else {
					result.append(defaultValues[i].toString());
				}
				result.append("\n");
				if (i == 90) {
					result.append(options[i].typeCode);
					result.append((char) separator);
					result.append((char) 106);
					result.append((valueIsDefault[i] ? '1' : '0'));
					if (defaultValues[i] instanceof String) {
						String s = (String) defaultValues[i];
						int pos = s.indexOf(0);
						if (pos >= 0)
							s = s.substring(0, pos);
						result.append(StringListCodec.encode(s));
					} else
						result.append(defaultValues[i].toString());
					result.append("\n");
				}
			}
		}
		return result;
	}

	public boolean loadFromString(String string) {
		boolean result = true;
		resetValues();
		int oldIndex = selectedIndex;
		if (!parseText(string, false)) {
			selectedIndex = oldIndex;
			resetValues();
			result = false;
		}
		refreshWindows();
		refreshValues(3);
		return result;
	}

	// Each line holds a type char, a language mnemonic, an option key,
	// '1' when the value is inherited, and then the value itself.
	private boolean parseText(String text, boolean local) {
		int start = 0;
		boolean obsolete = false;
		if (!local) {
			if (text.indexOf('\n') != 1)
				return false;
			int index = TokenTable.indexOfMnemonic(text.charAt(0));
			if (index < 0)
				return false;
			selectedIndex = index;
			start = 2;
		}
		if (start == text.length())
			return true;
		boolean bad = false;
		while (true) {
			int pos = text.indexOf('\n', start);
			if (pos == -1)
				break;
			if (pos >= start + 4) {
				char type = text.charAt(start);
				if (pos != start + 4 || type == 's' || type == 'S') {
					char mnemonic = text.charAt(start + 1);
					char field = text.charAt(start + 2);
					boolean isDefault = text.charAt(start + 3) == '1';
					switch (type) {
					case 'B': {
						int slot;
						for (slot = 59; slot < 67
								&& field != stringOptions[slot].key; slot++)
							;
						int language = TokenTable.indexOfMnemonic(mnemonic);
						if (slot != 67 && language >= 0) {
							localIsDefault[language][slot] = isDefault;
							localValues[language][slot] = new BitValue(
									text.charAt(start + 4) == '1');
							break;
						}
						bad = true;
						break;
					}
					case 'S': {
						int slot;
						for (slot = 0; slot < 59
								&& field != stringOptions[slot].key; slot++)
							;
						int language = TokenTable.indexOfMnemonic(mnemonic);
						if (slot != 59 && language >= 0) {
							String s = StringListCodec.decode(text, start + 4, pos);
							if (s.length() == 0
									&& (stringOptions[slot].type & 1) == 0)
								s = (String) stringOptions[slot].value;
							if (slot == 55 && !isPreferencesMode())
								isDefault = true;
							localIsDefault[language][slot] = isDefault;
							if ((stringOptions[slot].flags & 2) != 0)
								localIsDefault[language][slot] = false;
							localValues[language][slot] = s;
							break;
						}
						bad = true;
						break;
					}
					case 'b': {
						int slot;
						for (slot = 0; slot < 21
								&& field != options[slot].key; slot++)
							;
						if (slot == 21) {
							bad = true;
							break;
						}
						valueIsDefault[slot] = isDefault;
						defaultValues[slot] = new BitValue(
								text.charAt(start + 4));
						break;
					}
					case 'd': {
						int slot;
						for (slot = 21; slot < 36
								&& field != options[slot].key; slot++)
							;
						if (slot == 36) {
							bad = true;
							break;
						}
						String s = text.substring(start + 4, pos);
						try {
							defaultValues[slot] = Double.valueOf(s);
						} catch (NumberFormatException nfe) {
							bad = true;
							break;
						}
						valueIsDefault[slot] = isDefault;
						break;
					}
					case 'i': {
						int slot;
						for (slot = 36; slot < 85
								&& field != options[slot].key; slot++)
							;
						if (slot == 85) {
							bad = true;
							break;
						}
						String s = text.substring(start + 4, pos);
						try {
							defaultValues[slot] = Integer.valueOf(s);
						} catch (NumberFormatException nfe) {
							bad = true;
							break;
						}
						valueIsDefault[slot] = isDefault;
						break;
					}
					case 's': {
						int slot;
						for (slot = 85; slot < 125 - 22
								&& field != options[slot].key; slot++)
							;
						if ((slot == 125 - 22) && !obsolete && field == 'j')
							slot = 90;
						else if (slot == 90)
							obsolete = true;
						if (slot == 125 - 22) {
							bad = true;
							break;
						}
						String s = StringListCodec.decode(text, start + 4, pos);
						if (s.length() == 0
								&& (options[slot].type & 1) == 0)
							s = (String) options[slot].value;
						valueIsDefault[slot] = isDefault;
						if ((options[slot].flags & 2) != 0)
							valueIsDefault[slot] = false;
						defaultValues[slot] = s;
						break;
					}
					default:
						break;
					}
				}
			}
			start = pos + 1;
			if (start >= text.length())
				break;
		}
		return true;
	}

	private void buildSearchPaths() {
		String path = (String) defaultValues[91];
		boolean[] used = new boolean[searchDirs.length];
		if (path != null && path.length() > 0) {
			int pos = 0;
			for (int end = 1, length = path.length();
					end < length - 1;) {
				end = path.indexOf('\n', pos);
				if (end < 0)
					end = length;
				if (end > pos + 1) {
					String value = path.substring(pos, end);
					if (value.startsWith(strings[46])
							|| value.startsWith("\t")) {
						boolean prefixed = (value.startsWith(""));
						if (value.length() > (prefixed ? 2 : 1)) {
							int slot = value.charAt((prefixed ? 2 : 1))
									- 48;
							if (slot >= 0 && slot < used.length)
								used[slot] = true;
						}
					}
				}
				pos = end + 1;
			}
		}
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		for (int i = 0; i < searchDirs.length; i++) {
			if (!used[i] && searchDirs[i] != null) {
				if (!first)
					builder.append("\n");
				first = false;
				builder.append("\t" + i);
			}
		}
		if (builder.length() == 0)
			return;
		if (path == null || path.length() == 0)
			path = builder.toString();
		else
			path = builder.toString() + "\n" + path;
		defaultValues[91] = path;
	}

	public void resetAndSave() {
		resetValues();
		refreshWindows();
		refreshValues(3);
	}

	private void resetValues() {
		for (int i = 0; i < 125 - 22; i++) {
			defaultValues[i] = options[i].value;
			valueIsDefault[i] = true;
			if ((options[i].flags & 2) != 0)
				valueIsDefault[i] = false;
		}
		for (int slot = 0; slot < languageCount; slot++) {
			for (int i = 0; i < 67; i++) {
				localValues[slot][i] = stringOptions[i].value;
				localIsDefault[slot][i] = true;
				if ((stringOptions[i].flags & 2) != 0)
					localIsDefault[slot][i] = false;
			}
		}
	}

	private boolean isSingle() {
		return mode == 1;
	}

	final boolean isSecondary() {
		return mode == 2;
	}

	final boolean isEditable() {
		return mode == 1 || mode == 2;
	}

	final boolean isPreferencesMode() {
		return mode == 3;
	}

	boolean applyBoxes(String text, ValueCheckBox[] cells) {
		int start = 0;
		boolean obsolete = false;
		if (start == text.length())
			return true;
		boolean bad = false;
		while (true) {
			int pos = text.indexOf('\n', start);
			if (pos == -1)
				break;
			if (pos >= start + 4) {
				char type = text.charAt(start);
				if (pos != start + 4 || type == 's' || type == 'S') {
					text.charAt(start + 1);
					char field = text.charAt(start + 2);
					boolean isDefault = text.charAt(start + 3) == '1';
					int slot;
					switch (type) {
					case 'B':
						for (slot = 59; slot < 67
								&& field != stringOptions[slot].key; slot++)
							;
						if (slot == 67) {
							bad = true;
							break;
						}
						if (cells[slot] != null) {
							cells[slot]
									.setUnselectedValue(new BitValue(
											text.charAt(start + 4) == '1'));
							ValueCheckBox cell = cells[slot];
							ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_28);
							cell.setSelected(false);
						}
						break;
					case 'S':
						for (slot = 0; slot < 59
								&& field != stringOptions[slot].key; slot++)
							;
						if (slot == 59) {
							bad = true;
							break;
						}
						if (cells[slot] != null) {
							cells[slot].setUnselectedValue(
									StringListCodec.decode(text, start + 4, pos));
							ValueCheckBox cell = cells[slot];
							ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_27);
							cell.setSelected(false);
						}
						break;
					default:
						break;
					}
				}
			}
			start = pos + 1;
			if (start >= text.length())
				break;
		}
		return true;
	}

	public void setModified(boolean v) {
		modified = v;
	}

	public boolean isModified() {
		return modified;
	}

	private static String[] strings;
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;
	private static final JoinPoint.StaticPart ajc$tjp_14;
	private static final JoinPoint.StaticPart ajc$tjp_15;
	private static final JoinPoint.StaticPart ajc$tjp_16;
	private static final JoinPoint.StaticPart ajc$tjp_17;
	private static final JoinPoint.StaticPart ajc$tjp_18;
	private static final JoinPoint.StaticPart ajc$tjp_19;
	private static final JoinPoint.StaticPart ajc$tjp_20;
	private static final JoinPoint.StaticPart ajc$tjp_21;
	private static final JoinPoint.StaticPart ajc$tjp_22;
	private static final JoinPoint.StaticPart ajc$tjp_23;
	private static final JoinPoint.StaticPart ajc$tjp_24;
	private static final JoinPoint.StaticPart ajc$tjp_25;
	private static final JoinPoint.StaticPart ajc$tjp_26;
	private static final JoinPoint.StaticPart ajc$tjp_27;
	private static final JoinPoint.StaticPart ajc$tjp_28;
	private static final JoinPoint.StaticPart ajc$tjp_29;
	private static final JoinPoint.StaticPart ajc$tjp_30;
	private static final JoinPoint.StaticPart ajc$tjp_31;
	private static final JoinPoint.StaticPart ajc$tjp_32;
	private static final JoinPoint.StaticPart ajc$tjp_33;
	private static final JoinPoint.StaticPart ajc$tjp_34;

	static {
		try {
			Factory factory = new Factory("", Settings.class);
			ajc$tjp_0 = factory.makeSJP("",
					factory.makeMethodSig(""), 1110);
			ajc$tjp_1 = factory.makeSJP("",
					factory.makeMethodSig(""),
					664);
			ajc$tjp_10 = factory.makeSJP("",
					factory.makeMethodSig(""), 1058);
			ajc$tjp_11 = factory.makeSJP("",
					factory.makeMethodSig(""), 395);
			ajc$tjp_12 = factory.makeSJP("",
					factory.makeMethodSig(""), 64);
			ajc$tjp_13 = factory.makeSJP("",
					factory.makeMethodSig(""), 858);
			ajc$tjp_14 = factory.makeSJP("",
					factory.makeMethodSig(""), 1135);
			ajc$tjp_15 = factory.makeSJP("",
					factory.makeMethodSig(""), 191);
			ajc$tjp_16 = factory.makeSJP("",
					factory.makeMethodSig(""), 169);
			ajc$tjp_17 = factory.makeSJP("",
					factory.makeMethodSig(""), 144);
			ajc$tjp_18 = factory.makeSJP("",
					factory.makeMethodSig(""), 775);
			ajc$tjp_19 = factory.makeSJP("", factory.makeMethodSig(""), 805);
			ajc$tjp_2 = factory.makeSJP("",
					factory.makeMethodSig(""),
					146);
			ajc$tjp_20 = factory.makeSJP("", factory.makeMethodSig(""), 285);
			ajc$tjp_21 = factory.makeSJP("", factory.makeMethodSig(""),
					778);
			ajc$tjp_22 = factory.makeSJP("",
					factory.makeMethodSig(""), 947);
			ajc$tjp_23 = factory.makeSJP("",
					factory.makeMethodSig(""), 85);
			ajc$tjp_24 = factory.makeSJP("",
					factory.makeMethodSig(""), 344);
			ajc$tjp_25 = factory.makeSJP("",
					factory.makeMethodSig(""), 1099);
			ajc$tjp_26 = factory.makeSJP("",
					factory.makeMethodSig(""), 941);
			ajc$tjp_27 = factory.makeSJP("",
					factory.makeMethodSig(""), 475);
			ajc$tjp_28 = factory.makeSJP("",
					factory.makeMethodSig(""), 1061);
			ajc$tjp_29 = factory.makeSJP("",
					factory.makeConstructorSig(""), 1096);
			ajc$tjp_3 = factory.makeSJP("",
					factory.makeMethodSig(""),
					426);
			ajc$tjp_30 = factory.makeSJP("",
					factory.makeMethodSig(""), 1096);
			ajc$tjp_31 = factory.makeSJP("",
					factory.makeConstructorSig(""), 417);
			ajc$tjp_32 = factory.makeSJP("",
					factory.makeMethodSig(""), 417);
			ajc$tjp_33 = factory.makeSJP("", factory.makeMethodSig(""), 546);
			ajc$tjp_34 = factory.makeSJP("", factory.makeMethodSig(""), 914);
			ajc$tjp_4 = factory.makeSJP("",
					factory.makeMethodSig(""),
					347);
			ajc$tjp_5 = factory.makeSJP("",
					factory.makeMethodSig(""),
					134);
			ajc$tjp_6 = factory.makeSJP("",
					factory.makeMethodSig(""),
					134);
			ajc$tjp_7 = factory.makeSJP("", factory.makeMethodSig(""),
					753);
			ajc$tjp_8 = factory.makeSJP("", factory.makeMethodSig(""),
					454);
			ajc$tjp_9 = factory.makeSJP("",
					factory.makeMethodSig(""), 89);

			strings = new String[] {
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")) };

			pathRegistry = PathAliasRegistry.getInstance();
			languageCount = TokenTable.typeCount();
			fileFilter = new ExtensionFileFilter(xorToString(toXorChars("")),
					xorToString(toXorChars("")));
			modeNames = new String[] { xorToString(toXorChars("")),
					xorToString(toXorChars("")) };
			tabNames = new String[] { xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")) };

			String fontFamily;
			lookup: {
				if (Platform.isWindows()) {
					String candidate = xorToString(toXorChars(""));
					int size = 10;
					int style = Font.PLAIN;
					String family = candidate;
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_29);
					Font font = new Font(family, style, size);
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_30);

					if (font.getFamily().equals(
							xorToString(toXorChars("")))) {
						fontFamily = xorToString(toXorChars(""));

						break lookup;
					}
				}
				String candidate = strings[39];
				int size = 10;
				int style = Font.PLAIN;
				String family = candidate;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_31);
				Font font = new Font(family, style, size);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_32);

				if (font.getFamily().equals(strings[39]))
					fontFamily = strings[39];

				else
					fontFamily = xorToString(toXorChars(""));
			}

			boolean lafDefault = SwingWindowUtils.isDefaultLafProperty();

			options = new Option[103];

			options[0] = new CharOption(xorToString(toXorChars("")), true, 'a', 0);
			options[1] = new CharOption(xorToString(toXorChars("")), true, 'b', 0);
			options[2] = new CharOption(xorToString(toXorChars("")), false, 'c', 0);
			options[3] = new CharOption(xorToString(toXorChars("")), false, 'd', 0);
			options[4] = new CharOption(xorToString(toXorChars("")), false, 'e', 0);
			options[5] = new CharOption(xorToString(toXorChars("")), false, 'f', 0);
			options[6] = new CharOption(xorToString(toXorChars("")), true, 'h', 0);
			options[7] = new CharOption(xorToString(toXorChars("")), true, 'E', 0);
			options[8] = new CharOption(xorToString(toXorChars("")), true, 'H', 0);
			options[9] = new CharOption(xorToString(toXorChars("")), true, 'I', 0);
			options[11] = new CharOption(xorToString(toXorChars("")), false, 'k', 0);
			options[10] = new CharOption(xorToString(toXorChars("")), false, 'l', 0);
			options[12] = new CharOption(xorToString(toXorChars("")), false, 'n', 0);
			options[13] = new CharOption(xorToString(toXorChars("")), true, 'F', 0);
			options[14] = new CharOption(xorToString(toXorChars("")), false, 'm', 0);
			options[15] = new CharOption(xorToString(toXorChars("")), false, 'o', 0);
			options[16] = new CharOption(xorToString(toXorChars("")), false, 'p', 0);
			options[17] = new CharOption(xorToString(toXorChars("")), false, 'y', 0);
			options[18] = new CharOption(xorToString(toXorChars("")), false, 'C', 0);
			options[19] = new CharOption(xorToString(toXorChars("")), lafDefault, 'D', 0);
			options[20] = new CharOption(xorToString(toXorChars("")), false, 'G', 0);

			options[21] = new ValueEntry(xorToString(toXorChars("")), 8.5d, 'a', 1, 0);
			options[22] = new ValueEntry(xorToString(toXorChars("")), 11.0d, 'b', 1, 0);
			options[25] = new ValueEntry(xorToString(toXorChars("")), 0.5d, 'c', 1, 0);
			options[26] = new ValueEntry(xorToString(toXorChars("")), 0.5d, 'd', 1, 0);
			options[27] = new ValueEntry(xorToString(toXorChars("")), 1.0d, 'e', 1, 0);
			options[28] = new ValueEntry(xorToString(toXorChars("")), 0.5d, 'f', 1, 0);
			options[29] = new ValueEntry(xorToString(toXorChars("")), 0.5d, 'g', 1, 0);
			options[30] = new ValueEntry(xorToString(toXorChars("")), 1.0d, 'j', 0, 0);
			options[31] = new ValueEntry(xorToString(toXorChars("")), 10.0d, 'i', 0, 0);
			options[23] = new ValueEntry(xorToString(toXorChars("")), 300.0d, 'h', 0, 0);
			options[24] = new ValueEntry(xorToString(toXorChars("")), 300.0d, 'l', 0, 0);
			options[32] = new ValueEntry(xorToString(toXorChars("")), 0.5d, 'm', 1, 0);
			options[33] = new ValueEntry(xorToString(toXorChars("")), 0.25d, 'n', 1, 0);
			options[34] = new ValueEntry(xorToString(toXorChars("")), 1.0d, 'o', 0, 0);
			options[35] = new ValueEntry(xorToString(toXorChars("")), 1.0d, 'p', 0, 0);

			int defaultFontSize;
			if (Platform.isWindows())
				defaultFontSize = 10;
			else
				defaultFontSize = 12;
			options[36] = new SizedCell(xorToString(toXorChars("")), defaultFontSize, 5, 100, 'a', 1, 0);
			options[37] = new SizedCell(xorToString(toXorChars("")), defaultFontSize, 5, 100, 'z', 1, 0);
			options[38] = new SizedCell(xorToString(toXorChars("")), 3, 2, 20, 'l', 1, 0);
			options[39] = new SizedCell(xorToString(toXorChars("")), 1, 1, -1, 'b', 0, 0);
			options[40] = new SizedCell(xorToString(toXorChars("")), 0, 0, 0, 'c', 2, 0);
			options[41] = new SizedCell(xorToString(toXorChars("")), 0, 0, 0, 'G', 2, 0);
			options[42] = new SizedCell(xorToString(toXorChars("")), 0, 0, 0, 'I', 2, 0);
			options[43] = new SizedCell(xorToString(toXorChars("")), 0, 0, 0, 'K', 2, 0);
			options[44] = new SizedCell(xorToString(toXorChars("")), rgb(0, 203, 0), 0, 0, 'd', 2, 0);
			options[45] = new SizedCell(xorToString(toXorChars("")), rgb(148, 30, 223), 0, 0, 'e', 2, 0);
			options[46] = new SizedCell(xorToString(toXorChars("")), rgb(250, 100, 0), 0, 0, 'f', 2, 0);
			options[47] = new SizedCell(xorToString(toXorChars("")), 0, 0, 0, 'g', 2, 0);
			options[48] = new SizedCell(xorToString(toXorChars("")), 0, 0, 0, 'h', 2, 0);
			options[49] = new SizedCell(xorToString(toXorChars("")), 0, 0, 0, 'i', 2, 0);
			options[50] = new SizedCell(xorToString(toXorChars("")), rgb(150, 0, 0), 0, 0, 'x', 2, 0);
			String whiteName = xorToString(toXorChars(""));
			Color white = Color.white;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_33);
			options[51] = new SizedCell(whiteName, white.getRGB(), 0, 0, 'j', 2, 0);
			String blueName = xorToString(toXorChars(""));
			Color blue = Color.blue;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_34);
			options[52] = new SizedCell(blueName, blue.getRGB(), 0, 0, 'k', 2, 0);
			options[53] = new SizedCell(xorToString(toXorChars("")), rgb(120, 120, 120), 0, 0, 'X', 2, 0);
			options[54] = new SizedCell(xorToString(toXorChars("")), rgb(0, 123, 123), 0, 0, 'u', 2, 0);
			options[55] = new SizedCell(xorToString(toXorChars("")), rgb(0, 203, 0), 0, 0, 'v', 2, 0);
			options[56] = new SizedCell(xorToString(toXorChars("")), rgb(250, 100, 0), 0, 0, 'w', 2, 0);
			options[57] = new SizedCell(xorToString(toXorChars("")), rgb(0, 0, 0), 0, 0, 'V', 2, 0);
			options[58] = new SizedCell(xorToString(toXorChars("")), rgb(0, 0, 255), 0, 0, 'O', 2, 0);
			options[59] = new SizedCell(xorToString(toXorChars("")), rgb(0, 0, 205), 0, 0, 'Q', 2, 0);
			options[60] = new SizedCell(xorToString(toXorChars("")), rgb(185, 0, 0), 0, 0, 'R', 2, 0);
			options[61] = new SizedCell(xorToString(toXorChars("")), 0, 0, 0, 'M', 3, 0);
			options[62] = new SizedCell(xorToString(toXorChars("")), 0, 0, 0, 'N', 4, 0);
			options[63] = new SizedCell(xorToString(toXorChars("")), 50, 0, 100, 'S', 1, 0);
			options[64] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'm', 5, 0);
			options[65] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'H', 5, 0);
			options[66] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'J', 5, 0);
			options[67] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'L', 5, 0);
			options[68] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'n', 5, 0);
			options[69] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'o', 5, 0);
			options[70] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'p', 5, 0);
			options[71] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'q', 5, 0);
			options[72] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'r', 5, 0);
			options[73] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 's', 5, 0);
			options[74] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'y', 5, 0);
			options[75] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'A', 5, 0);
			options[76] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'B', 5, 0);
			options[77] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'C', 5, 0);
			options[78] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'W', 5, 0);
			options[79] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'P', 5, 0);
			options[80] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'T', 5, 0);
			options[81] = new SizedCell(xorToString(toXorChars("")), 0, 0, 2, 'U', 5, 0);
			options[82] = new SizedCell(xorToString(toXorChars("")), 10, 2, 50, 'D', 1, 0);
			options[83] = new SizedCell(xorToString(toXorChars("")), 1, 0, 0, 'E', 7, 0);
			options[84] = new SizedCell(xorToString(toXorChars("")), 1, 0, 0, 'F', 8, 0);

			options[85] = new StringTypedField(xorToString(toXorChars("")), "", 'a', 1, 0);
			options[86] = new StringTypedField(xorToString(toXorChars("")), fontFamily, 'b', 4, 0);
			options[87] = new StringTypedField(xorToString(toXorChars("")), fontFamily, 'c', 4, 0);
			options[88] = new StringTypedField(xorToString(toXorChars("")), "", 'g', 5, 0);
			options[89] = new StringTypedField(xorToString(toXorChars("")), "", 'i', 9, 2);
			options[90] = new StringTypedField(xorToString(toXorChars("")), "", 'k', 11, 2);
			options[91] = new StringTypedField(xorToString(toXorChars("")), "", 'l', 9, 2);
			options[92] = new StringTypedField(xorToString(toXorChars("")), "", 'm', 1, 0);
			options[93] = new StringTypedField(xorToString(toXorChars("")), "", 'n', 1, 0);
			options[94] = new StringTypedField(xorToString(toXorChars("")), "", 'o', 1, 0);
			options[95] = new StringTypedField(xorToString(toXorChars("")), "", 'p', 1, 0);
			options[96] = new StringTypedField(xorToString(toXorChars("")), "", 's', 1, 0);
			options[97] = new StringTypedField(xorToString(toXorChars("")), "", 'q', 1, 0);
			options[98] = new StringTypedField(xorToString(toXorChars("")), "", 'r', 1, 0);
			options[99] = new StringTypedField(xorToString(toXorChars("")), "", 't', 1, 0);
			options[100] = new StringTypedField(xorToString(toXorChars("")), "", 'w', 1, 0);
			options[101] = new StringTypedField(xorToString(toXorChars("")), strings[19], 'u', 12, 0);
			options[102] = new StringTypedField(xorToString(toXorChars("")), strings[19], 'v', 12, 0);

			codeSet = new int[] { 0, 5, 10, 15, 23, 28, 33, 38, 43 };

			codeStrings = new String[] { strings[2],
					strings[4], strings[0],
					strings[3],
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					xorToString(toXorChars("")),
					strings[45] };

			sizes = new int[] { 20, 10, 15 };

			stringOptions = new ExtendedToken[67];

			stringOptions[3] = new NamedStringOption(xorToString(toXorChars("")), "", 'a', 1, 0);
			stringOptions[8] = new NamedStringOption(xorToString(toXorChars("")), "", 'b', 1, 0);
			stringOptions[13] = new NamedStringOption(xorToString(toXorChars("")), "", 'c', 1, 0);
			stringOptions[18] = new NamedStringOption(xorToString(toXorChars("")), "", 'd', 1, 0);
			stringOptions[4] = new NamedStringOption(xorToString(toXorChars("")), "", 'L', 1, 0);
			stringOptions[9] = new NamedStringOption(xorToString(toXorChars("")), "", 'M', 1, 0);
			stringOptions[14] = new NamedStringOption(xorToString(toXorChars("")), "", 'N', 1, 0);
			stringOptions[19] = new NamedStringOption(xorToString(toXorChars("")), "", 'O', 1, 0);
			stringOptions[0] = new NamedStringOption(xorToString(toXorChars("")), "", 'e', 1, 1);
			stringOptions[5] = new NamedStringOption(xorToString(toXorChars("")), "", 'f', 1, 1);
			stringOptions[10] = new NamedStringOption(xorToString(toXorChars("")), "", 'g', 1, 1);
			stringOptions[15] = new NamedStringOption(xorToString(toXorChars("")), "", 'h', 1, 1);
			stringOptions[1] = new NamedStringOption(xorToString(toXorChars("")), "", 'i', 1, 1);
			stringOptions[6] = new NamedStringOption(xorToString(toXorChars("")), "", 'j', 1, 1);
			stringOptions[11] = new NamedStringOption(xorToString(toXorChars("")), "", 'k', 1, 1);
			stringOptions[16] = new NamedStringOption(xorToString(toXorChars("")), "", 'l', 1, 1);
			stringOptions[20] = new NamedStringOption(xorToString(toXorChars("")), "", 'm', 5, 1);
			stringOptions[2] = new NamedStringOption(xorToString(toXorChars("")), "", 'z', 1, 1);
			stringOptions[7] = new NamedStringOption(xorToString(toXorChars("")), "", 'A', 1, 1);
			stringOptions[12] = new NamedStringOption(xorToString(toXorChars("")), "", 'B', 1, 1);
			stringOptions[17] = new NamedStringOption(xorToString(toXorChars("")), "", 'C', 1, 1);
			stringOptions[21] = new NamedStringOption(xorToString(toXorChars("")), "", 'n', 5, 1);
			stringOptions[22] = new NamedStringOption(xorToString(toXorChars("")),
					xorToString(toXorChars("")), 'o', 2, 1);
			stringOptions[23] = new NamedStringOption(xorToString(toXorChars("")), "", 'p', 1, 1);
			stringOptions[26] = new NamedStringOption(xorToString(toXorChars("")), "", 'q', 1, 0);
			stringOptions[27] = new NamedStringOption(xorToString(toXorChars("")), "", 'P', 1, 0);
			stringOptions[24] = new NamedStringOption(xorToString(toXorChars("")), "", 'r', 1, 1);
			stringOptions[25] = new NamedStringOption(xorToString(toXorChars("")), "", 'D', 1, 1);
			stringOptions[28] = new NamedStringOption(xorToString(toXorChars("")), "", 's', 1, 1);
			stringOptions[31] = new NamedStringOption(xorToString(toXorChars("")), "", 't', 1, 0);
			stringOptions[32] = new NamedStringOption(xorToString(toXorChars("")), "", 'Q', 1, 0);
			stringOptions[29] = new NamedStringOption(xorToString(toXorChars("")), "", 'u', 1, 1);
			stringOptions[30] = new NamedStringOption(xorToString(toXorChars("")), "", 'E', 1, 1);
			stringOptions[33] = new NamedStringOption(xorToString(toXorChars("")), "", 'w', 1, 1);
			stringOptions[36] = new NamedStringOption(xorToString(toXorChars("")), "", 'x', 1, 0);
			stringOptions[37] = new NamedStringOption(xorToString(toXorChars("")), "", 'R', 1, 0);
			stringOptions[34] = new NamedStringOption(xorToString(toXorChars("")), "", 'y', 1, 1);
			stringOptions[35] = new NamedStringOption(xorToString(toXorChars("")), "", 'F', 1, 1);
			stringOptions[38] = new NamedStringOption(xorToString(toXorChars("")), "", 'V', 1, 1);
			stringOptions[41] = new NamedStringOption(xorToString(toXorChars("")), "", 'W', 1, 0);
			stringOptions[42] = new NamedStringOption(xorToString(toXorChars("")), "", 'X', 1, 0);
			stringOptions[39] = new NamedStringOption(xorToString(toXorChars("")), "", 'Y', 1, 1);
			stringOptions[40] = new NamedStringOption(xorToString(toXorChars("")), "", 'Z', 1, 1);
			stringOptions[43] = new NamedStringOption(xorToString(toXorChars("")), "", '1', 1, 1);
			stringOptions[46] = new NamedStringOption(xorToString(toXorChars("")), "", '2', 1, 0);
			stringOptions[47] = new NamedStringOption(xorToString(toXorChars("")), "", '3', 1, 0);
			stringOptions[44] = new NamedStringOption(xorToString(toXorChars("")), "", '4', 1, 1);
			stringOptions[45] = new NamedStringOption(xorToString(toXorChars("")), "", '5', 1, 1);
			stringOptions[48] = new NamedStringOption(xorToString(toXorChars("")), "", 'v', 5, 0);
			stringOptions[49] = new NamedStringOption("", "", 'H', 1, 0);
			stringOptions[50] = new NamedStringOption(xorToString(toXorChars("")), "", 'I', 1, 1);
			stringOptions[51] = new NamedStringOption(xorToString(toXorChars("")), "", 'J', 1, 1);
			stringOptions[52] = new NamedStringOption(xorToString(toXorChars("")), "", 'K', 3, 0);
			stringOptions[53] = new NamedStringOption(xorToString(toXorChars("")), "", 'S', 5, 1);
			stringOptions[54] = new NamedStringOption(xorToString(toXorChars("")), "", 'U', 5, 0);
			stringOptions[55] = new NamedStringOption(xorToString(toXorChars("")), "", 'T', 7, 0);
			stringOptions[56] = new NamedStringOption(xorToString(toXorChars("")), "", '6', 1, 1);
			stringOptions[57] = new NamedStringOption(xorToString(toXorChars("")), "", '7', 1, 1);
			stringOptions[58] = new NamedStringOption(xorToString(toXorChars("")), "", '8', 1, 1);

			stringOptions[59] = new BoolOption(xorToString(toXorChars("")), true, 'a', 1);
			stringOptions[60] = new BoolOption(xorToString(toXorChars("")), false, 'e', 1);
			stringOptions[61] = new BoolOption(xorToString(toXorChars("")), false, 'g', 1);
			stringOptions[62] = new BoolOption(xorToString(toXorChars("")), false, 'b', 1);
			stringOptions[63] = new BoolOption(xorToString(toXorChars("")), true, 'c', 1);
			stringOptions[64] = new BoolOption(xorToString(toXorChars("")), false, 'd', 1);
			stringOptions[65] = new BoolOption(xorToString(toXorChars("")), false, 'f', 1);
			stringOptions[66] = new BoolOption(xorToString(toXorChars("")), false, 'h', 1);

			keyCodes = new int[] { 0, 5, 10, 15, 43 };

			systemTables = new CacheFiles[languageCount];
			userTables = new CacheFiles[languageCount];
			adminTables = new CacheFiles[languageCount];

			for (int slot = 0; slot < languageCount; slot++) {
				String key = TokenTable.getKey(slot);
				File platformDefault = AppDirectories.getDataDir();
				systemTables[slot] = new CacheFiles(platformDefault,
						key);
				platformDefault = Environment.getHomeDir();
				if (platformDefault == null)
					userTables[slot] = null;
				else
					userTables[slot] = new CacheFiles(
							platformDefault, key);
				platformDefault = Environment.getWorkDir();
				if (platformDefault == null)
					adminTables[slot] = null;
				else
					adminTables[slot] = new CacheFiles(
							platformDefault, key);
			}

			systemNames = new String[languageCount][];
			adminNames = new String[languageCount][];
			userNames = new String[languageCount][];
			toolValues = new ArrayList();

			for (int slot = 0; slot < languageCount; slot++)
				loadValues(slot, (Component) null);

			paperSizes = new NamedPoint[] {
					new NamedPoint(
							xorToString(toXorChars("")), 0.0d,
							1.0d),

					new NamedPoint(
							xorToString(toXorChars("")), 0.0d,
							25.4d),
					new NamedPoint(
							xorToString(toXorChars("")),
							0.0d, 72.0d) };

			baseInstance = new Settings(0);

			{
				URI standardDefaultFile = UriResolver.resolve(
						AppDirectories.getDataUri(),
						xorToString(toXorChars("")));
				URL standardDefaultUrl = null;
				try {
					standardDefaultUrl = standardDefaultFile.toURL();
				} catch (MalformedURLException murle) {
				}
				if (standardDefaultUrl != null) {
					String propertyText = FileUtils.readUrlText(standardDefaultUrl,
							CharsetHelper.getDefaultCharset());
					if (propertyText == null) {
						MessageDialog.showInformation(null,
								xorToString(toXorChars(""))
										+ standardDefaultUrl
										+ xorToString(toXorChars(""))
										+ xorToString(toXorChars("")));
					} else {
						if (!baseInstance
								.loadFromString(propertyText))
							MessageDialog.showInformation(
									null,
									xorToString(toXorChars(""))
											+ standardDefaultUrl
											+ xorToString(toXorChars(""))
											+ xorToString(toXorChars("")));
					}
				}
			}

			defaultInstance = new Settings(1);
			defaultInstance.setParent(baseInstance);
			FileBytes defaultResult = ResourceIndexCache.openExtraFile(strings[43]);
			if (defaultResult.getLength() > 0)
				defaultInstance.loadFromString(new String(defaultResult
						.getBytes(), 0, defaultResult.getLength()));
			else if (defaultResult.getError() != null)
				MessageDialog.showInformation(null,
						xorToString(toXorChars("")) + defaultResult.getError());
			userInstance = new Settings(2);
			userInstance.setParent(defaultInstance);
			FileBytes userResult = ResourceIndexCache
					.openDataFile(strings[43]);
			if (userResult.getLength() > 0)
				userInstance.loadFromString(new String(userResult
						.getBytes(), 0, userResult.getLength()));
			else if (userResult.isPresent() && userResult.getError() != null)
				MessageDialog.showInformation(null,
						xorToString(toXorChars("")) + userResult.getError());
		} catch (Throwable throwable) {
			throw (rethrowUnchecked(throwable));
		}
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ (char) 0x5d);
		return chars;
	}

	// Decodes an obfuscated string constant with a five-char XOR key.
	private static String xorToString(char[] chars) {
		char[] chars2 = chars;
		int length = chars2.length;
		for (int pos = 0; length > pos; pos++) {
			int key;
			switch (pos % 5) {
			case 0:
				key = 78;
				break;
			case 1:
				key = 123;
				break;
			case 2:
				key = 121;
				break;
			case 3:
				key = 106;
				break;
			default:
				key = 93;
				break;
			}
			chars2[pos] = (char) (chars2[pos] ^ key);
		}
		return new String(chars2).intern();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		throw (T) t;
	}

}
