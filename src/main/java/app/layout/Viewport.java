/*
 * Holds the state for showing one layout on one component, so that the same layout can be shown on
 * several components. Screen placement comes from four matrices: translate (holding origin),
 * scale, rotateX and rotateZ. These are combined into transform and inverseTransform, and each
 * change to them goes through updateMatrices before the repaint. setScrollPosition turns an origin
 * into a scroll offset and hands it to the scroll element, and setOffset turns an offset back into
 * the origin. resizeIfChanged tracks the component size and owns the off-screen buffer. mode falls
 * to 0 while adjusting and is then restored from savedMode.
 */
package app.layout;

import flgl.util.DPoint;
import flgl.util.Matrix44;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ThreadChecker;

/**	An internal class containing the view-local state of a graph, which
	allows the <i>same</i> graph to be drawn on <i>multiple</i> components.
*/
class Viewport {
	public Viewport(Layout layout) {
		this.layout = layout;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		// A size of -1 makes the first resizeIfChanged see a change.
		this.size = new Dimension(-1, -1);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		this.bounds = new Rectangle();
		this.origin = new DPoint(0.0D, 0.0D);
		this.scale = layout.globalScale;
		this.zoomFactor = 1.0D;
		this.transform = new Matrix44();
		this.inverseTransform = new Matrix44();
		this.scaleMatrix = new Matrix44();
		this.translateMatrix = new Matrix44();
		this.rotateXMatrix = new Matrix44();
		this.rotateZMatrix = new Matrix44();
		this.unrotated = true;
		this.savedMode = 1;
		this.mode = 1;
		this.dirty = true;
		// Start values for the per-button table, kept as given.
		this.buttonActions = new int[] { 0x78, 0x780, 1, 1920, 4, 6, 1920, 4, 1920 };
		this.angle = new AngleHandler(this, layout);
		this.scaleElement = new ScaleBinding(this, layout);
		this.scroll = new ScrollBinding(this, layout);
		this.angle.setAngles(0.0D, -1.5707963267948966D, null);
		// Uniform scale on x, y and z. The [3][3] entry of 1 keeps the matrix homogeneous.
		this.scaleMatrix.matrix[0][0] = this.scaleMatrix.matrix[1][1] = this.scaleMatrix.matrix[2][2] = this.scale;
		this.scaleMatrix.matrix[3][3] = 1.0D;
		// The translate matrix starts as identity and is copied as the base of both rotation
		// matrices.
		this.translateMatrix.matrix[0][0] = this.translateMatrix.matrix[1][1] = this.translateMatrix.matrix[2][2] = this.translateMatrix.matrix[3][3] = 1.0D;
		this.rotateXMatrix.setTo(this.translateMatrix);
		// These entries equal setRotation(0, -π/2): -cos 0 = -1 on the y and z diagonal and sin 0
		// = 0 off it. This flips y and z and fits unrotated = true.
		this.rotateXMatrix.matrix[1][1] = (this.rotateXMatrix.matrix[2][2] = -1.0D);
		this.rotateXMatrix.matrix[2][1] = -(this.rotateXMatrix.matrix[1][2] = 0.0D);
		this.rotateZMatrix.setTo(this.translateMatrix);
		updateMatrices();
	}
	
	final Layout layout;
	
	JComponent component;
	Image buffer;

	/**
	 * Last component size seen, compared on every resizeIfChanged.
	 */
	Dimension size;
	Rectangle bounds;
	int insetLeft;
	int insetTop;
	/**
	 * Component size minus insets, never below 0.
	 */
	int innerWidth;
	int innerHeight;
	/**
	 * Scroll offset in layout units, that is, offset / scale.
	 */
	private double dragX;
	private double dragY;
	private DPoint origin;
	AngleElement angle;
	/**
	 * Always zoomFactor * layout.globalScale.
	 */
	double scale;
	private double zoomFactor;
	ScaleElement scaleElement;
	ScrollElement scroll;
	Matrix44 transform;
	Matrix44 inverseTransform;
	private Matrix44 scaleMatrix;
	private Matrix44 translateMatrix;
	Matrix44 rotateXMatrix;
	Matrix44 rotateZMatrix;
	boolean unrotated;
	boolean showAxes;
	boolean anchored;
	private double anchorX;
	private double anchorY;
	/**
	 * The mode that toggleMode(false) restores.
	 */
	private int savedMode;
	int mode;
	
	private boolean dirty;
	int[] buttonActions;

	/** Updates the scroll range to the current scale and scrolls to the origin.
	*/
	void updateScroll() {
		// The area adds one inner size to the scaled content, so the content can scroll until an
		// inner-size margin shows on either side.
		double scrollWidth = this.layout.contentWidth * this.scale + this.innerWidth * 2.0D;
		double scrollHeight = this.layout.contentHeight * this.scale + this.innerHeight * 2.0D;
		this.scroll.setSize(scrollWidth, scrollHeight, this.innerWidth, this.innerHeight);
		// Re-sends the current origin so the position fits the new range.
		setScrollPosition(this.origin.x, this.origin.y);
	}

