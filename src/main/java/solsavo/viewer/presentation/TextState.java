package solsavo.viewer.presentation;

class TextState {

    TextState() {}
    

    public String name;
    
    
    public boolean enabled;
    
}
