package unnamed;

import java.util.EnumSet;

public interface ExpressionOptions {

    EnumSet getSupportedFlags();

    EnumSet getActiveFlags();

    ValueCategory getRenderer();

    ApplicabilityKind getContext();

    int getDepth();

    int getOffset();

    int getLimit();

    void setLevel(int level);

    Object getValue();

    String formatFor(String value, ExpressionOptions context);

    String getLabel();

    String getTitle();
    
    String getDetails();

}
