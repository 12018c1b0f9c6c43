package unnamed;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.Location;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;

public final class StackFrameInfo2 implements FrameEntry {
	private String description;
	private boolean unavailable;
	private String text;
	private Location location;
	private ThreadReference thread;
	private String declaringTypeName;
	private String sourceFileName;
	private int lineNumber;
	private int frameIndex;
	private static String[] labels = {decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask(""))};

	public StackFrameInfo2(StackFrame stackFrame, int index) {
		this.frameIndex = index;
		try {
			location = stackFrame.location();
			thread = stackFrame.thread();
			Location location2 = location;
			Method method = location2.method();
			location2 = method.location();
			ReferenceType declaringType = location2.declaringType();
			declaringTypeName = declaringType.name();
			lineNumber = -1;
			boolean isNative = method.isNative();
			if (!isNative) {
				lineNumber = location.lineNumber();
				if (lineNumber != -1) {
					try {
						sourceFileName = location.sourceName();
					} catch (AbsentInformationException absentInformationException) {
					}
				}
			}
			StringBuilder stringBuilder = new StringBuilder(new StringBuilder().append(declaringTypeName).append(".").toString());
			stringBuilder.append(method.name());
			stringBuilder.append(labels[8]);
			if (isNative) {
				stringBuilder.append(labels[1]);
			} else {
				if (sourceFileName == null) {
					stringBuilder.append(labels[2]);
				} else {
					stringBuilder.append(sourceFileName);
				}
				stringBuilder.append(labels[4] + lineNumber);
			}
			stringBuilder.append(")");
			long codeIndex = location.codeIndex();
			if (codeIndex >= 0L) {
				stringBuilder.append(new StringBuilder().append(labels[3]).append(codeIndex).toString());
			}
			description = stringBuilder.toString();
			return;
		} catch (ObjectCollectedException objectCollectedException) {
			description = labels[0];
		} catch (VMDisconnectedException vMDisconnectedException) {
			description = labels[5];
		} catch (VMOutOfMemoryException vMOutOfMemoryException) {
			description = labels[7];
		} catch (InvalidStackFrameException invalidStackFrameException) {
			description = labels[6];
		}
		unavailable = true;
	}

	public StackFrameInfo2(String text) {
		unavailable = true;
		this.text = text;
		description = text;
	}

	public boolean isUnavailable() {
		return unavailable;
	}

	public String getText() {
		return text;
	}

	public Location getLocation() {
		return location;
	}

	public ThreadReference getThread() {
		return thread;
	}

	public String getDeclaringTypeName() {
		return declaringTypeName;
	}

	public String getSourceFileName() {
		return sourceFileName;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	@Override
	public String toString() {
		return description;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof StackFrameInfo2)) {
			return false;
		}
		StackFrameInfo2 other = (StackFrameInfo2) object;
		if ((location == null) != (other.location == null)) {
			return false;
		}
		if ((thread == null) != (other.thread == null)) {
			return false;
		}
		return ((location == null) || (location.equals(other.location))) && ((thread == null) || (thread.equals(other.thread)));
	}

	@Override
	public int hashCode() {
		return (location == null ? 0 : location.hashCode()) + (thread == null ? 0 : thread.hashCode());
	}

	public int getFrameIndex() {
		return frameIndex;
	}

	private static char[] unmask(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x65;
		}
		return chars;
	}

	// Reverses the XOR masking applied to the string constants of this class
	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 121;
					break;
				case 1:
					key = 71;
					break;
				case 2:
					key = 107;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 101;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
