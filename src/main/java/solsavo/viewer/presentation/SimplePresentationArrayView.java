package solsavo.viewer.presentation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import solsavo.viewer.Colors;
import solsavo.viewer.PaintUtil;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.gui.ValueDragger;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * this is a base class for views that draw their entries as boxes arranged
 * sequentially
 */
public abstract class SimplePresentationArrayView extends PresentationView
{
	// state constants

	private final static int SELECT_ELEMENT = 0;
	private final static int SELECT_FIELD = 1;
	private final static int SELECT_NONE = 2;

	// colours

	private static Color selectionColor;

	// instance data
	private String expression;                      // expression (if known)
	private String displayName;						// name to show
	private PairKey selection = new PairKey();  // selected element
	private boolean asyncRefresh;
	private PresentationElement elementLayout;      // layout of elements
	private JPanel panel;                           // our main panel
	private ModelHolder viewHolder;                 // dynamic (non-gui) data

	private int lastSelectionType;					// last selection type
	private Object lastNativeValue;					// and value

	ViewerInitData initData6;
	// the current selected value
	Value selectedValue;
	// and expression (may be null if not known)
	String selectedExpression;
	// lock for the above
	Object lock = new Object();
	// size
	private static int sizeLimit = 500;

	private boolean pendingReset;

	public SimplePresentationArrayView(boolean asyncRefresh)
	{
		super(12, 1, false, false);
		this.asyncRefresh = asyncRefresh;
	}

	private static void setSizeLimit(int mSizeLimit)
	{
		sizeLimit = mSizeLimit;
	}

	private static void initSelectionColor()
	{
		if (selectionColor != null) return;

		selectionColor = new Color(200, 0, 0);
	}

	public void build(ViewerInitData init, Element xml)
	{
		super.build(init, xml);

		initData6 = init;
		expression = init.getExpression();
		displayName = init.getExpression();
		if (displayName == null) {
			displayName = init.getName();
		}
		if (displayName == null) {
			displayName = "";
		}
	}

	public JPanel createGui()
	{
		panel = new MainViewPanel(this, false);
		panel.addMouseListener(new ArrayMouseListener(this));
		panel.setOpaque(false);
		ValueDragger.createValueDragger(panel, initData6, new ArrayDragDataSource(this));
		return panel;
	}

	static void handleMouse(SimplePresentationArrayView view, MouseEvent evt)
	{
		view.handleMouse(evt);
	}

	private void handleMouse(MouseEvent evt)
	{
		ModelHolder vhi = this.viewHolder;
		if (vhi == null) {
			return;
		}
		LinkedViewState model = vhi.model;
		PairKey so = new PairKey();

		int y = evt.getY();
		int x = evt.getX();
		int index;
		if (showVertical()) {
			index = (y - elementLayout.getMargin() * 2 - elementLayout.getFieldsAreaHeight() - elementLayout.getEdge() / 2) / elementLayout.getElementHeight();
		} else {
			index = (x - elementLayout.getMargin() - elementLayout.getEdge() / 2) / elementLayout.getElementWidth();
		}
		if (showReversed()) {
			index = model.count - 1 - index; // the elements are drawn from the other end
		}
		if (index >= 0 && index < model.count) {
			Rectangle r = elementRect(index, model.count);
			boolean small = model.children[index].value.isNull();
			if (elementLayout.getItemContainingPoint(r, small, x, y) != -2) {
				so.level = index;
				so.kind = SELECT_ELEMENT;
			}
		}
		if (so.level == -1) {
			int fieldIndex = elementLayout.getFieldContainingPoint(x, y);
			if (fieldIndex >= 0) {
				so.kind = SELECT_FIELD;
				so.level = fieldIndex;
			}
		}
		if (!so.equals(selection)) {
			selection = so;
			initData6.update();
		}
	}

	/**
	 * this is the view name as it should be displayed to the user in the
	 * View menu.
	 *
	 * @return the view name
	 */
	public String getViewName()
	{
		return stringTable[7];
	}

	/**
	 * return the fixed priority of this view
	 *
	 * @param pd priority data structure
	 */
	public int getPriority(ViewerPriorityData pd)
	{
		return 26;
	}

