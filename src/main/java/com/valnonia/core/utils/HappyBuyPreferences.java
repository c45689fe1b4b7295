/*
 * Adds buyer-side values on top of AppPreferences: cart and order counts, a CMS path and a level
 * label icon URL, all kept in the inherited settings file. Certification info goes into a separate
 * file named HAPPY_BUY_USER_INFO. The save method writes province, city, county, customer name and
 * mobile in one commit, and the read method copies them back into a new CertificationInfo, using 0
 * or "" for anything not stored.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valnonia.core.bean.certification.CertificationInfo;

public class HappyBuyPreferences extends AppPreferences {

    public static final String CART_NUM = "cart_num_hb";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String BD_MOBILE = "bd_Mobile";
    public static final String ORDER_NUM = "order_num_hb";
    public static final String HAPPY_BUY_USER_INFO = "happy_buy_user_info";
    //CMS存储路径
    public static final String HB_HOME_CMS_PATH = "hb_home_cmspath";
    public static final String HB_LEVEL_LABEL_ICON_URL = "hb_levellabel_iconurl";

    public static void setCartNum(Context ctx, int cartNum) {
        getPrefs(ctx).edit().putInt(CART_NUM, cartNum).commit();
    }

    public static void setOrderNum(Context ctx, int orderNum) {
        getPrefs(ctx).edit().putInt(ORDER_NUM, orderNum).commit();
    }

    public static int getCartNum(Context ctx) {
        return getPrefs(ctx).getInt(CART_NUM, 0);
    }

    public static int getOrderNum(Context ctx) {
        return getPrefs(ctx).getInt(ORDER_NUM, 0);
    }


    public static void setCmsPath(Context ctx, String path) {
        getPrefs(ctx).edit().putString(HB_HOME_CMS_PATH, path).commit();
    }

    public static String getCmsPath(Context ctx) {
        return getPrefs(ctx).getString(HB_HOME_CMS_PATH, "");
    }

    public static CertificationInfo getHappyBuyUserInnfo(Context ctx) {
        // A new object is returned even when ctx is null, so callers never receive null, only
        // default fields.
        CertificationInfo info = new CertificationInfo();
        if (ctx != null) {
            SharedPreferences pre = openPrefs(ctx, HAPPY_BUY_USER_INFO, Context.MODE_PRIVATE);
            // The county id is kept under the key "country", matching the key the save method
            // writes it to.
            info.setCountyId(pre.getLong("country", 0L));
            info.setProvinceId(pre.getLong("province", 0L));
            info.setCityId(pre.getLong("city", 0L));
            info.setBdMobile(pre.getString(BD_MOBILE, ""));
            info.setCustomerName(pre.getString(CUSTOMER_NAME, ""));
        }
        return info;
    }

    private static SharedPreferences openPrefs(Context ctx, String name, int mode) {

        return ctx.getSharedPreferences(name, mode);
    }

    public static void saveHappyBuyCertificationInfo(Context ctx, CertificationInfo certificationInfo) {
        if (ctx != null) {
            SharedPreferences pre = openPrefs(ctx, HAPPY_BUY_USER_INFO, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pre.edit();
            editor.putLong("province", certificationInfo.getProvinceId());
            editor.putLong("city", certificationInfo.getCityId());
            editor.putLong("country", certificationInfo.getCountyId());
            // These literal keys equal CUSTOMER_NAME and BD_MOBILE, which the reader uses, so the
            // two must stay in step.
            editor.putString("customer_name", certificationInfo.getCustomerName());
            editor.putString("bd_Mobile", certificationInfo.getBdMobile());
            editor.commit();
        }
    }

    public static void setHbLevellabelIconurl(Context ctx, String url) {
        // A null ctx writes nothing, and the getter then returns "".
        if (null != ctx) {
            setStringValue(ctx, HB_LEVEL_LABEL_ICON_URL, url);
        }
    }

    public static String getHbLevellabelIconurl(Context ctx) {
        if (null != ctx) {
            return getStringValue(ctx, HB_LEVEL_LABEL_ICON_URL);
        } else {
            return "";
        }

    }


}
