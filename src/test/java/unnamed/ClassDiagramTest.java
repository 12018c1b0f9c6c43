package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;
import flgl.util.DPoint;
import flgl.util.Matrix44;

/**
 * The project's class diagram, from the program's start: a small project compiled with javac (its
 * classes in a jar, the only class source the diagram can open while its hidden file suffixes are
 * blank, beside one entry that is no class file), its boxes and edges, the layouts, the GML state
 * and the print preview.
 */
class ClassDiagramTest {
	@TempDir
	static Path dir;

	static File jar;

	/** Modal dialogs seen and closed so far (their messages are hidden strings, so blank). */
	static final List<Dialog> closed = new ArrayList<>();

	/** The answering of dialogs, stopped after this class so that it answers no other test's dialogs. */
	static Timer answer;

	@AfterAll
	static void stopAnswering() throws Exception {
		SwingUtilities.invokeAndWait(answer::stop);
	}

	@BeforeAll
	static void start() throws Exception {
		Path src = Files.createDirectories(dir.resolve("src"));
		Files.writeString(src.resolve("Shape.java"), "public abstract class Shape { public abstract double area(); }\n");
		Files.writeString(src.resolve("Circle.java"),
				"public class Circle extends Shape { double r; public double area() { return 3 * r * r; } }\n");
		Files.writeString(src.resolve("Drawing.java"),
				"public class Drawing { Shape s; double total() { return s.area() + new Circle().area(); } }\n");
		Files.writeString(src.resolve("Marker.java"), "public interface Marker {}\n");
		// Shape and Drawing only in a method's signature (the code makes a Shape[][], no Shape)
		Files.writeString(src.resolve("Sketch.java"), "public class Sketch extends Circle implements Marker {"
				+ " Shape[][] pick(int n, Drawing d) { return new Shape[n][n]; } double size() { return r + area(); } }\n");
		Path out = Files.createDirectories(dir.resolve("out"));
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.toString(),
				src.resolve("Shape.java").toString(), src.resolve("Circle.java").toString(),
				src.resolve("Drawing.java").toString(), src.resolve("Marker.java").toString(),
				src.resolve("Sketch.java").toString()));
		jar = dir.resolve("shapes.jar").toFile();
		try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(jar))) {
			for (String name : new String[] {"Shape", "Circle", "Drawing", "Marker", "Sketch"}) {
				jos.putNextEntry(new JarEntry(name + ".class"));
				jos.write(Files.readAllBytes(out.resolve(name + ".class")));
				jos.closeEntry();
			}
			jos.putNextEntry(new JarEntry("Broken.class"));
			jos.write("not a class file".getBytes());
			jos.closeEntry();
		}
		SwingUtilities.invokeAndWait(ClassDiagramTest::answerDialogs);
		Launcher.main(new String[0]);
		long end = System.currentTimeMillis() + 60000;
		while (!(MainFrame.getInstance() != null && MainFrame.getInstance().isShowing())) {
			assertTrue(System.currentTimeMillis() < end, "the main frame is not shown");
			Thread.sleep(200);
		}
	}

	/**
	 * Answers the modal dialogs as they come (their texts are hidden strings, so blank): a question
	 * gets its first option, any other dialog is closed.
	 */
	static void answerDialogs() {
		answer = new Timer(200, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog && w.isShowing() && ((Dialog) w).isModal()) {
					closed.add((Dialog) w);
					JOptionPane question = CompileRunTest.find(w, JOptionPane.class);
					if (question != null && question.getOptions() != null) {
						question.setValue(question.getOptions()[0]);
					} else {
						w.dispose();
					}
				}
			}
		});
		answer.start();
	}

	private static <T> T onEdt(Callable<T> job) throws Exception {
		Object[] result = new Object[1];
		Exception[] error = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = job.call();
			} catch (Exception e) {
				error[0] = e;
			}
		});
		if (error[0] != null) {
			throw error[0];
		}
		return (T) result[0];
	}

	/**
	 * A project holding the jar, its diagram shown as the project's show command does. The
	 * diagram's option boxes that keep library classes (every class, while the reserved prefixes
	 * are blank) and that read the references of archives have hidden command names, so they are
	 * set here as a click would.
	 */
	private static GraphLayoutPanel openDiagram() throws Exception {
		return openDiagram(jar);
	}

	private static GraphLayoutPanel openDiagram(File classes) throws Exception {
		return onEdt(() -> {
			Project project = new Project(true);
			project.addFile(classes, FileKind.SOURCE, false);
			project.showEditor();
			GraphLayoutPanel panel = project.editor;
			Field viewFlags = GraphLayoutPanel.class.getDeclaredField("viewFlags");
			viewFlags.setAccessible(true);
			panel.setViewFlags(viewFlags.getInt(panel) | 0x8000000);
			Field dirty = GraphLayoutPanel.class.getDeclaredField("dirty");
			dirty.setAccessible(true);
			dirty.setBoolean(panel, false);
			project.updateEditor(true, true, true, false);
			return panel;
		});
	}

	private static Map<String, Node> nodes(GraphLayoutPanel panel) {
		Map<String, Node> nodes = new HashMap<>();
		Graph graph = panel.layout.getGraph();
		for (Node n = graph.firstNode(); n != null; n = graph.nextNode(n)) {
			nodes.put(GmlShapeNode.getNodeData((GmlShapeNode) n).label, n);
		}
		return nodes;
	}

	private static boolean joined(GraphLayoutPanel panel, Node a, Node b) {
		for (Iterator it = panel.layout.getGraph().getEdges(); it.hasNext();) {
			Edge e = (Edge) it.next();
			if (e.getTail() == a && e.getHead() == b || e.getTail() == b && e.getHead() == a) {
				return true;
			}
		}
		return false;
	}

	/** The style of the edge from a to b and the types of the members it lists, or null. */
	private static String style(GraphLayoutPanel panel, Node a, Node b) {
		for (Edge e : panel.layout.getGraph().getEdges(a.getIndex(), b.getIndex())) {
			List tags = StyledGraphEdge.getTags((StyledGraphEdge) e);
			List<String> members = new ArrayList<>();
			for (int i = 0; tags != null && i < tags.size(); i++) {
				members.add(((ConfigEntry) tags.get(i)).descriptor);
			}
			return ((StyledGraphEdge) e).getStyleIndex() + " " + (tags == null ? null : members);
		}
		return null;
	}

	private static int edgeCount(GraphLayoutPanel panel) {
		int count = 0;
		for (Iterator it = panel.layout.getGraph().getEdges(); it.hasNext(); it.next()) {
			count++;
		}
		return count;
	}

	@Test
	void diagramShowsABoxPerClassAndEdgesForInheritanceAndUse() throws Exception {
		GraphLayoutPanel panel = openDiagram();
		Map<String, Node> nodes = onEdt(() -> nodes(panel));
		// the empty interface has its box, the superclass outside the jar a box of its own, an array type none
		assertEquals(Set.of("Shape", "Circle", "Drawing", "Marker", "Sketch", "java.lang.Object"), nodes.keySet());
		assertTrue(onEdt(() -> joined(panel, nodes.get("Circle"), nodes.get("Shape"))), "Circle extends Shape");
		assertTrue(onEdt(() -> joined(panel, nodes.get("Drawing"), nodes.get("Circle"))), "Drawing uses Circle");
		// the arrows run from the superclass and from the used class, an inheritance line and a use line,
		// each listing the types of the members used, in order (their names are hidden strings' work)
		assertEquals("0 [()V]", onEdt(() -> style(panel, nodes.get("Shape"), nodes.get("Circle"))));
		assertEquals("3 [()D, ()V]", onEdt(() -> style(panel, nodes.get("Circle"), nodes.get("Drawing"))));
		assertEquals("0 [()V]", onEdt(() -> style(panel, nodes.get("java.lang.Object"), nodes.get("Shape"))));
		// a field and a method inherited and used through the class itself are listed on the line from
		// its superclass (the method beside one of the class's own with the same type),
		// an implemented interface gets an implements line, a class named only in a signature a use line
		assertEquals("0 [D, ()D, ()V]", onEdt(() -> style(panel, nodes.get("Circle"), nodes.get("Sketch"))));
		assertEquals("1 []", onEdt(() -> style(panel, nodes.get("Marker"), nodes.get("Sketch"))));
		assertEquals("3 []", onEdt(() -> style(panel, nodes.get("Shape"), nodes.get("Sketch"))));
		assertEquals("3 []", onEdt(() -> style(panel, nodes.get("Drawing"), nodes.get("Sketch"))));
		// classes and interfaces read from an archive have the archive's two colours
		assertEquals(GraphLayoutPanel.itemRenderers[4].color, nodes.get("Circle").getBackground());
		assertEquals(GraphLayoutPanel.itemRenderers[5].color, nodes.get("Marker").getBackground());
		// the entry that is no class file is reported in the message console with the jar's path, and
		// only it: the others were read, so there is no line for the jar as a whole
		Field logTab = MainFrame.class.getDeclaredField("logTab");
		logTab.setAccessible(true);
		List<String> console = List.of(onEdt(() -> CompileRunTest.text(
				((ConsolePanel) logTab.get(MainFrame.getInstance())).textView)).split("\n"));
		assertTrue(console.contains("Broken.class" + jar.getPath()), "the broken entry is not reported");
		for (String line : console) {
			assertTrue(!line.endsWith(jar.getPath()) || line.equals("Broken.class" + jar.getPath()), line);
		}
		assertTrue(onEdt(() -> panel.isContainerVisible()));
		// the desktop switched over and back: the diagram's dock box goes and comes with it
		onEdt(() -> {
			Field box = GraphLayoutPanel.class.getDeclaredField("alwaysOnTopBox");
			box.setAccessible(true);
			java.awt.Component dock = (java.awt.Component) box.get(panel);
			boolean desktop = BasePanel.isDesktopEnabled();
			BasePanel.setDesktopEnabled(!desktop);
			assertEquals(!desktop, dock.isVisible());
			BasePanel.setDesktopEnabled(desktop);
			assertEquals(desktop, dock.isVisible());
			return null;
		});
	}

	/**
	 * The diagram active on the desktop, whose own tabs are not shown there, lists its classes in
	 * the main window's tabs, in the class-list tab the diagrams share, as its edges are.
	 */
	@Test
	void anActiveDiagramListsItsClassesInTheMainWindowsTabs() throws Exception {
		GraphLayoutPanel panel = openDiagram();
		onEdt(() -> {
			Field detail = GraphLayoutPanel.class.getDeclaredField("detailPanel");
			detail.setAccessible(true);
			JComponent classes = (JComponent) detail.get(panel);
			assertTrue(SwingUtilities.isDescendingFrom(classes, GraphLayoutPanel.viewModel), "the class list is not in the shared tab");
			assertTrue(MainFrame.getInstance().getTabs().indexOfComponent(GraphLayoutPanel.viewModel) >= 0, "the shared tab is not in the main window");
			return null;
		});
	}

	/** A diagram put in a frame of its own keeps its class list and edges in its own tabs when its frame is activated (the activation took them into the main window's tabs, leaving the frame's tabs empty). */
	@Test
	void aDiagramInAFrameOfItsOwnKeepsItsTabsWhenActivated() throws Exception {
		GraphLayoutPanel panel = openDiagram();
		onEdt(() -> {
			panel.createWindow();
			for (java.awt.event.WindowListener l : panel.frame.getWindowListeners()) {
				l.windowActivated(null);
			}
			Field tabs = GraphLayoutPanel.class.getDeclaredField("tabs");
			tabs.setAccessible(true);
			assertEquals(2, ((javax.swing.JTabbedPane) tabs.get(panel)).getTabCount(), "the frame's tabs lost the class list and edges");
			panel.createInternal();
			return null;
		});
	}

	/** A diagram's edges leave the main window's tabs when a window in a frame of its own becomes active, as when a window on the desktop does (they stayed there, beside the next diagram's). */
	@Test
	void aDiagramsEdgesLeaveTheMainWindowWhenAWindowInAFrameOfItsOwnBecomesActive() throws Exception {
		GraphLayoutPanel panel = openDiagram();
		onEdt(() -> {
			// the debug panel's new canvas window, in a frame of its own
			DocumentFrame2 canvas = new DocumentFrame2(null, null, null, null, null, null, null);
			canvas.registerWindow(true);
			Field edges = GraphLayoutPanel.class.getDeclaredField("edgeScroll");
			edges.setAccessible(true);
			assertTrue(MainFrame.getInstance().getTabs().indexOfComponent((java.awt.Component) edges.get(panel)) < 0,
					"the main window shows the edges of a diagram no longer active");
			canvas.close(false);
			return null;
		});
	}

	/** The main window's find tab, out of the window while a diagram is active, takes a new look and feel too (it came back in the old one). */
	@Test
	void theFindTabOutOfTheWindowIsUpdatedWithTheLookAndFeel() throws Exception {
		openDiagram();
		onEdt(() -> {
			Field find = MainFrame.class.getDeclaredField("findScroll");
			find.setAccessible(true);
			JComponent tab = (JComponent) find.get(MainFrame.getInstance());
			assertTrue(MainFrame.getInstance().getTabs().indexOfComponent(tab) < 0, "the find tab is in the main window");
			Object ui = tab.getUI();
			LookAndFeelUpdater.updateAll();
			assertNotSame(ui, tab.getUI());
			return null;
		});
	}

	/** A diagram made active again while the find tab is already out of the main window leaves the tab the user chose selected (each activation moved the selection one tab to the left). */
	@Test
	void anotherDiagramMadeActiveKeepsTheMainWindowsSelectedTab() throws Exception {
		openDiagram();
		JComponent chosen = onEdt(() -> {
			javax.swing.JTabbedPane tabs = MainFrame.getInstance().getTabs();
			tabs.setSelectedIndex(tabs.getTabCount() - 1);
			return (JComponent) tabs.getSelectedComponent();
		});
		openDiagram();
		assertTrue(chosen == onEdt(() -> MainFrame.getInstance().getTabs().getSelectedComponent()),
				"the main window shows another tab than the one chosen");
	}

	@Test
	void aDiagramOpenedInAFrameOfItsOwnShowsItAlwaysOnTop() throws Exception {
		boolean desktop = BasePanel.isDesktopEnabled();
		onEdt(() -> {
			BasePanel.setDesktopEnabled(false);
			return null;
		});
		try {
			GraphLayoutPanel panel = openDiagram();
			onEdt(() -> {
				assertNotNull(panel.frame);
				assertTrue(panel.frame.isAlwaysOnTop());
				for (String name : new String[] {"alwaysOnTopRadio", "alwaysOnTopCheck"}) {
					Field control = GraphLayoutPanel.class.getDeclaredField(name);
					control.setAccessible(true);
					assertTrue(((javax.swing.AbstractButton) control.get(panel)).isSelected(), name + " shows the window always on top");
				}
				panel.setVisible(false);
				return null;
			});
		} finally {
			onEdt(() -> {
				BasePanel.setDesktopEnabled(desktop);
				return null;
			});
		}
	}

	/** Closing a project's diagram that is not the active window (as closing the project does) leaves the active one active. */
	@Test
	void closingADiagramThatIsNotActiveLeavesTheActiveWindowActive() throws Exception {
		GraphLayoutPanel closing = openDiagram();
		GraphLayoutPanel active = openDiagram();
		onEdt(() -> {
			assertSame(active, BasePanel.getActivePanel());
			closing.applyState2(false);
			assertSame(active, BasePanel.getActivePanel(), "the active diagram is no longer the active window");
			return null;
		});
	}

	@Test
	void anOpenDiagramShowsItsToolBarWhenTheMainFrameLeavesTheToolBarsToTheWindows() throws Exception {
		GraphLayoutPanel panel = openDiagram();
		int bottom = BasePanel.getBottomState();
		try {
			onEdt(() -> {
				assertNotNull(panel.internalFrame);
				BasePanel.leftMenu(); // the main frame's menus hold the states' radio items
				// the tool bars go to the windows, then are switched off
				BasePanel.setBottomState(BasePanel.SELECT_DOUBLE);
				assertTrue(SwingUtilities.isDescendingFrom(panel.getToolBar(), panel.getContent())
						&& panel.getToolBar().isVisible(), "the open docked diagram shows its tool bar");
				BasePanel.setBottomState(BasePanel.SELECT_TRIPLE);
				assertFalse(panel.getToolBar().isVisible(), "the open diagram's tool bar is switched off");
				return null;
			});
		} finally {
			onEdt(() -> {
				BasePanel.setBottomState(bottom);
				return null;
			});
		}
	}

	/** Writes a jar of the named classes compiled in the set-up. */
	private static void writeJar(File to, String... names) throws Exception {
		try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(to))) {
			for (String name : names) {
				jos.putNextEntry(new JarEntry(name + ".class"));
				jos.write(Files.readAllBytes(dir.resolve("out").resolve(name + ".class")));
				jos.closeEntry();
			}
		}
	}

	/**
	 * A class gone from the project while another still uses it is left as an outside class, as a
	 * diagram opened anew shows it: without the superclass line its class file gave and without a
	 * build state (the line stayed after the refresh, and the box was drawn as built against a
	 * modified class, from the newer archive it was no longer in).
	 */
	@Test
	void aClassGoneFromTheProjectButStillUsedIsShownAsAnOutsideClassOnARefresh() throws Exception {
		File classes = dir.resolve("changing.jar").toFile();
		writeJar(classes, "Shape", "Circle", "Drawing");
		GraphLayoutPanel panel = openDiagram(classes);
		assertTrue(onEdt(() -> joined(panel, nodes(panel).get("Shape"), nodes(panel).get("Circle"))), "Circle extends Shape");
		writeJar(classes, "Shape", "Drawing");
		classes.setLastModified(classes.lastModified() + 2000); // a later build
		Map<String, Node> nodes = onEdt(() -> {
			panel.document.updateEditor(false, false, false, false); // as after a build
			return nodes(panel);
		});
		assertTrue(nodes.containsKey("Circle"), "Drawing still uses Circle");
		assertFalse(onEdt(() -> joined(panel, nodes.get("Shape"), nodes.get("Circle"))), "Circle's superclass line is left");
		assertEquals(0, GmlShapeNode.getNodeData((GmlShapeNode) nodes.get("Circle")).depth, "the outside class has a build state");
	}

	/**
	 * A class without a superclass (java.lang.Object as the JDK builds it, whose methods call its own)
	 * is read from the archive with its members, as javap shows them (it was reported unreadable and
	 * drawn as an outside class).
	 */
	@Test
	void aClassWithoutASuperclassIsReadWithItsMembers() throws Exception {
		File classes = dir.resolve("root.jar").toFile();
		try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(classes))) {
			jos.putNextEntry(new JarEntry("java/lang/Object.class"));
			jos.write(Files.readAllBytes(java.nio.file.FileSystems.getFileSystem(java.net.URI.create("jrt:/"))
					.getPath("modules/java.base/java/lang/Object.class")));
			jos.closeEntry();
		}
		GraphLayoutPanel panel = openDiagram(classes);
		List<String> members = onEdt(() -> {
			List<String> list = new ArrayList<>();
			List parents = GmlShapeNode.getNodeData((GmlShapeNode) nodes(panel).get("java.lang.Object")).parents;
			for (int i = 0; parents != null && i < parents.size(); i++) {
				list.add(((ConfigEntry) parents.get(i)).descriptor);
			}
			return list;
		});
		assertTrue(members.contains("()Ljava/lang/String;") && members.contains("(Ljava/lang/Object;)Z"), members.toString());
	}

	/**
	 * A class file written byte by byte whose field has an empty type (javap shows the field without
	 * one) is drawn with its member beside the archive's other class (the type's reading threw
	 * StringIndexOutOfBoundsException, and the diagram showed no class at all).
	 */
	@Test
	void aFieldOfEmptyTypeIsReadWithItsClass() throws Exception {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
		out.writeInt(0xCAFEBABE);
		out.writeInt(52);
		out.writeShort(7); // #1 and #2 the class Odd, #3 and #4 its superclass, #5 the field's name, #6 its type
		out.writeByte(1);
		out.writeUTF("Odd");
		out.writeByte(7);
		out.writeShort(1);
		out.writeByte(1);
		out.writeUTF("java/lang/Object");
		out.writeByte(7);
		out.writeShort(3);
		out.writeByte(1);
		out.writeUTF("f");
		out.writeByte(1);
		out.writeUTF("");
		for (int value : new int[] {0x21, 2, 4, 0, 1, 1, 5, 6, 0, 0, 0}) {
			out.writeShort(value); // flags, class, superclass, no interfaces, the field, no methods nor attributes
		}
		File classes = dir.resolve("empty-type.jar").toFile();
		try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(classes))) {
			jos.putNextEntry(new JarEntry("Odd.class"));
			jos.write(bytes.toByteArray());
			jos.closeEntry();
			jos.putNextEntry(new JarEntry("Shape.class"));
			jos.write(Files.readAllBytes(dir.resolve("out/Shape.class")));
			jos.closeEntry();
		}
		GraphLayoutPanel panel = openDiagram(classes);
		Map<String, Node> nodes = onEdt(() -> nodes(panel));
		assertTrue(nodes.containsKey("Odd") && nodes.containsKey("Shape"), nodes.keySet().toString());
		List parents = GmlShapeNode.getNodeData((GmlShapeNode) nodes.get("Odd")).parents;
		assertEquals(1, parents.size());
		assertEquals("", ((ConfigEntry) parents.get(0)).descriptor);
	}

	/**
	 * A class file written byte by byte whose inherited field is used through a second class constant
	 * of the class's own name (javap shows the use as the class's) lists the field on the line from
	 * its superclass, as through the first constant (the use was dropped).
	 */
	@Test
	void aMemberUsedThroughASecondConstantOfTheClassIsListedOnTheSuperclassLine() throws Exception {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
		out.writeInt(0xCAFEBABE);
		out.writeInt(52);
		out.writeShort(11); // #1 and #2 the class Sub, #3 and #4 Circle, #5 Sub again, #6 to #9 Sub.r:D, #10 "own"
		out.writeByte(1);
		out.writeUTF("Sub");
		out.writeByte(7);
		out.writeShort(1);
		out.writeByte(1);
		out.writeUTF("Circle");
		out.writeByte(7);
		out.writeShort(3);
		out.writeByte(7);
		out.writeShort(1);
		out.writeByte(1);
		out.writeUTF("r");
		out.writeByte(1);
		out.writeUTF("D");
		out.writeByte(12);
		out.writeInt(6 << 16 | 7);
		out.writeByte(9);
		out.writeInt(5 << 16 | 8);
		out.writeByte(1);
		out.writeUTF("own");
		for (int value : new int[] {0x21, 2, 4, 0, 1, 1, 10, 7, 0, 0, 0}) {
			out.writeShort(value); // flags, class, superclass, no interfaces, the field own:D, no methods nor attributes
		}
		File classes = dir.resolve("second-constant.jar").toFile();
		try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(classes))) {
			jos.putNextEntry(new JarEntry("Sub.class"));
			jos.write(bytes.toByteArray());
			jos.closeEntry();
		}
		GraphLayoutPanel panel = openDiagram(classes);
		assertEquals("0 [D]", onEdt(() -> style(panel, nodes(panel).get("Circle"), nodes(panel).get("Sub"))));
	}

	/**
	 * A class that names others in its code only as an array of two dimensions it makes or as an
	 * array type it casts to (javap shows the constants [[LMarker; and [LCircle;) has use lines from
	 * them, as from a class it makes a plain array of (the array constants were left out as types).
	 */
	@Test
	void classesUsedOnlyAsArraysInTheCodeHaveUseLines() throws Exception {
		Path src = Files.writeString(dir.resolve("src/Grid.java"),
				"public class Grid { Object m(Object o) { return o == null ? new Marker[2][2] : (Circle[]) o; } }\n");
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", dir.resolve("out").toString(),
				"-d", dir.resolve("out").toString(), src.toString()));
		File classes = dir.resolve("grid.jar").toFile();
		writeJar(classes, "Grid", "Marker", "Circle");
		GraphLayoutPanel panel = openDiagram(classes);
		assertEquals("3 []", onEdt(() -> style(panel, nodes(panel).get("Marker"), nodes(panel).get("Grid"))));
		assertEquals("3 []", onEdt(() -> style(panel, nodes(panel).get("Circle"), nodes(panel).get("Grid"))));
	}

	/** Compiles, in the folder given, a Drawing whose one member is a Marker; returns its source. */
	private static Path drawingThatUsesMarker(String folder) throws Exception {
		Path src = Files.writeString(Files.createDirectories(dir.resolve(folder)).resolve("Drawing.java"),
				"public class Drawing { Marker m; }\n");
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", dir.resolve("out").toString(), src.toString()));
		return src;
	}

	/**
	 * A class in two archives of the project, an older copy beside a newer one, is drawn with the
	 * lines of the copy whose members its box lists (the lines of both copies were drawn, so the
	 * box had uses its members did not).
	 */
	@Test
	void aClassInTwoArchivesHasTheLinesOfTheCopyItShows() throws Exception {
		Path src = drawingThatUsesMarker("newer");
		File newer = dir.resolve("a-newer.jar").toFile();
		try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(newer))) {
			jos.putNextEntry(new JarEntry("Drawing.class"));
			jos.write(Files.readAllBytes(src.resolveSibling("Drawing.class")));
			jos.closeEntry();
		}
		File older = dir.resolve("b-older.jar").toFile();
		writeJar(older, "Shape", "Circle", "Drawing", "Marker");
		GraphLayoutPanel panel = openDiagram(older);
		Map<String, Node> nodes = onEdt(() -> {
			panel.document.addFile(newer, FileKind.SOURCE, false);
			panel.document.updateEditor(false, false, false, false); // as after a build
			return nodes(panel);
		});
		List parents = GmlShapeNode.getNodeData((GmlShapeNode) nodes.get("Drawing")).parents;
		boolean olderShown = ((ConfigEntry) parents.get(0)).descriptor.equals("LShape;");
		assertEquals(!olderShown, onEdt(() -> joined(panel, nodes.get("Marker"), nodes.get("Drawing"))), "Marker line");
		assertEquals(olderShown, onEdt(() -> joined(panel, nodes.get("Shape"), nodes.get("Drawing"))), "Shape line");
	}

	/**
	 * A multi-release archive whose class has a copy for a later Java is drawn from the copy this Java
	 * loads, its box and its lines alike (both copies were read: the box listed the later copy's
	 * members beside the lines of the older one).
	 */
	@Test
	void aMultiReleaseArchiveIsDrawnFromTheCopyThisJavaLoads() throws Exception {
		Path src = drawingThatUsesMarker("release11");
		File classes = dir.resolve("multi-release.jar").toFile();
		java.util.jar.Manifest manifest = new java.util.jar.Manifest();
		manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
		manifest.getMainAttributes().putValue("Multi-Release", "true");
		try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(classes), manifest)) {
			for (String name : new String[] {"Shape", "Circle", "Drawing", "Marker", "META-INF/versions/11/Drawing"}) {
				jos.putNextEntry(new JarEntry(name + ".class"));
				jos.write(Files.readAllBytes(name.startsWith("META-INF") ? src.resolveSibling("Drawing.class") : dir.resolve("out/" + name + ".class")));
				jos.closeEntry();
			}
		}
		GraphLayoutPanel panel = openDiagram(classes);
		Map<String, Node> nodes = onEdt(() -> nodes(panel));
		assertEquals("LMarker;", ((ConfigEntry) GmlShapeNode.getNodeData((GmlShapeNode) nodes.get("Drawing")).parents.get(0)).descriptor);
		assertFalse(onEdt(() -> joined(panel, nodes.get("Circle"), nodes.get("Drawing"))), "the older copy's Circle line");
	}

	/** Signs the jar with jarsigner and a key keytool makes, then copies it with one entry's text changed. */
	private static File signAndChange(File jar, String entryName, String text, String changed) throws Exception {
		String bin = System.getProperty("java.home") + File.separator + "bin" + File.separator;
		String keys = dir.resolve("keys.p12").toString();
		List<List<String>> commands = new ArrayList<>();
		if (!new File(keys).exists()) {
			commands.add(List.of(bin + "keytool", "-genkeypair", "-alias", "k", "-keyalg", "RSA", "-dname", "CN=test",
					"-storepass", "secret", "-keypass", "secret", "-keystore", keys, "-storetype", "PKCS12"));
		}
		commands.add(List.of(bin + "jarsigner", "-keystore", keys, "-storepass", "secret", jar.getPath(), "k"));
		for (List<String> command : commands) {
			Process process = new ProcessBuilder(command).redirectErrorStream(true)
					.redirectOutput(dir.resolve("sign.log").toFile()).start();
			assertTrue(process.waitFor(2, java.util.concurrent.TimeUnit.MINUTES), command.toString());
			assertEquals(0, process.exitValue(), Files.readString(dir.resolve("sign.log")));
		}
		File copy = new File(jar.getParentFile(), "changed-" + jar.getName());
		try (java.util.zip.ZipFile in = new java.util.zip.ZipFile(jar);
				java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new FileOutputStream(copy))) {
			for (java.util.zip.ZipEntry entry : java.util.Collections.list(in.entries())) {
				byte[] bytes = in.getInputStream(entry).readAllBytes();
				if (entry.getName().equals(entryName)) {
					bytes = new String(bytes, "ISO-8859-1").replace(text, changed).getBytes("ISO-8859-1");
				}
				out.putNextEntry(new java.util.zip.ZipEntry(entry.getName()));
				out.write(bytes);
			}
		}
		return copy;
	}

	private static String console() throws Exception {
		Field logTab = MainFrame.class.getDeclaredField("logTab");
		logTab.setAccessible(true);
		return onEdt(() -> CompileRunTest.text(((ConsolePanel) logTab.get(MainFrame.getInstance())).textView));
	}

	/**
	 * A signed archive whose class was changed after the signing is drawn with all its classes, the
	 * changed entry reported with the archive's path, as jarsigner -verify reports it (its digest
	 * check threw SecurityException out of the diagram's update as the entry's end was read, and the
	 * classes after it were never read).
	 */
	@Test
	void aSignedArchiveWithAClassChangedSinceTheSigningIsDrawnAndTheEntryReported() throws Exception {
		File jar = dir.resolve("signed-class.jar").toFile();
		writeJar(jar, "Shape", "Circle", "Drawing", "Marker", "Sketch");
		File changed = signAndChange(jar, "Drawing.class", "total", "totaL");
		GraphLayoutPanel panel = openDiagram(changed);
		assertTrue(onEdt(() -> nodes(panel)).keySet().containsAll(Set.of("Shape", "Circle", "Drawing", "Marker", "Sketch")));
		assertTrue(console().contains("Drawing.class" + changed.getPath()), "the changed entry is not reported");
	}

	/**
	 * A signed archive whose manifest was changed after the signing, which the JVM loads no class
	 * from, is reported as unreadable with its path, as jarsigner -verify reports it, and the diagram
	 * opens (opening its first entry threw SecurityException out of the diagram's update).
	 */
	@Test
	void aSignedArchiveWithItsManifestChangedSinceTheSigningIsReported() throws Exception {
		File jar = dir.resolve("signed-manifest.jar").toFile();
		writeJar(jar, "Shape", "Circle");
		File changed = signAndChange(jar, "META-INF/MANIFEST.MF", "Manifest-Version: 1.0", "Manifest-Version: 1.0\r\nX-Added: yes");
		GraphLayoutPanel panel = openDiagram(changed);
		assertFalse(onEdt(() -> nodes(panel)).containsKey("Circle"));
		assertTrue(List.of(console().split("\n")).contains(changed.getPath()), "the archive is not reported");
	}

	/**
	 * A refresh of a diagram that reads the archives' references reports each unreadable archive,
	 * each unreadable entry and each archive with no class read once in the message console (the
	 * second pass, which reads the archives again for the references, wrote each report again).
	 */
	@Test
	void aRefreshReportsEachUnreadableArchiveAndEntryOnce() throws Exception {
		File notAJar = Files.writeString(dir.resolve("text.jar"), "no archive").toFile();
		File noClass = dir.resolve("broken-only.jar").toFile();
		try (JarOutputStream jos = new JarOutputStream(new FileOutputStream(noClass))) {
			jos.putNextEntry(new JarEntry("Broken.class"));
			jos.write("not a class file".getBytes());
			jos.closeEntry();
		}
		GraphLayoutPanel panel = openDiagram(noClass);
		Field logTab = MainFrame.class.getDeclaredField("logTab");
		logTab.setAccessible(true);
		onEdt(() -> {
			panel.document.addFile(notAJar, FileKind.SOURCE, false);
			((ConsolePanel) logTab.get(MainFrame.getInstance())).onFirst(); // the console's clear
			panel.document.updateEditor(false, false, false, false); // as after a build
			return null;
		});
		List<String> console = List.of(console().split("\n"));
		assertEquals(1, console.stream().filter(l -> l.startsWith(notAJar.getPath())).count(), console.toString());
		assertEquals(1, console.stream().filter(l -> l.equals("Broken.class" + noClass.getPath())).count(), console.toString());
		assertEquals(1, console.stream().filter(l -> l.equals(noClass.getPath())).count(), console.toString());
	}

	/**
	 * The diagram's compile of its project's source, the project opened in the main window, refreshes
	 * the diagram once as the compile ends, so the class file it made is read and reported once (the
	 * diagram's own end listener refreshed it, and the compile's end refreshed the project's diagram
	 * again: every class read and every report written twice).
	 */
	@Test
	void theDiagramsCompileRefreshesTheDiagramOnce() throws Exception {
		File projectFile = Files.createDirectories(dir.resolve("compiled")).resolve("demo").toFile();
		Files.writeString(projectFile.toPath(), "!0;s\n");
		File source = new File(projectFile.getParentFile(), "Foo.java");
		Files.writeString(source.toPath(), "public class Foo {}\n");
		String classFile = new File(projectFile.getParentFile(), "Foo.class").getPath();
		ConsolePanel messages = onEdt(() -> {
			Field logTab = MainFrame.class.getDeclaredField("logTab");
			logTab.setAccessible(true);
			return (ConsolePanel) logTab.get(MainFrame.getInstance());
		});
		try {
			onEdt(() -> {
				MainFrame.getInstance().openFiles(false, false, new File[] {projectFile});
				Project project = Project.findByFile(projectFile);
				project.addFile(source, FileKind.SOURCE, false);
				project.showEditor();
				messages.onFirst(); // the console's clear
				Method compile = GraphLayoutPanel.class.getDeclaredMethod("exportToFile", java.awt.Component.class, Activatable.class);
				compile.setAccessible(true);
				return compile.invoke(project.editor, project.editor.getContainer(), null);
			});
			// both refreshes ran in one event, so the count is taken as soon as the class file is reported
			long[] reports = new long[1];
			CompileRunTest.waitFor(() -> !ExecutionController.getLocal().isRunning() && (reports[0] = List.of(
					CompileRunTest.text(messages.textView).split("\n")).stream().filter(l -> l.startsWith(classFile)).count()) > 0,
					"the diagram was not refreshed after the compile");
			assertEquals(1, reports[0]);
		} finally {
			onEdt(() -> Project.findByFile(projectFile) == null || MainFrame.getInstance().closeProject(Project.findByFile(projectFile), true, true));
		}
	}

	@Test
	void reloadingRunsTheChosenLayout() throws Exception {
		GraphLayoutPanel panel = openDiagram();
		for (int mode = 0; mode < 3; mode++) {
			int layoutMode = mode;
			Map<String, Node> nodes = onEdt(() -> {
				panel.loadState(null);
				panel.gridSize = layoutMode;
				panel.update(panel.document.getSourceFileSet(), false, false);
				return nodes(panel);
			});
			Node circle = nodes.get("Circle");
			Node shape = nodes.get("Shape");
			Set<Double> rows = new HashSet<>();
			Set<Double> columns = new HashSet<>();
			double closest = Double.MAX_VALUE;
			for (Node n : nodes.values()) {
				rows.add(n.getY());
				columns.add(n.getX());
				for (Node m : nodes.values()) {
					if (m != n) {
						closest = Math.min(closest, Math.hypot(m.getX() - n.getX(), m.getY() - n.getY()));
					}
				}
			}
			if (mode == 0) {
				assertTrue(rows.size() < nodes.size(), "down tree: classes of one level share a row");
				assertNotEquals(circle.getY(), shape.getY(), "down tree: a subclass and its superclass are on two rows");
			} else if (mode == 1) {
				assertTrue(columns.size() < nodes.size(), "right tree: classes of one level share a column");
				assertNotEquals(circle.getX(), shape.getX(), "right tree: a subclass and its superclass are in two columns");
			} else {
				assertTrue(closest > 5, "spring: the boxes are pushed apart, closest " + closest);
			}
		}
	}

	@Test
	void savedGmlLoadsBackTheSameBoxesAndEdges() throws Exception {
		GraphLayoutPanel panel = openDiagram();
		int[] before = onEdt(() -> new int[] {panel.layout.getGraph().numberOfNodes(), edgeCount(panel)});
		String gml = onEdt(() -> panel.toGmlString());
		assertNull(onEdt(() -> panel.loadState(null)));
		assertEquals(0, (int) onEdt(() -> panel.layout.getGraph().numberOfNodes()));
		assertNull(onEdt(() -> panel.loadState(gml)));
		assertEquals(before[0], (int) onEdt(() -> panel.layout.getGraph().numberOfNodes()));
		assertEquals(before[1], (int) onEdt(() -> edgeCount(panel)));
		assertNotNull(onEdt(() -> panel.loadState("[ node [ id")), "a broken state is reported");
	}

	@Test
	void printPreviewShowsThePages() throws Exception {
		GraphLayoutPanel panel = openDiagram();
		int seen = closed.size();
		onEdt(() -> {
			Method print = GraphLayoutPanel.class.getDeclaredMethod("printGraph", boolean.class);
			print.setAccessible(true);
			return print.invoke(panel, true);
		});
		boolean preview = false;
		for (Dialog d : closed.subList(seen, closed.size())) {
			preview |= CompileRunTest.find(d, app.layout.PrintPreviewPanel.class) != null;
		}
		assertTrue(preview, "no print preview was shown");
	}

	/**
	 * A left-button press on the node's box (on the background without a node), a move by dx and
	 * the release. The window places the drawing area and its status bar by hidden (blank)
	 * BorderLayout names, so both land in the centre and the status bar covers the drawing area:
	 * it gets a size here, as its place would give it, and is painted as a show paints it.
	 */
	private static void drag(GraphLayoutPanel panel, Node node, int dx) throws Exception {
		onEdt(() -> {
			Field canvas = GraphLayoutPanel.class.getDeclaredField("canvas");
			canvas.setAccessible(true);
			JComponent view = (JComponent) ((app.layout.ScrolledLayoutCanvas) canvas.get(panel)).getDrawingComponent();
			view.setSize(400, 400);
			view.paint(view.getGraphics());
			DPoint at = node == null ? new DPoint(0, 0) : panel.layout.getFractionalPosition(node.getX(), node.getY(), view);
			int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED};
			for (int i = 0; i < 3; i++) {
				view.dispatchEvent(new MouseEvent(view, ids[i], System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
						(int) (at.x * 400) + (i == 0 ? 0 : dx), (int) (at.y * 400), i == 1 ? 0 : 1, false, MouseEvent.BUTTON1));
			}
			return null;
		});
	}

	@Test
	void aClickSelectsAClassAndADragMovesIt() throws Exception {
		GraphLayoutPanel panel = openDiagram();
		Node circle = onEdt(() -> nodes(panel).get("Circle"));
		drag(panel, null, 0); // the diagram comes with its classes selected: a click beside them clears that
		double x = circle.getX();
		drag(panel, circle, 40); // the press selects the class and the drag moves it
		assertSame(circle, onEdt(() -> panel.layout.getSelectedNode()));
		assertTrue(onEdt(() -> panel.detailLabel.getText()).startsWith("Circle"), "the details show the class");
		// and list its field and methods as the class file declares them: type and access flags
		List<String> members = onEdt(() -> {
			List<String> list = new ArrayList<>();
			for (int i = 0; i < panel.nodeList.getModel().getSize(); i++) {
				ConfigEntry entry = ((NodeReference) panel.nodeList.getModel().getElementAt(i)).entry;
				if (entry.descriptor != null) {
					list.add(entry.descriptor + " " + entry.modifiers);
				}
			}
			return list;
		});
		assertEquals(List.of("D 0", "()D 1", "()V 1"), members);
		assertTrue(circle.getX() > x + 10, "the box moved right from " + x + " to " + circle.getX());
		x = circle.getX();
		drag(panel, circle, 40);
		assertTrue(circle.getX() > x + 10, "the selected box moved right from " + x + " to " + circle.getX());
	}

	/**
	 * The legend of every category, node and edge rows stacked in one column, is as tall as its rows:
	 * one bar per category with half a bar between, as it draws them.
	 */
	@Test
	void theStackedLegendOfAllCategoriesHoldsItsRows() throws Exception {
		GraphLayoutPanel panel = openDiagram();
		onEdt(() -> {
			Node legend = panel.selectedNode;
			int flags = panel.flags;
			// every category (bit 2 off), stacked (bit 4 on), the normal font (bit 8 off)
			panel.flags = (flags & ~2 & ~8) | 4;
			try {
				Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
				Matrix44 m = Matrix44.createIdentityMatrix();
				m.scalex = m.scaley = 1;
				legend.scaleBounds(m, g);
				int fh = g.getFontMetrics(legend.getFont()).getHeight();
				int rows = GraphLayoutPanel.itemRenderers.length + GraphLayoutPanel.edgeStyles.length;
				assertEquals(rows * fh + (rows - 1) * fh / 2.0 + 2 * ((fh + 2) / 4) + 2 * legend.getVMargin(),
						legend.getHeight(), 1e-9, "the legend's height for " + rows + " rows " + fh + " high");
			} finally {
				panel.flags = flags;
			}
			return null;
		});
	}
}
