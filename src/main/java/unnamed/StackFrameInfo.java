package unnamed;

import com.sun.jdi.InternalException;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.Location;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;

public class StackFrameInfo {

	private ThreadReference thread;

	private int frameIndex;

	private int depth;
	private ReferenceType declaringType;
	private Method method;
	private ObjectReference thisObject;

	public StackFrameInfo(ThreadReference thread, int frameIndex) {
		this.thread = thread;
		this.frameIndex = frameIndex;
		depth = JdiSafeAccess.safeFrameCount(thread) - this.frameIndex - 1;

		StackFrame frame = getFrame();
		if (frame == null) {
			return;
		}

		try {
			Location location = frame.location();
			declaringType = location.declaringType();
			method = location.method();
			thisObject = null;

			try {
				thisObject = frame.thisObject();
			}
			catch (InternalException e) {
			}
		}
		catch (InvalidStackFrameException e) {
		}
		catch (VMDisconnectedException e) {
		}
		catch (VMOutOfMemoryException e) {
		}
	}

	public StackFrame getFrame() {
		return JdiSafeAccess.safeGetFrameAt(thread, frameIndex);
	}

	public ThreadReference getThread() {
		return thread;
	}

	public ReferenceType getDeclaringType() {
		return declaringType;
	}

	public Method getMethod() {
		return method;
	}

	public int getDepth() {
		return depth;
	}

	/**
	 * Returns the "this" object of the frame, or null if none was
	 * obtained.
	 */
	public ObjectReference getThisObject() {
		return thisObject;
	}

	/**
	 * @return a new {@link MethodScope} for this frame
	 */
	public MethodScope createVariableAccess() {
		return new MethodScope(this);
	}
}
