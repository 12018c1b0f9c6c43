package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

/**
 * Forwards mouse events to the <code>MouseInputAdapter</code> held by a
 * {@link CustomInternalFrameUI} instance.
 *
 */
public class MouseEventForwarder implements MouseInputListener {

	/**
	 * The <code>CustomInternalFrameUI</code> instance whose listener
	 * receives the forwarded events.
	 */
	final CustomInternalFrameUI owner;
	
	/**
	 * Creates a new <code>MouseEventForwarder</code> instance and
	 * associates it with the specified <code>CustomInternalFrameUI</code>
	 * object.
	 *
	 * @param owner  The <code>CustomInternalFrameUI</code> instance whose
	 *               listener receives the forwarded events.
	 */
	protected MouseEventForwarder(CustomInternalFrameUI owner) {
		this.owner = owner;
	}

	/**
	 * This method is overridden to delegate its processing to another
	 * <code>MouseInputAdapter</code> instance.
	 *
	 * {@inheritDoc}
	 */
	public void mousePressed(MouseEvent event) {
		owner.borderListener.mousePressed(event);
	}
	
	/**
	 * This method is overridden to delegate its processing to another
	 * <code>MouseInputAdapter</code> instance.
	 *
	 * {@inheritDoc}
	 */
	public void mouseEntered(MouseEvent event) {
		owner.borderListener.mouseEntered(event);
	}
	
	/**
	 * This method is overridden to delegate its processing to another
	 * <code>MouseInputAdapter</code> instance.
	 *
	 * {@inheritDoc}
	 */
	public void mouseMoved(MouseEvent event) {
		owner.borderListener.mouseMoved(event);
	}
	
	/**
	 * This method is overridden to delegate its processing to another
	 * <code>MouseInputAdapter</code> instance.
	 *
	 * {@inheritDoc}
	 */
	public void mouseExited(MouseEvent event) {
		owner.borderListener.mouseExited(event);
	}
	
	/**
	 * This method is overridden to delegate its processing to another
	 * <code>MouseInputAdapter</code> instance.
	 *
	 * {@inheritDoc}
	 */
	public void mouseClicked(MouseEvent event) {
		owner.borderListener.mouseClicked(event);
	}
	
	/**
	 * This method is overridden to delegate its processing to another
	 * <code>MouseInputAdapter</code> instance.
	 *
	 * {@inheritDoc}
	 */
	public void mouseReleased(MouseEvent event) {
		owner.borderListener.mouseReleased(event);
	}
	
	/**
	 * This method is overridden to delegate its processing to another
	 * <code>MouseInputAdapter</code> instance.
	 *
	 * {@inheritDoc}
	 */
	public void mouseDragged(MouseEvent event) {
		owner.borderListener.mouseDragged(event);
	}
}
