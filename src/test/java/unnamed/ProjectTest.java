package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/**
 * Projects from the program's start: a project file opens into the project tree, a file added
 * with the add-to-project command shows under it, the tree's remove command takes it off again,
 * and closing the project takes it off the tree. The file is written in the form the project
 * loader reads (a settings section only); the program's own saved form is not read back, as its
 * section tags are hidden strings.
 */
class ProjectTest {

    @Test
    void aProjectsFilesShowInTheProjectTreeUntilRemovedAndTheProjectIsClosed() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File dir = Files.createTempDirectory("project").toFile();
        File projectFile = new File(dir, "demo");
        Files.writeString(projectFile.toPath(), "!0;s\n");
        File source = new File(dir, "A.java");
        Files.writeString(source.toPath(), "class A {}\n");
        Thread answer = StartSetup.answerMessages();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.openFiles(false, false, new File[] { projectFile });
                Project project = Project.findByFile(projectFile);
                assertNotNull(project, "the project did not open");
                assertNotNull(node(frame.fileTree, project), "the project is not in the tree");

                frame.openFilesIn(true, new File[] { source }, project);
                DefaultMutableTreeNode fileNode = node(frame.fileTree, source);
                assertNotNull(fileNode, "the added file is not under its project in the tree");

                frame.removeSelectedItems(new TreePath[] { new TreePath(fileNode.getPath()) }, false);
                assertTrue(project.getSourceFiles().isEmpty(), "the file is still in the project");
                assertNull(node(frame.fileTree, source), "the removed file is still in the tree");

                assertTrue(frame.closeProject(project, true, true), "the project did not close");
                assertNull(node(frame.fileTree, project), "the closed project is still in the tree");
                assertNull(Project.findByFile(projectFile));
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                Project left = Project.findByFile(projectFile);
                if (left != null) {
                    frame.closeProject(left, true, true);
                }
            });
            answer.interrupt();
        }
        assertEquals("class A {}\n", Files.readString(source.toPath()));
    }

    /** The tree node showing the given project or file, or null. */
    private static DefaultMutableTreeNode node(JTree tree, Object shown) {
        return find((TreeNode) tree.getModel().getRoot(), shown);
    }

    private static DefaultMutableTreeNode find(TreeNode node, Object shown) {
        if (node instanceof DefaultMutableTreeNode && shown.equals(((DefaultMutableTreeNode) node).getUserObject())) {
            return (DefaultMutableTreeNode) node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            DefaultMutableTreeNode found = find(node.getChildAt(i), shown);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
