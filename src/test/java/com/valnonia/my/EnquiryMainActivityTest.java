/*
 * Checks the inquiry screen's type filter. The category list loaded on opening fills a popup grid,
 * which appears when main_type is checked. Clicking a type sends its categoryId as c_id in the
 * inquiry list request, and the second test shows that a later sort tap keeps that c_id. Each test
 * waits for the category request before checking the box, because the grid is filled from that
 * reply.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** 询价采购: the type box drops down the inquiry types, and a chosen type lists its inquiries. */
@RunWith(RobolectricTestRunner.class)
public class EnquiryMainActivityTest {

    @Test
    public void aChosenTypeListsItsInquiries() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/interface/inquiry/inquiryCategoryList.json", "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\",\"Data\":{\"array\":["
                + "{\"categoryId\":\"c1\",\"categoryName\":\"女装\"},{\"categoryId\":\"c2\",\"categoryName\":\"童装\"}]}}");
        EnquiryMainActivity screen = Screens.open(Screens.link("EnquiryMainActivity", "{}"));
        Screens.await("/interface/inquiry/inquiryCategoryList.json");
        // Clearing drops the requests recorded so far, so the await below can only match an
        // inquiry list request made after the type click.
        StandIn.clear();

        ((CheckBox) screen.findViewById(R.id.main_type)).setChecked(true);
        // Idling runs the work that checking the box posts, so the popup exists before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView types = (GridView) popup.findViewById(R.id.main_my_group);
        // Child 2 is 童装 although the reply lists it second, so the grid holds one entry ahead of
        // the two categories, and position 2 picks c2.
        TextView child = (TextView) types.getChildAt(2);
        assertEquals("童装", child.getText().toString());
        // Position and id 2 go to the grid's item click listener, as a real tap on that child
        // would.
        types.performItemClick(child, 2, 2);
        assertEquals("c2", Screens.await("/interface/inquiry/inquiryAllList.json").params.get("c_id"));
    }

    @Test
    public void sortingKeepsTheChosenType() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/interface/inquiry/inquiryCategoryList.json", "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\",\"Data\":{\"array\":["
                + "{\"categoryId\":\"c1\",\"categoryName\":\"女装\"},{\"categoryId\":\"c2\",\"categoryName\":\"童装\"}]}}");
        EnquiryMainActivity screen = Screens.open(Screens.link("EnquiryMainActivity", "{}"));
        Screens.await("/interface/inquiry/inquiryCategoryList.json");
        ((CheckBox) screen.findViewById(R.id.main_type)).setChecked(true);
        ShadowLooper.idleMainLooper();
        GridView types = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.main_my_group);
        types.performItemClick(types.getChildAt(2), 2, 2);
        Screens.await("/interface/inquiry/inquiryAllList.json");
        // Cleared after the type's own list request, so the next await can only match the request
        // made by the sort tap.
        StandIn.clear();

        Screens.tap(screen.findViewById(R.id.main_budget));
        StandInServer.Request sorted = Screens.await("/interface/inquiry/inquiryAllList.json");
        // The first tap on main_budget asks for "1_asc", and c_id still being "c2" shows that
        // sorting keeps the chosen type.
        assertEquals("1_asc", sorted.params.get("sort"));
        assertEquals("c2", sorted.params.get("c_id"));
    }
}
