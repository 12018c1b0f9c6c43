package solsavo.viewer.presentation;

import java.util.Map;

import javax.swing.SwingUtilities;

import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Element;

public abstract class PresentationListView extends BasicPresentationListView {
    public PresentationListView(int nc) {
        super(nc);
    }
    
    @Override
    public void build(ViewerInitData init, Element xmldata) {
        super.build(init, xmldata);
        // use the expression, falling back to the name
        expression = init.getExpression();
        if (expression == null)
            expression = init.getName();
        if (expression == null)
            expression = "";
    }
    
    @Override
    public String getViewName() {
        return labelStrings[3];
    }
    
    @Override
    public int getPriority(ViewerPriorityData vpd) {
        return 20;
    }
    
    public void update(ViewerValueData vvd, ViewerUpdateData vud,
            DebugContext ctxt) throws ViewerException {
        BasicPresentationListView.GuiState xgs = getGuiState();
        if (xgs == null)
            return; // no GUI state, nothing to update

        Value val = vvd.getValue();
        int tmp_len = getLength(val, ctxt);
        int lnkarr_len = tmp_len;
        if (showLinked() && hasHeader())
            ++lnkarr_len;
        boolean objlist = isObjectList(val, ctxt);
        Object elctxt = getElementContext(val, ctxt);
        int csi = xgs.getSelIndex(), cst = xgs.getSelType();
        Value v = null;
        Value[] new_containers = lnkarr_len < getFullLimit() ? new Value[lnkarr_len]
                : null;
        Value[] new_values = lnkarr_len < getFullLimit() ? new Value[lnkarr_len]
                : null;
        byte[] new_flags = lnkarr_len < getFullLimit() ? new byte[lnkarr_len]
                : null;
        String[] new_texts = lnkarr_len < getFullLimit() ? new String[lnkarr_len]
                : null;
        if (new_values != null) {
            for (int ii = 0; ii < lnkarr_len; ++ii) {
                boolean is_changed = false;
                Value nodeval = getElement(val, ii, ctxt, elctxt);
                if (objlist && nodeval.isNull())
                    new_texts[ii] = null;
                else {
                    String str = nodeval.toString(ctxt);
                    if (str.length() > 50)
                        str = str.substring(0, 50) + labelStrings[0];
                    new_texts[ii] = str;
                }
                if (previousValues != null)
                    is_changed = !(ii < previousValues.length && nodeval
                            .isSameNaN(previousValues[ii]));
                Value contval = getContainer(val, ii, ctxt, elctxt);
                new_containers[ii] = contval;
                boolean is_act = elementUsed(val, contval, nodeval, ii, ctxt,
                        elctxt);

                new_values[ii] = nodeval;
                new_flags[ii] |= is_changed ? FL_CHANGED : 0;
                new_flags[ii] |= is_act ? 0 : FL_GRAYED;
                if (ii == csi)
                    if (cst == 0)
                        v = nodeval;
                    else
                        v = getContainer(val, ii, ctxt, elctxt);
            }
        }
        int csc = xgs.getOffset();
        int rows = xgs.getItemCount();
        ElementData[] columns = new ElementData[rows];
        Value[] new_vals = null;
        if (new_values == null) {
            new_vals = new Value[rows];
            for (int ii = 0; ii < rows; ++ii)
                if (ii + csc >= lnkarr_len)
                    columns[ii] = null;
                else {
                    Value contval = getContainer(val, ii + csc, ctxt, elctxt);
                    Value nodeval = getElement(val, ii + csc, ctxt, elctxt);
                    boolean is_act = elementUsed(val, contval, nodeval, ii
                            + csc, ctxt, elctxt);
                    if (ii + csc == csi)
                        if (cst == 0)
                            v = nodeval;
                        else
                            v = contval;
                    String str = null;
                    boolean is_changed = false;
                    if (previousValues != null)
                        is_changed = !(ii + csc < previousValues.length && nodeval
                                .isSameNaN(previousValues[ii + csc]));
                    else if (previousElements != null && ii + csc >= previousLength)
                        is_changed = true;
                    else if (previousElements != null && ii + csc >= previousOffset
                            && ii + csc < previousOffset + previousElements.length)
                        is_changed = !nodeval
                                .isSameNaN(previousElements[ii + csc
                                        - previousOffset]);

                    if (!objlist || !nodeval.isNull()) {
                        str = nodeval.toString(ctxt);

                        if (str.length() > 50)
                            str = str.substring(0, 50) + labelStrings[0];
                    }
                    columns[ii] = new ElementData(str, is_changed, is_act,
                            contval, nodeval);
                    new_vals[ii] = nodeval;
                }
        }

        previousOffset = csc;
        previousLength = lnkarr_len;
        previousElements = new_vals;
        previousContainers = new_containers;
        previousValues = new_values;
        usageFlags = new_flags;
        texts = new_texts;
        if (new_values != null)
            fillElementData(csc, rows, columns);
        if (csi >= 0 && csi < lnkarr_len) {
            if (v == null)
                if (cst == 0)
                    v = getElement(val, csi, ctxt, elctxt);
                else
                    v = getContainer(val, csi, ctxt, elctxt);
            String expr, idxstr;
            if (showLinked()) {
                if (csi == 0 && hasHeader())
                    idxstr = labelStrings[2];
                else
                    idxstr = String.valueOf(hasHeader() ? csi - 1 : csi);
            } else
                idxstr = String.valueOf(csi);
            expr = (cst == 1 ? labelStrings[1] : "")
                    + getLeftIndexMarker() + idxstr + getRightIndexMarker();
            setSelectionViewValue(0, v, ctxt, expr, expression + " "
                    + getLeftIndexMarker() + idxstr + getRightIndexMarker(),
                    csi != previousSelIndex || cst != previousSelType);
            previousSelIndex = csi;
            previousSelType = cst;
        } else
            setSelectionViewValue(0, null, ctxt, "", " ", true);

        Map marks = getMarkers(val, ctxt);
        GuiUpdateRunnable r = new GuiUpdateRunnable(this, csc, columns, marks,
                lnkarr_len, objlist);
        SwingUtilities.invokeLater(r);
        if (vud.isDebug())
        {
            int nidx = getAutoscrollIndex(val, ctxt);
            if (nidx >= 0 && nidx != lastAutoscrollIndex) {
                center(nidx);
                lastAutoscrollIndex = nidx;
            }
        }
    }