	/**
	 * this is called to destroy the view (no methods are called after this)
	 */
	public void destroy()
	{
	}

	/**
	 * lays out the view and resizes the panel
	 */
	public void configure()
	{
		layoutPanel(true);
	}

	private void layoutPanel(boolean resize)
	{
		Graphics g = panel.getGraphics();
		if (g == null) {
			return; // not yet started
		}

		// use the scaled font
		g.setFont(scaleFont(panel.getFont()));

		// re-layout ourselves
		elementLayout = new PresentationElement();
		LinkedViewState model = viewHolder.model;
		int indexWidth = 0;
		int indexHeight = 0;
		if (showVertical()) {
			int MIN_NUM = 10;
			int n;
			if (model.count > MIN_NUM - 1) {
				n = (model.count - 1);
			} else {
				n = MIN_NUM - 1;
			}
			n = (int) ((Math.log((double) n)) / 2.30258509299) + 1;
			FontMetrics fm = g.getFontMetrics();
			indexHeight = fm.stringWidth(stringTable[10].substring(0, Math.min(n, Math.min(12, stringTable[10].length()))));
			if (model.indexes != null) {
				for (Iterator it = model.indexes.iterator(); it.hasNext();) {
					IndexItem ii = (IndexItem)it.next();
					String s = ii.getExpression();
					int w = g.getFontMetrics().stringWidth(s);
					if (w > indexWidth) indexWidth = w;
				}
			}
		} else {
			indexHeight = g.getFontMetrics().getHeight();
			if (model.indexes != null) {
				indexWidth = g.getFontMetrics().getHeight();
			}
		}
		elementLayout.configure(
				g, null, 0, 1,
				model.displayFields,
				null,
				indexHeight, indexWidth,
				1 +
				(showVertical() ? 2 : 0) +
				(showReversed() ? 512 : 0) +
				(valuesAreObjects() ? 8 : 0) +
				(showSimple() ? 16 : 0) +
				(showEmbedded() ? 32 : 0),
				getElementChars());

		g.dispose();

		if (resize) {
			// got to resize our GUI component
			Rectangle bb = elementRect(model.count, -1);
			Dimension dim = new Dimension(bb.x, bb.y);
			if (showVertical()) {
				dim.width += bb.width;
				dim.height += elementLayout.getMargin() + elementLayout.getEdge();
			} else {
				dim.width += elementLayout.getMargin();
				dim.height += bb.height;
			}

			int fieldSize = elementLayout.getFieldsWidth();
			if (fieldSize > dim.width) dim.width = fieldSize;

			if (!dim.equals(panel.getPreferredSize())) {
				panel.setPreferredSize(dim);
				panel.revalidate();
			}

			panel.repaint();
		}
	}

	/**
	 * update the view using the supplied data structure
	 *
	 * @param vdd     value data
	 * @param vdi     update data
	 * @param context to resolve against
	 */
	public void update(ViewerValueData vdd, ViewerUpdateData vdi, DebugContext context) throws ViewerException
	{
		LinkedViewState oldModel = null;
		if (viewHolder != null) {
			oldModel = viewHolder.model;
		}

		LinkedViewState model = update(vdd.getValue(),
				vdd.getDeclaredType(),
				vdi, context, expression, oldModel);

		ModelHolder holder = new ModelHolder();
		holder.model = model;
		viewHolder = holder;// swap

		if (model.sizeLimitExceeded) {
			sizeLimitExceeded(stringTable[4]
			+ sizeLimit + stringTable[2] + stringTable[5] + stringTable[3] + stringTable[1]);
		} else {
			sizeLimitExceeded(null);
		}

		pendingReset = true;

		if (asyncRefresh) {
			SwingUtilities.invokeLater(new ArrayGuiUpdater(this));
		}
	}

	/**
	 * set a new threshold size limit for display
	 */
	public void changeSizeLimit()
	{
		int newLimit = getNewSizeLimit(stringTable[0] + sizeLimit + ".", sizeLimit * 4, 10);
		if (newLimit > 0) {
			setSizeLimit(newLimit);
			initData6.update();
			updateGui();
		}
	}

