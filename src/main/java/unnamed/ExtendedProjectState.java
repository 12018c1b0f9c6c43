package unnamed;

import solsavo.tool.ProjectState;

public interface ExtendedProjectState extends ProjectState {

    Project getSettings();

}
