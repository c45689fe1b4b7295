package com.valnonia.curtain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.core.bean.CurtianInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The chosen curtain styles of the workshop; "+" puts a style into the unmachined list. */
@RunWith(RobolectricTestRunner.class)
public class CurtainListActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void listsTheStylesAndAddsOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        AppPreferences.setCurtainInfo(RuntimeEnvironment.getApplication(), new CurtianInfo("9", "Point A", "4", "13800001234"));
        StandIn.respond("/api/curtain/curtainStyleList.json", OK + "{\"total\":1,\"rows\":[{\"curtainStyleId\":21,\"curtainStyleName\":\"Roman\"}]}}");
        StandIn.respond("/api/curtainCart/addCurtainCart.json", OK + "{}}");
        Activity styles = Screens.open(Screens.link("CurtainListActivity", "{\"type\":\"1\"}"));
        StandInServer.Request request = Screens.await("/api/curtain/curtainStyleList.json");
        assertEquals("4", request.params.get("me_id"));
        assertTrue(Screens.shows(styles.getWindow().getDecorView(), "Roman"));
        assertTrue(Screens.shows(styles.getWindow().getDecorView(), "精选加工样式"));

        styles.findViewById(R.id.iv_jia).performClick();
        StandInServer.Request add = Screens.await("/api/curtainCart/addCurtainCart.json");
        assertEquals("21", add.params.get("cs_id"));
        assertEquals("9", add.params.get("gl_id"));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
    }
}
