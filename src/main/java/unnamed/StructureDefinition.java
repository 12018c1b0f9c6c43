package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import solsavo.viewer.presentation.GenericLinkedView;

import org.w3c.dom.Element;

public class StructureDefinition {
    private String name;
    private String title;
    private int indent;
    private List sections;

    public StructureDefinition() {
        this.title = strings[0];
        this.indent = 14;
        this.sections = new ArrayList();
        NamedValues section = new NamedValues();
        section.name = strings[3];
        section.items = new ArrayList();
        section.items.add(new GenericLinkedView.ListStructureType(strings[2],
                strings[6],
                strings[4],
                strings[1], "",
                strings[5],
                null));
        this.sections.add(section);
    }

    public StructureDefinition(Element structureTypeElement) throws ConfigException {
        this.name = XmlUtil.getChildText(structureTypeElement, strings[8], true);
        this.title = XmlUtil.getChildText(structureTypeElement, strings[35], true);
        this.indent = XmlUtil.getChildInteger(structureTypeElement, strings[19], true);
        this.sections = new ArrayList();
        Iterator sectionIter = XmlUtil.getChildren(structureTypeElement, strings[25]).iterator();
        while (sectionIter.hasNext()) {
            Element sectionElement = (Element)sectionIter.next();
            NamedValues section = new NamedValues();
            section.name = XmlUtil.getChildText(sectionElement, strings[20], true);
            section.items = new ArrayList();
            Iterator fieldIter = XmlUtil.getChildren(sectionElement, strings[11]).iterator();
            while (fieldIter.hasNext()) {
                Element fieldElement = (Element)fieldIter.next();
                String kind = XmlUtil.getChildText(fieldElement, strings[10], true);
                if (kind.equals(strings[37])) {
                    section.items.add(new GenericLinkedView.ListStructureType(XmlUtil.getChildText(fieldElement, strings[30], true),
                            XmlUtil.getChildText(fieldElement, strings[18], true),
                            XmlUtil.getChildText(fieldElement, strings[7], true),
                            XmlUtil.getChildText(fieldElement, strings[12], true), "",
                            XmlUtil.getChildText(fieldElement, strings[26], true),
                            null));
                } else if (kind.equals(strings[24])) {
                    section.items.add(new GenericLinkedView.BinaryTreeStructureType(XmlUtil.getChildText(fieldElement, strings[15], true),
                            XmlUtil.getChildText(fieldElement, strings[13], true),
                            XmlUtil.getChildText(fieldElement, strings[34], true),
                            XmlUtil.getChildText(fieldElement, strings[12], true),
                            XmlUtil.getChildText(fieldElement, strings[16], true),
                            XmlUtil.getChildText(fieldElement, strings[36], true),
                            XmlUtil.getChildText(fieldElement, strings[22], true),
                            XmlUtil.getChildText(fieldElement, strings[26], true),
                            XmlUtil.getChildText(fieldElement, strings[28], true),
                            XmlUtil.getChildText(fieldElement, strings[27], true),
                            XmlUtil.getChildText(fieldElement, strings[14], true),
                            null));
                } else if (kind.equals(strings[33])) {
                    section.items.add(new GenericLinkedView.ArrayStructureType(XmlUtil.getChildText(fieldElement, strings[29], true),
                            XmlUtil.getChildText(fieldElement, strings[21], true),
                            XmlUtil.getChildText(fieldElement, strings[32], true),
                            XmlUtil.getChildText(fieldElement, strings[9], true),
                            null));
                } else if (kind.equals(strings[23])) {
                    section.items.add(new GenericLinkedView.HashTableStructureType(
                            XmlUtil.getChildText(fieldElement, strings[29], true),
                            XmlUtil.getChildText(fieldElement, strings[32], true),
                            XmlUtil.getChildText(fieldElement, strings[31], true),
                            XmlUtil.getChildText(fieldElement, strings[17], true),
                            XmlUtil.getChildText(fieldElement, strings[12], true),
                            XmlUtil.getChildText(fieldElement, strings[16], true),
                            XmlUtil.getChildText(fieldElement, strings[26], true),
                            null));
                }
            }
            this.sections.add(section);
        }
    }

    public String getName() {
        return this.name;
    }

    public String getClassName() {
        return this.title;
    }

    public int getLine() {
        return this.indent;
    }

    public List getSections() {
        return this.sections;
    }

 private static char[] decryptToChars(String s) {
  char[] chars = s.toCharArray();
  if (chars.length == 1)
   chars[0] ^= 77;
  return chars;
 }

 private static String decryptString(char[] chars) {
  for (int i = 0, len = chars.length; i < len; i++) {
   switch (i % 5) {
    case 0:
     chars[i] ^= 93;
     continue;
    case 1:
     chars[i] ^= 80;
     continue;
    case 2:
     chars[i] ^= 55;
     continue;
    case 3:
     chars[i] ^= 109;
     continue;
    default:
     chars[i] ^= 77;
     continue;
   }
  }
  return new String(chars).intern();
 }

 private static String[] strings = {decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars("")),
  decryptString(decryptToChars(""))};
}
