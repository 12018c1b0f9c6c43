package flgl.gui_util;

class GuiPlaceholder {
}
