package unnamed;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.aspectj.runtime.reflect.Factory;

public class ListPanel 
{

	public ListPanel(){
		ListPanel x = this;
		itemStore = new ItemListModel();
		listView = new CustomList();
		CustomList listView1 = listView;
		ItemListModel itemListModel = itemStore;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		listView1.setModel(itemListModel);
		CustomList listView2 = listView;
		SelectionChangeListener selectionChangeListener = new SelectionChangeListener(x);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		listView2.addListSelectionListener(selectionChangeListener);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
		messageModel = new DefaultListModel<String>();
		messageList = new CustomList();
		CustomList customList = messageList;
		DefaultListModel defaultListModel = messageModel;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
		customList.setModel(defaultListModel);
		CustomList customList1 = messageList;
		boolean flag = false;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
		customList1.setEnabled(flag);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
		cardPanel = new JPanel();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
		cardLayout = new CardLayout();
		JPanel jpanel = cardPanel;
		CardLayout cardLayout1 = cardLayout;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
		jpanel.setLayout(cardLayout1);
		CustomList customlist2 = listView;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
		JScrollPane jScrollPane = new JScrollPane(customlist2);

		JPanel jpanel1 = cardPanel;
		String s = cardNames[1];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
		jpanel1.add(jScrollPane, s);

		JPanel jpanel2 = cardPanel;
		String s1 = cardNames[0];
		CustomList customList3 = messageList;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
		jpanel2.add(customList3, s1);
		CardLayout cardLayout2 = cardLayout;
		JPanel jpanel3 = cardPanel;
		String s2 = cardNames[1];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
		cardLayout2.show(jpanel3, s2);

		JPanel jpanel4 = cardPanel;
		int size = 0;
		int height = 0;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
		Dimension dimension = new Dimension(size, height);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
		jpanel4.setPreferredSize(dimension);
		JPanel jpanel5 = cardPanel;
		int minimumSize = 0;
		int minimumHeight = 0;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
		Dimension dimension1 = new Dimension(minimumSize, minimumHeight);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
		jpanel5.setMinimumSize(dimension1);
	}

	public JComponent getView()
	{
		return cardPanel;
	}

	private void applyState(DropEvent dropevent)
	{
		if(dropevent.getCallbacks() != presenter)
			return;
		updating = true;
		if(dropevent.hasItems())
		{
			itemStore.setItems(dropevent.getItems());
		}
		CustomList customlist2 = listView;
		boolean flag1 = dropevent.isEnabled();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_16);
		customlist2.setEnabled(flag1);
		int index = dropevent.getSelectedIndex();

