package unnamed;

import java.util.List;

public interface Handler
{
    void handle(Project project);
    
    void handleAll(Project project, List list);
}
