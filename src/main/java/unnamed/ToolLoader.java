package unnamed;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import solsavo.PluginOptOut;
import solsavo.Tool;
import solsavo.tool.ToolCreateData;

public class ToolLoader {
    ArgumentsConsumer errorSink;
    private List classes;
    private List tools;
    private Map toolsById;
    private List compilerEnvironments;
    private List pluginJars;
    private boolean dirty = true;
    private ClasspathListener callback = new ClassLoadDelegate(this);
    private static Comparator toolOrder = new ToolMenuComparator();
    private static String[] strings = {
    xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), xorDecode(xorStringToChars("")), };

    public ToolLoader(ArgumentsConsumer errorSink, List pluginJars) {
        this.errorSink = errorSink;
        this.pluginJars = pluginJars;
    }

    // The plug-in folders are the program's own and, when userTools is set, the user's work
    // folder.
    public ToolLoader(ArgumentsConsumer errorSink, boolean userTools) {
        this(errorSink, pluginFolders(userTools));
    }

    static List pluginFolders(boolean userTools) {
        List folders = new ArrayList();
        folders.add(AppDirectories.getRootDir().getAbsolutePath());
        if (userTools && Environment.getWorkDir() != null)
            folders.add(Environment.getWorkDir().getAbsolutePath());
        return folders;
    }

    public String buildClasspath() {
        StringBuilder sb = new StringBuilder();
        for (Iterator itl = tools.iterator(); itl.hasNext(); ) {
            Tool tool = (Tool) itl.next();
            String classpath = tool.getClasspath();
            if (classpath == null)
                continue;
            if (sb.length() > 0)
                sb.append(File.pathSeparator);
            sb.append(classpath);
        }
        return sb.toString();
    }

    private static Class[] constructorParamTypes;

    private void loadTools(List jarFiles) {
        classes = new ArrayList();
        compilerEnvironments = new ArrayList();
        ClassPathScanner.scanClassPath(jarFiles, strings[0], callback, strings[1]);
        tools = new ArrayList();
        toolsById = new HashMap();
        for (Iterator itl = classes.iterator(); itl.hasNext(); ) {
            Class clazz = (Class) itl.next();
            Constructor c;
            try {
                if (constructorParamTypes == null) {
                    constructorParamTypes = new Class[] { ToolCreateData.class };
                }
                c = clazz.getConstructor(constructorParamTypes);
                ToolDataStore dataStore = new ToolDataStore();
                Object obj = c.newInstance(new Object[] { dataStore });
                if (obj instanceof Tool) {
                    Tool tool = (Tool) obj;
                    tools.add(tool);
                    toolsById.put(tool.getDataId(), tool);
                    List toolCompilerEnvironments = tool.getCompilerEnvironments();
                    if (toolCompilerEnvironments != null) {
                        compilerEnvironments.addAll(toolCompilerEnvironments);
                    }
                }
            } catch (NoSuchMethodException nsmex) {
                errorSink.consume(new String[] { strings[7] + clazz.getName() + strings[4] + strings[6] + strings[2] });
            } catch (LinkageError ncdfex) {
                errorSink.consume(new String[] { strings[7] + clazz.getName() + strings[8] + strings[12] });
            } catch (InstantiationException iex) {
                errorSink.consume(new String[] { strings[7] + clazz.getName() + strings[3] + strings[5] });
            } catch (InvocationTargetException itex) {
                if (itex.getTargetException() instanceof PluginOptOut) {
                    continue;
                }
                StringWriter sw = new StringWriter();
                itex.getTargetException().printStackTrace(new PrintWriter(sw));
                String[] e = (strings[11] + clazz.getName() + strings[10] + sw.toString()).split(strings[14]);
                errorSink.consume(e);
            } catch (IllegalAccessException je) {
                errorSink.consume(new String[] { strings[9] + clazz.getName() + strings[13] });
            }
        }
        Collections.sort(tools, toolOrder);
    }

    final void addClassNamed(String classFileName, String pluginDir, String jarFileName, ClassLoader loader) {
        String className = ClassPathScanner.simpleName(classFileName);
        if (className == null)
            return;
        if (pluginDir != null)
            className = pluginDir + '.' + className;
        try {
            Class clazz = loader.loadClass(className);
            classes.add(clazz);
        } catch (Throwable e) {
        }
    }

    public List getTools() {
        if (dirty) {
            dirty = false;
            loadTools(pluginJars);
        }
        return new ArrayList(tools);
    }

    public void setPluginJars(List pluginJars) {
        dirty = true;
        this.pluginJars = pluginJars;
    }

    public Tool getToolById(String toolId) {
        getTools();
        return (Tool) toolsById.get(toolId);
    }

    private static char[] xorStringToChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            int c = chars[0];
            c ^= 40;
            chars[0] = (char) c;
        }
        return chars;
    }

    private static String xorDecode(final char[] chars) {
        int mask;
        for (int i = 0, len = chars.length; i < len; i++) {
            switch (i % 5) {
                case 0:
                    mask = 113;
                    break;
                case 1:
                    mask = 104;
                    break;
                case 2:
                    mask = 116;
                    break;
                case 3:
                    mask = 27;
                    break;
                default:
                    mask = 40;
            }
            int c = chars[i];
            c ^= mask;
            chars[i] = (char) c;
        }
        return new String(chars).intern();
    }
}
