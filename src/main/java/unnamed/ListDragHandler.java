package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.DefaultListModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ListDragHandler implements PointTarget {
  final IndicatorList indicatorList;


  ListDragHandler(IndicatorList indicatorList) {
    this.indicatorList = indicatorList;
  }


  public int indexAt(Point pt) {
    IndicatorList list = indicatorList;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    int index = list.locationToIndex(pt);
    if (index < 0)
      return -1;
    IndicatorList list2 = indicatorList;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
    Rectangle bounds = list2.getCellBounds(index, index);
    if (bounds == null)
      return -1;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
    if (bounds.contains(pt)) {
      IndicatorList list3 = indicatorList;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
      list3.setSelectedIndex(index);
      return index;
    }
    return -1;
  }


  public boolean contains(Point pt) {
    int index = indicatorList.indexAtPoint(pt);
    if (indicatorList.dropIndex != index) {
      int lastIndex = indicatorList.dropIndex;
      indicatorList.dropIndex = index;
      if (lastIndex >= 0) {
        Rectangle r = indicatorList.indicatorBounds(lastIndex);
        if (r != null) {
          IndicatorList list = indicatorList;
          ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
          list.repaint(r);
        }
      }
      Rectangle r = indicatorList.indicatorBounds(index);
      if (r != null) {
        IndicatorList list = indicatorList;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
        list.repaint(r);
      }
    }
    return true;
  }


  public void setPoint(int index, Point pt) {
    int newIndex = indicatorList.indexAtPoint(pt);
    if (index == newIndex) {
      reset();
      return;
    }
    IndicatorList list = indicatorList;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
    DefaultListModel model = (DefaultListModel)list.getModel();
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
    Object element = model.remove(index);
    if (newIndex > index)
      newIndex--;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
    model.add(newIndex, element);
    indicatorList.dropIndex = -1;
    indicatorList.updateRange(index, newIndex);
    IndicatorList list2 = indicatorList;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
    list2.setSelectedIndex(newIndex);
    IndicatorList list3 = indicatorList;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
    list3.repaint();
  }


  public void reset() {
    int lastIndex = indicatorList.dropIndex;
    indicatorList.dropIndex = -1;
    Rectangle r = indicatorList.indicatorBounds(lastIndex);
    if (r != null) {
      IndicatorList list = indicatorList;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
      list.repaint(r);
    }
  }


  public Component getComponent() {
    return indicatorList;
  }
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  private static final JoinPoint.StaticPart ajc$tjp_2;
  private static final JoinPoint.StaticPart ajc$tjp_3;
  private static final JoinPoint.StaticPart ajc$tjp_4;
  private static final JoinPoint.StaticPart ajc$tjp_5;
  private static final JoinPoint.StaticPart ajc$tjp_6;
  private static final JoinPoint.StaticPart ajc$tjp_7;
  private static final JoinPoint.StaticPart ajc$tjp_8;
  private static final JoinPoint.StaticPart ajc$tjp_9;
  private static final JoinPoint.StaticPart ajc$tjp_10;
  private static final JoinPoint.StaticPart ajc$tjp_11;

  static {
   try {
    Factory ajc$factory = new Factory("", ListDragHandler.class);
    ajc$tjp_0 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-locationToIndex-swb-java.awt.Point:-arg0:--int-"), 4);
    ajc$tjp_1 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-getCellBounds-swb-int:int:-arg0:arg1:--java.awt.Rectangle-"), 1);
    ajc$tjp_10 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-repaint-swb----void-"), 8);
    ajc$tjp_11 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-repaint-swb-java.awt.Rectangle:-arg0:--void-"), 30);
    ajc$tjp_2 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-contains-java.awt.Rectangle-java.awt.Point:-arg0:--boolean-"), 33);
    ajc$tjp_3 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-setSelectedIndex-swb-int:-arg0:--void-"), 7);
    ajc$tjp_4 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-repaint-swb-java.awt.Rectangle:-arg0:--void-"), 34);
    ajc$tjp_5 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-repaint-swb-java.awt.Rectangle:-arg0:--void-"), 31);
    ajc$tjp_6 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-getModel-swb----javax.swing.ListModel-"), 15);
    ajc$tjp_7 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-remove-javax.swing.DefaultListModel-int:-arg0:--java.lang.Object-"), 29);
    ajc$tjp_8 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-add-javax.swing.DefaultListModel-int:java.lang.Object:-arg0:arg1:--void-"), 43);
    ajc$tjp_9 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-setSelectedIndex-swb-int:-arg0:--void-"), 23);
   } catch (Throwable undeclared$) {
    throw rethrow$(undeclared$);
   }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
   throw (T) thrown;
  }
}
