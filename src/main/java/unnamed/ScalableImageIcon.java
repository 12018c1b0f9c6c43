package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ScalableImageIcon extends FileIcon {

	private static int sizes[] = new int[] {12, 16, 24, 32, 48};
	private static int offsets[] = new int[] {0, 12, 28, 52, 84};
	private Image images[] = new Image[sizes.length];
	private String prefix;
	private String suffix;
	private int baseSize;
	private int width;
	private int height;
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;

	static {
		try {
			Factory factory = new Factory("", ScalableImageIcon.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getImage-ftb----java.awt.Image-"), 29);
			ajc$tjp_1 = factory.makeSJP("method-call",
				factory.makeMethodSig("29-getDefaultToolkit-java.awt.Toolkit----java.awt.Toolkit-"), 20);
			ajc$tjp_2 = factory.makeSJP("method-call",
				factory.makeMethodSig("401-getImage-java.awt.Toolkit-java.net.URL:-arg0:--java.awt.Image-"), 20);
			ajc$tjp_3 = factory.makeSJP("method-call",
				factory.makeMethodSig("1-setImage-ftb-java.awt.Image:-arg0:--void-"), 30);
			ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-getImageLoadStatus-ftb----int-"), 63);
			ajc$tjp_5 = factory.makeSJP("method-call",
				factory.makeMethodSig("1-setImage-ftb-java.awt.Image:-arg0:--void-"), 42);
			ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("1-getImage-ftb----java.awt.Image-"), 61);
			ajc$tjp_7 = factory.makeSJP("method-call",
				factory.makeMethodSig("401-drawImage-java.awt.Graphics-java.awt.Image:int:int:int:int:int:int:int:int:java.awt.image.ImageObserver:-arg0:arg1:arg2:arg3:arg4:arg5:arg6:arg7:arg8:arg9:--boolean-"),
				61);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private ScalableImageIcon() {
	}

	private ScalableImageIcon(URL url, URI uri) {
		super(url, uri);
		String pathString = uri.getPath();
		int dotIndex = pathString.lastIndexOf('.');
		if (dotIndex <= 0)
			return;
		int startIndex;
		for (startIndex = dotIndex; startIndex > 0 && pathString.charAt(startIndex - 1) >= '0' && pathString.charAt(startIndex - 1) <= '9'; --startIndex);
		if (startIndex == dotIndex)
			return;
		baseSize = Integer.parseInt(pathString.substring(startIndex, dotIndex));
		prefix = pathString.substring(pathString.lastIndexOf('/', startIndex) + 1, startIndex);
		suffix = pathString.substring(dotIndex);
	}

	public static ScalableImageIcon fromUri(URI uri) {
		try {
			URL url = uri.toURL();
			return new ScalableImageIcon(url, uri);
		} catch (MalformedURLException e) {
			return new ScalableImageIcon();
		}
	}

	public void setHeight(int height0) {
		if (height == height0)
			return;
		int nearestIndex;
		for (nearestIndex = 0; nearestIndex + 1 < sizes.length && sizes[nearestIndex + 1] <= height0; ++nearestIndex);
		int nearestSize = sizes[nearestIndex];
		if (nearestSize != baseSize) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
			Image image0 = getImage();
			String filename = prefix + nearestSize + suffix;
			try {
				URL url = UriResolver.resolve(getUri(), filename).toURL();
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
				Toolkit toolkit = Toolkit.getDefaultToolkit();
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
				Image image = toolkit.getImage(url);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
				setImage(image);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
				if (getImageLoadStatus() == MediaTracker.COMPLETE)
					baseSize = nearestSize;
				else {
					// Keep the previous image when the sized variant could not be loaded
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
					setImage(image0);
				}
			} catch (MalformedURLException e) {
			}
		}
		int h = super.getIconHeight();
		int w = super.getIconWidth();
		int v = height0 / h;
		if (v > 0)
			height = h * v;
		else
			height = height0;
		width = w * height / h;
	}

	@Override
	public int getIconHeight() {
		if (height > 0)
			return height;
		else
			return super.getIconHeight();
	}

	@Override
	public int getIconWidth() {
		if (width > 0)
			return width;
		else
			return super.getIconWidth();
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		if (width > 0 && height > 0) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
			Image image0 = getImage();
			int x1 = x + width;
			int y1 = y + height;
			int h = super.getIconHeight();
			int w = super.getIconWidth();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
			g.drawImage(image0, x, y, x1, y1, 0, 0, w, h, null);
		} else {
			super.paintIcon(c, g, x, y);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
