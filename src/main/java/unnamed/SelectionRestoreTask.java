package unnamed;

import javax.swing.JList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectionRestoreTask
        implements Runnable {
    final FileChooserPanel2 fileChooserPanel;
    private static final JoinPoint.StaticPart ajc$staticPart1;

    static {
        try {
            Factory factory = new Factory("", SelectionRestoreTask.class);
            ajc$staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelectedIndices-javax.swing.JList-[I:-arg0:--void-"), 0);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    SelectionRestoreTask(FileChooserPanel2 fileChooserPanel) {
        this.fileChooserPanel = fileChooserPanel;
    }

    public void run() {
        JList fileList = this.fileChooserPanel.fileList;
        int[] emptyIndices = FileChooserPanel2.emptyIndices;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$staticPart1);
        fileList.setSelectedIndices(emptyIndices);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
