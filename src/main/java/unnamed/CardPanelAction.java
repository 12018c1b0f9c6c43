package unnamed;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * Card switch listener of a {@link SettingsDialog} that passes the
 * dialog's card panel on to the dialog's card listener, if one is set.
 */
class CardPanelAction
extends CardSwitchListener
{
	final SettingsDialog owner;

	/**
	 * Constructor for this listener.
	 *
	 * @param owner     the owning SettingsDialog
	 * @param viewPanel the root container panel with CardLayout
	 * @param cardLayout the layout used to show cards
	 */
	CardPanelAction(SettingsDialog owner, JPanel viewPanel, CardLayout cardLayout)
	{
		super(owner, viewPanel, cardLayout);
		this.owner = owner;
	}

	/**
	 * Called after the card is shown.
	 */
	@Override
	public void afterShow()
	{
		if (this.owner.cardListener != null) {
			this.owner.cardListener.cardShown(this.owner.cardPanel);
		}
	}
}
