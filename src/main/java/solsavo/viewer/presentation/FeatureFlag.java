package solsavo.viewer.presentation;

final class FeatureFlag {
    private int kind = -1;
    private int level = 2;
    
    private FeatureFlag() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FeatureFlag)) {
            return false;
        }
        
        FeatureFlag other = (FeatureFlag)obj;
        
        return kind == other.kind && level == other.level;
    }
    
    @Override
    public int hashCode() {
        return kind + level*2791;
    }
}
