package unnamed;

import java.awt.Component;
import java.util.Comparator;

class ComponentLevelComparator implements Comparator {

    public int compareLevels(Component component, Component component1) {
        int i = IconTextButton.getSpec((IconTextButton) component).getCount();
        int j = IconTextButton.getSpec((IconTextButton) component1).getCount();
        if (i < j)
            return -1;
        return i <= j ? 0 : 1;
    }

    public int compare(Object obj, Object obj1) {
        return compareLevels((Component) obj, (Component) obj1);
    }

}
