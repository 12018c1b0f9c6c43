package unnamed;

class ForwardingListener2 implements IndexSink {
	final DocumentFrame doc;

	ForwardingListener2(DocumentFrame doc) {
		this.doc = doc;
	}

	public void setDepth(int depth) {
		if (depth == 4)
			doc.keepMarks();
		if (doc.activeDocumentHandler == null)
			return;
		if (depth == 3)
			doc.editor.setRanges((int[]) null);
		if (depth == 4)
			this.doc.activeDocumentHandler.snapshotChanged(doc.editor.snapshot());
		else
			this.doc.activeDocumentHandler.stateChanged(doc.editor.currentState());
	}

	public void setBounds(int xStart, int yStart, int width, int height) {
		if (doc.activeDocumentHandler == null)
			return;
		doc.activeDocumentHandler.boundsChanged(xStart, yStart, width, height);
	}

	public void setPosition(int position, int length) {
		doc.updateStatus();
		if (doc.activeDocumentHandler == null)
			return;
		this.doc.activeDocumentHandler.positionChanged(position, length);
	}
}
