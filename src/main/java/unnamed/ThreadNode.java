package unnamed;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.ThreadReference;

import java.util.List;

public final class ThreadNode implements Checkable {

  private ThreadReference thread;
  private DebugContext2 owner;
  private boolean running;
  private String description;
  private static String[] strings = {decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars(""))};

  public ThreadNode(ThreadReference thread1) {
    thread = thread1;
  }

  private static String getStatusText(ThreadReference thread1) {
    int i = JdiSafeAccess.safeStatus(thread1);
    if (i == 0) return strings[5];
    if (i == 1) return strings[4];
    if (i == 2) return strings[6];
    if (i == 3) return strings[7];
    if (i == 4) return strings[8];
    return i != 5 ? strings[3] : strings[2];
  }

  protected static String monitorInfo(ThreadReference thread1) {
    List list = JdiSafeAccess.safeOwnedMonitors(thread1, false);
    if (list.size() == 0) return "";
    StringBuilder stringbuilder = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      ObjectReference objectreference = (ObjectReference) list.get(i);
      if (i > 0) stringbuilder.append(" ");
      stringbuilder.append(JdiSafeAccess.safeUniqueId(objectreference));
    }

    ObjectReference objectreference1 = JdiSafeAccess.safeContendedMonitor(thread1, false);
    if (objectreference1 != null) {
      stringbuilder.append(strings[0]);
      stringbuilder.append(String.valueOf(JdiSafeAccess.safeUniqueId(objectreference1)));
      stringbuilder.append("");
    }
    if (stringbuilder.length() > 0) return strings[1] + stringbuilder;
    else return "";
  }

  public boolean update(DebugContext2 debugcontext, Counter counter, SuspendReason suspendreason, boolean flag, boolean flag1) {
    running = counter == null || counter.getValue() <= 0;
    owner = debugcontext;
    StringBuilder stringbuilder = new StringBuilder(JdiSafeAccess.safeThreadName(thread));
    stringbuilder.append(strings[14]);
    stringbuilder.append(JdiSafeAccess.safeUniqueId(thread));
    stringbuilder.append(strings[0]);
    stringbuilder.append(getStatusText(thread));
    stringbuilder.append("");
    if (!running) if (suspendreason == null || suspendreason == SuspendReason.NOT_SUSPENDED_BY_EVENT) if (JdiSafeAccess.safeIsAtBreakpoint(thread, false)) stringbuilder.append(strings[12]);
    else stringbuilder.append(strings[9]);
    else {
      stringbuilder.append(strings[11]);
      stringbuilder.append(suspendreason.toString());
      stringbuilder.append("");
    }
    else if (flag) stringbuilder.append(strings[10]);
    else if (flag1) stringbuilder.append(strings[13]);
    String s = monitorInfo(thread);
    if (s.length() > 0) {
      stringbuilder.append(" ");
      stringbuilder.append(s);
    }
    String s1 = stringbuilder.toString();
    boolean flag2 = !s1.equals(description);
    description = s1;
    return flag2;
  }

  public DebugContext2 getOwner() {
    return owner;
  }

  public boolean isActive() {
    return running;
  }

  @Override
  public String toString() {
    return description;
  }

  public ThreadReference getThread() {
    return thread;
  }

  private static char[] toXorChars(String s) {
    char[] ac = s.toCharArray();
    if (ac.length == 1) {
      ac[0] ^= 0x67;
    }
    return ac;
  }

  // Reverses the XOR masking of the stored strings.
  private static String decodeString(char[] ac) {
    for (int i = 0; i < ac.length; i++) {
      int key;
      switch (i % 5) {
      case 0:
        key = 84;
        break;

      case 1:
        key = 34;
        break;

      case 2:
        key = 111;
        break;

      case 3:
        key = 32;
        break;

      default:
        key = 103;
        break;
      }
      ac[i] = (char) (ac[i] ^ key);
    }
    return new String(ac).intern();
  }

}