		CustomList customlist3 = listView;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_17);
		if(customlist3.getSelectedIndex()!=index) {

			if(index<0)
			{
				CustomList customList2 = listView;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_18);
				customList2.clearSelection();
			} else {

				CustomList customList = listView;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_19);
				customList.setSelectedIndex(index);
			}
		}

		String s = dropevent.getMessage();
		if(s != null)
		{

			DefaultListModel defaultlistmodel = messageModel;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_20);
			defaultlistmodel.clear();
			DefaultListModel defaultlistmodel1 = messageModel;
			String s1 = s;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_21);
			defaultlistmodel1.addElement(s1);
		}

		CardLayout cardlayout3 = cardLayout;
		JPanel jpanel2 = cardPanel;
		String s2 = s != null ? cardNames[0] : cardNames[1];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_22);
		cardlayout3.show(jpanel2, s2);
		updating = false;
	}

	public void setPresenter(DebuggerViewCallbacks debuggerviewcallbacks)
	{
		if(presenter != null)
		{
			DebuggerViewCallbacks debuggerviewcallbacks1 = presenter;

			ThreadEventListener threadeventlistener = viewListener;
			debuggerviewcallbacks1.removeObserver(threadeventlistener);
		}
		presenter = debuggerviewcallbacks;
		if(presenter != null)
		{
			DebuggerViewCallbacks debuggerviewcallbacks2 = presenter;
			ThreadEventListener threadeventlistener1 = viewListener;
			debuggerviewcallbacks2.addObserver(threadeventlistener1);
		} else
		{

			ItemListModel itemlistmodel = itemStore;
			List list = null;
			itemlistmodel.setItems(list);


			CardLayout cardlayout3 = cardLayout;
			JPanel jpanel1 = cardPanel;
			String s1 = cardNames[1];
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_23);
			cardlayout3.show(jpanel1,s1);
		}
	}


	final void notifySelection()
	{
		if(updating || presenter==null)
			return;

		DebuggerViewCallbacks debuggerviewcallbacks = presenter;
		ItemListModel itemlistmodel = itemStore;
		List list = itemlistmodel.getItems();
		CustomList customList = listView;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_24);
		int selectedIndex = customList.getSelectedIndex();

		debuggerviewcallbacks.insertItems(list, selectedIndex);
	}

	// Lets the state listener reach the private applyState
	static void access$100(ListPanel listPanel, DropEvent dropEvent)
	{
		listPanel.applyState(dropEvent);
	}


	private static String[] cardNames;

	// Decodes an obfuscated string constant (first step)
	private static char[] decodeChars(String s){
		char[] chars = s.toCharArray();
		if(chars.length == 1)
			chars[0] ^= 0x1d;
		return chars;
	}

	// Decodes an obfuscated string constant (second step)
	private static String decodeString(char[] chars){
		for(int i = 0; i < chars.length; i++){
			int key;
			switch(i % 5){
				case 0: key = 63; break;
				case 1: key = 41; break;
				case 2: key = 89; break;
				case 3: key = 19; break;
				default: key = 29; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private CardLayout cardLayout;
	private JPanel cardPanel;
	private CustomList listView;
	private CustomList messageList;
	private DefaultListModel messageModel;
	private DebuggerViewCallbacks presenter;
	private boolean updating;
	private transient ThreadEventListener viewListener = new EditorDispatcher(this);

	private ItemListModel itemStore;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_17;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_18;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_19;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_20;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_21;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_22;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_23;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_24;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;

	static 
	{
		try{
			Factory factory = new Factory("dv.java", ListPanel.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-setModel-vwb-javax.swing.ListModel:-arg0:--void-"), 29);
			ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-addListSelectionListener-vwb-javax.swing.event.ListSelectionListener:-arg0:--void-"), 7);
			ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"), 10);
			ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("1-show-java.awt.CardLayout-java.awt.Container:java.lang.String:-arg0:arg1:--void-"), 45);
			ajc$tjp_12 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 13);
			ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("1-setPreferredSize-javax.swing.JPanel-java.awt.Dimension:-arg0:--void-"), 13);
			ajc$tjp_14 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 2);
			ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig("1-setMinimumSize-javax.swing.JPanel-java.awt.Dimension:-arg0:--void-"), 2);
			ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEnabled-vwb-boolean:-arg0:--void-"), 28);
			ajc$tjp_17 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedIndex-vwb----int-"), 51);
			ajc$tjp_18 = factory.makeSJP("method-call", factory.makeMethodSig("1-clearSelection-vwb----void-"), 14);
			ajc$tjp_19 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelectedIndex-vwb-int:-arg0:--void-"), 6);
			ajc$tjp_2 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.DefaultListModel----"), 44);
			ajc$tjp_20 = factory.makeSJP("method-call", factory.makeMethodSig("1-clear-javax.swing.DefaultListModel----void-"), 22);
			ajc$tjp_21 = factory.makeSJP("method-call", factory.makeMethodSig("1-addElement-javax.swing.DefaultListModel-java.lang.Object:-arg0:--void-"), 34);
			ajc$tjp_22 = factory.makeSJP("method-call", factory.makeMethodSig("1-show-java.awt.CardLayout-java.awt.Container:java.lang.String:-arg0:arg1:--void-"), 25);
			ajc$tjp_23 = factory.makeSJP("method-call", factory.makeMethodSig("1-show-java.awt.CardLayout-java.awt.Container:java.lang.String:-arg0:arg1:--void-"), 42);
			ajc$tjp_24 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedIndex-vwb----int-"), 36);
			ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-setModel-vwb-javax.swing.ListModel:-arg0:--void-"), 1);
			ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEnabled-vwb-boolean:-arg0:--void-"), 38);
			ajc$tjp_5 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JPanel----"), 35);
			ajc$tjp_6 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.CardLayout----"), 31);
			ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"), 37);
			ajc$tjp_8 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JScrollPane-java.awt.Component:-arg0:--"), 18);
			ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"), 43);
			cardNames = new String[]{decodeString(decodeChars("")), decodeString(decodeChars(""))};
		}
		catch(Throwable throwable){
			throw rethrow(throwable);
		}
	}



	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T{
		throw (T)throwable;
	}
}
