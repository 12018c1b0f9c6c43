package unnamed;

import javax.swing.SwingUtilities;

class UiUpdater2 implements ProjectListener2 {
    
    final GraphLayoutPanel panel;
    
    UiUpdater2(GraphLayoutPanel panel) 
    {this.panel = panel;}
    
    public void updateUI() {
        if (GraphLayoutPanel.actionRegistry != null)
          SwingUtilities.updateComponentTreeUI(GraphLayoutPanel.actionRegistry);
        if (panel.keyBindings != null)
          SwingUtilities.updateComponentTreeUI(panel.keyBindings);
        if (panel.edgeMenu != null)
          SwingUtilities.updateComponentTreeUI(panel.edgeMenu);
        if (panel.backgroundMenu != null)
          SwingUtilities.updateComponentTreeUI(panel.backgroundMenu);
        if (panel.bottomSplit != null)
          SwingUtilities.updateComponentTreeUI(panel.bottomSplit);
    }

}
