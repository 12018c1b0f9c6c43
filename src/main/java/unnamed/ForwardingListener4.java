package unnamed;

class ForwardingListener4 implements ArrayCallback {

    final MainFrame frame;

    ForwardingListener4(MainFrame mainwindow) {
        frame = mainwindow;
    }

    public void accept(NamePair menuentry[]) {
        frame.setMenuItems(menuentry);
    }
    
}
