/*
 * Turns a stored ciphertext string back into text in two stages. decrypt first subtracts a
 * position-based shift from every character, then Base64-decodes the result and runs AES in ECB
 * mode with PKCS5 padding, using a 16-character key that deriveKey samples from an embedded Base64
 * string. Any exception along the way is printed and "" is returned, so callers get an empty
 * string rather than an error.
 */
package app.db.setup;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Decryptor {

    public static String decrypt(String encryptedText) {
        // Blank or whitespace-only input skips both stages and yields "".
        if(encryptedText.trim().equals("")) return "";

        try{
            // Reversing Translation Shift
            String key = "";
            try {
                byte[] data = android.util.Base64.decode("cTlQVDJRV0wyVGtzM3U5UG1OdyY2TGEyTHRoSm1LNlMkJiphP1pld2VyUiQ2d1piWS1YbnJVZVZYJTNGWFBUKw==", Base64.DEFAULT);
                key = new String(data, "UTF8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            int l = encryptedText.length();
            // The shift grows by one per position and wraps after twice the key length; with a
            // 10-character key the cycle is 20, so index 21 is lowered by 1.
            int cycle_length = key.length() * 2;
            String shiftedEncryptedText = "";
            for(int i = 0; i < l; ++i){
                int shift = i % cycle_length;
                shiftedEncryptedText += ((char) (encryptedText.charAt(i) - shift));
            }
            encryptedText = shiftedEncryptedText;

            // Reversing AES Encryption
            try{
                SecretKeySpec key_ = new SecretKeySpec(deriveKey().getBytes("UTF-8"), "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                byte[] iv = new byte[16];

                for(int i = 0; i < iv.length; ++i){ //ensuring all values are 0 as in the encryption
                    iv[i] = 0;
                }

                cipher.init(Cipher.DECRYPT_MODE, key_);
                // The un-shifted text must itself be Base64; its decoded bytes are the AES
                // ciphertext.
                byte[] raw_byte = Base64.decode(encryptedText, Base64.DEFAULT);
                byte[] decrypted = cipher.doFinal(raw_byte);
                return new String(decrypted, "UTF8");
            }catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }catch (Exception e_) {
            e_.printStackTrace();
            return "";
        }
    }

    /**
     * Samples evenly to get at most 16 characters: over 16, it takes every (length / 16)-th
     * character from index 0 and stops at 16, so 40 characters give step 2 and indexes 0, 2, ...,
     * 30; 17 characters give step 1 and the first 16. Shorter strings are returned whole.
     */
    public static String deriveKey() {
        try {
            byte[] data = android.util.Base64.decode("cTlQVDJRV0wyVGtzM3U5UG1OdyY2TGEyTHRoSm1LNlMkJiphP1pld2VyUiQ2d1piWS1YbnJVZVZYJTNGWFBUKw==", Base64.DEFAULT);
            String text = new String(data, "UTF8");

            if (text.length() > 16) {
                int cycle = text.length() / 16;
                String derived_key = "";

                for (int i = 0; i < text.length() && derived_key.length() < 16; ++i) {
                    if (i % cycle == 0) {
                        derived_key += text.charAt(i);
                    }
                }
                return derived_key;
            } else {
                return text;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

}
