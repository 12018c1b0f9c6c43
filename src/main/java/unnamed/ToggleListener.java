package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToggleListener implements BooleanCallback
{
   ToggleListener(final MainFrame parent) { this.owner = parent; }

   public void accept(boolean pressed)
   {
      if (owner.printTarget != null) owner.printTarget.setSelected(pressed);
   }

   final MainFrame owner;

private static final JoinPoint.StaticPart setSelectedTrace;

static {
	try {
		Factory factory = new Factory("yq.java", ToggleListener.class);
		setSelectedTrace = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
			3);
	} catch (Throwable unrecoverableErr) {
		throw sneakyThrow(unrecoverableErr);
	}
}
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable unrecoverableErr) throws T {
  throw (T) unrecoverableErr;
}
}
