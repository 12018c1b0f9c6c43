package unnamed;

import javax.swing.JEditorPane;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public class StyledHtmlEditorKit extends HTMLEditorKit
{
	private JEditorPane pane;
	
	@Override
	public void install (JEditorPane pane)
	{
		if (this.pane == pane)
			return;
			
		this.pane = pane;
		super.install (pane);
	}


	@Override
	public void deinstall (JEditorPane pane)
	{
		this.pane = null;
		super.deinstall (pane);
	}

	@Override
	public Document createDefaultDocument()
	{
		StyleSheet defaultStyleSheet = getStyleSheet();
		StyleSheet sheet = new StyleSheet();
		sheet.addStyleSheet (defaultStyleSheet);
		HTMLDocument doc = new ScaledHtmlDocument (sheet);
		
		doc.setParser (getParser());
		doc.setAsynchronousLoadPriority (4);
		doc.setTokenThreshold (100);
		return doc;
	}
}
