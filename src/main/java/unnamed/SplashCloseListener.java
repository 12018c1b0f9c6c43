package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SplashCloseListener implements ActionListener
{
        final SplashWindowListener owner;
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;

        static {
            try {
                Factory factory = new Factory("tg.java", SplashCloseListener.class);
                ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-k1b-boolean:-arg0:--void-"),
                        0);
                ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-dispose-k1b----void-"), 4);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        SplashCloseListener(final SplashWindowListener splashWindowListener) {
            this.owner = splashWindowListener;
        }
        

        public void actionPerformed(final ActionEvent actionEvent) {
            final SplashWindow splash = this.owner.splashWindow;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(SplashCloseListener.ajc$tjp_0);
            splash.setVisible(false);
            final SplashWindow splash2 = this.owner.splashWindow;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(SplashCloseListener.ajc$tjp_1);
            splash2.dispose();
            this.owner.starter.show();
        }
        

        
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
