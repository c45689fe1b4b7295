/*
 * Both tests open the sales-record screen with the sale record type and box 31, then await the
 * record list request. The first checks the request's box, type and start date, the remaining
 * value, the masked buyer account and the condition arrow's drawable. The second checks how a
 * decrease in value is signed.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.StandInServer;

/** A box's sales records (from the box detail): today's sales of the box from the server, the buyer's account masked; the condition's arrow shows closed from the start. */
@RunWith(RobolectricTestRunner.class)
public class BoxRecordsActivityTest {

    @Test
    public void listsTodaysSalesOfTheBox() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/recordList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"type\":2,\"boxFee\":10,\"userAccount\":\"13812345678\",\"rechargedId\":77}]}}");
        Activity screen = Screens.open(Screens.link("BoxRecordsActivity", "{\"box_record_type\":\"box_record_sale\",\"box_id\":\"31\"}"));

        StandInServer.Request request = Screens.await("/api/easybox/recordList.json");
        assertEquals("31", request.params.get("qu_bo"));
        // The box_record_sale type is sent as qu_ty 2.
        assertEquals("2", request.params.get("qu_ty"));
        // qu_st is today's date formatted as yyyy-MM-dd in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), request.params.get("qu_st"));
        List<String> texts = ShownTexts.of(screen);
        // boxFee 10 is shown as ¥10.00, and 13812345678 keeps its first three and last four digits
        // with four stars in between.
        assertTrue(texts.toString(), texts.contains("剩余货值：¥10.00") && texts.contains("138****5678"));
        ImageView arrow = (ImageView) screen.findViewById(R.id.iv_arrow);
        // The arrow must be on screen and drawn from slide_down. getCreatedFromResId reports the
        // resource the drawable was loaded from.
        assertTrue(Screens.onScreen(arrow) && shadowOf(arrow.getDrawable()).getCreatedFromResId() == R.drawable.slide_down);
    }

    @Test
    public void aDecreaseOfTheBoxValueShowsAPlainMinus() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/recordList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"type\":2,\"boxFee\":10,\"orderFee\":5,\"orderFeeType\":2,\"userAccount\":\"13812345678\",\"rechargedId\":78}]}}");
        Activity screen = Screens.open(Screens.link("BoxRecordsActivity", "{\"box_record_type\":\"box_record_sale\",\"box_id\":\"31\"}"));

        Screens.await("/api/easybox/recordList.json");
        List<String> texts = ShownTexts.of(screen);
        // orderFeeType 2 with orderFee 5 is shown as -¥5.00, with the minus before the currency
        // sign.
        assertTrue(texts.toString(), texts.contains("-¥5.00"));
    }
}
