/*
 * Opens the settlement form with a record passed in the link body, then tries to commit three
 * times. The first try has the account name emptied and the second keeps the prefilled 17-digit id
 * number; both are refused by toast. After waiting and draining the main looper, no save request
 * has been seen. The third try, with an 18-digit id and a new branch, reaches the save path with
 * the typed values plus the city kept from the record, and the form finishes.
 */
package com.valnonia.campusagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.campusagent.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The settlement form, prefilled from a record: each field takes typing and is checked before anything is sent; a valid form is saved and closes. */
@RunWith(RobolectricTestRunner.class)
public class SettlementCertificationActivityTest {

    /**
     * Path of the save call, used both to wait for it and to prove it was not made.
     */
    private static final String SAVE = "/api/schoolSale/saveSettlementInfo.json";

    @Test
    public void checksTheFieldsThenSavesThePrefilledRecord() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond(SAVE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        // idCard here has 17 digits, one short, so the record fails the id check until a full
        // number is typed.
        String info = "{\"accountName\":\"Wang\",\"idCard\":\"11010119900101123\",\"provinceName\":\"Zhejiang\",\"cityName\":\"Hangzhou\","
                + "\"bank\":\"ICBC\",\"subBranch\":\"West Lake\",\"accountCardNumber\":\"6222020200112233\",\"email\":\"w@mail.example\"}";
        // The record travels as a JSON string inside the link body under
        // settlement_certification_info, the key the status screen also uses when it reopens this
        // form.
        SettlementCertificationActivity form = Screens.open(Screens.link("SettlementCertificationActivity",
                new org.json.JSONObject().put("settlement_certification_info", info).toString()));
        TextDescribeView name = (TextDescribeView) form.findViewById(R.id.settleName);
        TextDescribeView idCard = (TextDescribeView) form.findViewById(R.id.settleNum);
        assertEquals("Wang", name.getContentText());

        // Emptying the name first shows that the name is checked before the id number.
        Screens.type(name, "");
        form.findViewById(R.id.settleCommit).performClick();
        assertEquals("请输入开户名", ShadowToast.getTextOfLatestToast());
        Screens.type(name, "Wang");
        form.findViewById(R.id.settleCommit).performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // The sleep and the looper drain give any request a refused commit might have started time
        // to arrive before asserting there was none.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.requests().toString(), StandIn.requests().stream().noneMatch(r -> r.path.equals(SAVE)));

        // 18 digits this time, so the id check passes.
        Screens.type(idCard, "110101199001011234");
        Screens.type((TextDescribeView) form.findViewById(R.id.settleBankChild), "Lake Road");
        form.findViewById(R.id.settleCommit).performClick();
        StandInServer.Request save = Screens.await(SAVE);
        assertEquals("110101199001011234", save.params.get("us_ic"));
        assertEquals("Lake Road", save.params.get("us_sb"));
        // us_cn is never typed: its value comes from the prefilled record's cityName.
        assertEquals("Hangzhou", save.params.get("us_cn"));
        assertTrue(form.isFinishing());
    }
}
