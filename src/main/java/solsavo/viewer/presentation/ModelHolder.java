package solsavo.viewer.presentation;

final class ModelHolder {
    LinkedViewState model;
    
    ModelHolder() {
    }
}
