package unnamed;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DriveCheckTask implements Runnable {
    final File[] files;
    final boolean[] driveOut;
    private static final JoinPoint.StaticPart fileSystemViewPoint;
    private static final JoinPoint.StaticPart firstDrivePoint;
    private static final JoinPoint.StaticPart secondDrivePoint;

    static {
        try {
            Factory factory = new Factory("qg.java", DriveCheckTask.class);
            fileSystemViewPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig(
                            "9-getFileSystemView-javax.swing.filechooser.FileSystemView----javax.swing.filechooser.FileSystemView-"),
                    0);
            firstDrivePoint = factory.makeSJP("method-call",
                    factory.makeMethodSig(
                            "1-isDrive-javax.swing.filechooser.FileSystemView-java.io.File:-arg0:--boolean-"),
                    2);
            secondDrivePoint = factory.makeSJP("method-call",
                    factory.makeMethodSig(
                            "1-isDrive-javax.swing.filechooser.FileSystemView-java.io.File:-arg0:--boolean-"),
                    4);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    DriveCheckTask(File[] files, boolean[] driveOut) {
        this.files = files;
        this.driveOut = driveOut;
    }

    public void run() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(fileSystemViewPoint);
        FileSystemView view = FileSystemView.getFileSystemView();
        int i = 0;
        // Walk up the parent chain until a drive root is reached.
        while (i++ < 100 && this.files != null && this.files[0] != null) {
            File file = this.files[0];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(firstDrivePoint);
            if (view.isDrive(file)) {
                break;
            }
            this.files[0] = this.files[0].getParentFile();
        }
        boolean[] result = this.driveOut;
        boolean driveCheck;
        if (this.files[0] != null) {
            File file = this.files[0];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(secondDrivePoint);
            if (view.isDrive(file)) {
                driveCheck = true;
            } else {
                driveCheck = false;
            }
        } else {
            driveCheck = false;
        }
        result[0] = driveCheck;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
