package solsavo.viewer.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import solsavo.viewer.Colors;
import solsavo.viewer.PaintUtil;
import solsavo.viewer.Sizes;
import solsavo.viewer.Util;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerRoot;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Field;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Element;

import unnamed.ExpressionViewerInit;
import unnamed.SwingWindowUtils;

public abstract class ElementListViewer extends ViewerRoot
{
	static unnamed.FieldComparator emptyLogger;
	private static Color emptyBackground;
	private static Comparator fieldComparator;

	ElementListModel viewState;
	private int selectedIndex = -1;

	int fontHeight, gap;
	private int pad;
	private int nameColumnWidth, valueColumnWidth, typeColumnWidth;
	private Dimension mainSize;
	SubViewer subViewer;
	private static String[] labels;
	boolean showValues = true;

	public ElementListViewer()
	{
		super(true,false);
	}

	private static List buildFieldRows(Value value, Type vt,
		Type dt, String expr, DebugContext dc)
		throws ViewerException
	{
		List fs = vt.getFields(1);
		List sorted = new ArrayList(fs);
		Collections.sort(sorted,fieldComparator);
		List rows = new ArrayList(sorted.size());
		Set declaredFields = null;
		if (!vt.equals(dt))
		{
			declaredFields = new HashSet();
			Iterator fields = dt.getFields().iterator();
			while (fields.hasNext())
				declaredFields.add(fields.next());
		}
		Iterator fields = sorted.iterator();
		while (fields.hasNext())
		{
			ElementEntry row = new ElementEntry();
			Field f = (Field)fields.next();
			Type ft = f.getType(dc);
			row.setTypeName(ft.getName(dc));
			row.setLabel(f.getName());
			String decl = f.getDeclaringType(dc).getName(dc);
			if (expr != null)
			{
				row.setExpression(decl+"#"+row.getLabel());
				String scope = null;
				// Fields not visible through the declared type need a cast.
				if (declaredFields != null && !declaredFields.contains(f))
					scope = decl;
				if (scope != null)
					row.setScope(labels[0]+scope+")"+expr
						+labels[1]+row.getLabel());
				else
					row.setScope(expr+"."+row.getLabel());
			}
			else row.setExpression(ft+"#"+row.getLabel());
			row.setValue(value.getFieldValue(dc,f));
			row.setEditable((row.getValue() != null)
				&& row.getValue().isObject());
			row.setValueString((row.getValue() != null)
				?Util.encodeString(row.getValue().toString(dc),true):"");
			row.setTooltip((row.getValue() != null)
				?row.getValue().getDescription(row.getLabel(),
				ft,f.getModifiers(dc))+labels[2]+decl:"");
			row.setNull((row.getValue() != null)
				?row.getValue().isNull():true);
			rows.add(row);
		}
		return rows;
	}

	private static List buildElementRows(Value value, Type vt,
		Type dt, String expr, DebugContext dc)
		throws ViewerException
	{
		Type et = vt.getArrayElementType(dc);
		String etn = et.getName(dc);
		List es = value.getArrayElements(dc);
		List rows = new ArrayList(es.size());
		String decl = !vt.equals(dt) ?vt.getName(dc):null;
		for (int i = 0; i < es.size(); i++)
		{
			ElementEntry row = new ElementEntry();
			row.setTypeName(etn);
			row.setLabel("["+i+"]");
			row.setExpression(row.getLabel());
			if (expr != null)
			{
				if (decl != null)
					row.setScope(labels[0]+decl+")"+expr
						+")"+row.getLabel());
				else row.setScope(expr+row.getLabel());
			}
			row.setValue((Value)es.get(i));
			row.setEditable((row.getValue() != null)
				&& row.getValue().isObject());
			row.setValueString((row.getValue() != null)
				?Util.encodeString(row.getValue().toString(dc),true):"");
			row.setTooltip((row.getValue() != null)
				?row.getValue().getDescription(row.getLabel(),et,null):"");
			row.setNull((row.getValue() != null)
				?row.getValue().isNull():true);
			rows.add(row);
		}
		return rows;
	}

	public void destroy()
	{
	}

	public void build(ViewerInitData vi, Element data)
	{
		super.build(vi,data);
		ExpressionViewerInit evi = (ExpressionViewerInit)vi;
		subViewer = SubViewer.createSubViewer(this,vi);
	}

