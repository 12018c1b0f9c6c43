package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

@SuppressWarnings("serial")

public class DockLayoutPane extends JLayeredPane {
    // main content, placed on the default layer
    private JComponent footer;

    // associated with the palette header component
    private ComponentHandle layoutInfo;

    public DockLayoutPane(JComponent footer, ComponentHandle layoutInfo) {
        this.footer = footer;
        this.layoutInfo = layoutInfo;

        // the palette header goes on the palette layer, above the main content
        add(footer, DEFAULT_LAYER);
        add(layoutInfo.getComponent(), PALETTE_LAYER);
    }

    @Override
    public void doLayout() {
        Component paletteHeader = layoutInfo.getComponent();

        int paletteHeaderHeight = paletteHeader.getPreferredSize().height;
        int headerPosition = layoutInfo.getIndex();
        Dimension parentSize = getSize();

        // set the main container's height to the container's existing height minus the header position
        footer.setSize(parentSize.width, (parentSize.height - headerPosition));
        // stretch the palette header to the full width at its preferred height
        paletteHeader.setSize(parentSize.width, paletteHeaderHeight);

        if(layoutInfo.isExpanded()) {
            paletteHeader.setLocation(0, 0);

            if(layoutInfo.isVisible())
                footer.setLocation(0, headerPosition);
            else
                footer.setLocation(0, paletteHeaderHeight);
        } else {
            footer.setLocation(0, 0);
            paletteHeader.setLocation(0, (parentSize.height - paletteHeaderHeight));
        }
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(0, 0);
    }

    @Override
    public Dimension getMinimumSize() {
        return new Dimension(0, 0);
    }
}