	public void updateMatrices() {
		// Both results come from the same four matrices, so skipping this call leaves the
		// transforms out of date. The mouse listener maps pointers through inverseTransform.
		this.transform.set(this.translateMatrix, this.scaleMatrix, this.rotateXMatrix, this.rotateZMatrix);
		this.inverseTransform.setInverse(this.translateMatrix, this.scaleMatrix, this.rotateXMatrix, this.rotateZMatrix);
		this.transform.scalex = (this.transform.scaley = this.scale);
	}

	Graphics2D getComponentGraphics() {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
		Graphics2D graphics = (Graphics2D) this.component.getGraphics();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
		graphics.setFont(this.layout.font);
		// The component must be set. A missing buffer is created here through resizeIfChanged.
		if (this.buffer == null)
			resizeIfChanged();
		Layout.setPureStroke(graphics);
		return graphics;
	}

	public Graphics2D getImageGraphics() {
		// Callers get null until a buffer exists.
		if (this.buffer == null) {
			return null;
		}
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
		Graphics2D graphics = (Graphics2D) this.buffer.getGraphics();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
		graphics.setFont(this.layout.font);
		Layout.setPureStroke(graphics);
		return graphics;
	}

	/**	Moves the drawing to the given scroll offset.
	*/
	public void setOffset(double xOffset, double yOffset) {
		this.dragX = xOffset / this.scale;
		this.dragY = yOffset / this.scale;
		// This is the inverse of setScrollPosition. With innerWidth 300, minX 10 and scale 2,
		// origin 100 gives offset 180. setOffset(180) gives dragX 90 and origin (-90 - 10) * 2 +
		// 300 = 100.
		double newOriginX = (-this.dragX - this.layout.minX) * this.scale + this.innerWidth;
		double newOriginY = (-this.dragY + this.layout.maxY) * this.scale + this.innerHeight;
		// The start of the layout's drag moves by the same delta as the origin and so stays fixed
		// relative to the drawing.
		this.layout.startX -= this.origin.x - newOriginX;
		this.layout.startY -= this.origin.y - newOriginY;
		this.origin.x = newOriginX;
		this.origin.y = newOriginY;
		// Column 3 holds the translation.
		this.translateMatrix.matrix[0][3] = newOriginX;
		this.translateMatrix.matrix[1][3] = newOriginY;
		updateMatrices();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
		this.component.repaint();
	}

	void setScrollPosition(double originX, double originY) {
		// The y term has the opposite sign because y is flipped, so maxY is at the top.
		double xOffset = -(originX - this.innerWidth) - this.layout.minX * this.scale;
		double yOffset = -(originY - this.innerHeight) + this.layout.maxY * this.scale;
		this.scroll.setPosition(xOffset, yOffset, null);
	}

	/**	Scrolls to the origin moved by the given fractions of the inner size;
		while the component has no size yet, the fractions are remembered.
	*/
	void setAnchoredPosition(double originX, double originY, double xFraction, double yFraction) {
		// For example, innerWidth 400 and xFraction 0.25 shift the origin by 100.
		setScrollPosition(originX + this.innerWidth * xFraction, originY + this.innerHeight * yFraction);
		if (this.size.width <= 0) {
			this.anchorX = xFraction;
			this.anchorY = yFraction;
		}
	}

