package cn.net.garnetec.pi;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class XmlDocument {
	private Element root;

	public XmlDocument(InputStream inStream) throws SAXException {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(inStream);
			root = doc.getDocumentElement();
		} catch (ParserConfigurationException e) {
		} catch (IOException e) {
			throw new SAXException(e);
		}
	}

	
	private String serialize() {
		String result = null;
		try {
			XmlSerializer xmlSerializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			xmlSerializer.setOutput(writer);
			xmlSerializer.startDocument("utf-8", null);

			writeElement(root, xmlSerializer, 0, null);

			xmlSerializer.endDocument();
			result = writer.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private static String getNodeText(Node node) {
		String text = null;
		switch (node.getNodeType()) {

		case Node.TEXT_NODE:
			text = node.getNodeValue();
			if (text != null)
				text = text.trim();
			break;
		case Node.CDATA_SECTION_NODE:
			text = node.getNodeValue();
			break;
		}
		return text == null ? "" : text;
	}

	private void writeElement(Element element, XmlSerializer xmlSerializer,
			int depth, String indent) throws IOException {
		int i, j;
		// start element
		String tag = element.getTagName();

		writeIndent(xmlSerializer, depth, indent);
		xmlSerializer.startTag("", tag);

		if (element.hasAttributes()) {
			// attributes
			NamedNodeMap attrs = element.getAttributes();

			for (i = 0; i < attrs.getLength(); ++i) {
				Attr attr = (Attr) attrs.item(i);
				xmlSerializer.attribute("", attr.getName(), attr.getValue());
			}
		}

		if (element.hasChildNodes()) {
			int elementNodeCount = 0;
			
			NodeList list = element.getChildNodes();
			for (j = 0; j < list.getLength(); ++j) {
				Node child = list.item(j);
				switch (child.getNodeType()) {
				case Node.TEXT_NODE:
					xmlSerializer.text(getNodeText(child));
					break;
				case Node.ELEMENT_NODE:
					writeElement((Element) child, xmlSerializer, depth + 1,
							indent);
					elementNodeCount++;
					break;
				case Node.CDATA_SECTION_NODE:
					xmlSerializer.cdsect(getNodeText(child));
					break;
				default:
					break;
				}
			}

			if (elementNodeCount > 0) {
				 writeIndent(xmlSerializer, depth, indent);
			}
		}

		// end element
		xmlSerializer.endTag("", tag);
	}

	private static void writeIndent(XmlSerializer xmlSerializer, int depth,
			String indent) throws IOException {
		int i;
		if (indent != null) {
			xmlSerializer.text("\n");
			for (i = 0; i < depth; ++i) {
				xmlSerializer.text(indent);
			}
		}
	}

	@Override
	public String toString() {
		return serialize();
	}

}
