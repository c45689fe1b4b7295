/*
 * Opens PosterShareActivity with a PosterShare in the merch_detail_bean extra. It checks the
 * poster's texts, that its scroll content is laid out, and that the close button finishes the
 * screen.
 */
package com.valnonia.merchdetail.merchdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnonia.core.bean.merchDetail.PosterShare;
import com.valnonia.merchdetail.R;
import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The goods poster (the detail's share): the goods' title, price per unit and minimum batch from the detail; close ends it. */
@RunWith(RobolectricTestRunner.class)
public class PosterShareActivityTest {

    @Test
    public void showsTheGoodsOfTheDetailAndCloses() throws Exception {
        PosterShare goods = new PosterShare();
        goods.setMainTitle("Wool coat");
        goods.setPrice(88);
        goods.setUnit("件");
        goods.setSegmentsesNumber(3);
        Intent intent = Screens.link("PosterShareActivity", "{}").putExtra("merch_detail_bean", goods);
        Activity poster = Screens.open(intent);

        assertEquals("Wool coat", ((TextView) poster.findViewById(R.id.tv_title_main)).getText().toString());
        // Price 88 is shown with two decimals and the unit, as ¥88.00/件; the segment number 3
        // becomes 3件起批 below.
        assertEquals("¥88.00/件", ((TextView) poster.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("3件起批", ((TextView) poster.findViewById(R.id.tv_remain_stock)).getText().toString());
        // Content taller than 100 pixels shows the poster was actually laid out rather than left
        // empty.
        assertTrue(((ScrollView) poster.findViewById(R.id.sv_content)).getChildAt(0).getHeight() > 100);
        poster.findViewById(R.id.iv_poster_close).performClick();
        assertTrue(poster.isFinishing());
    }
}