	boolean resizeIfChanged() {
		boolean changed = false;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
		Dimension newSize = this.component.getSize();
		if ((newSize.width != this.size.width) || (newSize.height != this.size.height)) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
			Insets insets = this.component.getInsets();
			this.insetLeft = insets.left;
			this.insetTop = insets.top;
			// The inner sizes are set first because setScrollPosition uses them.
			this.innerWidth = (newSize.width - insets.left - insets.right);
			this.innerHeight = (newSize.height - insets.top - insets.bottom);
			if (this.innerWidth < 0) {
				this.innerWidth = 0;
			}
			if (this.innerHeight < 0) {
				this.innerHeight = 0;
			}
			// A later resize keeps the centre fixed: growing from 400 to 600 wide moves the origin
			// by 100.
			if (this.size.width > 0) {
				setScrollPosition(
						this.origin.x + (newSize.width - this.size.width) / 2.0D,
						this.origin.y + (newSize.height - this.size.height) / 2.0D);
			} else if (this.anchored) {
				setAnchoredPosition(this.origin.x, this.origin.y, this.anchorX, this.anchorY);
			} else {
				// The first unanchored resize centres the bounds. With width 500, minX 0, maxX 100
				// and scale 2, origin.x is 150, so the midpoint 50 lands at 150 + 50 * 2 = 250.
				setScrollPosition(
						0.5D * (newSize.width - (this.layout.minX + this.layout.maxX) * this.scale),
						0.5D * (newSize.height + (this.layout.minY + this.layout.maxY) * this.scale));
			}
			// The size is stored after the branches because they need the old size.
			this.size.width = newSize.width;
			this.size.height = newSize.height;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
			this.bounds.setSize(newSize);
			this.buffer = null;
			changed = true;
		}
		// The image is at least 1×1. The return value is true only when the size changed, not when
		// the buffer alone was recreated.
		if (this.buffer == null) {
			if (this.size.width <= 0) {
				this.size.width = 1;
			}
			if (this.size.height <= 0) {
				this.size.height = 1;
			}
			int width = this.size.width;
			int height = this.size.height;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
			this.buffer = this.component.createImage(width, height);
		}
		return changed;
	}

	void setRotation(double yaw, double pitch) {
		// Pitch is offset by π/2, so the pitch -π/2 gives the default y-z flip.
		this.rotateXMatrix.matrix[1][1] = (this.rotateXMatrix.matrix[2][2] = -Math.cos(pitch + 1.5707963267948966D));
		this.rotateXMatrix.matrix[2][1] = -(this.rotateXMatrix.matrix[1][2] = -Math.sin(pitch + 1.5707963267948966D));
		this.rotateZMatrix.matrix[0][0] = (this.rotateZMatrix.matrix[1][1] = Math.cos(yaw));
		this.rotateZMatrix.matrix[1][0] = -(this.rotateZMatrix.matrix[0][1] = -Math.sin(yaw));
		updateMatrices();
		// The view counts as unrotated within 1e-9 of yaw 0 and pitch -π/2.
		this.unrotated = ((Math.abs(yaw) < 1.0E-09D) && (Math.abs(pitch + 1.5707963267948966D) < 1.0E-09D));
		// The component check lets this run before the viewport is attached.
		if (this.component != null) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
			this.component.repaint();
		}
	}

	/**
	 * Recomputes scale from the current globalScale with the same zoom.
	 */
	void reapplyZoom() { setZoom(this.zoomFactor); }

	void setZoom(double zoom) {
		double oldScale = this.scale;
		this.zoomFactor = zoom;
		this.scale = (zoom * this.layout.globalScale);
		this.scaleMatrix.matrix[0][0] = (this.scaleMatrix.matrix[1][1] = this.scaleMatrix.matrix[2][2] = this.scale);
		updateMatrices();
		updateScroll();
		// Keeps the point at the component centre fixed. With width 400, origin 100 and scale 1 →
		// 2, the new origin is 200 - 2 * (200 - 100) = 0. Layout x = 100 stays at 200.
		setScrollPosition(this.size.width / 2.0D - this.scale / oldScale * (this.size.width / 2.0D - this.origin.x),
				this.size.height / 2.0D - this.scale / oldScale * (this.size.height / 2.0D - this.origin.y));
		if (this.component != null) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
			this.component.repaint();
		}
	}

	boolean toggleMode(boolean lowDetail) {
		// Returns whether the viewport was already in mode 0.
		boolean ret = this.mode == 0;
		if (lowDetail)
			this.mode = 0;
		else {
			this.mode = this.savedMode;
		}
		return ret;
	}

	void setMode(int newMode) {
		// While mode 0 is active, only savedMode changes, and it takes effect at
		// toggleMode(false).
		if (this.savedMode == this.mode)
			this.mode = newMode;
		this.savedMode = newMode;
	}
	/**
	 * Static join points, one for each call that ThreadChecker's advice precedes.
	 */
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
	private static final JoinPoint.StaticPart ajc$tjp_12;

	static {
		try {
			Factory factory = new Factory("Viewport.java", Class.forName("app.layout.Viewport"));
			ajc$tjp_0 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 0);
			ajc$tjp_1 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--java.awt.Rectangle----"), 0x34);
			ajc$tjp_10 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-createImage-javax.swing.JComponent-int:int:-arg0:arg1:--java.awt.Image-"), 143);

			ajc$tjp_11 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-repaint-javax.swing.JComponent----void-"), 6);

			ajc$tjp_12 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-repaint-javax.swing.JComponent----void-"), 0x3D);

			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getGraphics-javax.swing.JComponent----java.awt.Graphics-"), 64);

			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("401-setFont-java.awt.Graphics2D-java.awt.Font:-arg0:--void-"), 63);

			ajc$tjp_4 = factory.makeSJP("method-call",
					factory.makeMethodSig("401-getGraphics-java.awt.Image----java.awt.Graphics-"), 100);

			ajc$tjp_5 = factory.makeSJP("method-call",
					factory.makeMethodSig("401-setFont-java.awt.Graphics2D-java.awt.Font:-arg0:--void-"), 0x7A);

			ajc$tjp_6 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-repaint-javax.swing.JComponent----void-"), 82);

			ajc$tjp_7 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getSize-javax.swing.JComponent----java.awt.Dimension-"), 106);

			ajc$tjp_8 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getInsets-javax.swing.JComponent----java.awt.Insets-"), 85);

			ajc$tjp_9 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setSize-java.awt.Rectangle-java.awt.Dimension:-arg0:--void-"), 0x4A);

		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Rethrows the throwable unchanged, even a checked one.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
