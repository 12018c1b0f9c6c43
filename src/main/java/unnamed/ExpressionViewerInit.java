package unnamed;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import solsavo.Viewer;
import solsavo.viewer.Anchor;
import solsavo.viewer.LabelHorzPosition;
import solsavo.viewer.LabelVertPosition;
import solsavo.viewer.SubviewerPosition;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Value;

public class ExpressionViewerInit implements ViewerInitData
{
	private String expression;
	private boolean needParen;
	private String name;
	private ViewerOptions updater;
	private Viewer viewer;
	private Scope scope;
	private boolean readOnly;
	private boolean autoUpdate;
	private DebuggerViewCallbacks model;
	private JComponent mainPanel;
	private JComponent secondaryPanel;
	private JComponent tertiaryPanel;
	private int panelSlot;
	private JComponent controls;
	private JComponent subviewPanel;
	private SubviewerPosition subviewPosition;
	private Point labelPoint;
	private Anchor anchor = Anchor.TOP_LEFT;
	private LabelHorzPosition labelHorzPosition;
	private LabelVertPosition labelVertPosition;
	private Point secondaryLabelPoint;
	private LabelHorzPosition secondaryLabelHorzPosition;
	private LabelVertPosition secondaryLabelVertPosition;
	private List listeners;
	private ToggleEvent state = new ToggleEvent(this, false);
	private ToggleEvent alternateState = new ToggleEvent(this, true);
	private static String[] messages = new String[] { decode(toChars("")), decode(toChars("")) };

	public ExpressionViewerInit(String expression, boolean needParen, String name, ViewerOptions updater, Viewer viewer, Scope scope, boolean readOnly, DebuggerViewCallbacks model)
	{
		this.expression = expression;
		this.needParen = needParen;
		this.name = name;
		this.updater = updater;
		this.viewer = viewer;
		this.scope = scope;
		this.readOnly = readOnly;
		this.model = model;
	}

	public String getExpression()
	{
		return expression;
	}

	public boolean getNeedParen()
	{
		return needParen;
	}

	public String getName()
	{
		return name;
	}

	public Scope getScope()
	{
		return scope;
	}

	public void update()
	{
		Viewer v = viewer;
		ViewerOptions u = updater;
		if(v != null && u != null)
		{
			u.onViewerEvent(v, 0);
		}
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public DebuggerViewCallbacks getModel()
	{
		return model;
	}

	public boolean getAutoUpdate()
	{
		return autoUpdate;
	}

	public void setAutoUpdate(boolean autoUpdate)
	{
		this.autoUpdate = autoUpdate;
	}

	public void showValue(Value v, String label, Scope scope)
	{
		System.err.println(messages[1] + label + messages[0] + v);
	}

	public void setMainPanel(JComponent panel, int referenceSlot)
	{
		if(mainPanel == panel)
		{
			return;
		}
		mainPanel = panel;
		panelSlot = referenceSlot;
		notifyPanelsChanged();
	}

	public void setPanels(JComponent mainPanel, JComponent secondaryPanel, JComponent tertiaryPanel, int referenceSlot)
	{
		if(this.mainPanel == mainPanel && this.secondaryPanel == secondaryPanel && this.tertiaryPanel == tertiaryPanel)
		{
			return;
		}
		this.mainPanel = mainPanel;
		this.secondaryPanel = secondaryPanel;
		this.tertiaryPanel = tertiaryPanel;
		panelSlot = referenceSlot;
		notifyPanelsChanged();
	}

	public JComponent getMainPanel()
	{
		return mainPanel;
	}

	public JComponent getSecondaryPanel()
	{
		return secondaryPanel;
	}

	public JComponent getTertiaryPanel()
	{
		return tertiaryPanel;
	}

	public int getPanelSlot()
	{
		return panelSlot;
	}

	public void setControls(JComponent panel)
	{
		if(controls == panel)
		{
			return;
		}
		controls = panel;
		notifyPanelsChanged();
	}

	public JComponent getControls()
	{
		return controls;
	}

	public void setSubviewPanel(JComponent panel, SubviewerPosition position)
	{
		if(subviewPanel == panel && subviewPosition == position)
		{
			return;
		}
		subviewPanel = panel;
		subviewPosition = position;
		notifyPanelsChanged();
	}

	public JComponent getSubviewPanel()
	{
		return subviewPanel;
	}

	public SubviewerPosition getSubviewPosition()
	{
		return subviewPosition;
	}

	public void setLabelPos(Point point, LabelHorzPosition horz, LabelVertPosition vert, Point point2, LabelHorzPosition horz2, LabelVertPosition vert2)
	{
		boolean change = true;
		if((labelPoint == point || (labelPoint != null && labelPoint.equals(point)))
		   && horz == labelHorzPosition && vert == labelVertPosition)
		{
			if((secondaryLabelPoint == point2 || (secondaryLabelPoint != null
			   && secondaryLabelPoint.equals(point2)))
			   && horz2 == secondaryLabelHorzPosition && vert2 == secondaryLabelVertPosition)
			{
				change = false;
			}
		}
		if(!change)
		{
			return;
		}
		labelPoint = point;
		labelHorzPosition = horz;
		labelVertPosition = vert;
		secondaryLabelPoint = point2;
		secondaryLabelHorzPosition = horz2;
		secondaryLabelVertPosition = vert2;
		notifyPanelsChanged();
	}

	public void setAnchor(Anchor anchor, boolean changeOnly)
	{
		if(this.anchor == anchor)
		{
			return;
		}
		this.anchor = anchor;
		notifyAnchorChanged(changeOnly);
	}

	public Point getLabelPoint(boolean force)
	{
		return force ? secondaryLabelPoint : labelPoint;
	}

	public LabelHorzPosition getLabelHorzPosition(boolean force)
	{
		return force ? secondaryLabelHorzPosition : labelHorzPosition;
	}

	public LabelVertPosition getLabelVertPosition(boolean force)
	{
		return force ? secondaryLabelVertPosition : labelVertPosition;
	}

	public Anchor getAnchor()
	{
		return anchor;
	}

	public void addListener(ImageLoadListener listener)
	{
		if(listeners == null)
		{
			listeners = new ArrayList();
		}
		listeners.add(listener);
	}

	public void removeListener(ImageLoadListener listener)
	{
		if(listeners == null)
		{
			return;
		}
		listeners.remove(listener);
	}

	private void notifyPanelsChanged()
	{
		if(listeners != null)
		{
			for(int i = 0; i < listeners.size(); i++)
			{
				ImageLoadListener listener = (ImageLoadListener)listeners.get(i);
				listener.handleAdd(state);
			}
		}
	}

	private void notifyAnchorChanged(boolean changeOnly)
	{
		if(listeners != null)
		{
			for(int i = 0; i < listeners.size(); i++)
			{
				ImageLoadListener listener = (ImageLoadListener)listeners.get(i);
				listener.handleRemove(changeOnly ? alternateState : state);
			}
		}
	}

	public void stateChanged()
	{
		if(listeners != null)
		{
			for(int i = 0; i < listeners.size(); i++)
			{
				ImageLoadListener listener = (ImageLoadListener)listeners.get(i);
				listener.handleUpdate(state);
			}
		}
	}

	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 0x2e;
		}
		return chars;
	}

	// Reverses the repeating five-key XOR applied to the stored strings.
	private static String decode(char[] chars)
	{
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
				case 0:
					key = 9;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 119;
					break;
				case 3:
					key = 66;
					break;
				default:
					key = 46;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
