package unnamed;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * ZeroMinSizeDialog -- JDialog whose minimum size is zero in both dimensions
 */
class ZeroMinSizeDialog extends JDialog
{
 ZeroMinSizeDialog( Frame  fr )
 {
  super( fr );
 }
 public Dimension  getMinimumSize()
 {
  return new Dimension( 0, 0 );

 }
}
