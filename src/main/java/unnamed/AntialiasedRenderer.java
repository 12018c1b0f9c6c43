package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class AntialiasedRenderer extends ParentFontComponent {
    public boolean antialias;
    final SettingsDialog settingsDialog;

    public AntialiasedRenderer(final SettingsDialog settingsDialog, final String text) {
        super(text);
        this.settingsDialog = settingsDialog;
    }

    @Override // unnamed.ParentFontComponent
    public Graphics getComponentGraphics(final Graphics graphics) {
        SwingWindowUtils.setTextAntialiasing((Graphics2D) graphics, this.antialias);
        return graphics;
    }
}
