/*
 * Opens the settlement status screen for review state 2 and lets it fetch the record with the
 * session token. It checks the shown texts: the failed-review label, the reason, and the id and
 * card numbers masked in the middle. Pressing resubmit must start the settlement form with the
 * full, unmasked record in its link body and finish the status screen.
 */
package com.valnonia.campusagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;

import com.valnonia.campusagent.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The settlement status (from the campus agent page): the server's record masked, a failed review offers the form again, prefilled. */
@RunWith(RobolectricTestRunner.class)
public class SettlementCertificationStatusActivityTest {

    @Test
    public void showsTheMaskedRecordAndResubmitsAFailedOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Application app = RuntimeEnvironment.getApplication();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/schoolSale/getSettlementInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"settlementInfo\":"
                + "{\"accountName\":\"Wang\",\"idCard\":\"110101199001011234\",\"accountCardNumber\":\"6222020200112233\",\"bank\":\"ICBC\","
                + "\"settlementStatus\":2,\"approveDesc\":\"blurred photo\"}}}");
        SettlementCertificationStatusActivity screen = Screens.open(Screens.link("SettlementCertificationStatusActivity", "{\"campus_agent_settle_status\":\"2\"}"));

        assertEquals("t1", Screens.await("/api/schoolSale/getSettlementInfo.json").params.get("uc_to"));
        List<String> texts = ShownTexts.of(screen);
        // Masking keeps the first and last four digits and stars the rest: the 18-digit id shows
        // as 4 digits, 10 stars, 4 digits, and the 16-digit card as 4, 8 stars, 4.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("审核失败", "blurred photo", "Wang", "1101 ********** 1234", "6222 ******** 2233")));

        screen.findViewById(R.id.settleReCommit).performClick();
        Uri form = shadowOf(app).getNextStartedActivity().getData();
        assertEquals("SettlementCertificationActivity", form.getHost());
        // The body is JSON whose settlement_certification_info value is itself a JSON string,
        // hence the two parses.
        JSONObject info = new JSONObject(new JSONObject(form.getQueryParameter("body")).getString("settlement_certification_info"));
        // The id number comes back whole, so the form gets the stored value, not the masked text.
        assertEquals("110101199001011234", info.getString("idCard"));
        assertTrue(screen.isFinishing());
    }
}
