package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FlavorTransferable implements Transferable {
    private DataFlavor[] flavors;
    private int kind;
    private Object payload;

    @SuppressWarnings("all")
    private static final JoinPoint.StaticPart checkEquals;
    @SuppressWarnings("all")
    private static final JoinPoint.StaticPart checkGetData;
    @SuppressWarnings("all")
    private static final JoinPoint.StaticPart checkUnsupported;

    {
        flavors = new DataFlavor[]{DragAndDropController.flavor};
    }

    public FlavorTransferable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return flavors;
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        DataFlavor expected = DragAndDropController.flavor;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(checkEquals);
        return flavor.equals(expected);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        DataFlavor expected = DragAndDropController.flavor;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(checkGetData);
        if (flavor.equals(expected)) {
            return new FlavorData(kind, payload, null);
        }
        DataFlavor unsupported = flavor;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(checkUnsupported);
        throw new UnsupportedFlavorException(unsupported);
    }

    static {
        try {
            Factory factory = new Factory("", FlavorTransferable.class);
            checkEquals = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-equals-java.awt.datatransfer.DataFlavor-java.awt.datatransfer.DataFlavor:-arg0:--boolean-"), 1);
            checkGetData = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-equals-java.awt.datatransfer.DataFlavor-java.awt.datatransfer.DataFlavor:-arg0:--boolean-"), 6);
            checkUnsupported = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--java.awt.datatransfer.UnsupportedFlavorException-java.awt.datatransfer.DataFlavor:-arg0:--"), 2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
