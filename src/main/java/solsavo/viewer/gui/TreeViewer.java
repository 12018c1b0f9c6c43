package solsavo.viewer.gui;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerRoot;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.ConfigException;
import unnamed.ComboOption;
import unnamed.DebuggerViewCallbacks;
import unnamed.ExpressionOptions;
import unnamed.ExpressionViewerInit;
import unnamed.ObjectTreeNode;
import unnamed.TreeView;
import unnamed.XmlUtil;
import unnamed.ZeroWidthComponent;

public abstract class TreeViewer extends ViewerRoot 
{
	private ViewerListState comboState;
	private String expression;
	TreeView valueTree;
	private ExpressionOptions valueNode;
	private boolean treeBuilt;
	JComboBox combo;
	private String lastSelectedKey;
	boolean updating;
	List options;
	private String typeKey;
	ComboOption selectedOption;
	private Type lastDeclaredType;
	private Type lastContextClass;
	DebuggerViewCallbacks optionProvider;
	private String pendingSelection;
	SubViewer subViewer;
	Object lock = new Object();
	private Value shownValue;
	Value pendingValue;
	private String lastSelectionText;
	String selectionText;
	
	public TreeViewer() 
	{
		super(true);
	}
	
	private static boolean equalsNullSafe(Object term1, Object term2)
	{
		if(term1 == null || term2 == null)
			return term1 == null && term2 == null;
		return term1.equals(term2);
	}
	
	/** @return the border for the tree filling the main panel */
	javax.swing.border.Border createBorder()
	{
		return createBorder(0);
	}
	
	public void destroy()
	{
		shownValue = null;
		pendingValue = null;
	}
	
	@Override
	public void build(ViewerInitData init, Element xml)
	{
		super.build(init, xml);
		expression = init.getExpression();
		optionProvider = ((ExpressionViewerInit)init).getModel();
		if(xml != null)
			loadSelection(xml);
		subViewer = SubViewer.createSubViewer(this, init);
	}
	
	@Override
	public void updateState(ViewerValueData value, ViewerUpdateData update, DebugContext c)
		throws ViewerException
	{
		ViewerListState s = new ViewerListState();
		int index = 0;
		Type type = value.getEffectiveDeclaredType();		
		Type contextClass = c.getContextClass();
		if(options == null || !equalsNullSafe(lastDeclaredType, type) || !equalsNullSafe(lastContextClass, contextClass))
		{
			typeKey = type.getName(c) + ":" + (contextClass == null? NO_CONTEXT_CLASS_NAME: contextClass.getName(c));
			options = optionProvider.compareTypes(type, contextClass);
			String last;
			if(pendingSelection != null)
			{
				last = pendingSelection;
				pendingSelection = null;
			}
			else
				last = selectedOption == null? null: selectedOption.toString();
			int lastIndex = -1;
			for(int i = 0; i < options.size(); i++)
			{
				ComboOption opt = (ComboOption)options.get(i);
				if(opt.isDefault())
					index = i;
				if(opt.toString().equals(last))
					lastIndex = i;
			}
			if(lastIndex >= 0)
				index = lastIndex;
			selectedOption = (ComboOption)options.get(index);
		}
		s.setComboOptions(options, typeKey);
		lastDeclaredType = type;
		lastContextClass = contextClass;
		s.setSelectedIndex(index);
		if(valueNode == null)
		{
			valueNode = optionProvider.createExpression(value.getValue(), value.getEffectiveDeclaredType(), selectedOption, expression, 
				getVIData().getNeedParen());
		}
		else
		{
			optionProvider.setExpressionValue(valueNode, value.getValue(), value.getEffectiveDeclaredType(), selectedOption);
		}
		comboState = s;
		setSelectionViewValue(c, update.isReset());
	}

