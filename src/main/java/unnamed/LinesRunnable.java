package unnamed;

class LinesRunnable implements Runnable {
    StringArrayDispatcher owner;
	String[] lines;
    LinesRunnable(final StringArrayDispatcher dispatcher, final String[] lins) {
        owner = dispatcher;
		lines = lins;
	}

  public void run() {
    owner.mainFrame.openNewEditWindow2(lines);
  }
}
