package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import app.layout.ScaleControlPanel;
import flgl.graph.Edge;
import flgl.graph.GMLGraphFactory;
import flgl.graph.GMLobject;
import flgl.graph.Node;
import flgl.util.DPoint;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GraphLayoutPanel extends BasePanel implements ActionListener, DropTargetListener,
        LayoutDoubleClickObserver, LayoutSelectionObserver, Layout.PopupObserver, ComponentActionListener {
    private static final int FLAG_BIT_29 = 0x20000000;
    static Comparator defaultComparator;
    private static Comparator edgeComparator;
    /**
     * Bit 0x40000000 enables the path expansion in refreshDetails, the sign bit sorts it with
     * edgeComparator, bit 1048576 keeps entries flagged as back-references or cross-package, and
     * bit 128 shows members whose access flags carry 4096.
     */
    private int viewFlags;
    private boolean dirty;
    int flags;
    int gridSize;
    Layout layout;
    private ScaleControlPanel scalePanel;
    private MaskedMenuItem2 alignAction;
    private MaskedMenuItem2 snapItem;
    private MaskedMenuItem2 autoSaveItem;
    private MaskedMenuItem2 edgeItem;
    private MaskedMenuItem2 toolbarItem;
    private MaskedMenuItem2 hintItem;
    private MaskedMenuItem2 debugItem;
    private JTextField searchField;
    JList nodeList;
    JLabel detailLabel;
    private JPanel detailPanel;
    Node selectedNode;
    private int frameWidth;
    private int frameHeight;
    private NodeReference hoverState;
    private NodeReference dragState;
    private NodeReference outgoingItem;
    private NodeReference blankAction;
    private NodeReference closeAction;
    private boolean[] flagState;
    private int[] counters;
    private Object lastSelection;
    private GMLGraphFactory graphFactory;
    EdgeActionHandler edgeActionHandler;
    private static String[] strings;

    /**
     * Bit 1 of options forces a rebuild when the same node is selected again. Bit 2 stops the
     * detail panel from being revealed.
     */
    public void refreshDetails(int options) {
        DefaultListModel model;

        Object selectedObject = layout.getSelectedObject();
        // The same selection is not rebuilt unless it is a node and bit 1 is set. The panel may
        // still be revealed.
        if (selectedObject == lastSelection && (!(selectedObject instanceof GmlShapeNode) || (options & 1) == 0)) {
            if ((selectedObject instanceof GmlShapeNode || selectedObject instanceof StyledGraphEdge)
                    && (options & 2) == 0) {
                ComponentRevealer.reveal(detailPanel);
            }
            return;
        }

        model = (DefaultListModel) nodeList.getModel();

        // The list is only cleared when something was selected before, so repeated empty
        // selections leave it alone.
        if (selectedObject == null) {
            if (lastSelection != null) {
                model.clear();
                detailLabel.setText(" ");
            }
            lastSelection = null;
            return;
        }

        // Any other kind of selected object leaves lastSelection and the list as they were.
        if (!(selectedObject instanceof StyledGraphEdge) && !(selectedObject instanceof GmlShapeNode)) {
            return;
        }

        if ((options & 2) == 0) {
            ComponentRevealer.reveal(detailPanel);
        }

        lastSelection = selectedObject;
        List selectionDetails = null;
        List elementList;
        boolean emptySelection = false;
        Object[] codeElements;
        Set elementSet;
        Set expandedSet;
        List pendingNodes;
        int groupIndex;
        Object rootNode;
        String packageName;
        Object currentNode;
        List outgoingNodes;

        if (lastSelection instanceof StyledGraphEdge) {
            StyledGraphEdge styledEdge = (StyledGraphEdge)lastSelection;
            elementList = styledEdge.entries;
            GmlShapeNode head = (GmlShapeNode)styledEdge.getHead();
            GmlShapeNode tail = (GmlShapeNode)styledEdge.getTail();
            String label = (new StringBuilder()).append(head.classInfo.name).append(strings[343]).append(tail.classInfo.name).toString();
            detailLabel.setText(label);
        } else {
            GmlShapeNode gmlNode = (GmlShapeNode)lastSelection;
            elementList = gmlNode.classInfo.members;
            // Flag 4096 only adds the "*" to the label. The variable is reused below for flag
            // 1048576, which replaces the whole list with closeAction.
            emptySelection = (gmlNode.classInfo.flags & 4096L) != 0;
            String msgPrefix = emptySelection ? "*" : "";
            String label = msgPrefix + gmlNode.classInfo.name + (gmlNode.classInfo.suffix == null ? "" : gmlNode.classInfo.suffix);
            detailLabel.setText(label);
            emptySelection = (gmlNode.classInfo.flags & 1048576L) != 0;

            // Node members are kept as level-0 entries, so they always appear in the expanded
            // list.
            if (elementList != null && (viewFlags & 0x40000000) != 0) {
                elementSet = new HashSet(elementList.size());
                expandedSet = new HashSet(elementList.size());
                for (int j = 0; j < elementList.size(); j++) {
                    elementSet.add(elementList.get(j));
                    expandedSet.add(new NodeReference((ConfigEntry)elementList.get(j), 0, null, 0));
                }

                // Outgoing neighbours of each node, taken from edges of kind 0 or 1
                Iterator n = layout.getGraph().getEdges();
                pendingNodes = new ArrayList();
                Map edgeMap = new HashMap();
                while (n.hasNext()) {
                    StyledGraphEdge e2 = (StyledGraphEdge)n.next();
                    if (e2.kind != 0 && e2.kind != 1) {
                        continue;
                    }

                    outgoingNodes = (List)edgeMap.get(e2.getHead());
                    if (outgoingNodes == null) {
                        outgoingNodes = new ArrayList();
                        edgeMap.put(e2.getHead(), outgoingNodes);
                    }
                    outgoingNodes.add(e2.getTail());
                }

                // Breadth-first pass: counts the levels below the selected node and
                // drops edges that lead back to nodes already reached
                pendingNodes.add(gmlNode);
                Set visitedNodes = new HashSet();
                visitedNodes.add(gmlNode);
                int groupSize = 1;
                for (;;) {
                    List newList = new ArrayList();
                    Iterator ni = pendingNodes.iterator();
                    while (ni.hasNext()) {
                        currentNode = ni.next();
                        outgoingNodes = (List)edgeMap.get(currentNode);
                        if (outgoingNodes != null) {
                            List skip = new ArrayList();
                            Iterator nj = outgoingNodes.iterator();
                            while (nj.hasNext()) {
                                Object node2 = nj.next();
                                if (visitedNodes.contains(node2)) {
                                    skip.add(node2);
                                } else {
                                    visitedNodes.add(node2);
                                    newList.add(node2);
                                }
                            }
                            // Removed after the inner loop so the list is not changed while it is
                            // being iterated.
                            outgoingNodes.removeAll(skip);
                        }
                    }
                    if (newList.size() == 0) {
                        break;
                    }

                    pendingNodes = newList;
                    ++groupSize;
                }

                // Depth-first walk over every path from the selected node, collecting the
                // members of each node on the path
                int[] codeCount = new int[groupSize];
                GmlShapeNode[] codePoints = new GmlShapeNode[groupSize];
                codeElements = new Object[groupSize];
                codePoints[0] = gmlNode;
                for (groupIndex = 0; groupIndex < groupSize; groupIndex++) {
                    codeElements[groupIndex] = null;
                }

                codeElements[0] = elementSet;
                groupIndex = 0;
                rootNode = gmlNode;
                // Flag 512 is compared between the selected node and each child. Implicit members
                // of a flagged child are skipped only when the selected node itself is not
                // flagged.
                boolean rootUnused = (gmlNode.classInfo.flags & 512L) != 0;
                String name1 = gmlNode.classInfo.name;
                int lastDot = name1.lastIndexOf('.');
                packageName = "";
                // A name without a dot leaves packageName empty.
                if (lastDot >= 0) {
                    packageName = name1.substring(0, lastDot);
                }

                for (;;) {
                    List candidate = (List)edgeMap.get(rootNode);
                    int nextChild = codeCount[groupIndex];
                    if (candidate != null && nextChild < candidate.size()) {
                        ++codeCount[groupIndex];
                        ++groupIndex;
                        rootNode = (GmlShapeNode)candidate.get(nextChild);
                        codePoints[groupIndex] = (GmlShapeNode)rootNode;
                        codeElements[groupIndex] = new HashSet();
                        boolean childUnused = (((GmlShapeNode)rootNode).classInfo.flags & 512L) != 0;
                        List g2 = ((GmlShapeNode)rootNode).classInfo.members;
                        for (int k = 0; g2 != null && k < g2.size(); k++) {
                            ConfigEntry entry = (ConfigEntry)g2.get(k);
                            if ((!rootUnused && childUnused && (entry.implicit))
                                    || entry.isClass()) {
                                continue;
                            }

                            boolean backRef = false;
                            boolean interPackageLibCall = false;
                            // An entry already collected by an ancestor on the current path counts
                            // as a back-reference.
                            for (int n2 = groupIndex - 1; n2 >= 0; n2--) {
                                if (((Set)codeElements[n2]).contains(entry)) {
                                    backRef = true;
                                    break;
                                }
                            }
                            int eflags = entry.accessFlags;
                            if ((eflags & 2) != 0) {
                                interPackageLibCall = true;
                            }
                            name1 = ((GmlShapeNode)rootNode).classInfo.name;
                            // When neither bit 1 nor bit 4 is set, a child in another package
                            // counts as cross-package. "Same package" means the last dot is at the
                            // same index and the name starts with the selected node's prefix.
                            if ((eflags & 5) == 0) {
                                if (lastDot != name1.lastIndexOf('.')) {
                                    interPackageLibCall = true;
                                } else if (!name1.startsWith(packageName)) {
                                    interPackageLibCall = true;
                                }
                            }
                            ((Set)codeElements[groupIndex]).add(entry);
                            if (backRef || interPackageLibCall) {
                                if ((viewFlags & 1048576) == 0) {
                                    continue;
                                }
                            }
                            // Kind is 1, plus 4 for a back-reference and 2 for cross-package. A
                            // back-reference that is also cross-package gives 7.
                            expandedSet.add(new NodeReference(entry, 1 + (backRef ? 4 : 0)
                                    + (interPackageLibCall ? 2 : 0), name1, groupIndex));
                        }
                    } else {
                        // On backtrack, this depth's set and child counter are reset, so the next
                        // sibling at this depth starts fresh.
                        codeElements[groupIndex] = null;
                        codeCount[groupIndex] = 0;
                        // Stepping above depth 0 means every path has been walked.
                        if (--groupIndex < 0) {
                            selectionDetails = new ArrayList(expandedSet);
                            if ((viewFlags & -2147483648) != 0) {
                                Collections.sort(selectionDetails, edgeComparator);
                            } else {
                                Collections.sort(selectionDetails, defaultComparator);
                            }
                            break;
                        }
                        rootNode = codePoints[groupIndex];
                    }
                }
            }
        }

        model.clear();
        if (emptySelection) {
            model.addElement(closeAction);
        } else {
            // Without expansion, the plain member list is shown in its own order.
            if (selectionDetails == null) {
                selectionDetails = new ArrayList(elementList == null ? 0 : elementList.size());
                if (elementList != null) {
                    for (groupIndex = 0; groupIndex < elementList.size(); groupIndex++) {
                        selectionDetails.add(new NodeReference((ConfigEntry)elementList.get(groupIndex)));
                    }
                }
            }

            List displayList = new ArrayList();
            displayList.add(hoverState);
            boolean dragLabelAdded = false;
            boolean imagePickerAdded = false;
            groupIndex = 0;
            // Only for node selections: unless bit 128 is set, members with access flag 4096 are
            // hidden.
            boolean notInstanceMethodNode = (viewFlags & 128) == 0 && lastSelection instanceof GmlShapeNode;
            Iterator iter = selectionDetails.iterator();
            while (iter.hasNext()) {
                currentNode = iter.next();
                ConfigEntry configEntry = ((NodeReference)currentNode).entry;
                if (notInstanceMethodNode && (configEntry.accessFlags & 4096) != 0) {
                    continue;
                }

                // dragState goes before the first method. It is preceded by blankAction only if no
                // entry has been added since the previous header. groupIndex is reused here as
                // that count.
                if (!dragLabelAdded && configEntry.isMethod()) {
                    if (groupIndex == 0) {
                        displayList.add(blankAction);
                    }
                    displayList.add(dragState);
                    groupIndex = 0;
                    dragLabelAdded = true;
                }
                // outgoingItem goes before the first method that is not a class.
                if (!imagePickerAdded && configEntry.isMethod() && !configEntry.isClass()) {
                    if (groupIndex == 0) {
                        displayList.add(blankAction);
                    }
                    displayList.add(outgoingItem);
                    imagePickerAdded = true;
                }
                displayList.add(currentNode);
                ++groupIndex;
            }

            // Both headers always appear, even when no method was listed. With no method at all,
            // blankAction separates dragState from outgoingItem.
            if (!dragLabelAdded) {
                if (groupIndex == 0) {
                    displayList.add(blankAction);
                }
                displayList.add(dragState);
            }
            if (!imagePickerAdded) {
                if (!dragLabelAdded) {
                    displayList.add(blankAction);
                }
                displayList.add(outgoingItem);
            }

            int newSize = displayList.size();
            // The model is sized once and then filled in place.
            model.setSize(newSize);

            for (int j = 0; j < displayList.size(); j++) {
                Object item = displayList.get(j);
                model.set(j, item);
            }
        }
    }

    @Override
    public void nodeDoubleClicked(Node node) {
        if (!(node instanceof GmlShapeNode)) {
            return;
        }

        GmlShapeNode gmlNode = (GmlShapeNode)node;
        File f = gmlNode.classInfo.sourceFile;
        List list;

        // Opening needs a source file that exists. Otherwise a warning is shown and nothing is
        // fired.
        if (f == null) {
            showMessage(strings[248]);
            return;
        }

        if (!f.exists()) {
            showMessage(strings[104] + f.getAbsolutePath() + strings[249]);
            return;
        }

        list = new ArrayList();
        list.add(f);
        // The existing file is passed on as a one-element list.
        fireNodesRemoved(list);
    }

    @Override
    public void edgeDoubleClicked(Edge edge) {
    }

    public void showMessage(String msg) {
        MessageDialog.showWarning(getDialogOwner(), msg);
    }

    /**
     * Reads index member records. Each one holds access flags, a name slot, a descriptor slot and
     * an attribute count. When nodes is null, the attributes are skipped and no entries are built.
     */
    private String loadEdges(DataInputStream stream, int index, ValueHolder3[] slots, String className,
                             List nodes, Map uniqueNodeMap, DataHeader typeMap)
            throws IOException, ReaderException {
        for (int u = 0; u < index; u++) {
            int accessFlags = stream.readUnsignedShort();
            int nameSlot = stream.readUnsignedShort();
            int traits = stream.readUnsignedShort();

            // A typeMap that targets this member is marked as found by setting memberIndex to -1.
            if (typeMap != null && typeMap.memberIndex >= 0
                    && typeMap.memberName.equals(ClassFileParser.getUtf8(slots, nameSlot))
                    && typeMap.memberDescriptor.equals(ClassFileParser.getUtf8(slots, traits))) {
                typeMap.memberIndex = -1;
            }

            int z = stream.readUnsignedShort();
            // Reset for each member so a flag from the previous member does not carry over.
            flagState[0] = false;
            String[] nodeName = new String[1];
            for (int a = 0; a < z; a++) {
                if (nodes != null) {
                    readMemberAttributes(stream, slots, flagState, null, null, null, nodeName);
                } else {
                    // attribute name index, not needed when skipping
                    stream.readUnsignedShort();
                    // The 4-byte length is followed by the attribute body, which must be skipped
                    // so the stream stays aligned.
                    int length = stream.readInt();
                    skipBytes(stream, length);
                }
            }

            if (flagState[0]) {
                accessFlags |= 4096;
            }

            if (nodes != null) {
                ConfigEntry node = new ConfigEntry(this, ClassFileParser.getUtf8(slots, nameSlot),
                                      ClassFileParser.getUtf8(slots, traits), className, accessFlags, nodeName[0]);
                nodes.add(node);
                // The map is keyed by descriptor slot, so any member with that descriptor removes
                // the key.
                uniqueNodeMap.remove(Integer.valueOf(traits));
            }
        }

        return null;
    }

    private String loadEdgesWithLinks(DataInputStream stream, int index, ValueHolder3[] slots,
                                      String className, List nodes, Map uniqueNodeMap, Map linkMap,
                                      DataHeader typeMap) throws IOException, ReaderException {
        for (int u = 0; u < index; u++) {
            int accessFlags = stream.readUnsignedShort();
            int nameSlot = stream.readUnsignedShort();
            int traits = stream.readUnsignedShort();
            if (typeMap != null && typeMap.memberIndex >= 0
                    && typeMap.memberName.equals(ClassFileParser.getUtf8(slots, nameSlot))
                    && typeMap.memberDescriptor.equals(ClassFileParser.getUtf8(slots, traits))) {
                typeMap.memberIndex = -1;
            }
            int z = stream.readUnsignedShort();

            // The flag and link slot are reset only when no typeMap is given. With a typeMap,
            // attributes are read into it instead.
            if (typeMap == null) {
                flagState[0] = false;
                counters[0] = -1;
            }

            // A codeState of -1 becomes -2 once the targeted member is reached.
            if (typeMap != null && typeMap.codeState == -1
                    && typeMap.memberName.equals(ClassFileParser.getUtf8(slots, nameSlot))
                    && typeMap.memberDescriptor.equals(ClassFileParser.getUtf8(slots, traits))) {
                typeMap.codeState = -2;
            }

            String[] nodeName = new String[1];
            for (int a = 0; a < z; a++) {
                if (typeMap == null) {
                    readMemberAttributes(stream, slots, flagState, counters, null, null, nodeName);
                } else {
                    readMemberAttributes(stream, slots, null, null, null, typeMap, nodeName);
                }
            }
            if (nodes != null) {
                if (flagState[0]) {
                    accessFlags |= 4096;
                }
                ConfigEntry tabbify = new ConfigEntry(this, ClassFileParser.getUtf8(slots, nameSlot),
                                                      ClassFileParser.getUtf8(slots, traits), className, accessFlags, nodeName[0]);
                // counters[0] is the slot of the linked reference. That slot must hold a
                // SizedPosition, whose width is a class slot and whose height is a name-and-type
                // slot; anything else fails with ReaderException.
                if ((accessFlags & 4096) != 0 && counters[0] >= 0) {
                    ValueHolder3 href = slots[counters[0]];
                    if (href == null || !(href instanceof SizedPosition)) {
                        throw new ReaderException();
                    }
                    SizedPosition ref = (SizedPosition)href;
                    String cn = ClassFileParser.getClassName(slots, ref.getWidth());
                    IntPair btp = ClassFileParser.getNameAndType(slots, ref.getHeight());
                    String mn2 = ClassFileParser.getUtf8(slots, btp.getFirst());
                    String sig2 = ClassFileParser.getUtf8(slots, btp.getSecond());
                    ConfigEntry entry2 = new ConfigEntry(this, mn2, sig2, cn);
                    // Keyed by member name and descriptor joined with a single space.
                    linkMap.put(tabbify.name + " " + tabbify.descriptor, entry2);
                }

                nodes.add(tabbify);
                uniqueNodeMap.remove(Integer.valueOf(traits));
            }
        }

        return null;
    }

    public String toGmlString() {
        int flags;

        GMLobject graphObj = new GMLobject(strings[224], 3);
        layout.getGraph().setGMLvalues(graphObj, graphFactory);
        graphObj.setValue(strings[219], 0, viewFlags);
        graphObj.setValue(strings[228], 0, dirty ? 1 : 0);
        graphObj.setValue(strings[218], 0, this.flags);
        graphObj.setValue(strings[225], 2, StringListCodec.encode(searchField.getText()));
        graphObj.setValue(strings[220], 1, scalePanel.getValue());
        // Stores the view centre in graph coordinates instead of the scroll position.
        DPoint midPt = layout.fromFractionalPosition(0.5D, 0.5D, null);
        graphObj.setValue(strings[227], 1, midPt.x);
        graphObj.setValue(strings[216], 1, midPt.y);
        graphObj.setValue(strings[222], 0, gridSize);
        graphObj.setValue(strings[232], 0, getViewOptions().getMode());
        // The size is read fresh only while the frame is visible. Otherwise the last captured size
        // is written.
        if (getFrameContainer().isVisible()) {
            captureWindowSize();
        }

        graphObj.setValue(strings[233], 0, frameWidth);
        graphObj.setValue(strings[234], 0, frameHeight);
        // Bits: 1 detached, 2 maximized (or connected when MAX_HISTORY is null), 4 docked, 8 debug
        // off, 16 edges off, 32 align on, 64 toolbar on, 128 hints off, 256 snap off, 512
        // auto-save on. Example: detached and docked with every item checked, not connected, and
        // MAX_HISTORY null gives 1+4+32+64+512 = 613.
        flags = (detachedFrame != null ? 1 : 0) + (MAX_HISTORY != null && MAX_HISTORY.isMaximum()
                ? 2 : (MAX_HISTORY != null || !connected ? 0 : 2)) + (isDocked() ? 4 : 0)
                + (debugItem.getState() ? 0 : 8) + (edgeItem.getState() ? 0 : 16)
                + (hintItem.getState() ? 0 : 128) + (alignAction.getState() ? 32 : 0)
                + (snapItem.getState() ? 0 : 256) + (autoSaveItem.getState() ? 512 : 0)
                + (toolbarItem.getState() ? 64 : 0);
        graphObj.setValue(strings[221], 0, flags);
        graphObj.setValue(strings[217], 0, 1);
        // The selected node's position is written only while it is visible.
        if (selectedNode.isVisible()) {
            graphObj.setValue(strings[223], 1, selectedNode.getX());
            graphObj.setValue(strings[226], 1, selectedNode.getY());
        }

        return graphObj.valueString(1);
    }

    public boolean isGraphEmpty() {
        return layout.getGraph().numberOfNodes() == 0;
    }
}
