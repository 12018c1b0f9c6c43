package unnamed;

import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.Field;
import com.sun.jdi.InternalException;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class FrameTypeNode extends BaseValueNode
{
    final BreakpointManager manager;
    private ReferenceType frameType;
    private boolean hasError;

    public FrameTypeNode(final BreakpointManager m) {
        super(m);
        this.manager = m;
    }

    @Override
    public boolean hasValueView() {
        return this.value != null;
    }

    @Override
    public boolean isExpanded() {
        return this.value != null;
    }

    @Override
    public void prepare() {
        StackFrame stackFrame = null;
        if (this.manager.currentIndex >= 0) {
            final StackFrameInfo2 sf = (StackFrameInfo2)this.manager.stackFrames.get(this.manager.currentIndex);
            stackFrame = JdiSafeAccess.safeGetFrame(sf.getThread(), sf.getFrameIndex());
        }
        this.hasError = false;
        this.value = null;
        this.frameType = null;
        try {
            try {
                this.value = ((stackFrame == null) ? null : stackFrame.thisObject());
            }
            catch (InternalException e) {
                this.hasError = true;
            }
            this.frameType = ((stackFrame == null) ? null : stackFrame.location().declaringType());
        }
        catch (InvalidStackFrameException e2) {}
        catch (VMDisconnectedException ex) {}
        catch (VMOutOfMemoryException e3) {}
    }

    @Override
    public DebugSymbol createModel(final boolean useNumArray, final boolean b, final boolean b2, final ApplicabilityKind allowsAsChild) {
        final DebugSymbol varMan = super.createModel(useNumArray, b, b2, allowsAsChild);
        if (this.value == null) {
            if (this.frameType != null) {
                varMan.setName(JdiSafeAccess.safeTypeName((Type)this.frameType));
            }
            varMan.setRequiresParent(true);
            varMan.addKindFlag(NodeFlag.CATEGORY_CREATE_INVOKE);
            varMan.addKindFlag(NodeFlag.INVOKE);
            varMan.addKindFlag(NodeFlag.CREATE);
            varMan.addKindFlag(NodeFlag.CREATE_ARRAY);
            varMan.addKindFlag(NodeFlag.TYPE_VIEW);
        }
        else {
            varMan.setName(FrameTypeNode.labels[1]);
        }
        return varMan;
    }

    @Override
    protected String describeValue() {
        if (this.value == null) {
            return null;
        }
        return super.describeValue();
    }

    @Override
    public String getLabel() {
        if (this.value == null) {
            return FrameTypeNode.labels[2];
        }
        return FrameTypeNode.labels[1];
    }

    @Override
    public String describeChildren(final List origList, final List notFound, final ReferenceType refType) {
        if (this.value == null) {
            final String className = JdiSafeAccess.safeTypeName((Type)this.frameType);
            if (this.hasError) {
                return FrameTypeNode.labels[0];
            }
            return className;
        }
        else {
            return JdiSafeAccess.safeTypeName((Type)this.frameType);
        }
    }

    @Override
    public boolean evaluateInto(final TreeNodeModel forTree, final boolean includeObject, final boolean attachedFrame) {
        if (this.value != null) {
            return super.evaluateInto(forTree, includeObject, attachedFrame);
        }
        if (this.frameType == null) {
            if (forTree != null) {
                forTree.removeAllChildren();
            }
            return false;
        }
        try {
            final List fields = new ArrayList();
            for (final Field next : this.frameType.allFields()) {
                if (next.isStatic()) {
                    fields.add(next);
                }
            }
            if (this.comparator != null) {
                Collections.sort(fields, this.comparator);
            }
            else {
                Collections.sort(fields, BreakpointManager.fieldComparator);
            }
            return this.manager.updateVariableNodes(forTree, fields, this.fieldsOfType(), this.frameType, this.frameType.getValues(fields), includeObject, null, attachedFrame, this.children, this.fields, this.expandable, this.sorted, this.comparator, this.declaredType, this.columnInfo);
        }
        catch (ClassNotPreparedException ex) {}
        catch (ObjectCollectedException ex2) {}
        catch (VMDisconnectedException ex3) {}
        catch (VMOutOfMemoryException ex4) {}
        if (forTree != null) {
            forTree.removeAllChildren();
        }
        return false;
    }

    @Override
    public Type declaredTypeOf() {
        return this.frameType;
    }
    private static String[] labels;
    static {
        FrameTypeNode.labels = new String[] { decode(xorChars("")), decode(xorChars("")), decode(xorChars("")) };
    }
    private static char[] xorChars(final String password) {
        final char[] c = password.toCharArray();
        if (c.length == 1) {
            final char[] array = c;
            final int n = 0;
            array[n] ^= ' ';
        }
        return c;
    }
    private static String decode(final char[] c) {
        for (int i = 0, length = c.length; i < length; ++i) {
            final char[] array = c;
            final int n = i;
            array[n] ^= ((i % 5 == 0) ? '\u0002' : ((i % 5 == 1) ? '_' : ((i % 5 == 2) ? '}' : ((i % 5 == 3) ? 'r' : ' '))));
        }
        return new String(c).intern();
    }
}
