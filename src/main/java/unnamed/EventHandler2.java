package unnamed;

import java.util.EventListener;

/**
 * Generic EventHandler
 * 
 */
public interface EventHandler2 extends EventListener {

    void handle(ScanOptions options);
    
}
