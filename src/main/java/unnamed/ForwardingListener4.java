package unnamed;

class ForwardingListener4 implements Lockable {

    final MainWindow frame;

    ForwardingListener4(MainWindow mainwindow) {
        frame = mainwindow;
    }

    public void accept(MenuEntry menuentry[]) {
        frame.setMenuItems(menuentry);
    }
    
}
