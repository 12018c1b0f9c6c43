package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Provides utility methods for manipulating XML DOM data in certain
 * ways that are convenient in this application.
 */
public final class XmlUtil {

	// Prevent instantiation.
	private XmlUtil() {
	}

	static String namespaceUri;
	private static boolean namespaceAware;
	private static String[] strings = new String[] {
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), };

	static {
		namespaceUri = fromXorChars(toXorChars(""));
		namespaceAware = System.getProperties().getProperty(fromXorChars(toXorChars("")), "").startsWith(
			fromXorChars(toXorChars("")));
	}

	public static String getNamespace() {
		return namespaceUri;
	}

	/**
	 * Returns the only child of <tt>element</tt> tagged <tt>childTag</tt>.
	 * Returns <tt>null</tt> if there is none and <tt>optional</tt> is
	 * <tt>false</tt>; otherwise throws a <tt>ConfigException</tt> unless
	 * exactly one exists.
	 */
	public static Element getChild(Element element, String childTag, boolean optional) throws ConfigException {
		List elementsVector = getChildren(element, childTag);

		if ((elementsVector.size() != 1)) {
			if (!optional && (elementsVector.size() == 0)) {
				return null;
			}
			else {
				throw new ConfigException(strings[5] + childTag + strings[7]
					+ element.getNodeName() + ((elementsVector.size() > 1) ? strings[6]
							: "") + getLocation(element) + "");
			}
		}
		else {
			return (Element) elementsVector.get(0);
		}
	}

	/**
	 * Returns all of <tt>element</tt>'s children matching
	 * <tt>childTag</tt> in a <tt>List</tt>.
	 */
	public static List getChildren(Element element, String childTag) {
		List list = new ArrayList();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				Element childElement = (Element) child;
				if (childTag.equals(childElement.getTagName())) {
					String uri = childElement.getNamespaceURI();
					if ((uri == null) || namespaceUri.equals(uri)) { // Accept no
																	 // namespace too.
						list.add(childElement);
					}
				}
			}
		}

		return list;
	}

	public static String getChildText(Element element, String childTag, boolean allowEmpty) throws ConfigException {
		Element name = getChild(element, childTag, allowEmpty);
		if (name == null) {
			return null;
		}

		return name.getTextContent();
	}

	public static Integer getChildInteger(Element element, String tag, boolean optional) throws ConfigException {
		Element childElement = getChild(element, tag, optional);
		if (childElement == null) {
			return null;
		}

		String children = childElement.getTextContent();
		if (children == null) {
			return null;
		}

		try {
			return new Integer(children);
		}
		catch (NumberFormatException e) {
			throw new ConfigException(strings[4] + tag + strings[3]
				+ getLocation(childElement) + "");
		}
	}

	public static Boolean getChildBoolean(Element element, String tag, boolean optional) throws ConfigException {
		Element childElement = getChild(element, tag, optional);
		if (childElement == null) {
			return null;
		}

		String children = childElement.getTextContent();
		if (children.equalsIgnoreCase(strings[15])) {
			return Boolean.TRUE;
		}
		else {
			if (children.equalsIgnoreCase(strings[14])) {
				return Boolean.FALSE;
			}
			else {
				throw new ConfigException(strings[4] + tag + strings[16]
					+ getLocation(childElement) + "");
			}
		}
	}

	/**
	 * Creates and appends a child element with a text node to an element.
	 *
	 * @param parent  the parent element.
	 * @param tag  the tag name for the child element.
	 * @param text  the element's text content.
	 */
	public static void appendTextElement(Document document, Element parent, String tag, String text) {
		Element child = document.createElement(tag);
		child.appendChild(document.createTextNode(text));
		parent.appendChild(child);
	}

	/**
	 * Transforms <tt>document</tt> into its text, with some extra parameters.
	 *
	 * @param document  the document
	 * @param indentAmount  the indent amount, or a negative value to leave
	 *                      it unset
	 * @param regionLocator  selects the value of one output property
	 * @param resultString  array whose first element receives an error
	 *                      message in case of error
	 * @return the resulting text, or <tt>null</tt> in case of error
	 */
	public static String toXmlString(Document document, int indentAmount, boolean regionLocator, String[] resultString) {

		TransformerFactory transfactory = TransformerFactory.newInstance();
		Transformer transformer = null;
		try {
			transformer = transfactory.newTransformer();
		}
		catch (TransformerConfigurationException e) {
			resultString[0] = e.getMessage();
			return null;
		}
		transformer.setOutputProperty(strings[12], (regionLocator)? 
											strings[8]:
											strings[9]);
		transformer.setOutputProperty(strings[11], (indentAmount >= 0)? 
												 strings[8]:
												 strings[9]);
		if (indentAmount >= 0) {
			transformer.setOutputProperty(strings[10],
				String.valueOf(indentAmount));
		}

		StringWriter buffer = new StringWriter();
		StreamResult result = new StreamResult(buffer);
		DOMSource source = new DOMSource(document);
		try {
			transformer.transform(source, result);
		}
		catch (TransformerException e) {
			resultString[0] = e.getMessage();
			return null;
		}
		return buffer.toString();
	}

	/**
	 * Parses <tt>file</tt> into a DOM node.
	 *
	 * @param file  the file to parse
	 * @param resultString  array whose first element receives an error
	 *                      message in case of error
	 * @return the parsed node, or <tt>null</tt> in case of error
	 */
	public static Node parseXml(File file, String[] resultString) {

		if (namespaceAware) {

			// Using a DOM parser.
			DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
			dbfactory.setNamespaceAware(true);
			try {
				dbfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (ParserConfigurationException e) {
			}
			DocumentBuilder builder = null;
			try {
				builder = dbfactory.newDocumentBuilder();
			}
			catch (ParserConfigurationException e) {

				resultString[0] = e.getMessage();
				return null;
			}
			try {
				return builder.parse(file);
			}
			catch (SAXException e) {

				resultString[0] = e.getMessage();
				return null;
			}
			catch (FileNotFoundException e) {

				resultString[0] = XmlUtil.strings[13];
				return null;
			}
			catch (IOException e) {

				resultString[0] = e.getMessage();
				return null;
			}
		}
		else {

			// Using a SAX parser through a filter.
			XMLReader reader = null;
			try {
				reader = XMLReaderFactory.createXMLReader();
			}
			catch (SAXException e) {

				resultString[0] = e.getMessage();
				return null;
			}
			try {
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXException e) {
			}
			LocatorFilter filter = new LocatorFilter(reader);
			InputSource source;
			FileInputStream stream;
			try {
				stream = new FileInputStream(file);
				source = new InputSource(new InputStreamReader(stream, CharsetHelper.getCharsetE()));
			}
			catch (FileNotFoundException e) {

				resultString[0] = strings[13];
				return null;
			}
			SAXSource saxSource = new SAXSource(filter, source);

			// Generate the parsed tree, which is returned.
			TransformerFactory transfactory = TransformerFactory.newInstance();
			Transformer transformer = null;
			try {
				transformer = transfactory.newTransformer();
			}
			catch (TransformerConfigurationException e) {

				resultString[0] = e.getMessage();
				closeStream(stream);
				return null;
			}
			DOMResult domResult = new DOMResult();
			try {
				try {
					transformer.transform(saxSource, domResult);
				}
				finally {
					closeStream(stream);
				}
			}
			catch (TransformerException e) {

				resultString[0] = e.getMessage();
				return null;
			}

			return domResult.getNode();
		}
	}

	/**
	 * Returns a location text for <tt>element</tt>, built from its location
	 * attribute, or an empty string if there is none available.
	 *
	 * @return a String for the specified element
	 */
	public static String getLocation(Element element) {
		String value = element.getAttributeNS(XmlUtil.namespaceUri,
			XmlUtil.strings[0]);
		if (value.length() == 0) {
			return "";
		}

		String slot[] = value.split("");
		if (slot.length != 2) {
			return "";
		}

		try {
			int lineNumber = Integer.parseInt(slot[0]);
			int columnNumer = Integer.parseInt(slot[1]);

			return XmlUtil.strings[1] + lineNumber
				+ XmlUtil.strings[2] + columnNumer;
		}
		catch (NumberFormatException e) {
		}

		return "";
	}

	/**
	 * Imports, to {@code document}, all the children of {@code sourceElement},
	 * appending them to {@code targetElement}.
	 */
	public static void importChildren(Element sourceElement, Element targetElement, Document document) {
		Node imported = document.importNode(sourceElement, true);
		NodeList nodes = imported.getChildNodes();
		// Appending moves each node out of the live list.
		while (nodes.getLength() > 0) {
			targetElement.appendChild(nodes.item(0));
		}
	}

	/**
	 * Removes the location attribute from the document's elements.
	 */
	public static void removeLocationAttributes(Document document) {
		NodeList nodes = document.getElementsByTagName("");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			element.removeAttributeNS(XmlUtil.namespaceUri,
				XmlUtil.strings[0]);
		}
	}

	private static void closeStream(FileInputStream stream) {
		try {
			stream.close();
		}
		catch (IOException e) {
		}
	}

	private static char[] toXorChars(String s) {
		char[] cs = s.toCharArray();

		if (cs.length == 1) {
			cs[0] ^= 65;
		}

		return cs;
	}
	private static String fromXorChars(char[] cs) {
		for (int i = 0, len = cs.length; i < len; i++) {
			cs[i] ^= (char) (i%5 == 0? 81:
						  i%5 == 1? 87:
						  i%5 == 2? 125:
						  i%5 == 3? 19: 65);
		}

		return new String(cs).intern();
	}
}
