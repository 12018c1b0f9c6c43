package unnamed;

import com.sun.jdi.ReferenceType;

import java.util.List;

class EmptyTypeLabelProvider extends BaseValueNode {
    final BreakpointManager manager;

    private EmptyTypeLabelProvider(BreakpointManager manager) {
        super(manager);
        this.manager = manager;
    }

    @Override
    public String describe(List values, List fields, ReferenceType type) {
        return "";
    }

    EmptyTypeLabelProvider(BreakpointManager manager,
                           MethodComparator comparator) {
        this(manager);
    }
}
