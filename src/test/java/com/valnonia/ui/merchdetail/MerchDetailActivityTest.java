package com.valnonia.ui.merchdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ui's goods detail: a goods with no buyer reviews yet shows its detail and says it has none. */
@RunWith(RobolectricTestRunner.class)
public class MerchDetailActivityTest {

    private static final String DETAIL = "/api/merchandise/merchDetail.json";

    @Test
    public void aGoodsWithoutReviewsShowsItsDetail() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(DETAIL, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"merchId\":\"m1\",\"merchName\":\"Silk scarf\","
                + "\"stallsId\":\"s1\",\"stallsName\":\"Red stall\",\"unit\":\"Piece\",\"price\":12.5,\"skuPrice\":\"12.5\",\"minBuy\":1,\"stock\":30,"
                + "\"merchAttributes\":[{\"productId\":\"p1\",\"mainAttr\":\"Red\",\"secondAttr\":\"-\",\"price\":12.5,\"productPrice\":12.5,\"stockNum\":30,\"stock\":30}],"
                + "\"appraiseList\":[]}}");
        // No route opens it (the MerchDetailActivity route opens merchdetail's copy): opened by its class.
        MerchDetailActivity detail = Screens.open(Screens.link("MerchDetailActivity", "{\"merchId\":\"m1\"}")
                .setClass(RuntimeEnvironment.getApplication(), MerchDetailActivity.class));

        assertEquals("m1", Screens.await(DETAIL).params.get("me_mi"));
        assertTrue(detail.findViewById(R.id.merchContentLayout).isShown());
        assertEquals("Silk scarf", ((TextView) detail.findViewById(R.id.introduce)).getText().toString());
        // The reviews block says there are none, and offers no more.
        assertTrue(Screens.shows(detail.findViewById(R.id.delListView), "暂无评价"));
        assertTrue(!detail.findViewById(R.id.evaluate_more).isShown());
    }
}
