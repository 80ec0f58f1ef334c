// Stand-in for jsoup 1.x, obfuscated name org.jsoup.a_2 (Jsoup): parses an HTML string into a
// org.jsoup.nodes.Document (a plain scan of the markup, see Document).
package org.jsoup;

import org.jsoup.nodes.Document;

public class a_2 {

    /** Parses html. */
    public static Document a(String html) {
        return new Document(html);
    }
}
