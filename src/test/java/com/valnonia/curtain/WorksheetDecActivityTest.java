package com.valnonia.curtain;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A curtain work sheet's detail, opened by its code as the work sheet list opens it. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetDecActivityTest {

    @Test
    public void showsTheWorkSheetOfTheGivenCode() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/curtainOrder/orderDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\","
                + "\"data\":{\"soCode\":\"SO77\",\"gatherLocationName\":\"East hall\",\"dynamic\":[],"
                + "\"curtainSoItemVO\":{\"curtainTotalMoney\":120,\"headTotalMoney\":30,\"spliceTotalMoney\":10,\"curtainWidth\":2.5,\"curtainHeight\":2.7}}}");
        AppPreferences.setToken(RuntimeEnvironment.getApplication(), "t1");
        Activity sheet = Screens.open(Screens.link("WorksheetDecActivity", "{\"so_cd\":\"SO77\",\"type\":\"2\"}"));

        StandInServer.Request request = Screens.await("/api/curtainOrder/orderDetail.json");
        assertEquals("SO77", request.params.get("or_oc"));
        assertEquals("SO77", ((TextDescribeView) sheet.findViewById(R.id.work_sheep_code)).getContentText());
        assertEquals("East hall", ((TextDescribeView) sheet.findViewById(R.id.work_address)).getContentText());
    }
}
