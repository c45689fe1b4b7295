/*
 * Turns an ad slot number from AdPosition into the fixed string name of that slot with one switch.
 * Adding a slot means adding both its constant and a case here, or the new number converts to an
 * empty string.
 */
package com.valnonia.appbase.net;

/**
 * 广告位编号转换为广告位名称
 */
public class AdPositionConvert {

	/**
	 * Each case assigns and then breaks, so nothing falls through; for example position 5
	 * (LEADINGMARKETHEADER) yields "APP_HOME_LEADINGMARKETHEADER".
	 */
	public static String getAdPositionConvert(int position){
        // Any number without a case, such as 0 or 17, returns this empty string, never null.
        String cate = "";
        switch (position) {
            case AdPosition.CAROUSEL:
                cate = "APP_HOME_CAROUSEL";
                break;
            case AdPosition.MODULES:
                cate = "APP_HOME_MODULES";
                break;
            case AdPosition.TOPSALES:
                cate = "APP_HOME_TOPSALES";
                break;
            case AdPosition.TOPNEWS:
                cate = "APP_HOME_TOPNEWS";
                break;
            case AdPosition.LEADINGMARKETHEADER:
                cate = "APP_HOME_LEADINGMARKETHEADER";
                break;
            case AdPosition.LEADINGMARKET:
                cate = "APP_HOME_LEADINGMARKET";
                break;
            case AdPosition.STRENGTHSTALLHEADER:
                cate = "APP_HOME_STRENGTHSTALLHEADER";
                break;
            case AdPosition.STRENGTHSTALL:
                cate = "APP_HOME_STRENGTHSTALL";
                break;
            case AdPosition.BRANDMERCHANTSHEADER:
                cate = "APP_HOME_BRANDMERCHANTSHEADER";
                break;
            case AdPosition.BRANDMERCHANTS:
            	cate = "APP_HOME_BRANDMERCHANTS";
            	break;
            case AdPosition.PROMOTIONSHEADER:
                cate = "APP_HOME_PROMOTIONSHEADER";
                break;
            case AdPosition.PROMOTIONS:
            	cate = "APP_HOME_PROMOTIONS";
            	break;
            // Slots 13 and 14 drop the APP_HOME_ prefix, naming a great-cheap carousel and a
            // category root instead.
            case AdPosition.GREATCHEAP:
            	cate = "APP_GREATCHEAP_CAROUSEL";
            	break;
            case AdPosition.ROOTCATEGORY:
            	cate = "APP_CATEGORY_ROOTCATEGORY";
            	break;
            case AdPosition.GREATCHEAP_HORIZONTAL:
            	cate = "APP_HOME_GREATCHEAP_HORIZONTAL";
            	break;
            case AdPosition.GREATCHEAP_VERTICAL:
            	cate = "APP_HOME_GREATCHEAP_VERTICAL";
            	break;
        }
        return cate;
    }
}
