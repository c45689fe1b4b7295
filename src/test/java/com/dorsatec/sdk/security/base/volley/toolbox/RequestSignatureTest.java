/*
 * Checks that SignedJsonRequest.getSig returns an HMAC-SHA256 over the parameters sorted by key,
 * form-encoded, joined with & and followed by the date string, encoded in Base64 without line
 * wraps, whatever the map's order.
 */
package com.dorsatec.sdk.security.base.volley.toolbox;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The device ID requests are signed over the sorted, encoded parameters and the date. */
@RunWith(RobolectricTestRunner.class)
public class RequestSignatureTest {

    @Test
    public void signsSortedEncodedParametersAndDate() throws Exception {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("type", "a b");
        params.put("appId", "shop");
        // A HashMap has no set iteration order, so this second map shows that the signature does
        // not depend on insertion order.
        Map<String, String> reversed = new HashMap<String, String>();
        reversed.put("appId", "shop");
        reversed.put("type", "a b");

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("k3y".getBytes("UTF-8"), "HmacSHA256"));
        // The expected value is built by hand: "appId" sorts before "type", the space in "a b"
        // becomes +, and the date follows the last value with no separator.
        String expected = Base64.encodeToString(mac.doFinal("appId=shop&type=a+b1700000000000".getBytes("UTF-8")), Base64.NO_WRAP);

        assertEquals(expected, SignedJsonRequest.getSig("k3y", "1700000000000", params));
        assertEquals(expected, SignedJsonRequest.getSig("k3y", "1700000000000", reversed));
    }
}
