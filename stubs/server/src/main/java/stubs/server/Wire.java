// Stand-in API server: the wire format (form and multipart bodies, the AES of requestData).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Turns request bodies into parameter maps. decryptParams strips whitespace from the base64 text,
 * decrypts it with AES/ECB/PKCS5 and keeps each non-null JSON value as text. parseForm splits
 * URL-encoded pairs and stores a key without '=' with an empty value. parseMultipart cuts the body
 * at each boundary delimiter and drops the two bytes before the next one. A part with a filename
 * becomes a Part, with its name sanitised or set to "file" when empty, and the others become text
 * fields.
 */
final class Wire
{
    /**
     * The app's AES key (ApkConstant on the app side), AES-128.
     */
    static final String AES_KEY = "Rdy9MbjxKhkAuw43";
    static final String REQUEST_DATA = "requestData";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    static final class Part
    {
        String filename;
        String contentType;
        byte[] data;
    }

    /**
     * base64 (whitespace stripped, as Base64.DEFAULT adds line breaks) -> AES/ECB/PKCS5 -> JSON
     * object; every value as text (numbers as written, objects and arrays as their JSON).
     */
    static Map<String, String> decryptParams(String requestData) throws Exception
    {
        final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        final byte[] raw = Base64.getDecoder().decode(requestData.replaceAll("\\s", ""));
        final String json = new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
        final Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> item : JsonParser.parseString(json).getAsJsonObject().entrySet())
        {
            final JsonElement value = item.getValue();
            if (!value.isJsonNull())
            {
                params.put(item.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return params;
    }

    static void parseForm(String body, Map<String, String> out)
    {
        for (String pair : body.split("&"))
        {
            if (pair.isEmpty())
            {
                continue;
            }
            final int eq = pair.indexOf('=');
            final String key = eq < 0 ? pair : pair.substring(0, eq);
            final String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Text parts go to fields, parts with a filename to parts (by part name).
     */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> fields, Map<String, Part> parts)
    {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
        if (boundary.contains(";"))
        {
            boundary = boundary.substring(0, boundary.indexOf(';'));
        }
        final byte[] delimiter = ("--" + boundary.replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0)
        {
            int headStart = start + delimiter.length;
            if (headStart + 1 < body.length && body[headStart] == '-' && body[headStart + 1] == '-')
            {
                break;
            }
            headStart += 2; // CRLF
            final int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            final int next = indexOf(body, delimiter, headEnd);
            if (headEnd < 0 || next < 0)
            {
                break;
            }
            final String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            final byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            final String name = headerParam(head, "name");
            final String filename = headerParam(head, "filename");
            if (filename == null)
            {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            } else
            {
                final Part part = new Part();
                part.filename = filename.isEmpty() ? "file" : filename.replaceAll("[^\\w.-]", "_");
                part.data = data;
                for (String line : head.split("\r\n"))
                {
                    if (line.toLowerCase().startsWith("content-type:"))
                    {
                        part.contentType = line.substring(13).trim();
                    }
                }
                parts.put(name, part);
            }
            start = next;
        }
    }

    private static String headerParam(String head, String key)
    {
        final String find = " " + key + "=\"";
        final int i = head.indexOf(find);
        if (i < 0)
        {
            return null;
        }
        final int from = i + find.length();
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] find, int from)
    {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - find.length; i++)
        {
            for (int j = 0; j < find.length; j++)
            {
                if (data[i + j] != find[j])
                {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