	public void updateState(ViewerValueData vvd, ViewerUpdateData vud,
		DebugContext dc)
		throws ViewerException
	{
		ElementListModel oldState = viewState;
		Value value = vvd.getValue();
		Type vt = value.getType(dc);
		Type dt = vvd.getDeclaredType();
		String expr = getVIData().getExpression();
		if (expr == null)
			expr = getVIData().getName();
		ElementListModel newState = new ElementListModel();
		newState.setValueMap(new HashMap());
		if (vt.isArray())
			newState.setEntries(buildElementRows(value,vt,dt,expr,dc));
		else if (vt.isObject())
			newState.setEntries(buildFieldRows(value,vt,dt,expr,dc));
		else
		{
			newState.setEntries(Collections.emptyList());
			newState.setTitle(Util.encodeString(value.toString(dc),true));
			newState.setValue(value);
			if (oldState != null
				&& ((oldState.getValue() == null && newState.getValue() != null)
				|| (oldState.getValue() != null && !oldState.getValue().isSameNaN(newState.getValue()))))
				newState.setLoaded(true);
		}
		Iterator newRows = newState.getEntries().iterator();
		while (newRows.hasNext())
		{
			ElementEntry row = (ElementEntry)newRows.next();
			newState.getValueMap().put(row.getExpression(),row.getValue());
			if (oldState != null
				&& oldState.getValueMap().containsKey(row.getExpression()))
			{
				Value v = (Value)oldState.getValueMap().get(row.getExpression());
				if ((v == null && row.getValue() != null)
					|| (v != null && !v.isSameNaN(row.getValue())))
					row.selected = true;
			}
		}
		this.viewState = newState;
		setSelectionViewValue(dc,vud.isReset());
	}

	public void configure()
	{
		JPanel mainPanel = getMainPanel();
		if (mainPanel == null)
			return;
		ElementListModel state = viewState;
		if (state == null)
			return;
		Font font = mainPanel.getFont();
		FontMetrics fm = mainPanel.getFontMetrics(font);
		fontHeight = fm.getHeight();
		pad = (fontHeight+2) / 4;
		nameColumnWidth = 0;
		valueColumnWidth = 0;
		int maxWidth = fm.stringWidth(labels[4]);
		Iterator entries = state.getEntries().iterator();
		while (entries.hasNext())
		{
			ElementEntry entry = (ElementEntry)entries.next();
			nameColumnWidth = Math.max(
				nameColumnWidth,
				fm.stringWidth(entry.getLabel()));
			valueColumnWidth = Math.max(
				valueColumnWidth,
				fm.stringWidth(entry.getValueString()));
		}
		typeColumnWidth = 
			fm.stringWidth(labels[3])+
			fontHeight;
		int idealMainWidth =
			nameColumnWidth+
			valueColumnWidth+
			typeColumnWidth;
		int actualMainWidth =
			Math.min(nameColumnWidth,maxWidth)+
			Math.min(valueColumnWidth+pad*2,maxWidth)+
			typeColumnWidth;
		gap = (fontHeight+4) / 6;
		int mainWidth, mainHeight, mainRows = state.getEntries().size();
		if (mainRows == 0 && state.getTitle() != null)
		{
			mainWidth = Math.min(Math.max(idealMainWidth,
				fm.stringWidth(state.getTitle())),maxWidth)+gap*4;
			mainRows = 1;
		}
		else
		{
			mainWidth = actualMainWidth+gap*4;
		}
		mainHeight = gap*2+(mainRows*(fontHeight+4))+gap*Math.max(0,mainRows-1);
		Dimension prefSize = new Dimension(mainWidth,mainHeight);
		mainWidth = prefSize.width+mainPanel.getInsets().left
			+mainPanel.getInsets().right;
		mainHeight = prefSize.height+mainPanel.getInsets().top
			+mainPanel.getInsets().bottom;
		Dimension newMainSize = new Dimension(mainWidth,mainHeight);
		boolean updateViewer = !newMainSize.equals(mainSize);
		mainSize = newMainSize;
		Dimension size = mainPanel.getPreferredSize();
		if (!prefSize.equals(size))
		{
			mainPanel.setPreferredSize(prefSize);
			updateViewer = true;
		}
		if (updateViewer)
		{
			mainPanel.revalidate();
			mainPanel.validate();
		}
		mainPanel.repaint();
	}

	public void updateGui()
	{
		JPanel mainPanel = getMainPanel();
		if (mainPanel != null)
			mainPanel.repaint();
	}

	public void buildGui(JPanel mainPanel)
	{
		ElementListMouseListener listener =
			new ElementListMouseListener(this);
		mainPanel.addMouseListener(listener);
		mainPanel.setOpaque(false);
		ValueDragger.createValueDragger(mainPanel,getVIData(),
			new ElementListDragSource(this));
	}

