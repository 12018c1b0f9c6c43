package solsavo;

import java.io.File;
import java.util.List;

import solsavo.tool.Conditions;
import solsavo.tool.ProjectState;
import solsavo.tool.ToolAction;
import solsavo.tool.ToolState;

public interface Tool {
    public String getMenuName();
    public String getClasspath();
    public String getDataId();
    
    public ToolState createState();
    public ToolAction[] getToolActions();
    public List getCompilerEnvironments();
    
    public void applyConditions(Conditions conditions);
    public ResizableIcon getStateIcon(ProjectState projectState, File file, boolean advanced);
    public void fileRemoved(Conditions conditions, File file, boolean advanced);
}
