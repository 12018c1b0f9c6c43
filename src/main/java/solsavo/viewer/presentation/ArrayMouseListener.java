package solsavo.viewer.presentation;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ArrayMouseListener extends MouseAdapter {
final SimplePresentationArrayView view;
    
ArrayMouseListener(SimplePresentationArrayView view){
    this.view = view;
}
    
public void mousePressed(MouseEvent e){
    SimplePresentationArrayView.handleMouse(view, e);
}
    
}
