package unnamed;

import java.awt.Component;
import java.util.EnumSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Shows the state menu of an item button.
 *
 * It enables the menu entries for the normal, maximized and iconified
 * states, updates the label item and displays the popup menu at the
 * given location.
 */
class WindowStateHandler
extends PopupMouseAdapter
{
	final OwnerPanel owner;
	private static final JoinPoint.StaticPart callSite0;
	private static final JoinPoint.StaticPart callSite1;
	private static final JoinPoint.StaticPart callSite2;
	private static final JoinPoint.StaticPart callSite3;
	private static final JoinPoint.StaticPart callSite4;
	private static final JoinPoint.StaticPart callSite5;

	static {
		try {
			Factory factory = new Factory("db.java", WindowStateHandler.class);
			callSite0 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEnabled-bxb-boolean:-arg0:--void-"), 2);
			callSite1 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEnabled-bxb-boolean:-arg0:--void-"), 8);
			callSite2 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEnabled-bxb-boolean:-arg0:--void-"), 0);
			callSite3 = factory.makeSJP("method-call", factory.makeMethodSig("1-getParent-uyb----java.awt.Container-"), 11);
			callSite4 = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-bxb-boolean:-arg0:--void-"), 11);
			callSite5 = factory.makeSJP("method-call", factory.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"), 5);
		}
		catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Constructor for the window action handler.
	 *
	 * @param panel the associated panel
	 */
	WindowStateHandler(OwnerPanel panel) {
		this.owner = panel;
	}

	/**
	 * Updates the state menu entries for the item of the given button
	 * and displays the popup menu at the given location.
	 *
	 * @param component the source component (an item button)
	 * @param x x-coordinate for popup location
	 * @param y y-coordinate for popup location
	 */
	@Override
	public void onPopup(Component component, int x, int y) {
		IconTextButton buttonComponent = (IconTextButton)component;
		ToolItem toolItem = IconTextButton.getSpec(buttonComponent);
		ItemState currentState = toolItem.getState();
		EnumSet<ItemState> availableStates = toolItem.getFlags();

		// Enable a state only if it is supported and not the current one
		boolean minimizeEnabled = currentState != ItemState.NORMAL && availableStates.contains(ItemState.NORMAL);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(callSite0);
		OwnerPanel.firstButton.setEnabled(minimizeEnabled);

		boolean maximizeEnabled = currentState != ItemState.MAXIMIZED && availableStates.contains(ItemState.MAXIMIZED);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(callSite1);
		OwnerPanel.secondButton.setEnabled(maximizeEnabled);

		boolean closeEnabled = currentState != ItemState.ICONIFIED && availableStates.contains(ItemState.ICONIFIED);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(callSite2);
		OwnerPanel.thirdButton.setEnabled(closeEnabled);

		// Show the label item only when docked
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(callSite3);
		boolean docked = this.owner.getParent() instanceof DockLayoutPane;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(callSite4);
		this.owner.labelItem.setVisible(docked);
		if (currentState != ItemState.ICONIFIED) {
			toolItem.close();
		}

		// Show popup menu at specified location
		buttonComponent.setForcedSelected(true);
		this.owner.toggleButton.setTarget(buttonComponent);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(callSite5);
		this.owner.toggleButton.show(component, x, y);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T)throwable;
	}
}
