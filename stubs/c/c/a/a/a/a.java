// Stand-in for the server list's response codec: Base64 of the UTF-8 text XORed with the key's bytes.
// The server-list stand-in (serverlist.ServerListServer) encodes with the same scheme.
package c.c.a.a.a;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class a {
    /** Decodes data with key; throws IllegalArgumentException on data that is not Base64. */
    public static String b(String data, String key) {
        return new String(xor(Base64.getMimeDecoder().decode(data.trim()), key), StandardCharsets.UTF_8);
    }

    /** Encodes text with key. */
    public static String a(String text, String key) {
        return Base64.getEncoder().encodeToString(xor(text.getBytes(StandardCharsets.UTF_8), key));
    }

    private static byte[] xor(byte[] bytes, String key) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= keyBytes[index % keyBytes.length];
        }
        return bytes;
    }
}
