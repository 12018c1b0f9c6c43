package unnamed;

import javax.swing.Icon;

class ConditionalItem extends FlatToolButton {
    final DocumentFrame2 frame;
    
    ConditionalItem(DocumentFrame2 documentFrame, String flatGrayCut, String buttonCommand, Icon icon, int republishTag) {
        this.frame = documentFrame;
        super(flatGrayCut, buttonCommand, icon, republishTag);
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable && frame.file != null);
    }
    
}
