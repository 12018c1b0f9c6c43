package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

import solsavo.viewer.Sizes;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ThinBorderPanel extends JPanel
{

    final MainPanel mainPanel;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;

    static
    {
        try
        {
            Factory factory = new Factory("", ThinBorderPanel.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getFont-fyb----java.awt.Font-"), 0);
            ajc$tjp_1 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getFontMetrics-fyb-java.awt.Font:-arg0:--java.awt.FontMetrics-"), 1);
            ajc$tjp_2 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getHeight-java.awt.FontMetrics----int-"), 2);
            ajc$tjp_3 = factory.makeSJP("method-call",
                    factory.makeMethodSig("9-createLineBorder-javax.swing.BorderFactory-java.awt.Color:int:-arg0:arg1:--javax.swing.border.Border-"),
                    3);
            ajc$tjp_4 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setBorder-fyb-javax.swing.border.Border:-arg0:--void-"), 3);
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    ThinBorderPanel(MainPanel mainpanel)
    {
        super();
        mainPanel = mainpanel;
    }

    @Override
    public void updateUI()
    {
        super.updateUI();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        Font font = getFont();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        FontMetrics fontmetrics = getFontMetrics(font);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
        int i = Sizes.getVeryThinEdge(fontmetrics.getHeight());
        Color color = Color.lightGray;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
        Object obj = BorderFactory.createLineBorder(color, i);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
        setBorder(((Border) (obj)));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
