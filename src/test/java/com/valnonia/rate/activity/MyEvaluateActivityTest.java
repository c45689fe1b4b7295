/*
 * Signs in and opens MyEvaluateActivity for kind "1". It then checks the list request, the title
 * and the rows shown. The request must send ap_ty as the kind plus 3, starting at page 1. A pinned
 * item with a reply must show the reply text and the 取消置顶 action.
 */
package com.valnonia.rate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The user's evaluations of one kind (here the pinned ones): the server's type code is the kind plus 3. */
@RunWith(RobolectricTestRunner.class)
public class MyEvaluateActivityTest {

    @Test
    public void listsThePinnedEvaluations() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/prodAppraise/getMerchantAppraise.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"list\":["
                + "{\"id\":91,\"isTop\":1,\"hasReply\":1,\"replyContent\":\"Thanks for buying\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Kind "1" is the pinned kind, the same value MyReceiveActivity passes when its pinned
        // count is tapped.
        Activity mine = Screens.open(Screens.link("MyEvaluateActivity", "{\"evaluate_type\":\"1\"}"));

        StandInServer.Request request = Screens.await("/api/prodAppraise/getMerchantAppraise.json");
        // Kind 1 plus 3 gives the type code "4".
        assertEquals("4", request.params.get("ap_ty"));
        assertEquals("1", request.params.get("sy_pa"));
        assertEquals("我置顶的评论", ((ValnoNiaTitle) mine.findViewById(R.id.valnonia_title)).getTitleText().getText().toString());
        List<String> texts = texts(mine.getWindow().getDecorView(), new ArrayList<String>());
        // isTop 1 must surface 取消置顶, and hasReply 1 must show replyContent.
        assertTrue(texts.toString(), texts.contains("Thanks for buying") && texts.contains("取消置顶"));
    }

    /**
     * This helper is package-private, so other tests in this package can reach it; it collects the
     * text of each shown TextView, depth first.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
