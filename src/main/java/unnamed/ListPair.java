package unnamed;

import java.util.List;

public class ListPair {
    private List first;
    private List second;

    public ListPair(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
