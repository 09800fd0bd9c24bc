/*
 * Parses Python-style or JSON literal text into Gson values; unlike Python's own literal parser,
 * it also takes true, false and null, gives tuples as plain arrays and stores each dict key as a
 * string.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stub backend (stands in for the app's Odoo-style server): reads the literals the app puts in
 * its URLs, JSON or Python style ('quotes', (tuples), True/False/None, adjacent strings joined).
 */
public final class PyLiteral {
    private final String text;
    private int pos;

    private PyLiteral(String text) {
        this.text = text;
    }

    public static JsonElement parse(String text) {
        PyLiteral parser = new PyLiteral(text);
        JsonElement value = parser.value();
        parser.skipSpace();
        if (parser.pos != text.length()) {
            throw parser.error("unexpected text");
        }
        return value;
    }

    private JsonElement value() {
        skipSpace();
        if (pos >= text.length()) {
            throw error("value expected");
        }
        char c = text.charAt(pos);
        if (c == '[' || c == '(') {
            return list(c == '[' ? ']' : ')');
        }
        if (c == '{') {
            return dict();
        }
        if (c == '\'' || c == '"') {
            StringBuilder joined = new StringBuilder(string());
            while (true) {
                skipSpace();
                if (pos < text.length() && (text.charAt(pos) == '\'' || text.charAt(pos) == '"')) {
                    joined.append(string());
                } else {
                    return new JsonPrimitive(joined.toString());
                }
            }
        }
        if (c == '-' || Character.isDigit(c)) {
            return number();
        }
        int start = pos;
        while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
            pos++;
        }
        switch (text.substring(start, pos)) {
            case "True": case "true": return new JsonPrimitive(true);
            case "False": case "false": return new JsonPrimitive(false);
            case "None": case "null": return JsonNull.INSTANCE;
            default: throw error("unknown word");
        }
    }

    private JsonArray list(char close) {
        JsonArray array = new JsonArray();
        pos++;
        while (true) {
            skipSpace();
            if (peek(close)) {
                pos++;
                return array;
            }
            array.add(value());
            skipSpace();
            if (peek(',')) {
                pos++;
            } else if (!peek(close)) {
                throw error("',' or '" + close + "' expected");
            }
        }
    }

    private JsonObject dict() {
        JsonObject object = new JsonObject();
        pos++;
        while (true) {
            skipSpace();
            if (peek('}')) {
                pos++;
                return object;
            }
            JsonElement key = value();
            skipSpace();
            if (!peek(':')) {
                throw error("':' expected");
            }
            pos++;
            object.add(key.getAsString(), value());
            skipSpace();
            if (peek(',')) {
                pos++;
            } else if (!peek('}')) {
                throw error("',' or '}' expected");
            }
        }
    }

    private String string() {
        char quote = text.charAt(pos++);
        StringBuilder out = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == quote) {
                return out.toString();
            }
            if (c == '\\' && pos < text.length()) {
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'u':
                        out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    // An escape not listed above keeps only the character after the backslash, so
                    // \x41 stays x41 and a backslash before a newline keeps that newline, whereas
                    // Python decodes \x, octal and line-continuation escapes.
                    default: out.append(e);
                }
            } else {
                out.append(c);
            }
        }
        throw error("unterminated string");
    }

    private JsonPrimitive number() {
        int start = pos;
        pos++;
        while (pos < text.length() && "0123456789.eE+-".indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
        String number = text.substring(start, pos);
        if (number.matches("-?\\d+")) {
            return new JsonPrimitive(Long.parseLong(number));
        }
        return new JsonPrimitive(Double.parseDouble(number));
    }

    private boolean peek(char c) {
        return pos < text.length() && text.charAt(pos) == c;
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException(what + " at " + pos + " in: " + text);
    }
}
