package unnamed;

class GlassPaneHider implements Runnable {
    GlassPaneHider(ScopeFrame frame) {
        this.frame = frame;
    }
    public void run() {
        frame.getGlassPane().setVisible(false);
    }
    final ScopeFrame frame;
}
