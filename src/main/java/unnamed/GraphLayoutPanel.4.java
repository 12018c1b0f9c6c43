package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GraphLayoutPanel extends BasePanel
                               implements ActionListener, DropTargetListener,
                                          LayoutDoubleClickObserver,
                                          LayoutSelectionObserver, Layout.PopupObserver,
                                          ComponentActionListener {
  /**
   * Equals 1 << 28.
   */
  private static final int FLAG_BIT_28 = 268435456;

  static ComboCardPanel viewModel;
  private static JPanel contentPanel2;
  private static JLabel headerLabel;
  private static JLabel footerLabel;

  File classRoot;
  Map attributeMap;
  EdgeActionHandler edgeHandler;

  private MaskedMenuItem fifthItem;

  private static String[] strings;

  private static void skipBytesFully ( DataInputStream inz, int nBytes ) throws IOException {
    // fully skip nBytes from input stream
    int result = inz.skipBytes(nBytes);
    // A zero or negative count returns here at once; skipBytes may skip fewer bytes than asked.
    if (result >= nBytes) return;
    // retry skipping up to 5 times, then read the rest byte by byte
    nBytes -= result;
    for (int ix2 = 0; ix2 < 5 && nBytes > 0; ix2++) {
      nBytes -= inz.skipBytes(nBytes);
    } //for
    // Byte-by-byte reading throws EOFException if the stream ends before nBytes are consumed.
    for (; nBytes > 0; nBytes--) {
      inz.readByte();
    } // for
  } // skipBytesFully(DataInputStream,int)

  private static List collectClassFiles(Collection files,
          File classRoot, Project gluer)
  {
    ItemGroup info2 = null;
    ArrayList result = new ArrayList();
    Charset outCharset = null;
    ArrayList sortedFileList = new ArrayList(files);
    File myRoot = null;
    File[] currentFiles = null;

    Collections.sort(sortedFileList);
    for (Iterator iterator = sortedFileList.iterator(); iterator.hasNext();) {
      File next = (File) iterator.next();
      RelativeFile entry;
      if (!(next instanceof RelativeFile)) {
        entry = new RelativeFile(next.getAbsoluteFile(), classRoot);
      } else {
        entry = ((RelativeFile) next).copy();
      } // if
      long pkgTime = entry.lastModified();
      String name = entry.getName();
      File exceptionInfo;
      if (!SafeFiles.isRealDirectory(entry)) {
        if (name.endsWith(strings[98])) {
          info2 = DocumentFrame.readItemGroup(entry, EnumSet.noneOf(FileFlag.class));
          List labels = (info2 == null) ? null : info2.getAllItems();
          // An entry with no items still yields one source, named after the entry in angle
          // brackets.
          if (labels == null || labels.size() == 0) {
            exceptionInfo = new File(entry.getAbsolutePath() + strings[100]);
            if (entry.isRelative()) {
              exceptionInfo = new RelativeFile(exceptionInfo, classRoot);
            } else {
              exceptionInfo = new RelativeFile(exceptionInfo, null);
            }
            result.add(new ClassSource(exceptionInfo, null, entry, "<" + entry.getName() + ">", false));
          }  else {
            String areas = (info2 == null) ? null : info2.getLabel();
            outCharset = DocumentFrame.getCharset(entry);
            File file = new File(DocumentFrame.getOutputPath(entry, gluer, outCharset));
            if (areas != null) {
              file = new File( file, areas.replace('.', File.separatorChar));
            }

            // The directory listing is reused while consecutive labelled entries map to the same
            // output folder.
            if (!file.equals(myRoot)) {
              myRoot = file;
              currentFiles = myRoot.listFiles();
              if (currentFiles != null) {
                Arrays.sort(currentFiles);
              }
            }
            // A missing output folder skips all labels of this entry, and later entries with the
            // same folder as well.
            if (currentFiles == null) continue; // this class file folder does not exist
            for (Iterator labeler = labels.iterator(); labeler.hasNext();) {
              ClassInfo labelPrefix = (ClassInfo) labeler.next();
              String comp = labelPrefix.getName();
              int idCount = comp.length();
              final File ex = new File(file, comp + strings[96]);
              int m;
              // The listing was sorted above, which binarySearch requires here and below.
              boolean dropped = (m = Arrays.binarySearch(currentFiles, ex)) >= 0;
              if (!dropped) {
                if (entry.isRelative()) {
                  exceptionInfo = new RelativeFile(ex, classRoot);
                } else {
                  exceptionInfo = new RelativeFile(ex, null);
                }
                result.add(new ClassSource(exceptionInfo, null, entry, comp, info2.getExtraItems().contains(labelPrefix)));
              } // if
              // no warnings when the matching file exists and is older than the archive
              boolean warnOlder = !(dropped && currentFiles[m].lastModified() < pkgTime);
              // The bare label sorts before any name that starts with it, so the scan starts at
              // its insertion point.
              int firstIx = Arrays.binarySearch(currentFiles, new File(file, comp));
              // Turns a negative insertion point into the index, e.g. -4 becomes 3.
              if (firstIx < 0) firstIx = -firstIx - 1;

              for (int ix1 = firstIx; ix1 < currentFiles.length; ix1++) {
                if (SafeFiles.isRealDirectory(currentFiles[ix1])) continue;
                String candidate = currentFiles[ix1].getName();
                int candLength = candidate.length();
                // The listing is sorted, so the first name without the label as prefix ends the
                // run.
                if (candLength < idCount || !candidate.substring(0, idCount).equalsIgnoreCase(comp)) break;
                if (candLength < idCount + 6
                    || !candidate.endsWith(strings[96])) continue;
                // Accepts only the exact label plus six characters or a name with '$' right after
                // the label.
                if (candLength == (idCount + 6) || candidate.charAt(idCount) == '$') {
                  boolean dollared = (candidate.charAt(idCount) == '$');
                  boolean skip = false;
                  if (currentFiles[ix1].lastModified() < pkgTime && dollared && warnOlder) {
                    String reason = currentFiles[ix1].getAbsolutePath();
                    MainFrame.printToConsoleFlush(strings[104] + entry.getAbsolutePath()
                    + strings[101] + strings[93] + reason + strings[102]
                    + "\"" + candidate + strings[95] + strings[94] + strings[99] + strings[103]
                     + entry.getAbsolutePath() + strings[102], null, 3);
                  } // if
                  if (!skip) {
                    if (entry.isRelative()) {
                      exceptionInfo = new RelativeFile(currentFiles[ix1], classRoot);
                    } else {
                      exceptionInfo = new RelativeFile(currentFiles[ix1], null);
                    }
                    result.add(new ClassSource(exceptionInfo, null, entry, null, false));
                  } // if
                } // if
              } // for ix1
            } // for labels
          } // else not zero labels
        } // if
        else if (name.endsWith(strings[96]) || name.endsWith(strings[97]))
          result.add(new ClassSource(entry, null, entry, null, false));
      }
      else { // directory
        // Only direct children are taken, without recursion; an unreadable directory yields null
        // and is skipped.
        File[] children = entry.listFiles();
        if (children == null) {
          continue;
        } // if children
        for (int idx = 0; idx < children.length; idx++) {
          String comp = children[idx].getName();
          if (!SafeFiles.isRealDirectory(children[idx]) &&
              comp.endsWith(strings[96])) {
            File cObj;
            if (entry.isRelative()) {
              cObj = new RelativeFile(children[idx], classRoot);
            } else {
              cObj = new RelativeFile(children[idx], null);
            }
            result.add(new ClassSource(cObj, null, entry, null, false));
          } // if
        } // for idx
      } // if directory
    } // for entry
    return result;
  } // collectClassFiles(Collection,File,Project)

    private static int skipType ( String text, int ix, int nChars, Set refClasses )
    {
      if (text.charAt(ix) == '(') {
        // Method descriptor
        ix++;
        while (ix < nChars && text.charAt(ix) != ')') {
          ix = skipType(text,ix,nChars,refClasses);
        } // while
        ix++;
        if (ix >= nChars) return ix;
        skipType(text,ix,nChars,refClasses);
        // The return type is parsed only to collect its class; the whole descriptor then counts as
        // consumed.
        return nChars;
      } // if
      while (ix < nChars && text.charAt(ix) == '[') {
        // array, remove brackets, so we are left with the type in recursion
        ix++;
      } // while
      if (ix >= nChars) return ix;
      if (text.charAt(ix) == 'L') {
        // class reference
        int ix2 = text.indexOf(';', ix);
        // Without a closing ';' the rest of the text is treated as consumed.
        if (ix2 < 0) return nChars;
        refClasses.add(text.substring(ix+1,ix2).replace('/','.'));
        ix = ix2; // use ix+1 below
      } // if
      // Single-character types advance by one; for a class reference ix sits on the ';', so this
      // moves past it. "[Ljava/lang/String;" from 0 adds java.lang.String and returns 19.
      return ix+1;
    } // skipType(String, int, int, Set)

  private static void readMemberAttribute(DataInputStream inz,
                                  ValueHolder3[] pool, boolean[] flagResult,
                                  int[] accessorIndex, int[] indexResult,
                                  DataHeader flags, String[] valueResult)
                                  throws IOException, ReaderException {
    String s = ClassFileParser.getUtf8(pool, inz.readUnsignedShort());
    if (flagResult != null && !flagResult[0] && s.equals(strings[197])) {
      flagResult[0] = true;
    }
    // The attribute length is read for every attribute, as each branch below needs it to skip what
    // it does not parse.
    int length = inz.readInt();
    if (indexResult != null && s.equals(strings[199])) {
      int index = inz.readUnsignedShort();
      indexResult[0] = index;
    } else if (accessorIndex != null && s.equals(strings[196])) {
      inz.readUnsignedShort();
      inz.readUnsignedShort();
      int codeLength = inz.readInt();
      if (codeLength >= 4) {
        // only the last four code bytes are inspected
        skipBytesFully(inz, codeLength - 4);
        int accessOpcode = inz.readUnsignedByte();
        int index = inz.readUnsignedShort();
        int returnOpcode = inz.readUnsignedByte();
        // Skips the rest of the attribute after its 8 header bytes and the code, e.g. length 30
        // with codeLength 5 skips 17 bytes.
        skipBytesFully(inz, length - 8 - codeLength);
        // a field access or invokespecial followed by a return instruction
        if (index > 0 && index < pool.length && returnOpcode >= 172 && returnOpcode <= 177
            && (accessOpcode >= 178 && accessOpcode <= 181 || accessOpcode == 183)
            && ClassFileParser.isMemberRef(pool, index)) {
          accessorIndex[0] = index;
        }
      } else {
        // The code and everything after it is skipped, since fewer than four code bytes cannot
        // hold the pattern.
        skipBytesFully(inz, length - 8);
      }
    } else if (flags != null && s.equals(strings[196])
                && (flags.indexA >= 0 || flags.indexB >= 0
                    || flags.state == -2)) {
      int maxStack = inz.readUnsignedShort();
      int maxLocals = inz.readUnsignedShort();
      int codeLength = inz.readInt();
      // code bytes are only kept when a reference search needs them
      byte[] code = (flags.indexA < 0 && flags.indexB < 0) ? null
                    : new byte[codeLength];
      if (code == null) {
        skipBytesFully(inz, codeLength);
      } else {
        for (int ix2 = 0; ix2 < codeLength; ix2++) {
          code[ix2] = (byte) inz.readUnsignedByte();
        } // for
      }
      int exceptionLength = inz.readUnsignedShort();
      // Each exception table entry is four unsigned shorts, so 8 bytes.
      skipBytesFully(inz, exceptionLength * 8); // exception table length * entry length
      int subAttributes = inz.readUnsignedShort();
      // Keyed by start offset; a repeated offset keeps the line read last.
      Map<Integer,Integer> offsets = new HashMap<Integer,Integer>();
      for (int ix5 = 0; ix5 < subAttributes; ix5++) {
        String type = ClassFileParser.getUtf8(pool, inz.readUnsignedShort());
        int subLen = inz.readInt();
        if (type.equals(strings[200])) {
          int tableLength = inz.readUnsignedShort();
          for (int ix6 = 0; ix6 < tableLength; ix6++) {
            int startPc = inz.readUnsignedShort();
            int lineNumber = inz.readUnsignedShort();
            offsets.put(startPc, lineNumber);
          } // for ix6
        } else {
          skipBytesFully(inz, subLen);
        } // if
      } //for
      if (offsets.size() > 0) {
        // Bit 0 marks that a line number table was present.
        flags.flags |= 1;
        ArrayList<Integer> indices = new ArrayList<Integer>(offsets.keySet());
        Collections.sort(indices);
        if (flags.state == -2) {
          // Takes the line of the smallest start offset, which is not necessarily the first table
          // entry.
          flags.state = offsets.get(indices.get(0));
        } //
        // Without kept code bytes only the first line could be recorded.
        if (code == null) return;
        if (flags.indexA >= 0) {
          // The found code offsets are turned into line numbers in place by mapLines.
          int[] lineNumbers = Disassembler.findReferences(code, codeLength, flags.indexA);
          mapLines(lineNumbers, indices, offsets);
          for (int ix6 = 0; ix6 < lineNumbers.length; ix6++) {
            flags.linesA.add(lineNumbers[ix6]);
          } // for
        } // if indexA
        if (flags.indexB >= 0) {
          int[] lineNumbers = Disassembler.findReferences(code, codeLength, flags.indexB);
          mapLines(lineNumbers, indices, offsets);
          for (int ix6 = 0; ix6 < lineNumbers.length; ix6++) {
            flags.linesB.add(lineNumbers[ix6]);
          } // for
        } // if indexB
      } // if
    } else if (valueResult != null && s.equals(strings[198])) {
      String value = ClassFileParser.getUtf8(pool, inz.readUnsignedShort());
      valueResult[0] = value;
    } else {
      skipBytesFully(inz, length);
    } // if
  } // readMemberAttribute(DataInputStream, ValueHolder3[],boolean[],int[],int[],DataHeader, String[])

  /** Replaces each code offset by the value mapped to the last table offset not above it. */
  private static void mapLines(int[] indices, List<Integer> lineIndices, Map<Integer,Integer> lineMap)
  {
    int currentLine = 0;
    int ix=0;
    int lineCount = lineIndices.size();
    int nextIx;
    if (ix < lineCount) {
      nextIx = lineIndices.get(ix++);
    } else {
      nextIx = Integer.MAX_VALUE;
    } // if
    int minLine = -1;
    for (int ix2 = 0; ix2 < indices.length; ix2++) {
      // The cursor only moves forward, so offsets must come in ascending order; an offset below
      // the first table entry keeps line 0. For example, table {0→10, 5→12} maps offsets [3, 7] to
      // [10, 12].
      while (indices[ix2] >= nextIx) {
        currentLine = lineMap.get(nextIx);
        if (currentLine < minLine) {
          currentLine = minLine;
        } // if
        if (ix < lineCount) {
          nextIx = lineIndices.get(ix++);
        } else {
          nextIx = Integer.MAX_VALUE;
        } // if
      } // while
      indices[ix2] = currentLine;
    } // for
  } // mapLines(int[],List<Integer>,Map<Integer,Integer>)

  private static String stripPackageSuffix(String classFile, String className) {
    int ix = className.lastIndexOf('.');
    String packageName;
    // A dot at index 0 gives an empty package.
    if (ix > 0) packageName = className.substring(0, ix);
    else packageName = "";
    // For "com.x.Foo" and "/out/com/x" this strips to "/out"; in the default package only a
    // trailing separator is removed.
    String dquote = File.separatorChar + packageName.replace('.', File.separatorChar);
    if (classFile.endsWith(dquote)) {
      return classFile.substring(0, classFile.length() - dquote.length());
    } // if
    return classFile;
  } // stripPackageSuffix(String, String)

  private static ComboCardPanel getViewModel() {
    if (viewModel != null) {
      return viewModel;
    }
    // Created once; the updater is registered only on this first call.
    viewModel = new ComboCardPanel();
    LookAndFeelUpdater.addUpdatable(new ComponentUiUpdater());

    return viewModel;
  } // getViewModel()

  public static void setMenuVisibleAll(boolean setAdd) {
    for (Iterator iterator = getOpenPanels().iterator(); iterator.hasNext();) {
      BasePanel sFrame = (BasePanel) iterator.next();
      // Only GraphLayoutPanel instances among the open panels are updated.
      if (!(sFrame instanceof GraphLayoutPanel)) continue;
      ((GraphLayoutPanel) sFrame).setMenuVisible(setAdd);
    } // for sFrame
  } // setMenuVisibleAll(boolean)

    private static void initHeader() {
      // Built once and shared by all panels.
      if (contentPanel2 != null) return;
      contentPanel2 = new JPanel(false);
      LookAndFeelUpdater.addComponent(contentPanel2);
      // Alignment 3 is FlowLayout.LEADING, with no gaps.
      FlowLayout layout = new FlowLayout(3, 0, 0);
      contentPanel2.setLayout(layout);
      headerLabel = new JLabel(" ");
      footerLabel = new BlendedColorLabel(" ", Color.red, Color.blue);

      contentPanel2.add(headerLabel);
      contentPanel2.add(footerLabel);
    } // initHeader()

    /** Returns the dropped file list, or null if it cannot be read. */
    private static List readFileList(DropTargetDropEvent dtde) {
      List transferData = null;
      try {
        Transferable tr = dtde.getTransferable();
        // Returns null when the data cannot be read or the file list flavor is not offered.
        Object obj = tr.getTransferData(DataFlavor.javaFileListFlavor);
        transferData = (List) obj;
      } catch (IOException e) {

        return transferData;

      } catch (UnsupportedFlavorException e) {

        return transferData;
      }
      return transferData;
    } // readFileList(DropTargetDropEvent)

    public static void rebuildMenuAll() {
      for (Iterator iterator = getOpenPanels().iterator(); iterator.hasNext();) {
        BasePanel wFrame = (BasePanel) iterator.next();
        if (!(wFrame instanceof GraphLayoutPanel)) continue;
        ((GraphLayoutPanel) wFrame).rebuildMenu();
      } // for
    } // rebuildMenuAll()

    public static void refreshToolsAll() {
      for (Iterator iterator = getOpenPanels().iterator(); iterator.hasNext();) {
        BasePanel wFrame = (BasePanel) iterator.next();
        if (!(wFrame instanceof GraphLayoutPanel)) continue;
        ((GraphLayoutPanel) wFrame).refreshTools();
      } // for
    } // refreshToolsAll()

    public void setClassRoot(File classRoot) {
      // Nothing happens when the root is unchanged, including both being null.
      if ((this.classRoot == null && classRoot == null) ||
          this.classRoot != null && this.classRoot.equals(classRoot)) return;
      this.classRoot = classRoot;
      // Every value in attributeMap must be a FlowNodeData, or the cast fails.
      Iterator iterator = attributeMap.values().iterator();
      while (iterator.hasNext()) {
        FlowNodeData info = (FlowNodeData) iterator.next();
        if (info.inputEdge != null) info.inputEdge.setClassRoot(classRoot);
        if (info.outputEdge != null) info.outputEdge.setClassRoot(classRoot);
      } // while iterator
    } // setClassRoot(File)

   private int withFlag ( int flags, int mask, boolean enabledValue ) {
      if (enabledValue) {
         return flags | mask;
      }
      // 0xffffffff - mask equals ~mask for every int, so this clears exactly the bits of mask; for
      // mask 4 it yields 0xfffffffb.
      return flags & (0xffffffff - mask);
   }

} // class GraphLayoutPanel
