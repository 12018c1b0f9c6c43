package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FileListTransferable implements Transferable {
   private DataFlavor[] flavors;
   private List files;
   private List fileListCache;
   final DragSourceBase outer;
   private static final JoinPoint.StaticPart ajc$tjp_0;
   private static final JoinPoint.StaticPart ajc$tjp_1;
   private static final JoinPoint.StaticPart ajc$tjp_2;

   public FileListTransferable(DragSourceBase outer, List files) {
      this.outer = outer;
      this.flavors = new DataFlavor[]{DataFlavor.javaFileListFlavor};
      this.files = files;
   }

   @Override
   public DataFlavor[] getTransferDataFlavors() {
      return this.flavors;
   }

   @Override
   public boolean isDataFlavorSupported(DataFlavor flavor) {
      DataFlavor fileListFlavor = DataFlavor.javaFileListFlavor;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      return flavor.equals(fileListFlavor);
   }

   @Override
   public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
      DataFlavor fileListFlavor = DataFlavor.javaFileListFlavor;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
      if (flavor.equals(fileListFlavor)) {
         // the converted list is built once, on first request
         if (this.fileListCache == null) {
            this.fileListCache = this.outer.transform(this.files);
         }

         return this.fileListCache;
      } else {
         DataFlavor unsupported = flavor;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
         throw new UnsupportedFlavorException(unsupported);
      }
   }

   static {
      try {
         Factory factory = new Factory("", FileListTransferable.class);
         ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-equals-java.awt.datatransfer.DataFlavor-java.awt.datatransfer.DataFlavor:-arg0:--boolean-"), 2);
         ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-equals-java.awt.datatransfer.DataFlavor-java.awt.datatransfer.DataFlavor:-arg0:--boolean-"), 1);
         ajc$tjp_2 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.datatransfer.UnsupportedFlavorException-java.awt.datatransfer.DataFlavor:-arg0:--"), 9);
      } catch (RuntimeException e) {
         throw new ExceptionInInitializerError(e);
      }
   }
}
