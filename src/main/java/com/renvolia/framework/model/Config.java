package com.renvolia.framework.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The app's XML config: a root element holding one element per section, each holding one element
 * per key with the value as its text, e.g. {@code <config><urls><helpUrl>…</helpUrl></urls></config>}.
 */
public class Config {
    private final Map<String, String> values = new HashMap<>();

    /** Reads the whole config; throws when the stream is not such a document. */
    public Config(InputStream in) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        for (Node section = root.getFirstChild(); section != null; section = section.getNextSibling()) {
            if (section.getNodeType() != Node.ELEMENT_NODE) continue;
            for (Node key = section.getFirstChild(); key != null; key = key.getNextSibling()) {
                if (key.getNodeType() == Node.ELEMENT_NODE)
                    values.put(section.getNodeName() + "/" + key.getNodeName(), key.getTextContent().trim());
            }
        }
        if (values.isEmpty()) throw new IllegalArgumentException("config has no values");
    }

    public String getValue(String section, String key) {
        return values.get(section + "/" + key);
    }

    public boolean hasValue(String section, String key) {
        return values.containsKey(section + "/" + key);
    }
}
