package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.util.EnumSet;
import java.util.Set;

/**
 * Tree cell renderer for debugger variable nodes.
 * Knows how to paint the variables, for instance, colorizing their icons.
 */
public class NodeRenderer extends BaseRenderer {
    private Color nonSelectionColor;
    private Color selectionColor;
    private boolean isStatic;

    private static EnumSet convertFlags(Set flags) {
        EnumSet result = EnumSet.noneOf(AccessFlag2.class);

        if(flags.contains(WatchFlag.MODIFICATION_WATCHED_ALL) ||
          flags.contains(WatchFlag.MODIFICATION_WATCHED)) {
            result.add(AccessFlag2.MODIFICATION_WATCHED);
        }
        if(flags.contains(WatchFlag.ACCESS_WATCHED_ALL) ||
          flags.contains(WatchFlag.ACCESS_WATCHED)) {
            result.add(AccessFlag2.ACCESS_WATCHED);
        }
        if(flags.contains(WatchFlag.MASKED)) {
            result.add(AccessFlag2.MASKED);
        }
        if(flags.contains(WatchFlag.INACCESSIBLE)) {
            result.add(AccessFlag2.INACCESSIBLE);
        }

        return result;
    }

    @Override
    public void configureItem(Object userValue, boolean leaf, boolean expanded, boolean selected) {
        ExpressionOptions scope;

        if(userValue instanceof TreeNodeModel) {
            scope = (ExpressionOptions)((TreeNodeModel)userValue).getUserObject();
        } else if(userValue instanceof ExpressionOptions) {
            scope = (ExpressionOptions)userValue;
        } else {
            scope = null;
        }

        if(scope == null) {
            setIcon(null);
            if(!leaf) {
                setOpenIcon(null);
                setClosedIcon(null);
            }
        } else {
            EnumSet flags = scope.getSupportedFlags();
            TreeNodeIcon icon = null;

            if(!flags.contains(WatchFlag.IS_ERROR)) {
                icon = TreeNodeIcon.forKindColorFlags(scope.getRenderer() == ValueCategory.PRIMITIVE? IconKind.PRIMITIVE: IconKind.OBJECT, getRowHeight() - 2, KindColors.colorOf(scope.getContext()), convertFlags(flags));
                if(flags.contains(WatchFlag.CHANGED)) {
                    if(selected) {
                        setForeground(selectionColor);
                    } else {
                        setForeground(nonSelectionColor);
                    }
                }
            }

            setIcon(icon);
            if(!leaf) {
                setOpenIcon(icon);
                setClosedIcon(icon);
            }
            setDisabledIcon(icon);

            setText(scope.toString());

            isStatic = flags.contains(WatchFlag.STATIC);
        }
    }

    @Override
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);

        if(isStatic) {
            LabelLayoutHelper.drawLabelLine(graphics, this);
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();

        if(textNonSelectionColor != null && backgroundNonSelectionColor != null) {
            nonSelectionColor = ColorUtils.chooseBlend(textNonSelectionColor, backgroundNonSelectionColor, Color.red, Color.blue);
        } else {
            nonSelectionColor = Color.red;
        }
        if(textSelectionColor != null && backgroundSelectionColor != null) {
            selectionColor = ColorUtils.chooseBlend(textSelectionColor, backgroundSelectionColor, Color.red, Color.blue);
        } else {
            selectionColor = Color.red;
        }
    }
}
