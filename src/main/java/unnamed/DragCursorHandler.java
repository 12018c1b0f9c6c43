package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class DragCursorHandler {
	private static Cursor[] namedCursors;
	private static boolean[] namedCursorLoaded;
	private static Cursor[] valueCursors;
	private static boolean[] valueCursorLoaded;
	private static Cursor textCursor;
	private static boolean textCursorLoaded;
	static boolean fallbackImageEnabled;
	private static Image fallbackImage;
	BoundsInfo dragSession;
	PointLocator host;
	int effectiveAction;
	int userAction;
	boolean dropAllowed;
	private DragGestureRecognizer recognizer;
	DragSourceListener dragSourceListener;
	private static String fontName;

	static {
		fontName = decodeString(toXoredChars(""));
		namedCursors = new Cursor[2];
		namedCursorLoaded = new boolean[2];
		valueCursors = new Cursor[2];
		valueCursorLoaded = new boolean[2];
		fallbackImageEnabled = Platform.isMac();
		namedCursor(true);
		namedCursor(false);
		valueCursor(true);
		valueCursor(false);
		textCursor();
		if(fallbackImageEnabled) {
			fallbackImage();
		}
	}
		
	public DragCursorHandler (Component component, PointLocator hostComponent) {
		this.dragSourceListener = new DragCursorListener(this);
		this.host = hostComponent;
		DragSource dragSource = DragSource.getDefaultDragSource();
		DragStarter starter = new DragStarter(this);
		this.recognizer = dragSource.createDefaultDragGestureRecognizer(component, 1073741827, starter);
	}

	private static Cursor namedCursor(boolean canDrop) {
		int index = canDrop ? 0 : 1;
		if(!namedCursorLoaded[index]) {
			namedCursorLoaded[index] = true;
			namedCursors[index] = createCursor(CursorType.BY_NAME, canDrop);
		}

		return namedCursors[index];
	}

	private static Cursor valueCursor(boolean canDrop) {
		int index = canDrop ? 0 : 1;
		if(!valueCursorLoaded[index]) {
			valueCursorLoaded[index] = true;
			valueCursors[index] = createCursor(CursorType.BY_VALUE, canDrop);
		}

		return valueCursors[index];
	}

	private static Cursor textCursor() {
		if(!textCursorLoaded) {
			textCursorLoaded = true;
			textCursor = createCursor(CursorType.TEXT, true);
		}

		return textCursor;
	}

	static Image fallbackImage() {
		if(fallbackImage == null) {
			fallbackImage = createImage(CursorType.BY_NAME, false, true);
		}

		return fallbackImage;
	}

	private static Cursor createCursor(CursorType type, boolean canDrop) {
		Image image = createImage(type, canDrop, false);
		if(image == null) {
			return null;
		} else {
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			Point hotSpot = new Point(0, 0);
			String cursorName = type.name();
			return toolkit.createCustomCursor(image, hotSpot, cursorName);
		}
	}

	// Draws the cursor image; when forceSize is set, a missing cursor size falls back to 20x20.
	private static Image createImage(CursorType type, boolean canDrop, boolean forceSize) {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		String name = fontName;
		short fontSize = 20;
		byte fontStyle = 0;
		Font font = new Font(name, fontStyle, fontSize);
		FontRenderContext context = new FontRenderContext((AffineTransform)null, false, false);
		LineMetrics metrics = font.getLineMetrics("", context);
		double lineHeight = metrics.getHeight();
		int size = (int)(lineHeight + 0.5D);
		if(size < 8) {
			size = 8;
		}

		Dimension cursorSize = toolkit.getBestCursorSize(size, size);
		if(cursorSize.width <= 0 || cursorSize.height <= 0) {
			if(!forceSize) {
				return null;
			}

			cursorSize.width = 20;
			cursorSize.height = 20;
		}

		Image image = new BufferedImage(cursorSize.width, cursorSize.height, 6);
		Graphics2D graphics = (Graphics2D)image.getGraphics();
		Color transparent = new Color(0.0F, 0.0F, 0.0F, 0.0F);
		graphics.setColor(transparent);
		int width = cursorSize.width;
		int height = cursorSize.height;
		graphics.fillRect(0, 0, width, height);
		int boxSize = Math.min(cursorSize.width, cursorSize.height);
		if(size < boxSize) {
			boxSize = size;
		}

		int stroke = Math.max(1, (boxSize - 2) / 6);
		if(type == CursorType.TEXT && boxSize > 6 && boxSize % 2 != stroke % 2) {
			--boxSize;
		}

		Color accent;
		if(canDrop) {
			accent = new Color(0, 130, 0);
		} else {
			accent = Color.blue;
		}

		if(type == CursorType.BY_NAME || type == CursorType.TEXT) {
			Color white = Color.white;
			graphics.setColor(white);
		} else {
			graphics.setColor(accent);
		}

		graphics.fillRect(0, 0, boxSize - 1, boxSize - 1);
		if(type == CursorType.BY_NAME) {
			graphics.setColor(accent);
		} else {
			Color black = Color.black;
			graphics.setColor(black);
		}

		graphics.drawRect(0, 0, boxSize - 1, boxSize - 1);
		if(type == CursorType.BY_NAME) {
			int barHeight = boxSize / 3;
			graphics.fillRect(0, 0, boxSize - 1, barHeight);
		} else if(type == CursorType.TEXT && boxSize > 6) {
			graphics.setColor(accent);
			int baseLength = Math.max(3, (boxSize - 2) * 3 / 5);
			int length = baseLength / 2 * 2 + stroke;
			int verticalLength = length;
			int horizontalLength = Math.min(length, boxSize - 4);
			verticalLength = Math.min(verticalLength, boxSize - 4);
			int x = (boxSize - horizontalLength) / 2;
			int y = (boxSize - verticalLength) / 2;
			graphics.fillRect(x, y, horizontalLength, stroke);
			x = (boxSize - stroke) / 2;
			y = (boxSize - verticalLength) / 2;
			graphics.fillRect(x, y, stroke, verticalLength);
		}

		graphics.dispose();
		return image;
	}

	void dragOver(DragSourceDragEvent event) {
		DragSourceContext context = event.getDragSourceContext();
		context.setCursor((Cursor)null);
		this.userAction = event.getUserAction();
		if((event.getTargetActions() & 1073741824) != 0) {
			this.effectiveAction = 1073741824;
		} else {
			this.effectiveAction = this.userAction;
		}

		DragSourceContext updatedContext = event.getDragSourceContext();
		Cursor cursor = this.currentCursor();
		updatedContext.setCursor(cursor);
	}

	void dropped(DragSourceDropEvent event) {
		if(!event.getDropSuccess()) {
			Point location = event.getLocation();
			if(this.dragSession.getTarget() == null || this.effectiveAction == 1) {
				this.dragSession.clearTarget();
			}

			DebuggerViewCallbacks callbacks = this.dragSession.getCallbacks();
			if(callbacks == null) {
				return;
			}

			callbacks.showMenuAt(this.dragSession, location);
		}

		this.dragSession = null;
	}

	public void releaseRecognizer() {
		DragGestureRecognizer gestureRecognizer = this.recognizer;
		gestureRecognizer.setComponent((Component)null);
	}

	SelectionTransferable createTransferable(BoundsInfo info) {
		SelectionTransferable tran = new SelectionTransferable(this.dragSession);
		return tran;

	}

	final Cursor currentCursor() {
		if(this.effectiveAction == 1073741824) {
			return this.dropAllowed ? DragSource.DefaultCopyDrop : DragSource.DefaultCopyNoDrop;
		} else {
			Cursor cursor = null;
			if(!fallbackImageEnabled && !this.dragSession.isNote() && (this.dropAllowed || this.dragSession.getCallbacks() != null) || this.dragSession.isNote() && this.dropAllowed) {
				if(this.dragSession.isNote()) {
					cursor = textCursor();
				} else if(this.dragSession.getTarget() != null && this.effectiveAction == 2) {
					cursor = namedCursor(this.dropAllowed);
				} else {
					cursor = valueCursor(this.dropAllowed);
				}
			}

			if(cursor == null) {
				if(this.effectiveAction == 1) {
					cursor = this.dropAllowed ? DragSource.DefaultLinkDrop : DragSource.DefaultLinkNoDrop;
				} else {
					cursor = this.dropAllowed ? DragSource.DefaultMoveDrop : DragSource.DefaultMoveNoDrop;
				}
			}

			return cursor;
		}
	}

	private static char[] toXoredChars(String text) {
		char[] chars = text.toCharArray();
		if(chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 57);
		}

		return chars;
	}

	// Reverses the XOR encoding of string constants using a five-value key cycle.
	private static String decodeString(char[] chars) {
		int length = chars.length;

		for(int index = 0; length > index; ++index) {
			int key;
			switch(index % 5) {
			case 0:
				key = 83;
				break;
			case 1:
				key = 57;
				break;
			case 2:
				key = 99;
				break;
			case 3:
				key = 102;
				break;
			default:
				key = 57;
			}

			char[] target = chars;
			int position = index;
			char current = chars[index];
			char keyChar = (char)key;
			current = (char)(current ^ keyChar);
			target[position] = current;
		}

		String result = new String(chars);
		result = result.intern();
		return result;
	}

}
