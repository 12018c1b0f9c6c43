package unnamed;

import java.util.List;

public interface ListLookup {
	List listByName(String name);
}
