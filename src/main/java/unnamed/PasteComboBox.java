package unnamed;

import java.awt.Component;
import java.awt.dnd.DropTarget;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;
import javax.swing.TransferHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PasteComboBox  extends  TextComboBox 
{

	@Override
	public void updateUI() {
		super.updateUI();
		if (pasteAction != null) {
			if (fallbackAction == null) {
				fallbackAction = new ClearOnPasteAction(this);
			}
    		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);        	
			ComboBoxEditor comboboxeditor = getEditor();
    		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);        	
			JTextField jtextfield = (JTextField) comboboxeditor.getEditorComponent();
    		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);        	
			ActionMap actionmap = jtextfield.getActionMap();
			Action action = pasteAction;
			String s = actionKey;
    		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);        	
			Object obj = action.getValue(s);
			Action action1 = fallbackAction;
    		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);        	
			actionmap.put(obj, action1);
		}
	}
	
	static Action pasteAction;
	private static Action fallbackAction;
	private static String actionKey;

    private static final char[] xorToChars(String s) {
    			char[] c=s.toCharArray();
    			if (c.length == 1) {
    			c[0]=(char) (c[0]^97);
    			}
    			return c;
    			
    		};

    // XOR-decodes the characters with a repeating five-value key
    private static final String xorToString(char[] s) {
    			for(int i=0,n=s.length;i<n;i++) {
    				char c=s[i];				
    			switch(i%5) {
    			case 0:c^='s';break;
    			case 1:c^=17;break;
    			case 2:c^=51;break;
    			case 3:c^=10;break;
    			case 4:c^='a';break;
    			}
    			s[i]=c;
    			}
    			String s2=new String(s);
    			s2=s2.intern();			
    		    return s2;
    		};

	private static final JoinPoint.StaticPart ajc$tjp_0;

	private static final JoinPoint.StaticPart ajc$tjp_1;

	private static final JoinPoint.StaticPart ajc$tjp_2;

	private static final JoinPoint.StaticPart ajc$tjp_3;

	private static final JoinPoint.StaticPart ajc$tjp_4;

	private static final JoinPoint.StaticPart ajc$tjp_5;

	private static final JoinPoint.StaticPart ajc$tjp_6;

	private static final JoinPoint.StaticPart ajc$tjp_7;

	private static final JoinPoint.StaticPart ajc$tjp_8;

	private static final JoinPoint.StaticPart ajc$tjp_9;

	static {
		try {
			Factory factory = new Factory("", PasteComboBox.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEditable-eub-boolean:-arg0:--void-"), 7);
			ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getEditor-eub----javax.swing.ComboBoxEditor-"), 10);
			ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("601-getEditorComponent-javax.swing.ComboBoxEditor----java.awt.Component-"), 10);
			ajc$tjp_3 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.dnd.DropTarget-java.awt.Component:java.awt.dnd.DropTargetListener:-arg0:arg1:-java.awt.HeadlessException:-"), 10);
			ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-getEditor-eub----javax.swing.ComboBoxEditor-"), 6);
			ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("601-getEditorComponent-javax.swing.ComboBoxEditor----java.awt.Component-"), 6);
			ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("11-getActionMap-javax.swing.JTextField----javax.swing.ActionMap-"), 6);
			ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("601-getValue-javax.swing.Action-java.lang.String:-arg0:--java.lang.Object-"), 6);
			ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("1-put-javax.swing.ActionMap-java.lang.Object:javax.swing.Action:-arg0:arg1:--void-"), 6);
			ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("9-getPasteAction-javax.swing.TransferHandler----javax.swing.Action-"), 5);
			actionKey = PasteComboBox.xorToString(PasteComboBox.xorToChars(""));
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
			pasteAction = TransferHandler.getPasteAction();
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public PasteComboBox() {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);        	
		setEditable(true);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);        	
		ComboBoxEditor comboboxeditor = getEditor();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);        	
		Component component = comboboxeditor.getEditorComponent();
		DropTargetHandler droptargethandler = new DropTargetHandler(
				new EditorAdapter(this));
		Component component1 = component;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
		new DropTarget(component1, droptargethandler);
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable undeclared$) throws T { throw (T) undeclared$; }

}
