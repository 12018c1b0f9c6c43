package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public class MultiFlavorSelection extends StringSelection
{
  private static DataFlavor instanceFlavor;
  private static DataFlavor stringFlavor;
  private static DataFlavor rtfFlavor;
  private static DataFlavor htmlFlavor;

  private DataFlavor[] knownFlavors;
  private CharDataBlock primaryData;
  private CharDataBlock secondaryData;

  private static String[] strings;

  static {
    strings = new String[]{xorChars(toChars("")), xorChars(toChars("")), xorChars(toChars(""))};

    String s = xorChars(toChars(""));

    instanceFlavor = new DataFlavor(new CharDataBlock().getClass(), s);
    stringFlavor = new DataFlavor(xorChars(toChars("")), xorChars(toChars("")));
    rtfFlavor = new DataFlavor(xorChars(toChars("")), xorChars(toChars("")));
    htmlFlavor = new DataFlavor(xorChars(toChars("")), xorChars(toChars("")));
  }

  /**
   * Constructs a multi-flavor selection using the specified text.
   */
  public MultiFlavorSelection(String text) {
    super(text);

    knownFlavors = new DataFlavor[]{instanceFlavor, stringFlavor, rtfFlavor, htmlFlavor};
    primaryData = new CharDataBlock();
  }

  /**
   * Constructs a multi-flavor selection using the specified data block as
   * the instance data.
   */
  public MultiFlavorSelection(char[] keys, char[] values, int size, String text) {
    this(keys, values, size, null, null, 0, text);
  }

  /**
   * Constructs a multi-flavor selection using the specified primary and
   * secondary data blocks.
   */
  public MultiFlavorSelection(char[] keys, char[] values, int size1,
                              char[] keys2, char[] values2, int size2,
                              String text)
  {
    super(text);

    knownFlavors = new DataFlavor[]{instanceFlavor, stringFlavor, rtfFlavor, htmlFlavor};
    primaryData = new CharDataBlock();
    primaryData.keys = keys;
    primaryData.values = values;
    primaryData.count = size1;

    if (keys2 != null) {
      secondaryData = new CharDataBlock();
      secondaryData.keys = keys2;
      secondaryData.values = values2;
      secondaryData.count = size2;
    }
  }

  public static DataFlavor getInstanceFlavor() {
    return instanceFlavor;
  }

  @Override
  public DataFlavor[] getTransferDataFlavors() {
    DataFlavor[] flavors = super.getTransferDataFlavors();
    DataFlavor[] newFlavors = new DataFlavor[flavors.length+knownFlavors.length];

    for (int i = 0; i < knownFlavors.length; i++)
      newFlavors[i] = knownFlavors[i];

    for (int i = 0; i < flavors.length; i++)
      newFlavors[i+knownFlavors.length] = flavors[i];

    return newFlavors;
  }

  @Override
  public boolean isDataFlavorSupported(DataFlavor flavor) {
    for (int i = 0; i < knownFlavors.length; i++)
      if (flavor.equals(knownFlavors[i])) {
        if (knownFlavors[i] == instanceFlavor)
          return primaryData.keys != null;
        else
          return secondaryData != null || primaryData.keys != null;
      }

    return super.isDataFlavorSupported(flavor);
  }

  @Override
  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
    if (flavor.equals(instanceFlavor))
      return primaryData;
    else if (flavor.equals(stringFlavor) || flavor.equals(rtfFlavor) || flavor.equals(htmlFlavor)) {
      String tab = Platform.isWindows() ? strings[1] : strings[0];

      if (secondaryData != null)
        return new ByteArrayInputStream(new String(RtfWriter.toRtf(secondaryData.keys,
          secondaryData.values, secondaryData.count, tab, 12, true, false))
          .getBytes(strings[2]));
      else
        return new ByteArrayInputStream(new String(RtfWriter.toRtf(primaryData.keys,
          primaryData.values, primaryData.count, tab, 12, true, false))
          .getBytes(strings[2]));
    }

    return super.getTransferData(flavor);
  }

  @Override
  public void lostOwnership(Clipboard clipboard, Transferable transferable) {
    primaryData = null;
    secondaryData = null;

    super.lostOwnership(clipboard, transferable);
  }

  private static char[] toChars(String s) {
    char[] cs = s.toCharArray();

    if (cs.length == 1)
      cs[0] ^= 0x42;

    return cs;
  }

  private static String xorChars(char[] cs) {
    for (int i = 0; i < cs.length; i++)
      cs[i] ^= (i%5 == 0) ? 0x5D : (i%5 == 1 ? 0x3B :
                (i%5 == 2 ? 0x45 : (i%5 == 3 ? 0x0A : 0x42)));

    return new String(cs).intern();
  }
}
