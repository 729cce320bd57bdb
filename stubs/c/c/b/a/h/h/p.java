// Stand-in for ML Kit's base64 encoding (obfuscated name), handing on to java.util.Base64:
// c_4 the instance, a its alphabet (c_4 bits per character), b() drops trailing padding,
// a(bytes, chars) decodes into bytes and gives the length.
package c.c.b.a.h.h;

import java.util.Base64;

public class p {
    public static final p c_4 = new p();

    public static class Alphabet {
        public final int c_4 = 6;
    }

    public final Alphabet a = new Alphabet();

    public CharSequence b(CharSequence chars) {
        int end = chars.length();
        while (end > 0 && chars.charAt(end - 1) == '=') {
            end--;
        }
        return chars.subSequence(0, end);
    }

    public int a(byte[] target, CharSequence chars) throws m {
        try {
            byte[] decoded = Base64.getDecoder().decode(chars.toString());
            System.arraycopy(decoded, 0, target, 0, decoded.length);
            return decoded.length;
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            throw new m(e);
        }
    }
}
