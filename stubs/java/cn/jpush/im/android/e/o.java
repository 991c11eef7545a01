/* Stand-in for the IM SDK's digest helper cn.jpush.im.android.e.o (not served here): MD5 of bytes as upper-case hex. */
package cn.jpush.im.android.e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class o {

    public static String a(byte[] data) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest(data)) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

}
