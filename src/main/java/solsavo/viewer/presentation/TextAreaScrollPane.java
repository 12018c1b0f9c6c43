package solsavo.viewer.presentation;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JScrollPane;

class TextAreaScrollPane extends JScrollPane {
final PresentationView view;
    
TextAreaScrollPane(PresentationView view, Component component){
    super(component);
    this.view = view;
}
    
public Dimension getPreferredSize(){
    Dimension size = view.errorArea.getPreferredSize();
    Insets i = getInsets();
    return new Dimension(size.width+i.left+i.right, size.height+i.top+i.bottom);
}
}
