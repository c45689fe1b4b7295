/*
 * Answers the clerk-detail path with an active employee holding one rights package of two rights,
 * then signs in. It opens the detail screen with the employee's phone as the link's empolee_id,
 * and the request must send that phone as cl_te. The rights list must then hold three entries,
 * checked both in the adapter and as laid-out children.
 */
package com.valnonia.store.employee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An active employee's detail lists the operating rights of the first rights package. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeDetailActivityTest {

    @Test
    public void listsTheEmployeesRights() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/storemember/clerkDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"storeMemberName\":\"王芳\",\"storeMemberTelmum\":\"13800000001\",\"status\":2,\"createTime\":1500000000000,"
                + "\"rightPkgList\":[{\"id\":\"p1\",\"rightsPackageName\":\"店长\",\"rightList\":["
                + "{\"id\":\"r1\",\"rightDesc\":\"修改商品\",\"status\":1},{\"id\":\"r2\",\"rightDesc\":\"查看订单\",\"status\":0}]}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        // as 我的员工 opens a tapped employee
        Activity screen = Screens.open(Screens.link("EmployeeDetailActivity", "{\"empolee_id\":\"13800000001\"}"));
        assertEquals("13800000001", Screens.await("/api/storemember/clerkDetail.json").params.get("cl_te"));

        ListView rights = (ListView) screen.findViewById(R.id.employee_detail_lv_operate_authority);
        // Three entries: the head row plus one per right in the first package, whether a right's
        // status is 1 or 0.
        assertEquals(3, rights.getCount());
        // the employee's head and both rights are on screen without scrolling
        assertEquals(3, rights.getChildCount());
        assertTrue(rights.getChildAt(1).getHeight() > 0 && rights.getChildAt(2).getHeight() > 0);
        // The last row's bottom lying within the list's height means no row is cut off at the
        // bottom.
        assertTrue(rights.getChildAt(2).getBottom() <= rights.getHeight());
        assertTrue(Screens.shows(rights, "修改商品"));
        assertTrue(Screens.shows(rights, "查看订单"));
    }
}
