package solsavo.viewer.presentation;

class PresentationViewRoot extends PresentationView.MainRoot
{
	final PresentationView f;
	
	private PresentationViewRoot(PresentationView aview)
	{
		aview.super();
		f = aview;
	}
}
