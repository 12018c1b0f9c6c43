package solsavo.viewer.presentation;

import java.awt.Rectangle;

import solsavo.viewer.Util;

class ScrollToItemTask implements Runnable {
final int index;
final BasicPresentationListView view;
    
ScrollToItemTask(BasicPresentationListView view, int index){
    this.view = view;
    this.index = index;
}
    
public void run(){
    if (view.panel==null){
        return;
    }
    Rectangle rect = view.getElementRect(index);
    Rectangle displayed = Util.getScrolledRect(view.panel);
    // widen the target so the element ends up centered
    if (view.showVertical()){
        int spaceAbove = (displayed.height-rect.height)/2;
        if (spaceAbove>0){
            rect.y -= spaceAbove;
            rect.height += 2*spaceAbove;
        }
    }
    else{
        int spaceLeft = (displayed.width-rect.width)/2;
        if (spaceLeft>0){
            rect.x -= spaceLeft;
            rect.width += 2*spaceLeft;
        }
    }
    view.panel.scrollRectToVisible(rect);
}
    
}
