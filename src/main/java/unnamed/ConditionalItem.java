package unnamed;

import javax.swing.Icon;

class ConditionalItem extends FlatToolButton {
    final DocumentFrame2 frame;
    
    ConditionalItem(DocumentFrame2 documentFrame, String flatGrayCut, String buttonCommand, Icon icon, int republishTag) {
        super(flatGrayCut, buttonCommand, icon, republishTag);
        this.frame = documentFrame;
    }

    @Override
    public void setEnabled(boolean enable) {
        // The super constructor enables the button before frame is set.
        super.setEnabled(enable && frame != null && frame.file != null);
    }
    
}
