package unnamed;

import java.awt.Color;

class NamedColor {

    public Color color;

    public String name;

    public NamedColor(String name2, Color color) {
        this.name = name2;
        this.color = color;
    }
}
