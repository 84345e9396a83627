/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding, using the key's ASCII bytes and
 * the IV's bytes, and returns the plaintext read as UTF-8; any failure is printed and yields null.
 */
package app.util3;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtils {
    public static String decryptAes(String src, String key, String iv) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("ASCII"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, skeySpec, new IvParameterSpec(iv.getBytes()));
            // Flag 2 is Base64.NO_WRAP.
            byte[] ciphertext = Base64.decode(src, 2);
            return new String(cipher.doFinal(ciphertext), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
