/*
 * Part of the stand-in for the app's REST backend (see BackendStandIn): one HTTP call as the
 * server reads it. Parses the query string, application/x-www-form-urlencoded,
 * multipart/form-data (text parts as fields, file parts kept by their file names) and JSON bodies.
 */
package backend;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Incoming {

    final String method;
    final String path;
    final HttpExchange exchange;
    /** Query, form, multipart text parts and the JSON body's plain top-level members. */
    final Map<String, String> fields = new HashMap<>();
    /** Multipart file parts: part name -> the uploaded file's name. */
    final Map<String, String> files = new HashMap<>();
    JsonObject json;

    Incoming(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        readForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            readMultipart(body, boundary(header("Content-Type")));
        } else if (type.startsWith("application/json") && body.length > 0) {
            json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
            }
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The field trimmed, or null when absent or blank. */
    String field(String name) {
        String v = fields.get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private void readForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        return m.find() ? m.group(1) : "";
    }

    private static final Pattern NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** Splits the body on the boundary; each part is headers, a blank line, then its content. */
    private void readMultipart(byte[] body, String boundary) {
        // ISO-8859-1 maps every byte to one char, so binary file content survives the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            if (part.startsWith("--")) break;
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(head);
            if (!name.find()) continue;
            Matcher file = FILE_NAME.matcher(head);
            if (file.find()) {
                files.put(name.group(1), file.group(1));
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
