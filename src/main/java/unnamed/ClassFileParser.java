package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassFileParser {

	public ClassFileParser() {
	}

	// Flags for scanFile/parseStream
	private static final int FLAG_INIT = 1;
	private static final int FLAG_SCAN_IMPORTS = 2;
	private static final int FLAG_SCAN_REFS = 4;
	private static final int FLAG_SCAN_ANNOTATIONS = 8;
	private static final int FLAG_COLLECT_PACKAGES = 16;
	private static final int FLAG_COLLECT_METHODS = 32;
	private static final int FLAG_COLLECT_CLASSES = 256;
	private static final int FLAG_CHECK_NAMES = 512;
	private static final int FLAG_SKIP_SYSTEM = 1024;
	private static final int FLAG_SIZE_LIMIT = 2048;

	// JVM constant pool tags
	public static final int TAG_CLASS = 7;
	public static final int TAG_FIELDREF = 9;
	public static final int TAG_METHODREF = 10;
	public static final int TAG_INTERFACE_METHODREF = 11;
	public static final int TAG_STRING = 8;
	public static final int TAG_INTEGER = 3;
	public static final int TAG_FLOAT = 4;
	public static final int TAG_LONG = 5;
	public static final int TAG_DOUBLE = 6;
	public static final int TAG_NAME_AND_TYPE = 12;
	public static final int TAG_UTF8 = 1;

	public static final int ACC_PUBLIC = 1;
	public static final int ACC_PRIVATE = 2;
	public static final int ACC_PROTECTED = 4;
	public static final int ACC_STATIC = 8;
	public static final int ACC_FINAL = 16;
	public static final int ACC_SYNCHRONIZED = 32;

	private static final int KIND_NONE = 0;
	private static final int KIND_CODE = 1;
	private static final int KIND_FIELD = 2;
	private static final int KIND_CLASS = 3;

	private static TwoGenerationCache CACHE = new TwoGenerationCache(100, 10000);

	// Obfuscated strings
	private static String[] ENCODED_NAMES = new String[] {
		xorChars(toCharBuffer("")),
		xorChars(toCharBuffer("")),
		xorChars(toCharBuffer("")),
		xorChars(toCharBuffer("")),
		xorChars(toCharBuffer("")),
		xorChars(toCharBuffer("")),
		xorChars(toCharBuffer(""))
	};

	public static void readConstantPool(DataInputStream dis, ValueHolder3[] vebs) throws IOException {
		int idx = 1;
		while (idx < vebs.length) {
			int tag = dis.readUnsignedByte();
			switch (tag) {
				case TAG_UTF8:
					vebs[idx] = new LabelledItem(dis.readUTF());
					break;
				case TAG_INTEGER:
					vebs[idx] = new CodedError(dis.readInt());
					break;
				case TAG_FLOAT:
					vebs[idx] = new FloatConstant(dis.readFloat());
					break;
				case TAG_LONG:
					vebs[idx] = new LongValueNode(dis.readLong());
					idx++;
					vebs[idx] = new FixedWidthSurface();
					break;
				case TAG_DOUBLE:
					vebs[idx] = new DoubleValueHolder(dis.readDouble());
					idx++;
					vebs[idx] = new FixedWidthSurface();
					break;
				case TAG_CLASS:
				case TAG_STRING:
					vebs[idx] = new IndexedItem(tag, dis.readUnsignedShort());
					break;
				case TAG_FIELDREF:
				case TAG_METHODREF:
				case TAG_INTERFACE_METHODREF:
					vebs[idx] = new SizedPosition(tag, dis.readUnsignedShort(), dis.readUnsignedShort());
					break;
				case TAG_NAME_AND_TYPE:
					vebs[idx] = new IntPair(dis.readUnsignedShort(), dis.readUnsignedShort());
					break;
				case 15: // method handle
					dis.readUnsignedByte();
					dis.readUnsignedShort();
					vebs[idx] = new FixedWidthSurface();
					break;
				case 16: // method type
				case 19: // module
				case 20: // package
					dis.readUnsignedShort();
					vebs[idx] = new FixedWidthSurface();
					break;
				case 17: // dynamic
				case 18: // invoke dynamic
					dis.readInt();
					vebs[idx] = new FixedWidthSurface();
					break;
				default:
					vebs[idx] = new FixedWidthSurface();
					break;
			}
			idx++;
		}
	}

	public static int getRefIndex(ValueHolder3[] vebs, int idx) throws ReaderException {
		ValueHolder3 v = vebs[idx];
		if (v == null || !(v instanceof IndexedItem))
			throw new ReaderException();
		return IndexedItem.getLevel((IndexedItem) v);
	}

	public static String getUtf8(ValueHolder3[] vebs, int idx) throws ReaderException {
		ValueHolder3 v = vebs[idx];
		if (v == null || !(v instanceof LabelledItem))
			throw new ReaderException();
		return ((LabelledItem) v).getLabel();
	}

	public static String getClassName(ValueHolder3[] vebs, int idx) throws ReaderException {
		return getUtf8(vebs, getRefIndex(vebs, idx)).replace('/', '.');
	}

	public static String getName(ValueHolder3[] vebs, int idx) throws ReaderException {
		return getUtf8(vebs, getRefIndex(vebs, idx));
	}

	public static IntPair getNameAndType(ValueHolder3[] vebs, int idx) throws ReaderException {
		ValueHolder3 v = vebs[idx];
		if (v == null || !(v instanceof IntPair))
			throw new ReaderException();
		return (IntPair) v;
	}

	public static boolean isMemberRef(ValueHolder3[] vebs, int idx) {
		return (ValueHolder3._access$200(vebs[idx]) == TAG_FIELDREF
			|| ValueHolder3._access$200(vebs[idx]) == TAG_METHODREF
			|| ValueHolder3._access$200(vebs[idx]) == TAG_INTERFACE_METHODREF);
	}

	public static int scanFile(String filePath, String className, int flags) {
		ScanState state = new ScanState();
		ScanState.setLabel(state, className);
		ScanState.setDepth(state, flags);
		File f = new File(filePath);
		if (!f.exists())
			return -1;
		parseFile(f, state, FLAG_SCAN_IMPORTS);
		return ScanState.getPivot(state);
	}

	private static SharedState loadCached(File f) {
		SharedState existing = (SharedState) CACHE.get(f);
		if (existing != null && SharedState.getTimestamp(existing) == f.lastModified())
			return existing;

		ScanState state = new ScanState();
		ClassNamePair pair = parseFile(f, state, FLAG_SCAN_REFS);
		if (pair == null)
			return null;

		SharedState cached = new SharedState(null);
		SharedState.setOwner(cached, pair);
		SharedState.setListeners(cached, ScanState.getFirst(state));
		SharedState.setTimestamp(cached, f.lastModified());
		CACHE.put(f, cached);
		return cached;
	}

	private static ClassNamePair parseFile(File f, ScanState state, int flags) {
		initState(state, flags);

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(f);
		} catch (FileNotFoundException fnfe) {
			return null;
		}

		DataInputStream dis = new DataInputStream(fis);
		ClassNamePair result = parseStream(dis, state, flags);
		FileUtils.closeQuietly(dis);
		return result;
	}

	private static ClassNamePair parseStream(DataInputStream dis, ScanState state, int flags) {
		initState(state, flags);

		String sourceName = null;
		String targetName = null;

		try {
			int magic = dis.readInt();
			if (magic != -889275714)
				return null;
			dis.readUnsignedShort(); // minor version
			dis.readUnsignedShort(); // major version

			int cpCount = dis.readUnsignedShort();
			ValueHolder3[] vebs = new ValueHolder3[cpCount];
			readConstantPool(dis, vebs);

			dis.readUnsignedShort(); // access flags
			int thisClassIdx = dis.readUnsignedShort();
			int superClassIdx = dis.readUnsignedShort();
			int ifaceCount = 0;

			sourceName = getName(vebs, thisClassIdx);
			targetName = getName(vebs, superClassIdx);

			if ((flags & FLAG_COLLECT_PACKAGES) != 0) {
				for (int i = 1; i < cpCount; i++) {
					if (i == thisClassIdx)
						continue;
					if (vebs[i] != null && ValueHolder3._access$200(vebs[i]) == TAG_CLASS) {
						String refName = getClassName(vebs, i);
						if (refName.startsWith(""))
							continue;
						if ((flags & FLAG_COLLECT_METHODS) != 0 && JdiTypeUtil.isReservedName(refName))
							continue;
						ScanState.getExtra(state).add(refName);
					}
				}
			}

			if ((flags & (FLAG_INIT | FLAG_SCAN_IMPORTS | FLAG_SCAN_REFS | FLAG_SCAN_ANNOTATIONS)) == 0)
				return new ClassNamePair(sourceName, targetName);

			ifaceCount = dis.readUnsignedShort();
			for (int i = 0; i < ifaceCount; i++)
				dis.readUnsignedShort();

			// Fields
			int fieldCount = dis.readUnsignedShort();
			skipMembers(dis, fieldCount);

			// Methods
			int methodCount = dis.readUnsignedShort();
			readMembers(dis, methodCount, vebs, state, flags, thisClassIdx, sourceName);

			// Class attributes
			if ((flags & FLAG_SCAN_REFS) == 0)
				return new ClassNamePair(sourceName, targetName);

			int classAttrCount = dis.readUnsignedShort();
			for (int i = 0; i < classAttrCount; i++)
				readAttributes(dis, vebs, KIND_CLASS, false, state, flags, thisClassIdx, sourceName);

		} catch (IOException ioe) {
			return null;
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			return null;
		} catch (ReaderException re) {
			return null;
		}

		if (sourceName == null || targetName == null)
			return null;
		return new ClassNamePair(sourceName, targetName);
	}

	private static void initState(ScanState state, int flags) {
		if ((flags & FLAG_COLLECT_PACKAGES) != 0) {
			if (ScanState.getExtra(state) == null)
				ScanState.setExtra(state, new HashSet());
		}
		if ((flags & FLAG_SCAN_REFS) != 0) {
			if (ScanState.getFirst(state) == null)
				ScanState.setFirst(state, new HashSet());
			if (ScanState.getSecond(state) == null)
				ScanState.setSecond(state, new HashSet());
		}
	}

	private static void skipMembers(DataInputStream dis, int count) throws IOException, ReaderException {
		for (int i = 0; i < count; i++) {
			dis.readUnsignedShort(); // access flags
			dis.readUnsignedShort(); // name index
			dis.readUnsignedShort(); // descriptor index
			int attrCount = dis.readUnsignedShort();
			for (int a = 0; a < attrCount; a++) {
				skipAttribute(dis);
			}
		}
	}

	private static void readMembers(DataInputStream dis, int count, ValueHolder3[] vebs, ScanState state, int flags, int classIdx, String className) throws IOException, ReaderException {
		for (int i = 0; i < count; i++) {
			int accessFlags = dis.readUnsignedShort();
			int memberNameIdx = dis.readUnsignedShort();
			int descIdx = dis.readUnsignedShort();
			int attrCount = dis.readUnsignedShort();

			boolean isScanTarget = false;
			String methodName = null;

			if ((flags & (FLAG_INIT | FLAG_SCAN_IMPORTS)) != 0)
				methodName = getUtf8(vebs, memberNameIdx);

			if ((flags & FLAG_INIT) != 0) {
				String descriptor = getUtf8(vebs, descIdx);
				if (methodName.equals(ENCODED_NAMES[6])
					&& descriptor.equals(ENCODED_NAMES[5])
					&& (accessFlags & ACC_STATIC) != 0
					&& (accessFlags & ACC_PUBLIC) != 0) {
					ScanState.setDone(state, true);
				}
			}

			if ((flags & FLAG_SCAN_IMPORTS) != 0)
				isScanTarget = ScanState.getLabel(state).equals(methodName);

			for (int a = 0; a < attrCount; a++)
				readAttributes(dis, vebs, KIND_CODE, isScanTarget, state, flags, classIdx, className);
		}
	}

	private static void readAttributes(DataInputStream dis, ValueHolder3[] vebs, int kind, boolean isScanTarget, ScanState state, int flags, int classIdx, String className) throws IOException, ReaderException {
		int nameIdx = dis.readUnsignedShort();
		int attrLen = dis.readInt();
		String attrName = getUtf8(vebs, nameIdx);

		if (kind == KIND_CLASS && attrName.equals(ENCODED_NAMES[3]) && (flags & FLAG_SCAN_REFS) != 0) {
			int prefixLen = className.length();
			int innerCount = dis.readUnsignedShort();
			for (int i = 0; i < innerCount; i++) {
				int entryIdx = dis.readUnsignedShort();
				int outerIdx = dis.readUnsignedShort();
				dis.readUnsignedShort(); // name index
				dis.readUnsignedShort(); // access flags

				if (entryIdx != classIdx && (outerIdx == classIdx || outerIdx == 0)) {
					String innerName = getName(vebs, entryIdx);
					if (!ScanState.getSecond(state).contains(innerName) && innerName.length() > prefixLen)
						ScanState.getFirst(state).add(innerName);
				}
			}
		} else if (kind == KIND_CODE && attrName.equals(ENCODED_NAMES[2])
			&& (isScanTarget || (flags & FLAG_SCAN_ANNOTATIONS) != 0)) {
			dis.readUnsignedShort(); // max stack
			dis.readUnsignedShort(); // max locals
			int codeLen = dis.readInt();
			int skipped = dis.skipBytes(codeLen);
			if (skipped != codeLen)
				throw new ReaderException();

			int excCount = dis.readUnsignedShort();
			skipped = dis.skipBytes(excCount * 8);
			if (skipped != excCount * 8)
				throw new ReaderException();

			// Nested attributes
			int subAttrCount = dis.readUnsignedShort();
			for (int i = 0; i < subAttrCount; i++)
				readAttributes(dis, vebs, KIND_FIELD, isScanTarget, state, flags, classIdx, className);

		} else if (kind == KIND_FIELD && attrName.equals(ENCODED_NAMES[4])) {
			int tableLen = dis.readUnsignedShort();
			int latestLine = -1;
			for (int i = 0; i < tableLen; i++) {
				int startPc = dis.readUnsignedShort();
				int lineNum = dis.readUnsignedShort() - 1;

				if (ScanState.getFlags(state) != null
					&& lineNum < ScanState.getFlags(state).length
					&& lineNum >= 0)
					ScanState.getFlags(state)[lineNum] = true;

				if (isScanTarget && startPc <= ScanState.getDepth(state) && startPc > latestLine) {
					latestLine = startPc;
					ScanState.setPivot(state, lineNum);
				}
			}
		} else {
			// Skip any other attribute
			int skipped = dis.skipBytes(attrLen);
			if (skipped != attrLen)
				throw new ReaderException();
		}
	}

	private static void skipAttribute(DataInputStream dis) throws IOException, ReaderException {
		dis.readUnsignedShort(); // name index
		int attrLen = dis.readInt();
		int skipped = dis.skipBytes(attrLen);
		if (skipped != attrLen)
			throw new ReaderException();
	}

	public static boolean[] findStaleDependencies(String classFile, String className, String outputDir, String packageName, String[] dependencies, int totalLines, boolean[] stale) {
		ScanState state = new ScanState();
		ScanState.setFlags(state, new boolean[totalLines]);
		stale[0] = false;

		File classFileObj = new File(classFile);
		long classMod = classFileObj.lastModified();
		if (className == null)
			return new boolean[0];

		String dir = outputDir + File.separator;
		if (packageName != null && packageName.length() > 0)
			dir += packageName.replace('.', File.separatorChar) + File.separator;

		int i = 0;
		while (i < dependencies.length) {
			String depFile = dir + dependencies[i] + ENCODED_NAMES[0];
			File f = new File(depFile);
			if (!f.exists())
				return new boolean[0];

			long depMod = f.lastModified();
			if (classMod != 0 && depMod != 0 && depMod < classMod)
				stale[0] = true;

			ClassNamePair pair = parseFile(f, state, FLAG_SCAN_REFS | FLAG_SCAN_ANNOTATIONS);
			if (pair != null) {
				String sourcePkg = ClassNamePair.getSourceName(pair);
				String prefix = sourcePkg.length() > 0 ? sourcePkg + "" : "";

				while (ScanState.getFirst(state).size() > 0) {
					List refs = new ArrayList(ScanState.getFirst(state));
					for (int j = 0; j < refs.size(); j++) {
						String refClass = (String) refs.get(j);
						ScanState.getFirst(state).remove(refClass);
						ScanState.getSecond(state).add(refClass);
						if (refClass.startsWith(prefix)) {
							int slashIdx = refClass.lastIndexOf('/');
							if (slashIdx > 0)
								refClass = refClass.substring(slashIdx + 1);
							String refFile = dir + refClass + ENCODED_NAMES[0];
							File refFileObj = new File(refFile);
							long refMod = refFileObj.lastModified();
							if (classMod != 0 && refMod != 0 && refMod < classMod)
								stale[0] = true;
							parseFile(refFileObj, state, FLAG_SCAN_REFS | FLAG_SCAN_ANNOTATIONS);
						}
					}
				}
			}
			i++;
		}
		return ScanState.getFlags(state);
	}

	public static ScanStatus checkStatus(String classFile, String className, String outputDir, String packageName, String[] dependencies, long[] times) {
		File classObj = new File(classFile);
		long classMod = classObj.lastModified();
		times[0] = classMod;

		if (className == null)
			return ScanStatus.UNEXPECTED_ERROR;

		String dir = outputDir;
		if (packageName != null && packageName.length() > 0)
			dir = outputDir + File.separator + packageName.replace('.', File.separatorChar);

		boolean anyStale = false;
		int i = 0;
		while (i < dependencies.length) {
			String depFile = dir + File.separator + dependencies[i] + ENCODED_NAMES[0];
			File depObj = new File(depFile);
			if (!depObj.exists())
				return ScanStatus.MISSING;

			long depMod = depObj.lastModified();
			if (classMod != 0 && depMod != 0 && depMod < classMod)
				anyStale = true;
			if (depMod < times[1] || times[1] == 0)
				times[1] = depMod;

			SharedState shared = loadCached(depObj);
			if (shared != null) {
				Set visited = new HashSet();
				Set pending = new HashSet();
				pending.addAll(SharedState.getListeners(shared));

				String owner = ClassNamePair.getSourceName(SharedState.getOwner(shared));
				String prefix = owner.length() > 0 ? owner + "" : "";

				while (pending.size() > 0) {
					List refs = new ArrayList(pending);
					for (int j = 0; j < refs.size(); j++) {
						String refClass = (String) refs.get(j);
						pending.remove(refClass);
						if (!refClass.startsWith(prefix) || visited.contains(refClass))
							continue;

						visited.add(refClass);
						int slashIdx = refClass.lastIndexOf('/');
						if (slashIdx > 0)
							refClass = refClass.substring(slashIdx + 1);
						String refFile = dir + File.separator + refClass + ENCODED_NAMES[0];
						File refFileObj = new File(refFile);
						if (!refFileObj.exists())
							return ScanStatus.MISSING;
						long refMod = refFileObj.lastModified();
						if (classMod != 0 && refMod != 0 && refMod < classMod)
							anyStale = true;
						if (refMod < times[1] || times[1] == 0)
							times[1] = refMod;

						SharedState refShared = loadCached(refFileObj);
						if (refShared != null)
							pending.addAll(SharedState.getListeners(refShared));
					}
				}
			}
			i++;
		}

		if (anyStale)
			return ScanStatus.OUT_OF_DATE;
		return ScanStatus.OK;
	}

	public static String readClassName(File classFile, boolean[] statusRef, String[] targetNameRef, Set allClassesSet, boolean collectMethods) {
		ScanState state = new ScanState();
		if (statusRef != null)
			statusRef[0] = false;

		int flags = 0;
		if (allClassesSet != null) {
			ScanState.setExtra(state, allClassesSet);
			flags |= FLAG_COLLECT_PACKAGES;
		}
		if (collectMethods)
			flags |= FLAG_COLLECT_METHODS;
		if (statusRef != null)
			flags |= FLAG_INIT;

		ClassNamePair pair = parseFile(classFile, state, flags);
		if (pair == null)
			return null;

		if (statusRef != null)
			statusRef[0] = ScanState.isDone(state);
		if (targetNameRef != null)
			targetNameRef[0] = ClassNamePair.getTargetName(pair);

		return ClassNamePair.getSourceName(pair);
	}

	public static List sortByDependency(List files, List roots) {
		ScanState state = new ScanState();
		List pending = new ArrayList();
		Set resolved = new HashSet();
		List result = new ArrayList();

		int i = 0;
		while (i < roots.size()) {
			resolved.add(roots.get(i));
			i++;
		}

		boolean changed = false;
		i = 0;
		while (i < files.size()) {
			File f = (File) files.get(i);

			if (f.getName().endsWith(ENCODED_NAMES[0])) {
				ClassNamePair pair = parseFile(f, state, 0);
				if (pair != null) {
					pair.normalizeSlashes();
					if (resolved.contains(ClassNamePair.getTargetName(pair))) {
						resolved.add(ClassNamePair.getSourceName(pair));
						result.add(ClassNamePair.getSourceName(pair));
						changed = true;
					} else {
						pending.add(pair);
					}
				}
			} else if (f.getName().endsWith(ENCODED_NAMES[1])) {
				JarFile jar = null;
				try {
					jar = new JarFile(f);
				} catch (IOException ioe) {
					i++;
					continue;
				}

				Enumeration entries = jar.entries();
				while (entries.hasMoreElements()) {
					JarEntry entry = (JarEntry) entries.nextElement();
					if (!entry.getName().endsWith(ENCODED_NAMES[0]))
						continue;

					InputStream is = null;
					try {
						is = jar.getInputStream(entry);
					} catch (IOException ioe) {
						continue;
					}

					DataInputStream dis = new DataInputStream(is);
					ClassNamePair pair = parseStream(dis, state, 0);
					if (pair == null) {
						FileUtils.closeQuietly(dis);
						continue;
					}

					pair.normalizeSlashes();
					if (resolved.contains(ClassNamePair.getTargetName(pair))) {
						resolved.add(ClassNamePair.getSourceName(pair));
						result.add(ClassNamePair.getSourceName(pair));
						changed = true;
					} else {
						pending.add(pair);
					}
					FileUtils.closeQuietly(dis);
				}
				FileUtils.closeQuietly(jar);
			}
			i++;
		}

		while (changed) {
			changed = false;
			int j = 0;
			while (j < pending.size()) {
				ClassNamePair pair = (ClassNamePair) pending.get(j);
				if (!resolved.contains(ClassNamePair.getTargetName(pair)))
					{ j++; continue; }
				if (!resolved.contains(ClassNamePair.getSourceName(pair))) {
					resolved.add(ClassNamePair.getSourceName(pair));
					result.add(ClassNamePair.getSourceName(pair));
					changed = true;
				}
				j++;
			}
		}

		return result;
	}

	private static char[] toCharBuffer(String encoded) {
		char[] chars = encoded.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 27;
		return chars;
	}

	private static String xorChars(char[] data) {
		char[] buf = data;
		int len = buf.length;
		int i = 0;
		while (len > i) {
			char[] target = buf;
			char ch = buf[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 91;
					break;
				case 1:
					key = 43;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 17;
					break;
				default:
					key = 27;
					break;
			}
			target[i] = (char) (ch ^ key);
			i++;
		}
		return new String(buf).intern();
	}
}