	public void setSelectionViewValue(DebugContext context, boolean mayAutoShow)
	{
		Value val;
		String expr;
		synchronized(lock)
		{
			val = pendingValue;
			expr = selectionText;
		}
		if(val == null && shownValue == null)
			return;
		if(val != null && shownValue != null && val.isSame(shownValue) && equalsNullSafe(lastSelectionText, expr))
			return;

		String key = "";
		boolean firstTime = shownValue == null;
		shownValue = val;
		lastSelectionText = expr;
		subViewer.setValue(val, context, key, expr == null? " ": expr, mayAutoShow);

		SwingUtilities.invokeLater(new TreeSubviewUpdateTask(this, val, firstTime));
	}
	
	@Override
	public void updateGui()
	{
		ViewerListState s = comboState;
		if(s == null)
			return;
		updating = true;
		if(s.getComboOptions() != null && (lastSelectedKey == null || !lastSelectedKey.equals(s.getComboKey())))
		{
			combo.removeAllItems();
			Iterator it = s.getComboOptions().iterator();
			while(it.hasNext())
				combo.addItem(it.next());
			combo.setSelectedIndex(s.getSelectedIndex());
			lastSelectedKey = s.getComboKey();
		}
		updating = false;
		if(!treeBuilt)
		{
			valueTree.setRootNode(new ObjectTreeNode(valueNode, null, true, false));
			treeBuilt = true;
		}
		valueTree.refresh();
	}
	
	@Override
	public void buildGui(JPanel panel)
	{
		createComboBox();
		createValueTree();
		panel.setLayout(new BorderLayout());
		panel.add(valueTree, TREE_LAYOUT_CONSTRAINT.length() == 0 ? null : TREE_LAYOUT_CONSTRAINT);
	}
	
	private void createValueTree()
	{
		valueTree = new TreeScrollPane(this, true, true, false);
		valueTree.setCallbacks(optionProvider);
		valueTree.setScope(getVIData().getScope());
		valueTree.addTreeSelectionListener(new TreeSelectionHandler(this));
	}
	
	private void createComboBox()
	{
		combo = new ZeroWidthComponent();
		combo.setMaximumRowCount(15);
		combo.addActionListener(new ComboActionListener(this));
		GBLPanel p = new GBLPanel();
		p.addLabel(COMBO_LABEL, 1154);
		p.add(combo, 1419);
		p.finish();
		getVIData().setControls(p);
	}
	
	@Override
	public boolean toXML(Document xml, Element root)
	{
		boolean success = super.toXML(xml, root);
		ComboOption opt = selectedOption;
		if(opt == null || opt.isDefault())
			return success;
		XmlUtil.appendTextElement(xml, root, SELECTION_KEY, opt.toString());
		return true;
	}
	
	protected void loadSelection(Element xml)
	{
		try
		{
			pendingSelection = XmlUtil.getChildText(xml, SELECTION_KEY, false);
		}
		catch(ConfigException e) {}
	}
	
	private static final String SELECTION_KEY = decodeString(decodeChars(""));
	private static final String COMBO_LABEL = decodeString(decodeChars(""));
	private static final String NO_CONTEXT_CLASS_NAME = decodeString(decodeChars(""));
	private static final String TREE_LAYOUT_CONSTRAINT = decodeString(decodeChars(""));
	  
	  // Decodes an encoded string constant: single characters get their own key.
	  private static char[] decodeChars(String encoded)
	  {
		  char[] chars = encoded.toCharArray();
		  if (chars.length == 1)
			  chars[0] = (char) (chars[0] ^ 0x76);
		  return chars;
	  }
	  
	  // XORs each character with a key that cycles over five values.
	  private static String decodeString(char[] decoded)
	  {
		  for (int i = 0, n = decoded.length; i < n; i++)
		  {
			  int k;
			  switch(i%5)
			  {
			  case 0:
				  k = 26;
				  break;
			  case 1:
				  k = 118;
				  break;
			  case 2:
				  k = 10;
				  break;
			  case 3:
				  k = 110;
				  break;
			  default:
				  k = 118;
			  }
			  decoded[i] = (char) (decoded[i] ^ k);
		  }
		  return new String(decoded).intern();
	  }

}
