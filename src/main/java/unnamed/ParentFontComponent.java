package unnamed;

import java.awt.Font;

class ParentFontComponent extends UndoableTextField
{

	public ParentFontComponent(String type)
	{
		super(type);
	}
	
	public void updateUI()
	{
		super.updateUI();

		if(this.getParent() == null)
			return;
		
		Font parentFont = getParent().getFont();
		Font font = this.getFont();
		
		font = font.deriveFont(parentFont.getSize2D());
		this.setFont(font);
	}

}
