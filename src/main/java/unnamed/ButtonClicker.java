package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ButtonClicker implements ActionListener
	{
	final JButton button;
	final OverflowLayout layout;

	ButtonClicker(OverflowLayout layout, JButton button)
		{
		this.layout = layout;
		this.button = button;
		}

	public void actionPerformed(ActionEvent actionevent)
		{
		button.doClick();
		}

	private static final JoinPoint.StaticPart clickCall;
	static
		{
		try
			{
			Factory factory = new Factory("", ButtonClicker.class);
			clickCall = factory.makeSJP("method-call", factory.makeMethodSig(
			        "1-doClick-javax.swing.JButton----void-"), 2);
			} catch (Throwable e)
			{
			throw sneakyThrow(e);
			}
		}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T
		{
		throw (T) exception;
		}
	}
