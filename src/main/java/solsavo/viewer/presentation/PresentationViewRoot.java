package solsavo.viewer.presentation;

class PresentationViewRoot extends PresentationView.MainRoot
{
	final PresentationView f;
	
	PresentationViewRoot(PresentationView aview)
	{
		aview.super();
		f = aview;
	}
}
