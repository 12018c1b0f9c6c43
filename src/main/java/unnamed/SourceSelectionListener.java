package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SourceSelectionListener implements ActionListener {
    final MainFrame mainWindow;
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        try {
            Factory factory = new Factory("ht.java", SourceSelectionListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"), 3);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    SourceSelectionListener(MainFrame mainWindow) {
        this.mainWindow = mainWindow;
    }

    public void actionPerformed(ActionEvent event) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        NamedFile recentFile = (NamedFile) ((ObjectMenuItem)event.getSource()).getValue();
        if(recentFile == null) {
            mainWindow.openDocument(null, false, true, mainWindow);
            return;
        }

        mainWindow.openDocument(recentFile.getFile(), false, true, mainWindow);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
