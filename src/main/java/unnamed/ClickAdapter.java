package unnamed;

import java.awt.event.MouseAdapter;

class ClickAdapter extends MouseAdapter {
}
