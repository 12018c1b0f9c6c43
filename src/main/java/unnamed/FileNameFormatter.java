package unnamed;

import java.io.File;

class FileNameFormatter extends ExportOption {
    FileNameFormatter(String label) {
        super(label);
    }
    
    /**
     * Sets instruction flags 4 and 1 on the tool descriptor and returns the
     * input file name, or null in the debugger.
     */
    @Override
    public String resolveOutput(final boolean inDebugger, 
            ToolDescriptor toolDesc, ToolPathExpander toolHandler, 
            boolean entireProject, File inputFile, String cachePath,
            String projectName, File baseFolder, boolean outputOnly) {
        ToolDescriptor._access$076(toolDesc, 4);
        
        ToolDescriptor._access$076(toolDesc, 1);
        
        return inDebugger ? null : inputFile.getName();
    }
}
