package solsavo.viewer.presentation;

final class ModelHolder {
    private LinkedViewState model;
    
    private ModelHolder() {
    }
}
