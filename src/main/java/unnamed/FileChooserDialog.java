package unnamed;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.EnumSet;

import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class FileChooserDialog {
   private Frame owner;
   private static FileFilter xmlFilter;
   CustomFileChooser chooser;
   private static String[] strings;


   public FileChooserDialog(Frame owner) {
      this.owner = owner;
   }

   public void show() {
      if(this.chooser == null) {
         this.chooser = new CustomFileChooser(ChooserMode.TESTSI, this.owner, strings[1], EnumSet.noneOf(ChooserFlag.class));
         this.chooser.addChoosableFileFilter(xmlFilter);
         this.chooser.buildCustomPanel();
         this.chooser.setFileFilter(xmlFilter);
         this.chooser.addActionListener(new FileSelectListener(this));
      }

      this.chooser.setDialogVisible(true);
   }

   final void loadFile(File selectedFile) {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

      try {
         // Keep external entities out of the parsed document.
         dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
         dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         Document e = dbf.newDocumentBuilder().parse(selectedFile);
         Element topElement = e.getDocumentElement();
         if(!topElement.getTagName().equals(strings[0])) {
            return;
         }

         StructureDefinition structDef = new StructureDefinition(topElement);
         File projectFile = new File(selectedFile.getParentFile(), structDef.getName());
         MainFrame.getInstance().openFile(projectFile, structDef);
      } catch (ParserConfigurationException ex) {
         ex.printStackTrace();
      } catch (SAXException | IOException | ConfigException ex) {
         ex.printStackTrace();
         JOptionPane.showMessageDialog(this.owner, ex.toString(), null, JOptionPane.ERROR_MESSAGE);
      }

   }

   // Decodes an obfuscated string constant.
   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length == 1) {
         chars[0] ^= 3;
      }

      return chars;
   }

   private static String xorToString(char[] chars) {
      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
         case 0:
            key = 50;
            break;
         case 1:
            key = 90;
            break;
         case 2:
            key = 8;
            break;
         case 3:
            key = 42;
            break;
         default:
            key = 3;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   static {
      strings = new String[]{xorToString(toXorChars("")), xorToString(toXorChars(""))};
      xmlFilter = new ExtensionFileFilter(xorToString(toXorChars("")), xorToString(toXorChars("")));
   }
}
