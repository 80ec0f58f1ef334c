// Stand-in for jsoup 1.x, obfuscated name org.jsoup.nodes.g (Element): one start tag of a Document,
// its name and attributes in order. A tag whose attributes were changed is written out anew by
// Document.toString(); an unchanged tag keeps its original text.
package org.jsoup.nodes;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {

    final String tagName;
    final Map<String, String> attributes = new LinkedHashMap<>();
    final boolean selfClosing;
    final String source;
    boolean changed;

    g(String tagName, boolean selfClosing, String source) {
        this.tagName = tagName;
        this.selfClosing = selfClosing;
        this.source = source;
    }

    /** Sets attribute key to value and returns this element. */
    public g a(String key, String value) {
        attributes.put(key.toLowerCase(), value);
        changed = true;
        return this;
    }

    String outerStartTag() {
        if (!changed) {
            return source;
        }
        StringBuilder out = new StringBuilder("<").append(tagName);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            out.append(' ').append(attribute.getKey());
            if (attribute.getValue() != null) {
                out.append("=\"").append(attribute.getValue().replace("\"", "&quot;")).append('"');
            }
        }
        return out.append(selfClosing ? " />" : ">").toString();
    }
}
