package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ButtonSelectionListener implements ActionListener
{
   ButtonSelectionListener(final MainFrame parent) { this.owner = parent; }

   public void actionPerformed(final ActionEvent event)
   {
      AbstractButton  button = (AbstractButton)event.getSource();

      // Nothing to do while the stored model is still the group's selection.
      if (owner.selectedModel == owner.modeGroup.getSelection())
         return;

      BusyCursor.showWaitCursor();

      owner.selectGroupItem(button.getName(), button.getText());

      BusyCursor.hideWaitCursor();
   }

   final MainFrame owner;

private static final JoinPoint.StaticPart sourceTrace;

private static final JoinPoint.StaticPart selectionTrace;

private static final JoinPoint.StaticPart nameTrace;

private static final JoinPoint.StaticPart textTrace;

static {
	try {
		Factory factory = new Factory("yr.java", ButtonSelectionListener.class);
		sourceTrace = factory.makeSJP("method-call", factory.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"),
			6);
		selectionTrace = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelection-javax.swing.ButtonGroup----javax.swing.ButtonModel-"),
			4);
		nameTrace = factory.makeSJP("method-call", factory.makeMethodSig("1-getName-javax.swing.AbstractButton----java.lang.String-"),
			3);
		textTrace = factory.makeSJP("method-call", factory.makeMethodSig("1-getText-javax.swing.AbstractButton----java.lang.String-"),
			3);
	} catch (Throwable unrecoverableErr) {
		throw sneakyThrow(unrecoverableErr);
	}
}
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable unrecoverableErr) throws T {
  throw (T) unrecoverableErr;
}
}
