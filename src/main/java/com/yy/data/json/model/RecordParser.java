/*
 * Converts XML text to nested records with the JDK DOM parser. parseXml parses the document and
 * stores the root element's object under its tag name. toJson then recurses into each child
 * element, putting attributes in as strings and collecting child elements into one array per name.
 */
package com.yy.data.json.model;

import com.yy.common.util.ExceptionLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * XML 文本转为记录。
 */
public class RecordParser {

	/**
	 * 返回的记录在根元素名下存放根元素的记录。每个元素的记录中：属性为文本字段，子元素按元素名
	 * 放入同名列表（按文档顺序）。例如 &lt;sources&gt;&lt;section&gt;&lt;cell type="1"/&gt;&lt;/section&gt;&lt;/sources&gt;
	 * 得到 {"sources":{"section":[{"cell":[{"type":"1"}]}]}}。文本不是 XML 时得到空记录。
	 */
	public static JsonRecord parseXml(String xml) {
		JsonRecord result = new JsonRecord();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
					.getDocumentElement();
			// A null or malformed string throws inside the try, so the result stays empty and the
			// exception is logged.
			result.json.put(root.getTagName(), toJson(root));
		} catch (Exception e) {
			ExceptionLogger.log(e);
		}
		return result;
	}

	private static JSONObject toJson(Element element) throws JSONException {
		JSONObject record = new JSONObject();
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			// Attribute values are always strings: type="1" stays "1", and readers use getInt to
			// get a number.
			record.put(attribute.getNodeName(), attribute.getNodeValue());
		}
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			// Text, comment and CDATA nodes are skipped, so an element's text content is never
			// captured.
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				String name = child.getNodeName();
				// optJSONArray also returns null when an attribute already uses this name; put
				// then replaces that attribute with the list.
				JSONArray list = record.optJSONArray(name);
				if (list == null) {
					list = new JSONArray();
					record.put(name, list);
				}
				list.put(toJson((Element) child));
			}
		}
		return record;
	}
}
