package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** Holds the folder field of a UrlChooserDialog, stretched to the panel's width. */
class DirectoryPanel extends JPanel {

    DirectoryPanel(DirectoryComboBox field) {
        super(new BorderLayout());
        add(field, BorderLayout.CENTER);
    }
}
