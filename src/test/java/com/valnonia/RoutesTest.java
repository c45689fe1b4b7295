/*
 * Opens every named route through the same link path that server data uses, and checks that each
 * one lands on the expected activity class under the app package. The table pairs each route name
 * with the class path that follows the package prefix. The test runs every row and records each
 * failure with its route name instead of stopping at the first. It then fails once with the whole
 * list.
 */
package com.valnonia;

import static org.junit.Assert.assertEquals;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The routes that links and server data (bottom bar, CMS, the business assistant's menus) open: host, then the screen the manifest resolves. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /**
     * Each row is {route name, class path after the package prefix}. A route name need not match
     * its class. Several rows send an alias to a differently named screen, and two names can share
     * one screen. So a new row must name the class the manifest actually resolves, not a copy of
     * the route name.
     */
    private static final String[][] ROUTES = {
            {"ValnoniaCmsActivity", "cms.cms.activity.ValnoniaCmsActivity"},
            {"EcosphereMainActivity", "cms.ecosphere.EcosphereMainActivity"},
            {"MsgServiceActivity", "alliance.chinesemetal.activity.MsgServiceActivity"},
            {"BargainMainActivity", "bargain.activity.BargainMainActivity"},
            {"CouPonMainActivity", "coupon.coupons.activity.CouPonMainActivity"},
            {"EnquiryCouponActivity", "coupon.coupons.activity.EnquiryCouponActivity"},
            {"ReConstantVeryCheapActivity", "merchdetail.giantcheap.ReConstantVeryCheapActivity"},
            {"CampusAgentMainActivity", "campusagent.activity.CampusAgentMainActivity"},
            {"CampusAgentCodeActivity", "campusagent.activity.CampusAgentCodeActivity"},
            {"ExternalAppAuthActivity", "userCenter.auth.ExternalAppAuthActivity"},
            {"AddressListActivity", "account.address.AddressListActivity"},
            {"CreditMainActivity", "account.credit.activity.CreditMainActivity"},
            {"RechargeRecordActivity", "account.recharge.RechargeRecordActivity"},
            {"OrderDeliveryDetailActivity", "order.activity.OrderDeliveryDetailActivity"},
            {"DeliveryDetailActivity", "order.delivery.DeliveryDetailActivity"},
            {"OrderDeliverySelectActivity", "order.delivery.OrderDeliverySelectActivity"},
            {"CurtainHomeActivity", "curtain.activity.CurtainHomeActivity"},
            {"ChooseMantleStyleActvity", "curtain.activity.ChooseMantleStyleActvity"},
            {"SelectDateActivity", "curtain.activity.SelectDateActivity"},
            {"EasyMachingApplyActivity", "curtain.easyMaching.activity.EasyMachingApplyActivity"},
            {"CouponScanResultActivity", "happybuy.coupon.CouponScanResultActivity"},
            {"IntegrityCouponMainActivity", "store.activity.IntegrityCouponMainActivity"},
            {"MyCustomActivity", "store.activity.MyCustomActivity"},
            {"StoreNoticeMainActivity", "store.activity.StoreNoticeMainActivity"},
            {"CollectionMerchActivity", "store.collection.activity.CollectionMerchActivity"},
            {"CollectionStallCustomerActivity", "store.collection.activity.CollectionStallCustomerActivity"},
            {"BusinessDocumentsActivity", "store.documents.BusinessDocumentsActivity"},
            {"EmployeeApplyActivity", "store.employee.activity.EmployeeApplyActivity"},
            {"MyEmployeeActivity", "store.employee.activity.MyEmployeeActivity"},
            {"NewMainBusinessAssistantActivity", "store.my.NewMainBusinessAssistantActivity"},
            {"MyOrderMenuActivity", "store.my.activity.MyOrderMenuActivity"},
            {"MyStoreMenuActivity", "store.my.activity.MyStoreMenuActivity"},
            {"StoreSellSettingActivity", "store.sellsetting.StoreSellSettingActivity"},
            {"CategoryManagerActivity", "store.categorymanager.activity.CategoryManagerActivity"},
            {"OrderDeliveryActivityWithSeller", "ui.order.OrderDeliveryActivity"},
            {"UserAuthAccountActivity", "ui.userAuth.UserAuthActivity"},
            {"AddAddressActivity", "account.address.AddAddressActivity"},
            {"MyOrderActivity", "order.activity.OrderListActivity"},
            {"ordeList", "newv.orderlist.OrderListActivity"},
            {"MainSaleRepotActivity", "store.salesanalysis.MainSaleRepotActivity"},
            {"MarketingCouponCenterActivity", "coupon.coupons.activity.MarketingCouponCenterActivity"},
            {"MyReceiveActivity", "rate.activity.MyReceiveActivity"},
            {"BatchChannelActivity", "cms.clothingbatch.activity.BatchChannelActivity"},
            {"CashierActivity", "pay.activity.CashierActivity"},
            {"ConversationDialogActivity", "bargain.activity.BargainMainActivity"},
            {"EnquiryConponActivity", "coupon.coupons.activity.EnquiryCouponActivity"},
    };

    @Test
    public void eachRouteOpensItsScreen() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        List<String> faults = new ArrayList<>();
        for (String[] route : ROUTES) {
            try {
                // Each route becomes a link with the empty JSON body "{}", is opened, and the
                // runtime class name of the result is compared. For example, route
                // "CashierActivity" must yield the class whose name ends in
                // pay.activity.CashierActivity.
                assertEquals("com.valnonia." + route[1], Screens.open(Screens.link(route[0], "{}")).getClass().getName());
            } catch (Throwable e) {
                faults.add(route[0] + ": " + e);
                e.printStackTrace();
            }
        }
        // Comparing against an empty list makes the single failure message print every faulty
        // route with its error at once.
        assertEquals("routes that don't open their screen", new ArrayList<String>(), faults);
    }
}
