/*
 * Opens ReConstantVeryCheapActivity against one canned merchList reply. It checks the request the
 * screen sends and the texts it shows: both tab titles, the goods name and a stock line.
 */
package com.valnonia.merchdetail.giantcheap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The giant-cheap event: its two tabs and the running tab's goods from the server, with stock and sales. */
@RunWith(RobolectricTestRunner.class)
public class ReConstantVeryCheapActivityTest {

    @Test
    public void showsTheRunningGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cheap/merchList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalSize\":1,"
                + "\"promotionItems\":[{\"merchId\":\"m1\",\"merchName\":\"Silk scarf\",\"price\":9.9,\"unitName\":\"件\",\"initStock\":50,\"saleNum\":7,\"status\":1}]}}");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ReConstantVeryCheapActivity.class));

        // The list request must send sy_si as "10".
        assertEquals("10", Screens.await("/api/cheap/merchList.json").params.get("sy_si"));
        List<String> texts = ShownTexts.of(screen);
        // The stock line joins initStock 50 and saleNum 7 with the unitName 件, giving 限量50件，已抢7件.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("正在疯抢中", "即将开始", "Silk scarf", "限量50件，已抢7件")));
    }
}
