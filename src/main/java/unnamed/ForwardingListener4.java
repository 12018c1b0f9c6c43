package unnamed;

class ForwardingListener4 implements Lockable {

    final MainFrame frame;

    ForwardingListener4(MainFrame mainwindow) {
        frame = mainwindow;
    }

    public void accept(MenuEntry menuentry[]) {
        frame.setMenuItems(menuentry);
    }
    
}
