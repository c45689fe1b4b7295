/*
 * Signs in, answers the business-order path with two documents, opens the business-documents
 * screen and waits for the first tab's request. Moving the pager to index 1 makes that tab load
 * too, so the test waits a second time before reading. Both tabs get the same reply. The checks
 * look for the labelled transaction code of one document, the labelled order code of the other,
 * and the two row buttons.
 */
package com.valnonia.store.documents;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 业务单据 lists the documents of each tab with their text. */
@RunWith(RobolectricTestRunner.class)
public class BusinessDocumentsActivityTest {

    @Test
    public void thePaidTabShowsItsDocumentsWithTheirText() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        StandIn.respond("/api/businessOrder/businessOrderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"id\":\"d1\",\"soId\":\"o1\",\"soCode\":\"SO1001\",\"bsCode\":\"BS1001\",\"buyerMobile\":\"13800000001\",\"money\":12.5,\"createTime\":1500000000000},"
                + "{\"id\":\"d2\",\"soId\":\"o2\",\"soCode\":\"SO1002\",\"bsCode\":\"BS1002\",\"buyerMobile\":\"13800000002\",\"money\":30,\"createTime\":1500000000000}]}}");

        Activity screen = Screens.open(Screens.link("BusinessDocumentsActivity", "{}"));
        Screens.await("/api/businessOrder/businessOrderList.json");
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        Screens.await("/api/businessOrder/businessOrderList.json");

        View pager = screen.findViewById(R.id.view_pager);
        // The label and colon are part of the expected text: 交易号: before the bsCode and 订单号:
        // before the soCode.
        assertTrue(Screens.shows(pager, "交易号: BS1001"));
        assertTrue(Screens.shows(pager, "订单号: SO1002"));
        assertTrue(Screens.shows(pager, "查看订单"));
        assertTrue(Screens.shows(pager, "复制单据"));
    }
}
