package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.List;

public interface ModelUpdater {

	void showList(List items);

	void hideList(List items);

	void setBusy(boolean busy);

	void showItems(Collection items, Component parent);

	void putList(String key, List items);

	void putListOptional(String key, List items, boolean flag);

	void putInt(String key, int value);
}
