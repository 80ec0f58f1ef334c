// Stand-in for jsoup 1.x (org.jsoup.nodes.Document): an HTML document kept as a plain scan of its
// markup, a list of pieces that are either text (incl. comments, end tags, doctype) or start tags
// (org.jsoup.nodes.g, with their attributes read). p(tag) selects the start tags of one tag name;
// toString() writes the markup back, with changed tags written anew.
package org.jsoup.nodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Document {

    /** Each piece is a String (text as written) or a g (a start tag). */
    private final List<Object> pieces = new ArrayList<>();

    public Document(String html) {
        int i = 0;
        int textStart = 0;
        while (i < html.length()) {
            int lt = html.indexOf('<', i);
            if (lt < 0 || lt + 1 >= html.length()) {
                break;
            }
            char next = html.charAt(lt + 1);
            if (html.startsWith("<!--", lt)) {
                int end = html.indexOf("-->", lt + 4);
                i = end < 0 ? html.length() : end + 3;
            } else if (Character.isLetter(next)) {
                int end = tagEnd(html, lt + 1);
                if (end < 0) {
                    break;
                }
                if (lt > textStart) {
                    pieces.add(html.substring(textStart, lt));
                }
                pieces.add(parseTag(html.substring(lt, end + 1)));
                i = textStart = end + 1;
            } else {
                i = lt + 1;
            }
        }
        if (textStart < html.length()) {
            pieces.add(html.substring(textStart));
        }
    }

    /** The start tags named tag (a tag-name selector, e.g. "img"), in document order. */
    public List<g> p(String tag) {
        List<g> found = new ArrayList<>();
        String name = tag.trim().toLowerCase(Locale.US);
        for (Object piece : pieces) {
            if (piece instanceof g && ((g) piece).tagName.equals(name)) {
                found.add((g) piece);
            }
        }
        return found;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (Object piece : pieces) {
            out.append(piece instanceof g ? ((g) piece).outerStartTag() : (String) piece);
        }
        return out.toString();
    }

    /** Index of the '>' closing the tag begun before from, skipping quoted attribute values; -1 if none. */
    private static int tagEnd(String html, int from) {
        char quote = 0;
        for (int i = from; i < html.length(); i++) {
            char c = html.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == '>') {
                return i;
            }
        }
        return -1;
    }

    /** Reads "<name attr=value ...>" (or ".../>") into a g. */
    private static g parseTag(String source) {
        int end = source.length() - 1;
        boolean selfClosing = source.charAt(end - 1) == '/';
        if (selfClosing) {
            end--;
        }
        int i = 1;
        while (i < end && !Character.isWhitespace(source.charAt(i)) && source.charAt(i) != '/') {
            i++;
        }
        g element = new g(source.substring(1, i).toLowerCase(Locale.US), selfClosing, source);
        while (i < end) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c) || c == '/') {
                i++;
                continue;
            }
            int nameStart = i;
            while (i < end && !Character.isWhitespace(source.charAt(i)) && source.charAt(i) != '='
                    && source.charAt(i) != '/') {
                i++;
            }
            String name = source.substring(nameStart, i).toLowerCase(Locale.US);
            while (i < end && Character.isWhitespace(source.charAt(i))) {
                i++;
            }
            String value = null;
            if (i < end && source.charAt(i) == '=') {
                i++;
                while (i < end && Character.isWhitespace(source.charAt(i))) {
                    i++;
                }
                if (i < end && (source.charAt(i) == '"' || source.charAt(i) == '\'')) {
                    char quote = source.charAt(i);
                    int close = source.indexOf(quote, i + 1);
                    if (close < 0 || close > end) {
                        close = end;
                    }
                    value = source.substring(i + 1, close);
                    i = close + 1;
                } else {
                    int valueStart = i;
                    while (i < end && !Character.isWhitespace(source.charAt(i))) {
                        i++;
                    }
                    value = source.substring(valueStart, i);
                }
            }
            if (!element.attributes.containsKey(name)) {
                element.attributes.put(name, value);
            }
        }
        return element;
    }
}
