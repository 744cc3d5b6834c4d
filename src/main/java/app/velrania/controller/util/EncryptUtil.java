/*
 * Hashes a string with SHA-1 and returns the digest as lowercase hex.
 */
package app.velrania.controller.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {

    public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest mdTemp = MessageDigest.getInstance("SHA-1");
        mdTemp.update(text.getBytes("iso-8859-1"), 0, text.length());
        byte[] md = mdTemp.digest();
        return convertToHex(md);
    }

    /**
     * Writes two hex digits per byte, high nibble first. The do-while runs twice, first on the
     * shifted high nibble and then on the low one, so byte 0xAF gives nibbles 10 and 15, which
     * become af.
     */
    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte aData : data) {
            // The mask drops the sign bits a negative byte carries after widening to int.
            int halfOfByte = (aData >>> 4) & 0x0F;
            int twoHalfBytes = 0;
            do {
                if ((0 <= halfOfByte) && (halfOfByte <= 9)) {
                    buf.append((char) ('0' + halfOfByte));
                } else {
                    buf.append((char) ('a' + (halfOfByte - 10)));
                }
                halfOfByte = aData & 0x0F;
            } while (twoHalfBytes++ < 1);
        }
        return buf.toString();
    }
}
