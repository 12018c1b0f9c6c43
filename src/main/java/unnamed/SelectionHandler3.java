package unnamed;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectionHandler3 implements ListSelectionListener {
	final InvocationPickerDialog dialog;

	SelectionHandler3(InvocationPickerDialog invoker) {
		dialog = invoker;
	}

	public void valueChanged(ListSelectionEvent listselectionevent) {
		if (listselectionevent.getValueIsAdjusting())
			return;
		JList list = dialog.memberList;
		Object obj = list.getSelectedValue();
		if (obj == null)
			dialog.updateMemberDetails(null);
		else if (obj instanceof BrowseRequest)
			dialog.updateMemberDetails((BrowseRequest) obj);
	}

	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;

	static {
		Factory factory = new Factory("kx.java", SelectionHandler3.class);
		ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getValueIsAdjusting-javax.swing.event.ListSelectionEvent----boolean-"), 6);
		ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedValue-javax.swing.JList----java.lang.Object-"), 2);
	}
}
