package unnamed;

import java.util.List;
import java.util.Set;

class ScanResult {
    public String label;
    public Set tags;
    public List items;

    ScanResult() {
    }
}
