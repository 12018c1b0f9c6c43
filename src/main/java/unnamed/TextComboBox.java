package unnamed;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;

import org.aspectj.runtime.reflect.Factory;

public class TextComboBox extends ClassComboBox
{

	public TextComboBox()
	{
	}

	public String getEditorText()
	{
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		ComboBoxEditor comboboxeditor = getEditor();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		JTextField jtextfield = (JTextField)comboboxeditor.getEditorComponent();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
		return jtextfield.getText();
	}

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

	static 
	{
		try{
			Factory factory = new Factory("", TextComboBox.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getEditor-dub----javax.swing.ComboBoxEditor-"), 1);
			ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("601-getEditorComponent-javax.swing.ComboBoxEditor----java.awt.Component-"), 1);
			ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-getText-javax.swing.JTextField----java.lang.String-"), 1);

		}
		catch(Throwable throwable){
			throw rethrow(throwable);
		}
	}



	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T{
		throw (T)throwable;
	}
}