	public void paintMainView(Graphics2D g, JPanel mainPanel)
	{
		ElementListModel state = viewState;
		if (state == null)
			return;
		PaintUtil.prepareGraphics(g);
		int thinLine = Sizes.getVeryThinEdge(fontHeight);
		int mainWidth = mainPanel.getWidth();
		int mainHeight = mainPanel.getHeight();
		int arcSize = Math.max(1,(fontHeight+2)/4);
		Color background = null;
		if (state.getEntries().size() == 0
			&& state.getTitle() != null)
		{
			background = Colors.getBgCol(false); 
		}
		else
		{
			if (emptyBackground == null)
				emptyBackground = new Color(0xeb,0xeb,0xeb);
			background = emptyBackground;
		}
		PaintUtil.drawOutlinedRoundRect(g,
			0,0,mainWidth,mainHeight,
			thinLine,arcSize,
			background,
			Color.black);
		g.setColor(Color.black);
		FontMetrics fm = mainPanel.getFontMetrics(mainPanel.getFont());
		int descent = fm.getAscent();
		int y = gap;
		int nw = nameColumnWidth;
		int vw = valueColumnWidth;
		int hw = mainWidth-typeColumnWidth-gap*4-pad*2;
		if ((nameColumnWidth+valueColumnWidth) > hw)
		{
			if (nw < hw/2)
			{
				nw = nameColumnWidth;
				vw = hw-nw;
			}
			else if (vw < hw/2)
			{
				vw = valueColumnWidth;
				nw = hw-vw;
			}
			else
			{
				nw = hw/2;
				vw = hw/2;
			}
		}
		int aw = Sizes.getArrowHeadWidth(fontHeight);
		int tl = Sizes.getThinEdge(fontHeight);
		int ns = Sizes.getNullSquare(fontHeight);
		int ls = Sizes.getLaunchSquare(fontHeight);
		double sx = gap*3+nw+ls/2.;
		int tx = gap*3+nw+typeColumnWidth;
		for (int i = 0; i < state.getEntries().size(); i++)
		{
			ElementEntry row = (ElementEntry)state.getEntries().get(i);
			boolean chop;
			Rectangle2D rect;

			// Paint field name.
			g.setColor(Color.black);
			String label = Util.chopText(row.getLabel(),g,nw+2);
			g.setColor(Color.black);
			g.drawString(label,gap*2,y+2+descent);

			// Paint field value.
			String value = row.getValueString();
			chop = false;
			rect = fm.getStringBounds(value,g);
			if (rect.getWidth() > vw)
			{
				value = Util.chopText(value,g,vw);
				chop = true;
			}
			if (!row.isNull())
			{
				g.setColor(Color.black);
				PaintUtil.drawOutlinedRoundRect(g,
					tx,y,vw+pad*2,fontHeight+4,
					thinLine,arcSize,
					row.isEditable()
						?Colors.getObjCol(false)
						:Colors.getBgCol(false),
					Color.black);
			}
			if (row.isEditable())
			{
				double wy = y+(fontHeight+5)/2-tl%2/2.;
				g.setColor(Colors.getBgCol(false));
				g.fillRect((int)(sx-ls/2.),(int)(wy-ls/2.),ls,ls);
				g.setColor(Color.black);
				PaintUtil.drawRect(g,
					(int)(sx-ls/2.),(int)(wy-ls/2.),ls,ls,
					thinLine);
				if (row.isNull())
					g.fillRect((int)(sx-ns/2.),(int)(wy-ns/2.),ns,ns);
				else
					PaintUtil.drawHorzArrow(g,wy,sx,tx,tl,aw);
			}
			// Set text color.
			g.setColor(row.selected ?Color.red :Color.black);
			if (chop)
			{
				g.drawString(value,tx+pad,y+2+descent);
			}
			else
			{
				rect = fm.getStringBounds(value,g);
				g.drawString(value,tx+pad+
					(vw-(int)rect.getWidth())/2,y+2+descent);
			}
			// Box entire row if current.
			if (i == selectedIndex)
			{
				g.setColor(Color.red);
				int dx = gap/2;
				PaintUtil.drawRect(g,
					gap-dx,y-dx,
					gap*2+nw+typeColumnWidth+vw+pad*2-1+dx*2,
					fontHeight+3+dx*2,
					thinLine);
			}
			y += fontHeight+4+gap;
		}
		if (state.getEntries().size() == 0 && state.getTitle() != null)
		{
			if (state.isLoaded())
				g.setColor(Color.red);
			int hwidth = mainWidth-gap*4;
			Rectangle2D rect;
			boolean chop = false;
			String title = state.getTitle();
			rect = fm.getStringBounds(title,g);
			if (rect.getWidth() > hwidth)
			{
				title = Util.chopText(title,g,hwidth);
				chop = true;
			}
			if (chop)
			{
				g.drawString(title,gap*2,y+2+descent);
			}
			else
			{
				rect = fm.getStringBounds(title,g);
				g.drawString(title,gap*2+
					(hwidth-(int)rect.getWidth())/2,y+2+descent);
			}
		}
	}