	/**
	 * this does the actual work of the update
	 *
	 * @param v        is the new value
	 * @param type    is it's declared type
	 * @param vdi     is extra update data
	 * @param context to resolve against
	 * @param expr    is the expression that this evaluates
	 * @param old    is the old data (may be null)
	 */
	public LinkedViewState update(Value v, Type type, ViewerUpdateData vdi, DebugContext context,
								  String expr, LinkedViewState old)
		throws ViewerException
	{
		LinkedViewState model = new LinkedViewState();
		boolean reset = vdi.isReset();
		model.sizeLimitExceeded = false;
		int size = getSize(v, context);
		if (size > sizeLimit) {
			model.sizeLimitExceeded = true;
		}
		model.count = Math.max(0, Math.min(size, sizeLimit));

		ElementData[] old_children = (old == null) ? null : old.children;
		model.children = new ElementData[model.count];

		int num_objs = 0;
		int num_prims = 0;
		for (int i = 0; i < model.count; i++) {
			Value iv = getValue(v, i, context);

			if (iv.isPrimitive()) {
				num_prims += 1;
			} else {
				num_objs += 1;
			}

			boolean ch = false;
			if (!reset) {
				if (old_children != null) { // it's a change test
					if (i >= old_children.length ||
						(!old_children[i].value.isSameNaN(iv))) {
						ch = true;
					}
				}
			}

			String s;
			if (iv.isNull()) {
				s = null;
			} else {
				s = getElementText(v, iv, i, context);
			}
			boolean used = elementUsed(v, iv, i, context);
			ElementData pd = new ElementData(s, iv, used, ch);
			model.children[i] = pd;
		}

		// extract field values etc.
		List item_names = getDisplayFields();
		model.displayFields = null;
		if (item_names != null && item_names.size() > 0) {
			model.displayFields = new ArrayList(item_names.size());

			for (Iterator it = item_names.iterator(); it.hasNext();) {
				String mname = (String)it.next();
				try {
					Value mv = v.getFieldValue(context, mname);
					Type mt = v.getType(context).getField(mname).getDeclaringType(context);
					String mtName;
					if (mt.equals(type)) {
						mtName = null; // don't show if refs exact same type as array
					} else {
						mtName = mt.getName(context); // show the declaring type
					}
					model.displayFields.add(new BasicFieldData(
							mname,
							mv.isNull() ? null : mv.toString(context),
							mv.isObject() ? 1 : 2,
							mv,
							mtName));
				}
				catch (Throwable thr) {
					model.displayFields.add(
							new BasicFieldData(
									mname,
									stringTable[9],
									3,
									null,
									null));
				}
			}
		}

		if (num_objs > 0 || num_prims > 0) {
			model.valuesAreObjects = (num_objs > 0);
		}

		// validate type is all primitive or all objects
		if (num_prims > 0 && num_objs > 0) {
			throw new ViewerException(stringTable[8], null);
		}

		model.indexes = getIndexes(v, context);

		updateSelectionView(model, context, reset);
		return model;
	}

	private void updateSelectionView(LinkedViewState model, DebugContext context, boolean reset)
	{
		PairKey current = selection;
		Value sv = null;        // selected value
		String sve = null;      // selected expression
		String name = null;
		if (current.kind == SELECT_FIELD &&
			current.level >= 0 && current.level < model.displayFields.size()) {
			((BasicFieldData)model.displayFields.get(current.level)).getValue();
			BasicFieldData pd = (BasicFieldData)model.displayFields.get(current.level);
			sv = pd.getValue();
			name = pd.getName();
			if (initData6.getExpression() != null) {
				String rt = pd.getCastType();
				if (rt != null) {
					sve = stringTable[13] + rt + ")" + initData6.getExpression() +
							stringTable[11] + name;
				} else {
					sve = initData6.getExpression() + "." + name;
				}
			}
		} else if (current.kind == SELECT_ELEMENT &&
			current.level >= 0 && current.level < model.children.length) {
			sv = model.children[current.level].value;
			name = displayName;
		}

		// synchronized with public accesses
		synchronized (lock) {
			selectedValue = sv;
			selectedExpression = sve;
		}

		if (sv == null) {
			setSelectionViewValue(SELECT_ELEMENT, null, context, "", " ", true);
			lastNativeValue = null;
		} else {
			// only do full constructive change stuff if value or selection kind has changed
			boolean isChanged = reset || sv.getNativeValue() != lastNativeValue ||
					current.kind != lastSelectionType;

			setSelectionViewValue(SELECT_ELEMENT, sv, context, stringTable[12] + current.level + "]", name + stringTable[14] + current.level + "]", isChanged);

			lastNativeValue = sv.getNativeValue();
			lastSelectionType = current.kind;
		}
	}

