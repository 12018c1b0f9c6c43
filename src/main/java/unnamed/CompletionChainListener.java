package unnamed;

class CompletionChainListener implements Acceptor {
	final Acceptor doAfter;
	final Project owner;
	CompletionChainListener(Project owner,Acceptor doAfter) {
		this.owner=owner;
		this.doAfter=doAfter;
	}

	public void accept(ExecResult result) {
		owner.updateEditor(false,false,false,false);
		if(doAfter!=null)
			doAfter.accept(result);
	}
	}
