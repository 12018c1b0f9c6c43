package solsavo.viewer.presentation;

import java.awt.Graphics;

import javax.swing.JPanel;

class MainViewPanel
        extends JPanel {
    final SimplePresentationArrayView view;

    MainViewPanel(SimplePresentationArrayView view, boolean doubleBuffered) {
        super(doubleBuffered);
        this.view = view;
    }

    @Override
    public void paintComponent(Graphics g) {
        view.paintMainView(g);
    }
}
