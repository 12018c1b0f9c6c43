package unnamed;

import java.awt.event.ActionListener;
import java.util.List;

class OptionSelector extends BasePopup {

    public OptionSelector(Object[] tips, Object[] labels,
                          ActionListener listener) {
        super(tips, listener);
        AppMenu.populate(this, labels, listener, false);
    }

    private List components;

    private int counter;

    private String counterNegative;

    private String counterPositive;

    private String counterReset;

    private String counterZero;

    private ConfigEntry config;

    static List setComponents(OptionSelector selector, List components) {
        selector.components = components;
        return components;
    }

    static int setCounter(OptionSelector selector, int counter) {
        selector.counter = counter;
        return counter;
    }

    static String setCounterNegative(OptionSelector selector, String counterNegative) {
        selector.counterNegative = counterNegative;
        return counterNegative;
    }

    static String setCounterPositive(OptionSelector selector, String counterPositive) {
        selector.counterPositive = counterPositive;
        return counterPositive;
    }

    static String setCounterReset(OptionSelector selector, String counterReset) {
        selector.counterReset = counterReset;
        return counterReset;
    }

    static String setCounterZero(OptionSelector selector, String counterZero) {
        selector.counterZero = counterZero;
        return counterZero;
    }

    static ConfigEntry setConfig(OptionSelector selector, ConfigEntry config) {
        selector.config = config;
        return config;
    }

    static List getComponents(OptionSelector selector) {
        return selector.components;
    }

    static int getCounter(OptionSelector selector) {
        return selector.counter;
    }

    static String getCounterNegative(OptionSelector selector) {
        return selector.counterNegative;
    }

    static String getCounterPositive(OptionSelector selector) {
        return selector.counterPositive;
    }

    static ConfigEntry getConfig(OptionSelector selector) {
        return selector.config;
    }

    static String getCounterReset(OptionSelector selector) {
        return selector.counterReset;
    }

    static String getCounterZero(OptionSelector selector) {
        return selector.counterZero;
    }
}
