/*
 * Parses an XML string into a DOM Document and reads element text from it. Callers parse first,
 * then pass elements of the result to getValue.
 */
package com.talberen.mcpecenter.texture.Utils;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Plain DOM helper for small XML resources.
 */
public class XMLParser {

    /**
     * Returns null when the text is not well-formed XML.
     */
    public Document getDomElement(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The text of the first child element named tag.
     */
    public String getValue(Element item, String tag) {
        // getElementsByTagName searches all descendants in document order, so the first match may
        // be nested deeper. With no match, item(0) is null and getTextContent throws.
        return item.getElementsByTagName(tag).item(0).getTextContent();
    }
}
