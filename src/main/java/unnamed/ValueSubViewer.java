package unnamed;

import javax.swing.JComponent;

import solsavo.Viewer;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.gui.SubViewer;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

public class ValueSubViewer extends SubViewer {
    private static ViewerPriorityEntry defaultOptions = new ViewerPriorityEntry(false, true);
    private ValueWatch settings;
    private MainPanel panel;
    
    public ValueSubViewer(Viewer w, ViewerInitData o) {
        super(w);
        boolean readOnly = ((ExpressionViewerInit)o).isReadOnly();
        settings = new ValueWatch(((ExpressionViewerInit)o).getModel(), null, null, null, null, true, readOnly, null, defaultOptions, null);
    }

    @Override
    public void setValue(Value v, DebugContext debugContext, String name, String description, boolean isLocal) {
        settings.update(isLocal, v, null, debugContext);
    }

    @Override
    public JComponent getComponent() {
        if (panel == null) {
            panel = new MainPanel(settings.getHost(), true, true, null);
            panel.addFrame(settings, null, null, true, null);
        }
        return panel;
    }

    @Override
    public void update() {
        settings.scheduleRefresh();
    }

    @Override
    public void update(DebugContext debugContext) {
        settings.evaluate(debugContext);
    }

    @Override
    public void closed() {
        // the panel's listeners (the value broadcast's among them) go first, while the watch has its host
        if (panel != null) {
            panel.dispose();
        }
        settings.dispose();
        super.closed();
    }    
    
}
