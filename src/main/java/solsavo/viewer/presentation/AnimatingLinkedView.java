package solsavo.viewer.presentation;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import solsavo.viewer.Colors;
import solsavo.viewer.PaintUtil;
import solsavo.viewer.Util;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.gui.ValueDragger;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Element;

public abstract class AnimatingLinkedView extends PresentationView {

    protected final class State {
        private StructureData currentData;
        private StructureData previousData;
        private int animationStep;
        private int numAnimationSteps;

        public State() {
        }

        public State(State state) {
            if (state == null)
                return;
            currentData = state.currentData;
            previousData = state.previousData;
            animationStep = state.animationStep;
            numAnimationSteps = state.numAnimationSteps;
        }

        public StructureData getCurrentData() {
            return currentData;
        }

        public StructureData getPreviousData() {
            return previousData;
        }

        public int getAnimationStep() {
            return animationStep;
        }

        public int getNumAnimationSteps() {
            return numAnimationSteps;
        }
    }

    State state = new State();

    private static Color borderColor;
    private static Color newColor;
    private static Color movedColor;
    private static Color changedColor;
    private static Color movedChangedColor;
    private static Composite fadedComposite;
    private static String[] labels = {
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
    };
    private int columnCount;
    ViewerInitData initData2;
    private String expression;
    private Color[] objectColors;
    private JPanel panel;
    private SelectionData selection = new SelectionData(SelectionType.NONE, null, 0);
    private Object lastNativeValue;
    private SelectionData lastSelection;

    Object lock = new Object();
    Value selectedValue;
    String selectedPath;

    private boolean settled;

    protected static Composite createAnimateBar() {
        return fadedComposite;
    }