	public abstract int getSize(Value v, DebugContext context)
		throws ViewerException;

	public List getIndexes(Value v, DebugContext context)
		throws ViewerException
	{
		return null;
	}

	public boolean elementUsed(Value v, Value iv, int i, DebugContext context)
		throws ViewerException
	{
		return true;
	}

	public abstract Value getValue(Value v, int i, DebugContext context)
		throws ViewerException;

	public String getElementText(Value v, Value iv, int i, DebugContext context)
		throws ViewerException
	{
		String s;
		s = iv.toString(context);
		return s;
	}

	public void updateGui()
	{
		super.updateGui();
		setValuesAreObjects(viewHolder.model.valuesAreObjects);
		layoutPanel(pendingReset);

		panel.repaint();
	}

	public void paintMainView(Graphics g)
	{
		if (elementLayout == null) {
			return; // not yet laid out
		}

		initSelectionColor();

		Graphics2D g2 = (Graphics2D)g;
		PaintUtil.prepareGraphics(g2);

		// get size
		int ww = panel.getWidth();
		ModelHolder vhi = this.viewHolder;
		if (vhi == null) {
			return;
		}
		LinkedViewState model = vhi.model;

		// do overall draw

		g2.setFont(scaleFont(panel.getFont()));
		if (model.displayFields != null) {
			int fn = ((selection.kind == SELECT_FIELD) ? selection.level : -1);
			elementLayout.paintFields(g2, model.displayFields, Colors.getObjCol(), Colors.getBgCol(), fn, selectionColor);
		}
		String[] indexes = null;
		if (model.indexes != null) {
			indexes = new String[model.count];
			for (Iterator it = model.indexes.iterator(); it.hasNext();) {
				IndexItem ii = (IndexItem)it.next();
				int idx = (int)ii.getIndex();
				if (idx < indexes.length && idx >= 0) {
					if (indexes[idx] == null) {
						indexes[idx] = ii.getExpression();
					} else {
						indexes[idx] += stringTable[6] + ii.getExpression();
					}
				}
			}
		}

		int lastVisualizedIndexFirst = -1;
		int firstIndex = model.count;
		if (indexes != null) {
			for (firstIndex = 0; firstIndex < model.count; firstIndex++) {
				if (indexes[firstIndex] != null) {
					break;
				}
			}
		}
		for (int i = 0; i < model.count; i++) {
			boolean sel = i == selection.level && selection.kind == SELECT_ELEMENT;
			ElementData pd = model.children[i];
			Color txt = (pd.changed) ? Color.red : Color.black;
			Rectangle bb = elementRect(i, model.count);

			Color bg = Colors.getBgCol(!pd.used);
			Color fg = Colors.getObjCol(!pd.used);

			// draw prefix for index expressions
			String prefix = null;
			int lineLength = 0;
			if (i == firstIndex) {
				prefix = indexes[i];
				int w = bb.x + bb.width / 2;
				lineLength = Math.min(w, ww - w);
				if (!showVertical() && lastVisualizedIndexFirst >= 0) {
					Rectangle prevBB = elementRect(lastVisualizedIndexFirst, model.count);
					lineLength = Math.min(lineLength, w - (prevBB.x + prevBB.width / 2));
				}

				// find next one to complete
				lastVisualizedIndexFirst = firstIndex;
				firstIndex += 1;
				for (; firstIndex < model.count; firstIndex++) {
					if (indexes[firstIndex] != null) {
						break;
					}
				}
				if (!showVertical() && firstIndex < model.count) {
					Rectangle nextBB = elementRect(firstIndex, model.count);
					lineLength = Math.min(lineLength, Math.max(0, nextBB.x + nextBB.width / 2) - w);
				}
			}
			lineLength = (lineLength - elementLayout.getEdge()) * 2;
			elementLayout.paintElement(g2, bb, bg, fg, selectionColor, false, sel, pd.value.isNull(), pd.text, txt, null, String.valueOf(i), prefix, lineLength);
		}

		// draw elem selection box if no object view is present
		if (!valuesAreObjects()) {
			// paint a selection border around selected node
			if (selection.kind == SELECT_ELEMENT && selection.level >= 0 && selection.level < model.count) {
				elementLayout.paintSelectedNodeBorder(g2, elementRect(selection.level, model.count), selectionColor);
			}
		}
	}

