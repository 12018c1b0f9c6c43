/*
 * Contract through which viewer setup code reads the expression, name and scope being shown and
 * hands layout back: one main panel or top, middle and bottom panels, label placement, anchor,
 * subview panel and controls.
 */
package solsavo.viewer;

import java.awt.Point;

import javax.swing.JComponent;

import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Value;

public interface ViewerInitData {

    String getExpression();
    boolean getNeedParen();
    String getName();
    Scope getScope();

    void update();

    /**
     * Auto-update is a flag that can be read and changed; update asks for a refresh.
     */
    boolean getAutoUpdate();
    void setAutoUpdate(boolean autoUpdate);

    void showValue(Value value, String title, Scope scope);

    void setMainPanel(JComponent panel, int pos);

    void setPanels(
            JComponent topPanel, JComponent middlePanel,
            JComponent bottomPanel, int pos);

    /**
     * Label placement comes in two groups, a proximity point with its horizontal and vertical
     * positions and an anchor point with its own positions.
     */
    void setLabelPos(Point pos,
            LabelHorzPosition labelProxHorzPos,
            LabelVertPosition labelProxVertPos,
            Point labelAnchorPos, LabelHorzPosition labelAnchorHorzPos,
            LabelVertPosition labelAnchorVertPos);

    void setAnchor(Anchor anchor, boolean draggable);
    void setSubviewPanel(JComponent panel, SubviewerPosition hpos);
    void setControls(JComponent panel);

    void stateChanged();

}
