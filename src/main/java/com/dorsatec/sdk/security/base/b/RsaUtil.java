/*
 * Turns Base64 ciphertext into UTF-8 text with RSA PKCS#1 v1.5 padding, under a PKCS#8 private key
 * read from NativeStoreStrategy.
 */
package com.dorsatec.sdk.security.base.b;

import android.util.Base64;

import com.dorsatec.sdk.security.deviceid.NativeStoreStrategy;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Decrypts what the device ID server encrypted with the SDK's public key. The private key comes
 * from the native store.
 */
public class RsaUtil {

    public static String decrypt(String base64Data) throws Exception {
        // The key is fetched and parsed again on every call, so a changed stored key takes effect
        // at once; any Base64, key or padding failure comes out as the thrown Exception.
        byte[] keyBytes = Base64.decode(NativeStoreStrategy.getPrivateKeyString(), Base64.DEFAULT);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(base64Data, Base64.DEFAULT)), "UTF-8");
    }
}
