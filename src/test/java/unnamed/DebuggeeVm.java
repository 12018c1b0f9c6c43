package unnamed;

import com.sun.jdi.Bootstrap;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.ClassPrepareEvent;
import com.sun.jdi.event.Event;
import com.sun.jdi.event.EventSet;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.ClassPrepareRequest;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.tools.ToolProvider;

/**
 * A small program compiled with the real compiler into a temporary folder and started under a
 * JDWP agent, as a debug launch starts it, with a debugger attached over a socket.
 */
public final class DebuggeeVm implements AutoCloseable {
	static final String SOURCE = String.join("\n",
			"public class Target {",
			"    static int counter;",
			"    int[] values = {3, 1, 2};",
			"    public static void main(String[] args) {",
			"        Target t = new Target();",
			"        int local = 41;",
			"        local++;",
			"        counter = local;",
			"        t.values[0] = local;",
			"        System.out.println(counter);",
			"    }",
			"    static int twice(int x) { return 2 * x; }",
			"    int sum() { return values[0] + values[1] + values[2]; }",
			"}", "");

	final File source;
	final Process process;
	public final VirtualMachine vm;
	private final String main;

	DebuggeeVm() throws Exception {
		this("Target", SOURCE);
	}

	/** Starts the program of the source whose public class is main. */
	public DebuggeeVm(String main, String text) throws Exception {
		this.main = main;
		File dir = Files.createTempDirectory("debuggee").toFile();
		source = new File(dir, main + ".java");
		Files.writeString(source.toPath(), text);
		if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "-d", dir.getPath(),
				source.getPath()) != 0) {
			throw new IllegalStateException("javac failed");
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		process = new ProcessBuilder(java, "-agentlib:jdwp=transport=dt_socket,server=y,suspend=y,address=0",
				"-cp", dir.getPath(), main).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
		Matcher m = Pattern.compile(".*address: (?:.*:)?(\\d+)").matcher(out.readLine());
		if (!m.matches()) {
			throw new IllegalStateException("no JDWP address");
		}
		AttachingConnector connector = null;
		for (AttachingConnector c : Bootstrap.virtualMachineManager().attachingConnectors()) {
			if (c.defaultArguments().containsKey("port")) {
				connector = c;
			}
		}
		Map<String, Connector.Argument> args = connector.defaultArguments();
		args.get("port").setValue(m.group(1));
		vm = connector.attach(args);
	}

	/** A viewer plug-in folder holding a TreeViewer of the class name and priority, compiled against the program; returns the folder. */
	public static File treeViewerPlugIn(String name, int priority) throws Exception {
		File plugins = Files.createTempDirectory("viewers").toFile();
		File source = new File(plugins, name + ".java");
		Files.writeString(source.toPath(), "package plugin; public class " + name + " extends solsavo.viewer.gui.TreeViewer {"
				+ " public " + name + "(solsavo.viewer.ViewerCreateData d) {} public String getViewName() { return \"tree\"; }"
				+ " public void getInfo(solsavo.viewer.ViewerInfo i) {}"
				+ " public int getPriority(solsavo.viewer.ViewerPriorityData d) { return " + priority + "; } }");
		if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", AppDirectories.getRootDir().getPath(),
				"-d", plugins.getPath(), source.getPath()) != 0) {
			throw new IllegalStateException("javac failed");
		}
		return plugins;
	}

	/** Resumes the VM until the main class is loaded and returns it. */
	public ReferenceType loadTarget() throws InterruptedException {
		ClassPrepareRequest r = vm.eventRequestManager().createClassPrepareRequest();
		r.addClassFilter(main);
		r.enable();
		while (true) {
			EventSet set = vm.eventQueue().remove();
			for (Event e : set) {
				if (e instanceof ClassPrepareEvent) {
					return ((ClassPrepareEvent) e).referenceType();
				}
			}
			// resumed once taken (the start event first): a resume sent before the start event's
			// suspension took hold would leave the program suspended
			set.resume();
		}
	}

	/** Stops at the first location of the given line and returns the suspended thread. */
	public ThreadReference runToLine(ReferenceType type, int line) throws Exception {
		List locations = type.locationsOfLine(line);
		BreakpointRequest bp = vm.eventRequestManager().createBreakpointRequest((com.sun.jdi.Location) locations.get(0));
		bp.enable();
		vm.resume();
		while (true) {
			EventSet set = vm.eventQueue().remove();
			for (Event e : set) {
				if (e instanceof BreakpointEvent) {
					bp.disable();
					return ((BreakpointEvent) e).thread();
				}
			}
			set.resume();
		}
	}

	public void close() {
		try {
			vm.dispose();
		} catch (RuntimeException e) {
			// already gone
		}
		process.destroyForcibly();
	}
}
