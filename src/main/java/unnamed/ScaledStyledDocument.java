package unnamed;

import java.awt.Font;

import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;

public class ScaledStyledDocument extends DefaultStyledDocument
{
	@Override
	public Font getFont (AttributeSet attrs)
	{
		Font font = super.getFont (attrs);
		
		float scale = MainFrame.getInstance().getZoomScale();
		
		if (scale == 1.0f) return font;
		
		float size = font.getSize() * scale;
		
		return font.deriveFont (size);
	}
}
