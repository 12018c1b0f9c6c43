package unnamed;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FileDeleter {

    private static String[] strings = {
            decode(decode("")), decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode("")), decode(decode("")),
            decode(decode("")), decode(decode("")), decode(decode(""))
    };

    public static void deleteFiles(File[] files, Component parent, Window window, Handler handler) {
        if(files.length == 0) {
            return;
        }
        boolean useNative;

        if(!confirmDelete(files, parent)) {
            return;
        }

        if(!Platform.isWindows()) {
            useNative = false;
        } else {
            useNative = nativ.NativeLoader.isLoaded();
        }

        String message = null;
        if(useNative) {
            message = strings[3];
        } else {
            message = strings[1];
        }

        if(files.length == 1) {
            if(SafeFiles.isRealDirectory(files[0])) {
                message += strings[28] + files[0].getAbsolutePath() + strings[22];
            } else {
                message += strings[4] + files[0].getAbsolutePath() + strings[22];
            }
        } else {
            boolean hasDirectories = false;
            boolean hasFiles = false;
            for(int i = 0; i < files.length; i++) {
                if(SafeFiles.isRealDirectory(files[i])) {
                    hasDirectories = true;
                } else {
                    hasFiles = true;
                }
            }

            if(hasFiles && hasDirectories) {
                message += strings[18] + files.length + strings[11];
            } else if(hasDirectories) {
                message += strings[18] + files.length + strings[12];
            } else {
                message += strings[18] + files.length + strings[26];
            }
        }

        Map openDocuments = new HashMap();
        Map projectsByFile = new HashMap();
        Map projectFiles = new HashMap();
        Set classFiles = new HashSet();
        for(int i = 0; i < files.length; i++) {
            DocumentFrame frame = DocumentFrame.open(files[i]);
            if(frame != null) {
                openDocuments.put(files[i], frame);
            }

            List containing = Project.findAllContaining(files[i]);
            if(containing.size() == 0) {
                containing = null;
            }

            if(containing != null) {
                projectsByFile.put(files[i], containing);
            }

            Project project = Project.findByFile(files[i]);
            if(project != null) {
                projectFiles.put(files[i], project);
            }

            if(files[i].getName().endsWith(strings[5])) {
                Set collected = new HashSet();
                if(containing != null) {
                    for (Object item : containing) {
                        Project containingProject = (Project) item;
                        Project.collectFiles(files[i], false, false, collected, new Object[2], containingProject);
                    }
                } else {
                    Project.collectFiles(files[i], false, false, collected, new Object[2], null);
                }

                if(collected.size() > 0) {
                    classFiles.addAll(collected);
                }
            }
        }

        EnumSet<OpenOption> flags = EnumSet.noneOf(OpenOption.class);
        if(files.length > 1) {
            flags.add(OpenOption.MULTIPLE);
        }

        if(openDocuments.size() > 0) {
            flags.add(OpenOption.OPEN);
        }

        if(projectsByFile.size() > 0) {
            flags.add(OpenOption.IN_PROJECTS);
        }

        if(projectFiles.size() > 0) {
            flags.add(OpenOption.IS_PROJECT);
        }

        if(classFiles.size() > 0) {
            flags.add(OpenOption.HAS_CLASSES);
        }

        OpenOptions options = OpenOptionsDialog.showDialog(message, flags, parent);
        if(options == null) {
            return;
        }

        int driveCount = 0;
        int nonEmptyDirCount = 0;
        int otherCount = 0;
        int readOnlyCount = 0;
        int missingCount = 0;
        if(options.removeFromProjects()) {
            Map filesByProject = new HashMap();
            for (Object item : projectsByFile.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                for (Object value : (List) entry.getValue()) {
                    Project project = (Project) value;
                    List list = (List) filesByProject.get(project);
                    if(list == null) {
                        list = new ArrayList();
                        filesByProject.put(project, list);
                    }

                    list.add(entry.getKey());
                }

            }

            for (Object item : filesByProject.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                handler.handleAll((Project) entry.getKey(), (List) entry.getValue());
            }

        }

        if(options.removeProjects()) {
            for (Object item : projectFiles.values()) {
                Project project = (Project) item;
                handler.handle(project);
            }

        }

        String firstFailed = null;
        boolean failed[] = new boolean[files.length];
        List paths;
        if(!useNative) {
            paths = null;
        } else {
            paths = new ArrayList();
        }

        for(int i = 0; i < files.length; i++) {
            File file = files[i];
            if(!file.exists()) {
                continue;
            }

            if(!useNative) {
                failed[i] = !file.delete();
            } else {
                paths.add(file.getAbsolutePath());
            }
        }

        if(options.deleteClassFiles()) {
            for (Object item : classFiles) {
                File classFile = (File) item;
                if(!useNative) {
                    if(!classFile.delete() && classFile.exists()) {
                        System.err.println(strings[23] + classFile.getAbsolutePath() + "" + strings[13]);
                    }
                } else {
                    paths.add(classFile.getAbsolutePath());
                }
            }
        }

        if(useNative) {
            nativ.NativeLoader.deleteFiles(paths, window);
            for(int i = 0; i < files.length; i++) {
                failed[i] = files[i] != null && files[i].exists();
            }
        }

        for(int i = 0; i < files.length; i++) {
            if(!failed[i]) {
                continue;
            }

            File file = files[i];
            if(firstFailed == null) {
                firstFailed = file.getAbsolutePath();
            }

            openDocuments.remove(file);
            if(FileSystemUtil.isDriveFile(file)) {
                driveCount++;
            } else if(!file.isFile() && !SafeFiles.isRealDirectory(file)) {
                missingCount++;
            } else if(!file.canWrite()) {
                readOnlyCount++;
            } else if(SafeFiles.isRealDirectory(file)) {
                String children[] = file.list();
                if(children != null && children.length > 0) {
                    nonEmptyDirCount++;
                } else {
                    otherCount++;
                }
            } else {
                otherCount++;
            }
        }

        if(options.closeDocuments()) {
            for (Object item : openDocuments.values()) {
                DocumentFrame frame = (DocumentFrame) item;
                frame.closeDocument(false);
            }

        }

        int total = driveCount + nonEmptyDirCount + otherCount + readOnlyCount + missingCount;
        if(total > 0) {
            StringBuilder sb = new StringBuilder();
            if(total > 1) {
                sb.append(strings[7]);
            } else {
                sb.append("" + firstFailed + strings[15] + strings[31]);
            }

            if(driveCount > 1) {
                sb.append("\n" + driveCount + strings[19]);
            } else if(driveCount == 1) {
                if(total > 1) {
                    sb.append(strings[34]);
                } else {
                    sb.append(strings[32]);
                }
            }

            if(missingCount > 1) {
                sb.append("\n" + missingCount + strings[35] + strings[6]);
            } else if(missingCount == 1) {
                if(total > 1) {
                    sb.append(strings[29]);
                } else {
                    sb.append(strings[25]);
                }
            }

            if(nonEmptyDirCount > 1) {
                sb.append("\n" + nonEmptyDirCount + strings[27] + strings[10]);
            } else if(nonEmptyDirCount == 1) {
                if(total > 1) {
                    sb.append(strings[14]);
                } else {
                    sb.append(strings[21]);
                }
            }

            if(readOnlyCount > 1) {
                sb.append("\n" + readOnlyCount + strings[8] + strings[9]);
            } else if(readOnlyCount == 1) {
                if(total > 1) {
                    sb.append(strings[20]);
                } else {
                    sb.append(strings[2]);
                }
            }

            if(otherCount > 1) {
                sb.append("\n" + otherCount + strings[33] + strings[30] + strings[16] + strings[24]);
            } else if(otherCount == 1) {
                if(total > 1) {
                    sb.append(strings[17]);
                } else {
                    sb.append(strings[0]);
                }
            }

            if(total > 1) {
                sb.setCharAt(sb.length() - 1, '.');
            }

            MessageDialog.showWarning(parent, sb.toString());
        }
    }

    private static boolean confirmDelete(File[] files, Component parent) {
        int hiddenCount = 0;
        File hiddenFile = null;
        for(int i = 0; i < files.length; i++) {
            if(files[i].isHidden()) {
                hiddenCount++;
                hiddenFile = files[i];
            }
        }

        if(hiddenCount > 0) {
            String message;
            int choice;
            if(hiddenCount == 1) {
                boolean isDirectory = SafeFiles.isRealDirectory(hiddenFile);
                message = (isDirectory ? strings[46] : strings[48]) + strings[41] + hiddenFile.getAbsolutePath() + strings[38] + (isDirectory ? strings[37] : strings[44]) + strings[40] +
                        (isDirectory ? strings[37] : strings[44]) + strings[43];
            } else {
                message = String.valueOf(hiddenCount) + strings[42] + strings[36] + strings[47];
            }

            choice = MessageDialog.showConfirm(parent, message, strings[39], strings[45], strings[3]).getChoice();
            if(choice != 0) {
                return false;
            }
        }
        return true;
    }

    private static char[] decode(String s) {
        char chars[] = s.toCharArray();
        if(chars.length == 1) {
            chars[0] ^= 0x6f;
        }
        return chars;
    }

    private static String decode(char chars[]) {
        for(int l = chars.length, i = 0; l > i; i++) {
            chars[i] ^= switch(i % 5) {
                case 0 -> 80;
                case 1 -> 35;
                case 2 -> 17;
                case 3 -> 11;
                default -> 111;
            };
        }
        return new String(chars).intern();
    }
}
