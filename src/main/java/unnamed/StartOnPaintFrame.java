package unnamed;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.JFrame;

class StartOnPaintFrame extends SplashWindow {
    final DeferredShow starter;
    final JFrame dummyFrame;
    StartOnPaintFrame(Frame f,URL imageLoc,String imgText,String rtlText[],Rectangle imgTextRect,String flavorImgText,Rectangle flavorImgTextRect
                                                           ,DeferredShow starter,JFrame dummyFrame) {
                                                               super(f,imageLoc,imgText,rtlText,imgTextRect,flavorImgText,flavorImgTextRect);
                                                               this.starter=starter;
                                                               this.dummyFrame=dummyFrame;
                                                           }
    
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        
        if(!Launcher.started) {
            Launcher.started=true;
            Main.start(starter,dummyFrame);
        }
    }
}
