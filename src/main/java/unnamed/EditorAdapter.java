package unnamed;

import java.awt.Point;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditorAdapter implements PointSelectionHandler2 {
	final PasteComboBox comboBox;

	EditorAdapter(PasteComboBox comboBox) {
		this.comboBox = comboBox;
	}

	public void handlePressed(String string, Point point) {
		ComboBoxEditor editor = comboBox.getEditor();
		((JTextField) editor.getEditorComponent()).replaceSelection(string);
	}

	public void handleMoved(String string, Point point) {
		comboBox.getEditor().setItem(string);
		comboBox.setSelectedItem(string);
	}

	public boolean containsPoint(Point point) {
		return true;
	}

	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;

	static {
		Factory factory = new Factory("ky.java", EditorAdapter.class);
		ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getEditor-eub----javax.swing.ComboBoxEditor-"), 0);
		ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("601-getEditorComponent-javax.swing.ComboBoxEditor----java.awt.Component-"), 0);
		ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-replaceSelection-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 0);
		ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-getEditor-eub----javax.swing.ComboBoxEditor-"), 6);
		ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("601-setItem-javax.swing.ComboBoxEditor-java.lang.Object:-arg0:--void-"), 6);
		ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelectedItem-eub-java.lang.Object:-arg0:--void-"), 3);
	}
}