    private int previousSelIndex = -1, previousSelType = -1;

    private int lastAutoscrollIndex;

    // fills the visible rows from the cached full-list data
    private boolean fillElementData(int csc, int rows, ElementData[] columns) {
        if (previousValues == null)
            return false;
        int len = previousValues.length;
        for (int ii = 0; ii < rows; ++ii)
            if (ii + csc >= len)
                columns[ii] = null;
            else
                columns[ii] = new ElementData(texts[ii + csc],
                        (usageFlags[ii + csc] & FL_CHANGED) != 0,
                        (usageFlags[ii + csc] & FL_GRAYED) == 0,
                        previousContainers[ii + csc], previousValues[ii + csc]);

        previousOffset = csc;
        return true;
    }

    private String expression;

    private int previousOffset, previousLength;

    private Value[] previousElements, previousContainers, previousValues;

    private byte[] usageFlags;

    private String[] texts;

    public Object getElementContext(Value val, DebugContext ctxt)
            throws ViewerException {
        return null;
    }

    public Map getMarkers(Value val, DebugContext ctxt) throws ViewerException {
        return null;
    }

    public int getAutoscrollIndex(Value val, DebugContext ctxt)
            throws ViewerException {
        return -1;
    }

    public abstract Value getElement(Value val, int ii, DebugContext ctxt,
            Object elctxt) throws ViewerException;

    public abstract Value getContainer(Value val, int ii, DebugContext ctxt,
            Object elctxt) throws ViewerException;

    public boolean elementUsed(Value val, Value cont, Value nodeval, int ii,
            DebugContext ctxt, Object elctxt) throws ViewerException {
        return true;
    }

    public abstract int getLength(Value val, DebugContext ctxt)
            throws ViewerException;

    public abstract boolean isObjectList(Value val, DebugContext ctxt)
            throws ViewerException;

    public abstract int getFullLimit();

    public abstract String getLeftIndexMarker();

    public abstract String getRightIndexMarker();

    static private final int FL_CHANGED = 0x01;

    static private final int FL_GRAYED = 0x02;

    static private char[] prepareChars(String s) {
        char[] ret = s.toCharArray();
        if (ret.length == 1)
            ret[0] = (char) (ret[0] ^ 0x5B);
        return ret;
    }

    // xors each char with a key that depends on its position
    static private String decodeString(char[] b) {
        int dp = b.length;
        for (int ii = 0; dp > ii; ++ii) {
            int c = b[ii];
            switch (ii % 5) {
            case 0:
                c ^= 0x35;
                break;
            case 1:
                c ^= 0x4c;
                break;
            case 2:
                c ^= 0x4d;
                break;
            case 3:
                c ^= 0x2f;
                break;
            case 4:
                c ^= 0x5b;
                break;
            }
            b[ii] = (char) c;
        }
        return new String(b).intern();
    }

    static private String[] labelStrings = {
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")) };
}