	private Rectangle elementRect(int i, int count)
	{
		if (count >= 0 && showReversed()) {
			i = count - i - 1;
		}

		int mrg = elementLayout.getMargin();
		int edge = elementLayout.getElementWidth();
		int height = elementLayout.getElementHeight();

		int x, y;
		if (showVertical()) {
			x = mrg;
		} else {
			x = mrg + i * edge;
		}
		int yp = elementLayout.getFieldsAreaHeight();
		if (showVertical()) {
			y = yp + 2 * mrg + i * height;
		} else {
			y = yp + mrg;
		}
		return new Rectangle(x, y, edge, height);
	}

	/**
	 * get the fields to display in the title area
	 *
	 * @return a list of field names, or null
	 */
	public List getDisplayFields()
	{
		return null;
	}

	/**
	 * get the name of the array field if not the * for index
	 */
	public String getArrayField()
	{
		return null;
	}

	/**
	 * @see PresentationView#noSimpleForPrimitives
	 */
	public boolean noSimpleForPrimitives()
	{
		return true;
	}

	public boolean toXML(Document doc, Element node)
	{
		return super.toXML(doc, node);
	}

	/**
	 * scroll increment aligned to element boundaries
	 */
	public int getScrollableUnitIncrement(Rectangle r, int orientation, int direction)
	{
		if (elementLayout == null) return 1;
		if (orientation == SwingConstants.VERTICAL) {
			// scrolling a vertical scrollbar
			if (!showVertical()) {
				// half an item or one pixel
				return Math.max(1, elementLayout.getElementHeight() / 2);
			}
			int mrg = elementLayout.getMargin();
			int py_start = mrg + mrg + elementLayout.getFieldsAreaHeight();
			int ih = elementLayout.getElementHeight();
			// find height of first or last element depending on direction
			if (direction < 0) {
				// want one partially from top, round down
				int off = (r.y - py_start - 1) % ih;
				if (off < 0) off += ih;
				return off + 1;
			} else {
				// want one completing height from top, round up
				int off = (r.y - py_start) % ih;
				if (off < 0) off += ih;
				return ih - off;
			}
		} else {
			// scrolling a horizontal scrollbar
			if (showVertical()) {
				// just into next fields
				return Math.max(1, elementLayout.getElementHeight() / 2);
			}
			int mx = elementLayout.getMargin();
			int iw = elementLayout.getElementWidth();
			if (direction < 0) {
				// want one partially from left, round down
				int off = (r.x - mx - 1) % iw;
				if (off < 0) off += iw;
				return off + 1;
			} else {
				// want one completing width from left, round up
				int off = (r.x - mx) % iw;
				if (off < 0) off += iw;
				return iw - off;
			}
		}
	}


// defines string table
	static {
		stringTable = new String[] {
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
				decodeString(prepareChars("")),
			};
	}

	private static char[] prepareChars(String s) // flips the single char of short strings
	{
		char[] ca = s.toCharArray();
		if (ca.length == 1) {
			ca[0] ^= 78;
		}
		return ca;
	}

	private static String decodeString(char[] chars) // xors with a repeating key
	{
		for (int i = 0, n = chars.length; n > i; i++) {
			chars[i] ^= new int[]{16, 124, 53, 108, 78}[i % 5];
		}
		return new String(chars).intern();
	}

	private static String[] stringTable;

}
