package unnamed;

import java.util.List;

/** The labels of one group of a switch and the statements that follow them. */
public class Tuple {
    final List first;
    final List second;

    public Tuple(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
