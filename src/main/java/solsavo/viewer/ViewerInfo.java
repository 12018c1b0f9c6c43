/*
 * Mutable holder for a viewer's short and long description text; both start as null and the
 * setters store values without checks.
 */
package solsavo.viewer;

public class ViewerInfo {

    private String shortDescription;
    private String longDescription;

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

}
