/*
 * A hash key of a level and a kind, starting at -1 and 2; keys are equal when both match, and hash
 * to kind + level*2791.
 */
package solsavo.viewer.presentation;

final class PairKey {
    int level = -1;
    int kind = 2;
    
    PairKey() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PairKey)) {
            return false;
        }
        
        PairKey other = (PairKey)obj;
        
        return kind == other.kind && level == other.level;
    }
    
    @Override
    public int hashCode() {
        return kind + level*2791;
    }
}
