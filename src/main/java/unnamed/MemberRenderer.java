package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.EnumSet;

import javax.swing.JComboBox;
import javax.swing.JList;

// ================================================================
// Renderer for the member items of the picker dialog's combo.
//
class MemberRenderer extends RowHeightRenderer {

  //------------------------------
  // Constructor.
  //
  MemberRenderer(InvocationPickerDialog owner) {
    dialog= owner;
  }

  //------------------------------
  // Return a label appropriate to the member identified by value.
  //
  @Override
  public Component getListCellRendererComponent(JList list,
                                                Object value,
                                                int index,
                                                boolean isSelected,
                                                boolean cellHasFocus) {
    super.getListCellRendererComponent(list,value,index,
                                       isSelected,cellHasFocus);
    if (!(value instanceof BrowseRequest)) return this;
    BrowseRequest req= (BrowseRequest)value;

    //------------------------------------------------------------------
    // Set the icon. The color depends on the item selected in the
    // access combo, the height on the preferred size of this renderer,
    // and the flags on the request.

    JComboBox<?> combo= dialog.accessCombo;
    ContextLabel ctx= (ContextLabel)combo.getSelectedItem();
    Color ccolor= KindColors.colorOf(req.kindOf(ctx.key()));
    Dimension d= getPreferredSize();
    EnumSet<AccessFlag2> aflags= EnumSet.noneOf(AccessFlag2.class);
    if (dialog.isExcluded(req))
      aflags.add(AccessFlag2.INACCESSIBLE);
    if (!req.isAvailable(ctx.key()))
      aflags.add(AccessFlag2.MASKED);
    if (req.isOverridden())
      aflags.add(AccessFlag2.OVERRIDDEN);
    TreeNodeIcon i= TreeNodeIcon.forKindColorFlags(IconKind.METHOD,d.height-2,ccolor,aflags);
    setIcon(i);

    //------------------------------------------------------------------
    // Set the font. Use italic if the request is emphasized.

    Font f= getFont();
    if (f!=null) {
      int fst= f.getStyle();
      if (req.isAbstract())
        f= f.deriveFont(fst|Font.ITALIC);
      else
        f= f.deriveFont(fst&~Font.ITALIC);
      setFont(f);
    }

    //------------------------------------------------------------------
    // Set the paint-extras flag from the request.

    boolean showO= req.isStatic();
    setPaintExtras(showO);
    return this;
  }

  //------------------------------
  // Return the preferred size. A blank item gets a third of the
  // normal height.
  //
  @Override
  public Dimension getPreferredSize() {
    Dimension d= super.getPreferredSize();
    if (getText().equals(" ")) {
      return new Dimension(d.width,(d.height+1)/3);
    }
    else {
      return d;
    }
  }

  //------------------------------
  // Data members.

  final InvocationPickerDialog dialog;


}
