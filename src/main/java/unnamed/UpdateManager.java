package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import javax.swing.SwingUtilities;

import solsavo.tool.SolsaVoDialog;

public final class UpdateManager
{
   static Component parentComponent;
   private static boolean enabled = true;
   private static long lastCheckTime;
   private static String lastVersion;
   private static volatile ActionTimer timer;
   private static List listeners = new ArrayList();
   private static long snoozeUntil;
   private static VersionNumber skippedVersion;
   private static long utcOffset;
   private static Random random;
   static {
      Calendar now = Calendar.getInstance();
      utcOffset = now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET);
      random = new Random();
   }
   private UpdateManager() {}
   public static void setParentComponent(Component c) {parentComponent = c;}
   public static int getCheckLevel() {return 3;}
   public static void addListener(NodeEventListener el) {listeners.add(el);}
   public static void removeListener(NodeEventListener el) {
      if (listeners==null) return;
      listeners.remove(el);
   }
   private static void notifyListeners() {
      if (listeners==null) return;
      FlagEvent ev = new FlagEvent(UpdateManager.class, enabled);
      NodeEventListener[] ary = (NodeEventListener[]) listeners.toArray(new NodeEventListener[0]);
      for (int i = 0, n = ary.length; i<n; ++i) ary[i].onEvent(ev);
   }
   public static void setEnabled(boolean b) {
      if (enabled==b) return;
      enabled = b;
      startTimer(false, false);
      notifyListeners();
   }
   public static boolean isEnabled() {return enabled;}
   public static String describe() {
      return "" + lastCheckTime + "\n" +
         "" + Labels.getText() + "\n" +
         "" + (enabled ? "" : "") + "\n" +
         ((snoozeUntil==0) ? "" : ("" + snoozeUntil + "\n")) +
         ((skippedVersion==null) ? "" : ("" + skippedVersion + "\n"));
   }
   public static void applySettings(String s) {
      boolean oldEnabled = enabled;
      int n = s.length();
      for (int i = 0; i<n; i++) {
         char ch = s.charAt(i);
         if (ch=='c' || ch=='f') {
            int p = s.indexOf('\n', i+1);
            if (p<0) break;
            String v = s.substring(i+1, p);
            if (ch=='c') lastVersion = v;
            else if (ch=='f') {
               try {skippedVersion = new VersionNumber(v);}
               catch (VersionFormatException e) {skippedVersion = null;}
            }
            i = p;
         }
         else if (ch=='d' || ch=='e' || ch=='b') {
            FrameInfo info = IntListParser.parseSigned(s, i+1);
            if (info.isActive()) break;
            i = info.getDepth();
            if (ch=='d') enabled = info.getCount()==0;
            else if (ch=='e') snoozeUntil = info.getTimestamp();
            else if (ch=='b') lastCheckTime = info.getTimestamp();
         }
         if (i>=n) break;
         i = s.indexOf('\n', i);
         if (i==-1) break;
      }
      if (!enabled && !Labels.getText().equals(lastVersion)) {
         // running version differs from the stored one, so re-enable update checking
         enabled = true;
      }
      if (enabled!=oldEnabled) notifyListeners();
   }
   static String fetchLatestVersion() {
      ServerInfo siProducer = ServerInfoCache.getServerInfo();
      if (siProducer==null) return null;
      String s = HttpUtil.fetch(strings[3], siProducer.getHost(), siProducer.getPath()+strings[2], 10000, null, 0, 200);
      if (s==null) return null;
      int n = s.length();
      if (n>0 && s.charAt(n-1)=='\n') s = s.substring(0, n-1);
      if (!s.endsWith(strings[1])) return null;
      if (s.length()==2) return null;
      return s.substring(0, s.length()-2);
   }
   static synchronized void checkInBackground() {
      if (SolsaVoDialog.checkModal(null)) {
         startTimer(false, true);
      }
      else new Thread(new StartupTask()).start();
   }
   public static void checkForUpdates(Component parent) {
      BusyCursor.showWaitCursor();
      String latest = fetchLatestVersion();
      BusyCursor.hideWaitCursor();
      if (latest==null) {
         MessageDialog.showWarning(parent, strings[0]);
         return;
      }
      checkForUpdatesInternal(latest, parent, true);
   }
   static void checkForUpdatesInternal(String latest, Component parent, boolean respond) {
      boolean success = latest!=null;
      if (success) {
         String[] s = latest.split("");
         success = s.length<=2 && s.length>=1;
         String[] rec = null;
         String[] rec2 = null;
         if (s.length>0) success = (rec = s[0].split("")).length==3 && success;
         if (s.length>1) success = success && (rec2 = s[1].split("")).length==3;
         VersionNumber backupVer = null, backupMax = null, newVer = null, newMax = null;
         if (success) try {
            backupVer = new VersionNumber(rec[0]);
            backupMax = new VersionNumber(rec[1]);
         }
         catch (VersionFormatException e) {success = false;}
         if (success && rec2!=null) try {
            newVer = new VersionNumber(rec2[0]);
            newMax = new VersionNumber(rec2[1]);
         }
         catch (VersionFormatException e) {success = false;}
         if (!success) {
            if (respond) MessageDialog.showWarning(parent, UpdateManager.strings[4]);
         }
         else {
            VersionNumber currentVersion = null;
            try {
               currentVersion = new VersionNumber(Labels.getText());
            }
            catch (VersionFormatException e) {throw new Error(strings[9], e);}
            boolean updateAvailable = pickMatchingVersion(currentVersion, backupMax, newMax)!=null;
            VersionNumber latestVersion = pickMatchingVersion(currentVersion, backupVer, newVer);
            if (!respond && !updateAvailable) latestVersion = null;
            String url = latestVersion==null ? null : latestVersion.equals(backupVer) ? rec[2] : rec2[2];
            if (respond && latestVersion==null) {
               MessageDialog.showTitledNotice(parent, strings[17], strings[13]);
            }
            else if (latestVersion!=null) {
               boolean displayReason = respond;
               if (snoozeUntil!=0 && System.currentTimeMillis()<=snoozeUntil) {
                  if (skippedVersion==null ||
                      pickMatchingVersion(skippedVersion, backupVer, newVer)!=null) {
                     displayReason = true;
                  }
               }
               else displayReason = true;
               if (displayReason) {
                  boolean canUpdate = isInstallAllowed();
                  DialogResult res = MessageDialog.showConfirm
                     (parent, strings[8] + latestVersion + "" + strings[10] +
                      (updateAvailable ? "" : strings[16]) +
                      (canUpdate ? strings[15] : updateAvailable ? strings[14] : ""),
                      strings[12],
                      (canUpdate ? strings[7] : strings[19]) + (updateAvailable ? strings[6] : strings[11]),
                      canUpdate ? strings[5] : strings[18]
                     );
                  if (res.getResult()==0) {
                     SwingUtilities.invokeLater(new DeferredLocationLoader(url, canUpdate, parent));
                  }
                  else if (!updateAvailable) {
                     return;
                  }
                  else if (res.getResult()==2) {
                     // remind later: the next daily check, due within a day, does not show it again
                     snoozeUntil = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
                     skippedVersion = latestVersion;
                  }
                  else if (res.getResult()==3) {
                     snoozeUntil = Long.MAX_VALUE;
                     skippedVersion = latestVersion;
                  }
                  else {
                     snoozeUntil = 0;
                     skippedVersion = null;
                  }
                  if (respond && res.getResult()!=3 && !enabled) {
                     enabled = true;
                     notifyListeners();
                  }
               }
            }
         }
      }
      if (!respond || success) {
         if (success) lastCheckTime = System.currentTimeMillis();
         startTimer(!success, false);
      }
   }
   private static boolean isInstallAllowed() {
      if (!Platform.isWindows() && !Platform.isMac()) return false;
      if (!AppDirectories.getRootDir().canWrite()) return false;
      return true;
   }
   private static void startTimer(boolean error, boolean retry) {
      if (!enabled) {
         if (timer!=null) timer.cancel();
         timer = null;
         return;
      }
      int spacing;
      if (retry) spacing = 10 * 1000;
      else if (error) spacing = 20 * 60 * 1000;
      else {
         long m = 60 * 60 * 1000;
         long d = 24 * m;
         long offset = utcOffset - 5*m;
         long now = System.currentTimeMillis();
         // time until the next daily check slot, less a random part of an hour
         long nextTime = ((long)((lastCheckTime+offset+3*m)/d + 1)) * d;
         long timeUntilNext = (long) (nextTime - now - offset - random.nextDouble() * m);
         spacing = (int) (timeUntilNext >= 0 ? timeUntilNext : 0);
      }
      if (timer==null) {
         timer = new ActionTimer(spacing, new ActionCallback());
      }
      else timer.setDelay(spacing);
      timer.schedule();
   }
   public static void scheduleCheck() {
      startTimer(false, false);
   }
   private static VersionNumber pickMatchingVersion
   (VersionNumber curr, VersionNumber backup, VersionNumber candidate) {
      if (curr.getStage()==ReleaseType.FINAL) {
         if (curr.isOlderThan(backup)) return backup;
         return null;
      }
      else if (curr.isOlderThan(backup)) return backup;
      if (candidate==null) return null;
      // non-final releases may also move to the candidate version
      if (curr.isOlderThan(candidate)) return candidate;
      return null;
   }
   public static void reset() {
      lastVersion = null;
      lastCheckTime = 0;
   }
   private static String[] strings = {
      xorDecode(toXorChars("")), // 0
      xorDecode(toXorChars("")), // 1
      xorDecode(toXorChars("")), // 2
      xorDecode(toXorChars("")), // 3
      xorDecode(toXorChars("")), // 4
      xorDecode(toXorChars("")), // 5
      xorDecode(toXorChars("")), // 6
      xorDecode(toXorChars("")), // 7
      xorDecode(toXorChars("")), // 8
      xorDecode(toXorChars("")), // 9
      xorDecode(toXorChars("")), // 10
      xorDecode(toXorChars("")), // 11
      xorDecode(toXorChars("")), // 12
      xorDecode(toXorChars("")), // 13
      xorDecode(toXorChars("")), // 14
      xorDecode(toXorChars("")), // 15
      xorDecode(toXorChars("")), // 16
      xorDecode(toXorChars("")), // 17
      xorDecode(toXorChars("")), // 18
      xorDecode(toXorChars("")), // 19
   };
   private static char[] toXorChars(String s) {
      char[] a = s.toCharArray();
      if (a.length == 1) a[0] ^= 0x53;
      return a;
   }
   private static String xorDecode(char[] a) {
      for (int i = 0, n = a.length; i<n; ++i) {
         a[i] ^= (i%5==0 ? 0x0C : i%5==1 ? 0x78 : i%5==2 ? 0x01 : i%5==3 ? 0x07 : 0x53);
      }
      return new String(a).intern();
   }
}