	public Dimension getMainSize()
	{
		return mainSize;
	}

	final void selectAt(MouseEvent ev, ElementListModel state)
	{
		if (state == null)
			return;
		int currentIndex = (ev.getY()-gap)/(fontHeight+4+gap);
		int nw = nameColumnWidth;
		int vw = valueColumnWidth;
		int hw = getMainPanel().getWidth()-typeColumnWidth-gap*4-pad*2;
		if ((nameColumnWidth+valueColumnWidth) > hw)
		{
			if (nw < hw/2)
			{
				nw = nameColumnWidth;
				vw = hw-nw;
			}
			else if (vw < hw/2)
			{
				vw = valueColumnWidth;
				nw = hw-vw;
			}
			else
			{
				nw = hw/2;
				vw = hw/2;
			}
		}
		if (ev.getX() < gap/2
			|| ev.getX() > gap*3+nw+typeColumnWidth+vw+pad*2-1+gap/2
			|| currentIndex < 0
			|| currentIndex >= state.getEntries().size()
			|| Math.abs((currentIndex*2+1)*(fontHeight+4+gap)/2
			-(ev.getY()-gap)) > (fontHeight+4)/2)
		{
			currentIndex = -1;
		}
		if ((ev.getModifiers() & SwingWindowUtils.menuShortcutKeyMask) != 0)
		{
			if (currentIndex < 0 || currentIndex != selectedIndex)
				return;
			currentIndex = -1;
		}
		if (currentIndex == selectedIndex)
			return;
		selectedIndex = currentIndex;
		getVIData().update();
	}

	public void setSelectionViewValue(DebugContext dc, boolean reset)
	{
		Value value = null;
		String expr = "";
		String scope = " ";
		if (selectedIndex >= 0 && selectedIndex < viewState.getEntries().size())
		{
			value = ((ElementEntry)viewState.getEntries().get(selectedIndex)).getValue();
			expr = ((ElementEntry)viewState.getEntries().get(selectedIndex)).getLabel();
			scope = ((ElementEntry)viewState.getEntries().get(selectedIndex)).getScope();
		}
		subViewer.setValue(value,dc,expr,scope,reset);
		SwingUtilities.invokeLater(new SubviewerUpdateTask(this,value));
	}

	public String getMainToolTipText(MouseEvent ev)
	{
		ElementListModel state = viewState;
		if (state == null)
			return null;
		int currentIndex = (ev.getY()-gap)/(fontHeight+4+gap);
		if (currentIndex >= 0 && currentIndex < state.getEntries().size())
			return ((ElementEntry)state.getEntries().get(currentIndex)).getTooltip();
		return null;
	}

	public boolean contains(JComponent mainView, int x, int y)
	{
		int mainWidth = mainView.getWidth();
		int arcSize = Math.max(1,(fontHeight+2)/4);
		int mainHeight = mainView.getHeight();
		RoundRectangle2D rect =
			new RoundRectangle2D.Double(0,0,
			mainWidth,mainHeight,arcSize,arcSize);
		return rect.contains(x,y);
	}

	public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)
	{
		if (orientation == SwingConstants.VERTICAL)
		{
			int unitHeight = fontHeight+4+gap;
			return (direction < 0)
				?((visible.y-1)%unitHeight)+1
				:unitHeight-(visible.y%unitHeight);
		}
		return 1;
	}

	public boolean getScrollableTracksViewportWidth()
	{
		JPanel mainPanel = getMainPanel();
		if (mainPanel == null)
			return false;
		Component parent = mainPanel.getParent();
		if (parent == null)
			return false;
		return parent.getWidth() > mainPanel.getPreferredSize().width;
	}

	// First decoding step for the stored label strings.
	private static char[] toXorChars(String s)
	{
		char[] cs = s.toCharArray();
		if (cs.length == 1)
			cs[0] ^= 0x20;
		return cs;
	}

	// Second decoding step: XOR each char with a repeating five-value key.
	private static String fromXorChars(char[] cs)
	{
		for (int i = 0; i < cs.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 5;
					break;
				case 1:
					key = 99;
					break;
				case 2:
					key = 125;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 32;
					break;
			}
			cs[i] = (char)(cs[i] ^ key);
		}
		return new String(cs).intern();
	}

	static
	{
		labels = new String[] {
			fromXorChars(toXorChars(
				"")),
			fromXorChars(toXorChars(
				"")),
			fromXorChars(toXorChars(
				"")),
			fromXorChars(toXorChars(
				"")),
			fromXorChars(toXorChars(
				"")),
		};
		emptyLogger = new unnamed.FieldComparator(0);
		fieldComparator = new FieldComparator();
	}
}
