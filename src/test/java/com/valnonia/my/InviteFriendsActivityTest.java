/*
 * Checks the cards screen for a signed-in user. Two replies feed it: the user's own card and the
 * new friends' check list. The list shows both cards with their names, the company line and an 接受
 * action, laid out within the list's height. my_card_group_friend then asks for contact cards with
 * groupId "0", and radio_friend turns the pager to page 1, whose invitation text is built from the
 * card's stallsName and userName.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cards page: with the user's own card filled in, it lists the new friends' cards with their status, 通讯录 asks for the address book, and the 邀请好友 tab turns to the invitation with the user's card in it. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {

    /**
     * Awaiting this path marks the point where the screen is loaded; the card reply is never
     * awaited on its own.
     */
    private static final String NEW_FRIENDS = "/interface/userContactCheck/queryContantCheckList.json";

    @Test
    public void listsTheNewFriendsCards() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok8\",\"userId\":\"42\"}");
        StandIn.respond("/interface/userCard/getUserCard.json", "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\","
                + "\"Data\":{\"haveValue\":true,\"userName\":\"Wang Fang\",\"stallsName\":\"Blue Stall\",\"mobile\":\"13800000001\"}}");
        StandIn.respond(NEW_FRIENDS, "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\",\"Data\":{\"currentPage\":0,\"totalSize\":2,\"checklist\":["
                + "{\"userName\":\"Li Lei\",\"mobile\":\"13800001111\",\"status\":1},"
                + "{\"userName\":\"Han Mei\",\"mobile\":\"13800002222\",\"status\":2,\"stallsName\":\"Red Stall\"}]}}");
        Activity screen = Screens.open(Screens.link("InviteFriendsActivity", "{}"));
        Screens.await(NEW_FRIENDS);

        ListView cards = (ListView) screen.findViewById(R.id.card_listview);
        assertEquals(2, cards.getAdapter().getCount());
        View decor = screen.getWindow().getDecorView();
        assertTrue(Screens.shows(decor, "Li Lei"));
        // The company line puts 公司： in front of stallsName, and only the second entry has a
        // stallsName.
        assertTrue(Screens.shows(decor, "公司：Red Stall"));
        // The entries differ only in status (1 and 2), and the test asserts only that 接受 appears
        // somewhere among them.
        assertTrue(Screens.shows(decor, "接受"));
        assertEquals(2, cards.getChildCount());
        // Both rows must fit inside the list: the first has a height, and the second ends no lower
        // than the list's bottom.
        assertTrue(cards.getChildAt(0).getHeight() > 0 && cards.getChildAt(1).getBottom() <= cards.getHeight());

        screen.findViewById(R.id.my_card_group_friend).performClick();
        assertEquals("0", Screens.await("/interface/user/contacts/getContantCards.json").params.get("groupId"));

        screen.findViewById(R.id.radio_friend).performClick();
        // Idling lets the pager settle on the chosen page before its current item and height are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = (ViewPager) screen.findViewById(R.id.vp_materials);
        assertEquals(1, pages.getCurrentItem());
        // The invitation page must take more than half the window's height, so it is not squeezed
        // by the rest of the screen.
        assertTrue(pages.getHeight() > decor.getHeight() / 2);
        // The message embeds stallsName and then userName from the card reply, so it also proves
        // the card reply reached the screen.
        assertTrue(Screens.shows(decor, "您好，我是Blue Stall的Wang Fang，邀请您加入我的生意圈，一起做生意吧！"));
    }
}
