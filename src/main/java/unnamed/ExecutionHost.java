package unnamed;

import java.awt.Component;
import java.util.List;

public interface ExecutionHost {
    public void show(Object target, int flags, String spath, String heap[], StringListener flusher, Component cmp);
    public List listNames(String uri, int line);
    public String lookup(String lib, String local);
}
