package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParentActionListener implements ActionListener
{
	final ScopeEditDialog scopeEditDialog;
	
	ParentActionListener(ScopeEditDialog scopeEditDialog)
	{
		this.scopeEditDialog = scopeEditDialog;
	}
	
	public void actionPerformed(ActionEvent event) 
	{
		scopeEditDialog.subscribe();
	}

}
