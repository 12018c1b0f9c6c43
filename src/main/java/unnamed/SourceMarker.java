package unnamed;

public interface SourceMarker extends ItemProvider {
}
