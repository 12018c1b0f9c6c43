package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.Attributes2Impl;
import org.xml.sax.helpers.XMLFilterImpl;

class LocatorFilter extends XMLFilterImpl {

    private Locator locator;
    private static String[] strings;

    static {
        strings = new String[]{
                decodeString(toXorChars("")),
                decodeString(toXorChars("")),
                decodeString(toXorChars(""))
        };
    }

    LocatorFilter(XMLReader parent) {
        super(parent);
    }

    public void setDocumentLocator(final Locator locator) {
        super.setDocumentLocator(locator);
        this.locator = locator;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes inAttr)
            throws SAXException {
        final String str;
        if (locator == null) {
            super.startElement(namespaceURI, localName, qName, inAttr);
            return;
        }
        str = Integer.toString(locator.getLineNumber()) + ':' + Integer.toString(locator.getColumnNumber());
        Attributes attr = new Attributes2Impl(inAttr);
        ((Attributes2Impl) attr).addAttribute(XmlUtil.namespaceUri, strings[1], strings[0], strings[2], str);
        super.startElement(namespaceURI, localName, qName, attr);
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] = (char) (chars[0] ^ 57);
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0, length = chars.length; i < length; ++i) {
            char mask;
            switch (i % 5) {
                case 0:
                    mask = 32;
                    break;
                case 1:
                    mask = 120;
                    break;
                case 2:
                    mask = 24;
                    break;
                case 3:
                    mask = 91;
                    break;
                default:
                    mask = 57;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

}