    static void createToolBar() {
        if (borderColor != null)
            return;
        borderColor = new Color(200, 0, 0);
        newColor = new Color(0, 160, 0);
        movedColor = Color.blue;
        changedColor = Color.red;
        movedChangedColor = Color.magenta;

        fadedComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .6f);
    }

    public AnimatingLinkedView(int columns) {
        super(5, 1);
        this.columnCount = columns;
    }

    public AnimatingLinkedView(int columns, int direction) {
        super(5 | direction, 1);
        this.columnCount = columns;
    }

    public AnimatingLinkedView(int columns, boolean animate, boolean preferArrays) {
        super(5, 1, animate, preferArrays);
        this.columnCount = columns;
    }

    public AnimatingLinkedView(int columns, int direction, boolean animate, boolean preferArrays) {
        super(5 | direction, 1, animate, preferArrays);
        this.columnCount = columns;
    }

    public static boolean matchesLocal(String loc, String key) {
        if (loc == null) {
            return false;
        }
        if (loc.equals(key)) {
            return true;
        }
        if (!loc.startsWith(labels[1])) {
            return false;
        }
        int i = loc.lastIndexOf('`');
        if (i == 0) {
            return false;
        }
        String loc2 = loc.substring(i + 1).trim();
        return loc2.equals(key);
    }

    void initColumnColors() {
        if (objectColors != null)
            return;
        objectColors = new Color[columnCount];
        for (int i = 0; i < columnCount; i++) {
            objectColors[i] = Colors.getObjCol(i);
        }
    }

    protected int getColumnCount() {
        return columnCount;
    }

    protected boolean isVerticalLayout() {
        return showVertical();
    }

    protected abstract StructureData update(Value value,
                                            ViewerUpdateData updateData,
                                            DebugContext context) throws ViewerException;

    protected abstract void setCollectionState(StructureData data, boolean staticState);

    protected abstract void configure(boolean settled,
                                      JPanel panel,
                                      State state);

    protected abstract void paintMainView(Graphics g,
                                          JPanel panel,
                                          State state);

    protected abstract PresentationElement getPe(NodeData node);

    protected abstract Rectangle getNodeRect(NodeData node, State state);

    protected abstract Point2D.Double getLinkTarget(int index, NodeData node, State state);

    protected Point2D.Double getLVLinkSource(int index, State state) {
        return null;
    }

    protected abstract Rectangle getTextRect(int index, Rectangle2D strBds, State state);

    protected abstract NodeData findNodeData(NodeLocation loc, StructureData data);

    protected Color getNodeColor2(NodeData node) {
        return Colors.getBgCol();
    }


    public String getNodeType() throws ViewerException {
        return null;
    }

    public void build(ViewerInitData initData, Element element) {
        super.build(initData, element);
        initData2 = initData;
        expression = initData.getExpression();
        if (expression == null) {
            expression = initData.getName();
        }
        if (expression == null) {
            expression = "";
        }
    }

    public void update(ViewerValueData viewerValueData, ViewerUpdateData updateData, DebugContext debugContext) throws ViewerException {
        if (state != null && state.animationStep > 0 && updateData.getUpdateType() != 1) {
            updateData.killAnimations();
        }
        if (updateData.getUpdateType() == 1) {
            State newState = new State(state);
            newState.animationStep--;
            state = newState;
            settled = state.animationStep == 0;
            return;
        }
        StructureData currentData = update(viewerValueData.getValue(), updateData, debugContext);

        loadFieldsData(viewerValueData.getValue(), viewerValueData.getDeclaredType(), debugContext, currentData);

        updateSelectionView(currentData, debugContext, updateData.isReset());

        StructureData previousData = state == null ? null : state.previousData;
        StructureData prevCurrentData = state == null ? null : state.currentData;

        boolean isChange = prevCurrentData != null && !updateData.isReset() ?
                linkPrevious(currentData, prevCurrentData) : false;

        State newState = new State();
        newState.previousData = prevCurrentData;
        newState.currentData = currentData;

        setCollectionState(currentData, false);
        setCollectionState(previousData, true);

        if (isChange && !updateData.isReset() && animate()) {
            int delay = getAnimateDelay();
            updateData.setDelay(delay);
            if (!currentData.rowDimension().equals(prevCurrentData.rowDimension())) {
                updateData.setInitialDelay(Math.max(delay / 4, 250));
            }
            int numSteps = delay * 60 / 1000;
            updateData.setAnimationSteps(numSteps);
            newState.numAnimationSteps = numSteps;
            newState.animationStep = numSteps;
        }

        state = newState;
        if (currentData.sizeLimitExceeded()) {
            sizeLimitExceeded(labels[2] + getSizeLimit()
                    + labels[3]
                    + labels[4]
                    + labels[6]
                    + labels[5]
            );
        } else {
            sizeLimitExceeded(null);
        }
        settled = true;
    }

    private boolean linkPrevious(StructureData currentData, StructureData previousData) {
        boolean isChange = false;
        for (Iterator it = currentData.getNodeIterator(); it.hasNext(); ) {
            NodeData nodeData = (NodeData) it.next();
            isChange |= nodeData.setPrevious(previousData.nodeToNodeData(nodeData.getNode().getNativeValue()));
        }
        return isChange;
    }

    public void configure() {
        configure(true, panel, state);
    }

    public JPanel createGui() {
        panel = new AnimatingMainPanel(this);
        panel.addMouseListener(new AnimatingMouseListener(this));
        panel.setOpaque(false);
        ValueDragger.createValueDragger(panel, initData2, new AnimatingDragSource(this));
        return panel;
    }

    private void refreshSelection(StructureData structureData, DebugContext debugContext) {
        Value value = null;
        String val = null;
        SelectionData selectionData = selection;
        SelectionType type = selectionData.getType();
        NodeLocation nodeLoc = selectionData.getNodeLocation();
        int index = selectionData.getIndex();
        if (type == SelectionType.FIELD) {
            List fieldsData = structureData.getFieldsData();
            if (fieldsData != null && index < fieldsData.size()) {
                BasicFieldData fdata = (BasicFieldData) fieldsData.get(index);
                value = fdata.getValue();
                val = fdata.getName();
            }
        } else if (type == SelectionType.CONTAINER || type == SelectionType.VALUE) {
            NodeData nodeData = findNodeData(nodeLoc, structureData);
            if (nodeData != null) {
                value = type == SelectionType.VALUE ? nodeData.getValue(index) : nodeData.getNode();
                if (nodeLoc.getRow() == 0) {
                    val = expression;
                } else {
                    val = labels[7];
                }
            }
        }
        if (value == null) {
            setSelectionViewValue(0, null, debugContext, "", " ", true);
            lastNativeValue = null;
            return;
        }
    }

    public void updateGui() {
        super.updateGui();
        configure(settled, panel, state);
        panel.repaint();
    }

    public void destroy() {
        if (state != null) {
            setCollectionState(state.previousData, true);
            setCollectionState(state.currentData, true);
        }
    }

    void updateSelection(MouseEvent event, State state) {
        if (getPe(null) == null)
            return;
        if (state.getAnimationStep() > 0)
            return;

        SelectionType type = SelectionType.NONE;
        NodeLocation nodeLocation = null;
        int index = 0;
        int x = event.getX(), y = event.getY();
        NodeData nodeData = findNodeAt(x, y, state);
        if (nodeData != null) {
            boolean[] nulls = new boolean[getColumnCount()];
            for (int i = 0; i < nulls.length; i++) {
                nulls[i] = nodeData.isNull(i);
            }
            Rectangle nodeRectangle = getNodeRect(nodeData, state);
            int elIndex = getPe(nodeData).getItemContainingPoint(nodeRectangle, nulls, x, y);
            if (elIndex != -2) {
                nodeLocation = nodeData.getLocation();
                // -1 means the node container itself was hit.
                if (elIndex == -1) {
                    type = SelectionType.CONTAINER;
                } else {
                    type = SelectionType.VALUE;
                    index = elIndex;
                }
            }
        }
        if (type == SelectionType.NONE) {
            int fieldIndex = getPe(null).getFieldContainingPoint(x, y);
            if (fieldIndex >= 0) {
                type = SelectionType.FIELD;
                index = fieldIndex;
            }
        }
        SelectionData newSelection = new SelectionData(type, nodeLocation, index);
        if (!newSelection.equals(selection)) {
            selection = newSelection;
            initData2.update();
        }
    }

    private NodeData findNodeAt(int x, int y, State state) {
        StructureData structureData = state.currentData;
        NodeData result = null;
        for (Iterator it = structureData.getNodeIterator(); it.hasNext(); ) {
            NodeData nodeData = (NodeData) it.next();
            Rectangle nodeRectangle = getNodeRect(nodeData, state);
            if (nodeRectangle.contains(x, y)) {
                result = nodeData;
                break;
            }
        }
        return result;
    }

    protected void paintNodes(State state, Graphics2D g2D, Color col) {
        int animatingStep = state.getAnimationStep();
        boolean isAnimating = animatingStep > 0;
        StructureData structureData = state.currentData;

        for (Iterator it = structureData.getNodeIterator(); it.hasNext(); ) {
            NodeData nodeData = (NodeData) it.next();
            if (isAnimating && nodeData.getPreviousLocation() == null)
                continue;

            boolean isContainerSelected = selection.getType() == SelectionType.CONTAINER &&
                    nodeData.getLocation().equals(selection.getNodeLocation());

            boolean entrySelected[] = new boolean[columnCount];
            boolean entryNull[] = new boolean[columnCount];
            String entryText[] = new String[columnCount];
            Color entryColor[] = new Color[columnCount];

            ChangeType changeType = nodeData.getChangeType();

            for (int i = 0; i < columnCount; i++) {
                entrySelected[i] = selection.getType() == SelectionType.VALUE &&
                        nodeData.getLocation().equals(selection.getNodeLocation()) &&
                        i == selection.getIndex();
                entryNull[i] = nodeData.isNull(i);
                entryText[i] = nodeData.getText(i);
                boolean changedValue = nodeData.getChangedValue(i);
                if (changeType == ChangeType.CHANGE_NEW) {
                    entryColor[i] = newColor;
                } else if (changeType == ChangeType.CHANGE_MOVED && changedValue) {
                    entryColor[i] = movedChangedColor;
                } else if (changeType == ChangeType.CHANGE_MOVED) {
                    entryColor[i] = movedColor;
                } else if (changedValue) {
                    entryColor[i] = changedColor;
                } else {
                    entryColor[i] = Color.black;
                }
            }

            int numLinks = nodeData.getNumLinks();
            boolean linkNull[] = new boolean[numLinks];
            for (int i = 0; i < numLinks; i++) {
                linkNull[i] = nodeData.linkIsNull(i);
            }

            String opLabel = nodeData.getLocation().getLabel();

            PresentationElement pe = getPe(nodeData);
            Color nodeColor2 = getNodeColor2(nodeData);
            if (nodeColor2 == null)
                nodeColor2 = Colors.getBgCol();
            Rectangle nodeRectangle = getNodeRect(nodeData, state);
            pe.paintElement(g2D, nodeRectangle, nodeColor2, objectColors,
                    borderColor, isContainerSelected,
                    entrySelected, entryNull, entryText, entryColor,
                    linkNull, opLabel, null, 0);
        }

        List fieldsData = structureData.getFieldsData();
        if (fieldsData != null) {
            int selectedField = selection.getType() == SelectionType.FIELD ? selection.getIndex() : -1;
            double posArray[] = getPe(null).paintFields(g2D, fieldsData, objectColors[0],
                    Colors.getBgCol(),
                    selectedField, borderColor);
            PresentationElement pe = getPe(null);

            List targets = structureData.getFieldTargets();

            Composite saveComposite = g2D.getComposite();
            Composite fadedComposite = createAnimateBar();
            g2D.setComposite(fadedComposite);

            g2D.setColor(col);

            double y = pe.getFieldArrowYPos();
            for (int i = 0; i < posArray.length; i++) {
                NodeData target = (NodeData) targets.get(i);
                if (target != null && !(isAnimating && target.getPreviousLocation() == null)) {
                    Rectangle targetRect = pe.getNodeRect(getNodeRect(target, state));
                    double x = posArray[i];
                    PaintUtil.drawArrow(g2D, x, y, targetRect.getCenterX(), targetRect.y,
                            pe.getEdge(), pe.getArrowHeadWidth());
                }
            }

            g2D.setComposite(saveComposite);
        }

    }

    protected void paintLabel(State state, Graphics2D g2D, String label[], List targets, String annotation, int yPos, PresentationElement pe) {
        int animatingStep = state.getAnimationStep();
        boolean isAnimating = animatingStep > 0;

        Font font = scaleFont(panel.getFont());
        g2D.setFont(font);
        FontMetrics fm = g2D.getFontMetrics();

        if (label.length > 1 ||
                (!isAnimating && annotation != null && label.length == 1)) {
            g2D.setColor(Color.gray);
            Stroke saveStroke = g2D.getStroke();
            float thinEdge = pe.getThinEdge();
            float dashes[] = new float[2];
            dashes[0] = thinEdge;
            dashes[1] = thinEdge;
            BasicStroke dash = new BasicStroke(thinEdge,
                    BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, dashes, 0);
            g2D.setStroke(dash);

            yPos = yPos - pe.getFontHeight();
            int panWidth = panel.getWidth();
            int panHeight = panel.getHeight();
            int fieldsAreaHeight = pe.getFieldsAreaHeight();
            String labLabel =
                    label.length > 1 ? labels[8] : labels[9] + annotation;

            if (isVerticalLayout()) {
                if (fieldsAreaHeight > 0) {
                    fieldsAreaHeight += pe.getMargin();
                }
                panHeight -= fieldsAreaHeight;
                labLabel =
                        Util.chopText(Util.encodeString(labLabel, true), g2D, panHeight);
                int lx = yPos;
                g2D.drawLine(lx, fieldsAreaHeight, lx, fieldsAreaHeight + panHeight);
            } else {
                g2D.drawLine(0, yPos, panWidth, yPos);
            }

            g2D.setStroke(saveStroke);

            int ty = yPos + fm.getAscent() + 2;
            ty += 0.5;
            Rectangle2D strBds = fm.getStringBounds(labLabel, g2D);
            if (isVerticalLayout()) {
                AffineTransform saveTransform = g2D.getTransform();
                int trY = label.length > 1 ?
                        fieldsAreaHeight + (int) (panHeight + strBds.getWidth()) / 2
                        : fieldsAreaHeight + panHeight - pe.getMargin();
                g2D.translate(ty, trY);
                g2D.rotate(-Math.PI / 2);
                int tx = 0;
                g2D.drawString(labLabel, tx, 0);
                g2D.setTransform(saveTransform);
            } else {
                int tx;
                if (label.length > 1 &&
                        strBds.getWidth() <= panWidth - 2 * pe.getMargin()) {
                    tx = (int) (panWidth - strBds.getWidth()) / 2;
                    g2D.drawString(labLabel, tx, ty);
                } else {
                    tx = pe.getMargin();
                    g2D.drawString(labLabel, tx, ty);
                }
            }
        }

        int squareSpace = pe.getSquareSpace() / 2;
        for (int i = 0; i < label.length; i++) {
            String text = label[i];
            if (text.length() == 0)
                continue;

            Rectangle2D strBds = fm.getStringBounds(text, g2D);
            Rectangle rect = getTextRect(i, strBds, state);
            Color color = Color.black;

            g2D.setColor(color);

            if (rect.width < strBds.getWidth() - 0.5) {
                text = Util.chopText(Util.encodeString(text, true), g2D, rect.width);
                strBds = fm.getStringBounds(text, g2D);
            }

            if (i == 0 && label[i].startsWith("<")) {
                g2D.setColor(Color.blue);
            } else {
                g2D.setColor(Color.black);
            }

            int x = 0;
            int y = 0;
            if (isVerticalLayout()) {
                Point2D.Double linkSource = getLVLinkSource(i, state);
                if (linkSource != null) {
                    x = (int) (linkSource.x - strBds.getWidth() / 2);
                    if (x < rect.x) {
                        x = rect.x;
                    } else if (x + strBds.getWidth() > rect.getMaxX()) {
                        x = (int) (rect.getMaxX() - strBds.getWidth());
                    }
                } else {
                    x = rect.x + (rect.width - (int) strBds.getWidth()) / 2;
                }
                y = (int) (rect.getMaxY() - fm.getDescent());
                g2D.drawString(text, x, y);
            } else {
                // Left-justified when reversed, otherwise right-justified.
                x = showReversed() ? rect.x :
                        rect.x + rect.width - (int) Math.ceil(strBds.getWidth());
                y = (int) (rect.getCenterY() -
                        fm.getHeight() / 2. + fm.getAscent());
                g2D.drawString(text, x, y);
            }

            NodeData target = (NodeData) targets.get(i);

            boolean noTarget = target == null ||
                    (isAnimating && target.getPreviousLocation() == null);
            Point2D.Double targetPos = noTarget ? null : getLinkTarget(i, target, state);

            double markerX;
            double markerY;
            Point2D.Double srcPos = getLVLinkSource(i, state);
            if (srcPos != null) {
                markerX = srcPos.x;
                markerY = srcPos.y;
            } else {
                double offset = (pe.getEdge() % 2) / 2.;
                if (isVerticalLayout()) {
                    markerX = (int) rect.getCenterX() + offset;
                    if (targetPos != null && Math.abs(targetPos.x - markerX) < pe.getEdge()) {
                        markerX = (int) targetPos.x + offset;
                        targetPos.x = markerX;
                    }
                    markerY = (int) rect.getMaxY() + pe.getMargin() + squareSpace + offset;
                } else {
                    if (rightLabels()) {
                        markerX = rect.x - squareSpace - pe.getMargin() / 2 - offset;
                    } else {
                        markerX = (int) rect.getMaxX() + squareSpace + pe.getMargin() / 2 + offset;
                    }
                    markerY = (int) rect.getCenterY() + offset;
                    if (targetPos != null && Math.abs(targetPos.y - markerY) < pe.getEdge()) {
                        markerY = (int) targetPos.y + offset;
                        targetPos.y = markerY;
                    }
                }
            }

            pe.paintSquare(g2D, Colors.getBgCol(), markerX, markerY, noTarget);

            if (!noTarget) {
                Composite saveComposite = null;
                boolean entryInTree = i == target.getLocation().getRow();
                if (entryInTree && isAnimating) {
                    entryInTree = i == target.getPreviousLocation().getRow();
                }
                if (!entryInTree) {
                    saveComposite = g2D.getComposite();
                    g2D.setComposite(fadedComposite);
                } else {
                    g2D.setColor(Color.black);
                }

                PaintUtil.drawArrow(g2D, markerX, markerY, targetPos.x, targetPos.y,
                        pe.getEdge(), pe.getArrowHeadWidth());

                if (!entryInTree) {
                    g2D.setComposite(saveComposite);
                }
            }
        }
    }

    protected void paintHashElement(PresentationElement pe, Graphics2D g2D, Rectangle rect, boolean empty, boolean placeHolder, String hashText, Rectangle stateRect, Rectangle detRect) {
        pe.paintHashArrayElement(g2D, rect, Colors.getBgCol(),
                borderColor, empty, placeHolder, hashText, stateRect, detRect);
    }

    protected void paintArray(PresentationElement pe, Graphics2D g2D) {
        pe.paintArray(g2D, Colors.getBgCol(),
                objectColors[0], -1, borderColor);
    }

    protected void updateSelectionView(StructureData structureData, DebugContext debugContext, boolean isReset) {

        Value value = null;
        String val = null;
        SelectionData selectionData = selection;
        SelectionType type = selectionData.getType();
        NodeLocation nodeLoc = selectionData.getNodeLocation();
        int index = selectionData.getIndex();
        String path = null;
        if (type == SelectionType.FIELD) {
            List fieldsData = structureData.getFieldsData();
            if (fieldsData != null && index < fieldsData.size()) {
                BasicFieldData fdata = (BasicFieldData) fieldsData.get(index);
                value = fdata.getValue();
                val = fdata.getName();
                if (initData2.getExpression() != null) {
                    String castType = fdata.getCastType();
                    if (castType != null) {
                        path = labels[11] + castType + ")"
                                + initData2.getExpression() + labels[10] + val;
                    } else {
                        path = initData2.getExpression() + "." + val;
                    }
                }
            }
        } else if (type == SelectionType.CONTAINER || type == SelectionType.VALUE) {
            NodeData nodeData = findNodeData(nodeLoc, structureData);
            if (nodeData != null) {
                value = type == SelectionType.VALUE ? nodeData.getValue(index) : nodeData.getNode();
                if (nodeLoc.getRow() == 0) {
                    val = expression;
                } else {
                    val = labels[7];
                }
            }
        }
        synchronized (lock) {
            selectedValue = value;
            selectedPath = path;
        }
        if (value == null) {
            setSelectionViewValue(0, null, debugContext, "", " ", true);
            lastNativeValue = null;
            return;
        }
        String indexString = "";
        boolean newValue = isReset ||
                lastNativeValue != value.getNativeValue() ||
                lastSelection == null || !lastSelection.equals(selection);
        if (newValue) {
            String name;
            String aux;
            if (type == SelectionType.FIELD) {
                aux = "";
                name = val;
            } else {
                String s = type == SelectionType.CONTAINER ? labels[13] : "<";
                aux = s + nodeLoc.getEntryDescription() + ">";
                name = val + labels[12] + nodeLoc.getEntryDescription() + ">" + indexString;
            }
            setSelectionViewValue(0, value, debugContext, aux, name, newValue);
            lastNativeValue = value.getNativeValue();
            lastSelection = selection;
        }
    }

    public List getDisplayFields() {
        return null;
    }

    private void loadFieldsData(Value value, solsavo.viewer.jgrdi.Type declaredType, DebugContext debugContext, StructureData structureData) {
        List refreshedFieldsData = null;
        List fieldTargets = null;

        List fields = getDisplayFields();
        if (fields != null && fields.size() > 0) {
            refreshedFieldsData = new ArrayList(fields.size());
            fieldTargets = new ArrayList(fields.size());
            Iterator it = fields.iterator();
            while (it.hasNext()) {
                String fieldName = (String) it.next();
                NodeData fieldTarget;
                String strValue;
                try {
                    Value fieldValue = value.getFieldValue(debugContext, fieldName);
                    fieldTarget = null;
                    if (fieldValue.isObject()) {
                        fieldTarget = structureData.nodeToNodeData(fieldValue.getNativeValue());
                    }
                    strValue = fieldTarget != null || fieldValue.isNull() ? null : fieldValue.toString(debugContext);
                    // The declaring type is named only when it differs from the declared type.
                    solsavo.viewer.jgrdi.Type declaringType = value.getType(debugContext).getField(fieldName)
                            .getDeclaringType(debugContext);
                    String trueName = declaringType.equals(declaredType) ?
                            null : declaringType.getName(debugContext);
                    BasicFieldData refr = new BasicFieldData(fieldName, strValue,
                            fieldValue.isObject() ? 1 : 2,
                            fieldValue, trueName);
                    refreshedFieldsData.add(refr);
                    fieldTargets.add(fieldTarget);
                } catch (Throwable throwable) {
                    BasicFieldData refr = new BasicFieldData(fieldName, labels[0], 3, null, null);
                    refreshedFieldsData.add(refr);
                    fieldTargets.add(null);
                }
            }
        }
        structureData.setFieldsData(refreshedFieldsData, fieldTargets);
    }

    public int getSizeLimit() {
        return 0;
    }

    public Dimension getMainSize() {
        return null;
    }

    public boolean rightLabels() {
        return showReversed();
    }

    // Decoding helpers for the encoded string constants.
    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x66;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 102;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
