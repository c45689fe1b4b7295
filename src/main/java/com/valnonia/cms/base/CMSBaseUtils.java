/*
 * Builds a static registry that ties each CMS component key string to an integer view type, a
 * model class (a CMSBaseMode subtype) and a view holder class (a CMSBaseViewHolder subtype). The
 * static initializer lists CMSIndex entries in a fixed order, then walks them once to fill four
 * lookup maps, numbering view types consecutively from start. Callers turn a key into a model
 * class or view type, and can later turn that view type back into a holder class. isCMSHolder
 * separates these numbers from smaller view types. All state is static and is filled in the static
 * initializer.
 */
package com.valnonia.cms.base;

import com.valnonia.cms.ecosphere2.EcosphereTotalViewHolder;
import com.valnonia.cms.holder2.BannerHolder;
import com.valnonia.cms.holder2.AdvertListHolder;
import com.valnonia.cms.holder2.HotPointsViewHolder;
import com.valnonia.cms.holder2.ImageViewHolder;
import com.valnonia.cms.holder2.MarginGapViewHolder;
import com.valnonia.cms.holder2.MetalTitleViewHolder;
import com.valnonia.cms.holder2.RedActivityHolder;
import com.valnonia.cms.holder2.SignRedViewHolder;
import com.valnonia.cms.holder2.TextTitleViewHolder;
import com.valnonia.cms.holder.PlantViewHolder;
import com.valnonia.cms.holder.CmsNewsViewHolder;
import com.valnonia.cms.holder.home.ChoicenessViewHolder;
import com.valnonia.cms.holder.home.SuperCheapViewHolder;
import com.valnonia.cms.holder.home.MerchPairViewHolder;
import com.valnonia.cms.holder.home.GridBannerViewHolder;
import com.valnonia.cms.holder.home.StallBannerViewHolder;
import com.valnonia.cms.holder.home.HorizontalAdsViewHolder;
import com.valnonia.cms.holder.home.TransactionViewHolder;
import com.valnonia.cms.holder.home.TriangleAdsViewHolder;
import com.valnonia.cms.holder.home.RegionalMarketViewHolder;
import com.valnonia.cms.holder.home.NewsViewHolder;
import com.valnonia.cms.holder.home.NewsTitleViewHolder;
import com.valnonia.cms.holder.home.PlatformBannerViewHolder;
import com.valnonia.cms.holder.home.AdSwitcherViewHolder;
import com.valnonia.cms.holder.home.BigStoreViewHolder;
import com.valnonia.cms.holder.PersonBannerViewHolder;
import com.valnonia.cms.holder.live.LivePlanViewHolder;
import com.valnonia.cms.holder3.MemberBuyerViewHolder;
import com.valnonia.cms.holder3.MemberInfoViewHolder;
import com.valnonia.cms.holder3.MerchRecyclerViewHolder;
import com.valnonia.cms.holder3.SellerOrderViewHolder;
import com.valnonia.cms.holder3.VeryCheapViewHolder;
import com.valnonia.cms.holder3.CategoryGridViewHolder;
import com.valnonia.cms.ecosphere2.SpotTradingViewHolder;
import com.valnonia.cms.ecosphere2.TradeDataViewHolder;
import com.valnonia.cms.ecosphere2.TradeDynamicViewHolder;
import com.valnonia.cms.ecosphere2.TradeTrendViewHolder;
import com.valnonia.cms.ecosphere2.TradeDisplayViewHolder;
import com.valnonia.cms.ecosphere2.NewTradeDataViewHolder;
import com.valnonia.cms.ecosphere2.TradeDynamicsViewHolder;
import com.valnonia.cms.ecosphere2.ServiceTitleViewHolder;
import com.valnonia.cms.ecosphere2.PlatformInfoViewHolder;
import com.valnonia.cms.ecosphere2.TextSwitchViewHolder;
import com.valnonia.cms.form.holder.FormTableViewHolder;
import com.valnonia.cms.form.holder.TextInputViewHolder;
import com.valnonia.cms.form.holder.FiveTextInputViewHolder;
import com.valnonia.cms.form.holder.FormSingleChoiceViewHolder;
import com.valnonia.cms.form.holder.RadioChoiceViewHolder;
import com.valnonia.cms.form.holder.CitySelectViewHolder;
import com.valnonia.cms.form.holder.LevelChoiceViewHolder;
import com.valnonia.cms.form.holder.FormButtonViewHolder;
import com.valnonia.cms.viewholder.MarketViewHolder;
import com.valnonia.cms.viewholder.TitleHolder;
import com.valnonia.cms.viewholder.MerchantWithTimeHolder;
import com.valnonia.cms.viewholder.CountDownViewHolder;
import com.valnonia.cms.viewholder.MerchantWithProgressHolder;
import com.valnonia.cms.viewholder.SeasonHotcakesHolder;
import com.valnonia.cms.viewholder.TradeChoicenessHolder;
import com.valnonia.cms.viewholder.MerchNormalViewHolder;
import com.valnonia.cms.viewholder.LimitedBuyViewHolder;
import com.valnonia.cms.holder.AmountViewHolder;
import com.valnonia.cms.bean.AdBeans;
import com.valnonia.cms.bean.BannerBean;
import com.valnonia.cms.bean.CMSBannerBean;
import com.valnonia.cms.bean.CMSCategoryData;
import com.valnonia.cms.bean.CMSEcosphereHorizontalScroll;
import com.valnonia.cms.bean.CMSEcosphereInfoList;
import com.valnonia.cms.bean.CMSEcospherePlatForm;
import com.valnonia.cms.bean.CMSEcospherePlatformTradeDynamic;
import com.valnonia.cms.bean.CMSEcosphereServiceInfo;
import com.valnonia.cms.bean.CMSEcosphereTitle;
import com.valnonia.cms.bean.CMSEcosphereTradeData;
import com.valnonia.cms.bean.CMSEcosphereTradeDynamics;
import com.valnonia.cms.bean.CMSNavigation;
import com.valnonia.cms.bean.CMSNewTradeDisplay;
import com.valnonia.cms.bean.CMSTitleData;
import com.valnonia.cms.bean.CMSTradeDisplay;
import com.valnonia.cms.bean.CmsAmountBean;
import com.valnonia.cms.bean.CmsBuyerData;
import com.valnonia.cms.bean.CmsGapData;
import com.valnonia.cms.bean.CmsHotAdvertData;
import com.valnonia.cms.bean.CmsMemberData;
import com.valnonia.cms.bean.CmsMerchsData;
import com.valnonia.cms.bean.CmsMoreMerchsData;
import com.valnonia.cms.bean.CmsNewsBean;
import com.valnonia.cms.bean.CmsPlantBean;
import com.valnonia.cms.bean.CmsRedActvityData;
import com.valnonia.cms.bean.CmsSellerData;
import com.valnonia.cms.bean.CmsSignActvityData;
import com.valnonia.cms.bean.CmsVeryCheapPmsData;
import com.valnonia.cms.bean.EcMerchandiseRowBean;
import com.valnonia.cms.bean.EcosphereTotalBean;
import com.valnonia.cms.bean.EcosphereTrend;
import com.valnonia.cms.bean.HotAdvertBean;
import com.valnonia.cms.bean.LiveItems;
import com.valnonia.cms.bean.LivePlanData;
import com.valnonia.cms.bean.MarginGapData;
import com.valnonia.cms.bean.MerchandiseRowBean;
import com.valnonia.cms.bean.Merchs;
import com.valnonia.cms.bean.NewsList;
import com.valnonia.cms.bean.PlatformListBean;
import com.valnonia.cms.bean.RegionalList;
import com.valnonia.cms.bean.SuperCheapBean;
import com.valnonia.cms.bean.TitleBean;
import com.valnonia.cms.bean.YunMarketBean;
import com.valnonia.cms.bean.ZallNewsBean;
import com.valnonia.cms.bean.ZallNewsTitel;
import com.valnonia.cms.bean.category.CMSThirdCategoryContentData;
import com.valnonia.cms.bean.category.CMSThirdCategoryItemBean;
import com.valnonia.cms.bean.form.CMSEcosphereForm;
import com.valnonia.cms.bean.form.CMSEcosphereFormButton;
import com.valnonia.cms.bean.form.CMSEcosphereFormHeadData;
import com.valnonia.cms.bean.form.CMSFormDataBody;
import com.valnonia.cms.bean.form.CMScosphereFormBodyData;
import com.valnonia.cms.bean.happy.AppCmsFeaturedData;
import com.valnonia.cms.bean.happy.AppFeatureHolderData;
import com.valnonia.cms.bean.happy.AppFeaturedData;
import com.valnonia.cms.bean.happy.AppHappyGoData;
import com.valnonia.cms.bean.happy.CMSAppCategoryData;
import com.valnonia.cms.bean.happy.CMSExclusivePriceOneData;
import com.valnonia.cms.bean.happy.CmsAdvert;
import com.valnonia.cms.bean.happy.ExclusivePriceOneMerchant;
import com.valnonia.cms.bean.happy.ExclusivePriceTwoData;
import com.valnonia.cms.bean.happy.HappyPmInfo;
import com.valnonia.cms.bean.happy.HappyPmMerchantInfo;
import com.valnonia.cms.bean.happy.PmInfoOneColData;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;

public class CMSBaseUtils {
    /**
     * First view type handed out. Entry n in indices (counting from 0) gets start + n, so
     * Navigation, the first entry, is 10086 and AppHomeCarousel, the third, is 10088. isCMSHolder
     * treats every value at or above this one as a CMS view type.
     */
    final static int start = 10086;

    /**
     * Key to view type number, filled in the loop below with one value per distinct key.
     */
    static HashMap<String, Integer> viewType;

    /**
     * Key to the model class registered for it. Several keys share one model class, e.g.
     * CMSFormDataBody serves the seven entries from LocalFormText to LocalFormLevelSelect.
     */
    static HashMap<String, Class<? extends CMSBaseMode>> modeClass;

    /**
     * Key to holder class. A key whose entry names CMSBaseViewHolder itself maps to that base
     * class, not to null.
     */
    static HashMap<String, Class<? extends CMSBaseViewHolder>> holderClass;

    /**
     * Reverse lookup from view type number to holder class, for callers that only have the view
     * type. Each entry gets its own number, so one holder class such as BannerHolder sits under
     * several numbers.
     */
    static HashMap<Integer, Class<? extends CMSBaseViewHolder>> viewTypeholderClass;

    /**
     * Registration list, kept in the exact order in which view types are numbered. The loop below
     * reads each CMSIndex once.
     */
    static ArrayList<CMSIndex> indices;

    static {
        // The maps and the list are created and filled only inside this guard, so every lookup
        // method depends on this branch having run when the class was initialized.
        if (!StringUtils2.ListNotNull(indices)) {
            viewType = new HashMap<>();

            modeClass = new HashMap<>();

            holderClass = new HashMap<>();

            viewTypeholderClass = new HashMap<>();

            indices = new ArrayList<>();

            // Entries are appended in order, and that order fixes their numbers. Inserting a key
            // here shifts the view type of every entry after it by one, so add new keys at the end
            // unless every later number may change.
            indices.add(new CMSIndex("Navigation", CMSBaseViewHolder.class, CMSNavigation.class));
            indices.add(new CMSIndex("AppNavigation", CMSBaseViewHolder.class, CMSNavigation.class));


            // Same holder, different models: BannerHolder is paired with BannerBean here and with
            // CMSBannerBean under ServiceTopBanner, AppCarousel, EcosphereTopBanner and
            // ZbCarousel. Each of those keys still gets its own view type.
            indices.add(new CMSIndex("AppHomeCarousel", BannerHolder.class, BannerBean.class));
            indices.add(new CMSIndex("AppHomeStrengthStore", StallBannerViewHolder.class, BannerBean.class));
            indices.add(new CMSIndex("AppHomeBannerFloorTwo", TriangleAdsViewHolder.class, BannerBean.class));
            indices.add(new CMSIndex("AppHomeBannerFloorOne", HorizontalAdsViewHolder.class, BannerBean.class));
            indices.add(new CMSIndex("AppHomeFunButton", GridBannerViewHolder.class, BannerBean.class));
            indices.add(new CMSIndex("AppHomeMerchandiseData", TransactionViewHolder.class, AdBeans.class));


            indices.add(new CMSIndex("AppHomeTitleBar", TextTitleViewHolder.class, TitleBean.class));
            indices.add(new CMSIndex("AppHomeTitle", MetalTitleViewHolder.class, TitleBean.class));
            indices.add(new CMSIndex("AppHomeChoice", ChoicenessViewHolder.class, Merchs.class));
            indices.add(new CMSIndex("AppHomeDzMarket", BigStoreViewHolder.class, AdBeans.class));
            indices.add(new CMSIndex("AppHomeAdaptiveAdvertise", HotPointsViewHolder.class, HotAdvertBean.class));

            // Entries such as this one register the base CMSBaseViewHolder instead of a concrete
            // holder. getCMSHolderClass still returns a class for them, so a null check cannot
            // tell them apart from concrete holders.
            indices.add(new CMSIndex("NewYunMarketWidget", CMSBaseViewHolder.class, YunMarketBean.class));
            // Keys prefixed with local are stored and looked up exactly like any other key; the
            // registry gives the prefix no special meaning.
            indices.add(new CMSIndex("localYunMarketitemBean", RegionalMarketViewHolder.class, RegionalList.class));
            indices.add(new CMSIndex("AppHomeMerchandiseRow", CMSBaseViewHolder.class, MerchandiseRowBean.class));
            indices.add(new CMSIndex("localMerchandiseRowTopBanner", ImageViewHolder.class, BannerBean.class));
            indices.add(new CMSIndex("localMerchandiseRowMerchs", MerchPairViewHolder.class, Merchs.class));

            indices.add(new CMSIndex("AppHomeGap", MarginGapViewHolder.class, MarginGapData.class));
            indices.add(new CMSIndex("AppHomeSuperCheap", SuperCheapViewHolder.class, SuperCheapBean.class));

            indices.add(new CMSIndex("AppHomePlatformDisplay", PlatformBannerViewHolder.class, PlatformListBean.class));

            indices.add(new CMSIndex("Carousel4HJH", PersonBannerViewHolder.class, CMSBannerBean.class));

            indices.add(new CMSIndex("AppHomeTopNews", AdSwitcherViewHolder.class, AdBeans.class));


            indices.add(new CMSIndex("ServiceTopBanner", BannerHolder.class, CMSBannerBean.class));
            indices.add(new CMSIndex("ServicePicOneColMultipleCols", AdvertListHolder.class, CMSBannerBean.class));
            indices.add(new CMSIndex("ServiceProdOneColMultipleCols", MerchRecyclerViewHolder.class, CmsMerchsData.class));
            indices.add(new CMSIndex("ServiceHotspot", HotPointsViewHolder.class, CmsHotAdvertData.class));

            indices.add(new CMSIndex("ServiceMAActivity", RedActivityHolder.class, CmsRedActvityData.class));
            indices.add(new CMSIndex("ServiceMASignIn", SignRedViewHolder.class, CmsSignActvityData.class));
            indices.add(new CMSIndex("ServiceActivitys", VeryCheapViewHolder.class, CmsVeryCheapPmsData.class));

            indices.add(new CMSIndex("ServiceGap", MarginGapViewHolder.class, CmsGapData.class));

            indices.add(new CMSIndex("ServiceProdMultipleColsTwoCol", CMSBaseViewHolder.class, CmsMoreMerchsData.class));


            indices.add(new CMSIndex("CartOrder", MemberBuyerViewHolder.class, CmsBuyerData.class));
            indices.add(new CMSIndex("SaleOrder", SellerOrderViewHolder.class, CmsSellerData.class));
            indices.add(new CMSIndex("Member", MemberInfoViewHolder.class, CmsMemberData.class));

            indices.add(new CMSIndex("CategoryLevel2", CMSBaseViewHolder.class, CMSThirdCategoryContentData.class));
            indices.add(new CMSIndex("localCMSTitle", TextTitleViewHolder.class, CMSTitleData.class));
            indices.add(new CMSIndex("localCMSThirdCategory", CategoryGridViewHolder.class, CMSThirdCategoryItemBean.class));


            indices.add(new CMSIndex("CloudMarketHomeFuntion", GridBannerViewHolder.class, CMSBannerBean.class));
            indices.add(new CMSIndex("CloudMarketHomeStrengthStore", StallBannerViewHolder.class, CMSBannerBean.class));
            indices.add(new CMSIndex("CloudMarketHomeChoice", ChoicenessViewHolder.class, CmsMerchsData.class));


            indices.add(new CMSIndex("AppCarousel", BannerHolder.class, CMSBannerBean.class));
            indices.add(new CMSIndex("AppGap", MarginGapViewHolder.class, CmsGapData.class));
            indices.add(new CMSIndex("CmsAllCategoryLevel1", CMSBaseViewHolder.class, CMSCategoryData.class));

            indices.add(new CMSIndex("AppAdaptive", HotPointsViewHolder.class, CmsHotAdvertData.class));
            indices.add(new CMSIndex("AppCategory", MarketViewHolder.class, CMSAppCategoryData.class));


            indices.add(new CMSIndex("ExclusivePriceOne", CMSBaseViewHolder.class, CMSExclusivePriceOneData.class));
            indices.add(new CMSIndex("localExclusivePriceOneTitle", TitleHolder.class, CmsAdvert.class));
            indices.add(new CMSIndex("localExclusivePriceOneBody", MerchantWithTimeHolder.class, ExclusivePriceOneMerchant.class));

            indices.add(new CMSIndex("ExclusivePriceTwo", CMSBaseViewHolder.class, ExclusivePriceTwoData.class));
            indices.add(new CMSIndex("localExclusivePriceTwoTime", CountDownViewHolder.class, HappyPmInfo.class));
            indices.add(new CMSIndex("localExclusivePriceTwoMerchant", MerchantWithProgressHolder.class, HappyPmMerchantInfo.class));

            indices.add(new CMSIndex("AppFeatured", CMSBaseViewHolder.class, AppFeaturedData.class));
            indices.add(new CMSIndex("localAppFeaturedMerchant", SeasonHotcakesHolder.class, AppFeatureHolderData.class));

            indices.add(new CMSIndex("AppCmsFeatured", CMSBaseViewHolder.class, AppCmsFeaturedData.class));
            indices.add(new CMSIndex("localAppCmsFeaturedMerchant", TradeChoicenessHolder.class, AppFeatureHolderData.class));

            indices.add(new CMSIndex("PmInfoOneCol", CMSBaseViewHolder.class, PmInfoOneColData.class));
            indices.add(new CMSIndex("localPmInfoOneColMerchant", MerchNormalViewHolder.class, HappyPmMerchantInfo.class));

            indices.add(new CMSIndex("AppHappyGo", LimitedBuyViewHolder.class, AppHappyGoData.class));


            indices.add(new CMSIndex("MerchandiseRow4HJH", CMSBaseViewHolder.class, EcMerchandiseRowBean.class));

            indices.add(new CMSIndex("AppNews4HJH", CmsNewsViewHolder.class, CmsNewsBean.class));

            // Keys are matched exactly, so this entry and AppHomeMerchandiseData are separate
            // registrations with separate view types, holders and models.
            indices.add(new CMSIndex("AppHomeMerchandiseData4HJH", AmountViewHolder.class, CmsAmountBean.class));
            indices.add(new CMSIndex("ServiceSupplier4HJH",PlantViewHolder.class, CmsPlantBean.class));

            indices.add(new CMSIndex("AppNews",CMSBaseViewHolder.class, ZallNewsBean.class));
            indices.add(new CMSIndex("local_AppNewsTitel",NewsTitleViewHolder.class, ZallNewsTitel.class));
            indices.add(new CMSIndex("local_AppNewsContent",NewsViewHolder.class, NewsList.class));
            indices.add(new CMSIndex("EcosphereTradeAmount", EcosphereTotalViewHolder.class, EcosphereTotalBean.class));
            indices.add(new CMSIndex("EcosphereTopBanner", BannerHolder.class, CMSBannerBean.class));
            indices.add(new CMSIndex("EcospherAdvertiseMulti", AdvertListHolder.class, CMSBannerBean.class));
            indices.add(new CMSIndex("EcosphereAdaptive", HotPointsViewHolder.class, CmsHotAdvertData.class));
            indices.add(new CMSIndex("EcospherAdvertise", MetalTitleViewHolder.class, CMSEcosphereTitle.class));

            indices.add(new CMSIndex("EcospherInfoList", SpotTradingViewHolder.class, CMSEcosphereInfoList.class));
            indices.add(new CMSIndex("EcosphereTradeData", TradeDataViewHolder.class, CMSEcosphereTradeData.class));
            indices.add(new CMSIndex("EcospherePlatformInvestDynamics", TradeDynamicViewHolder.class, CMSEcospherePlatformTradeDynamic.class));
            indices.add(new CMSIndex("EcosphereRecentTradeTrend", TradeTrendViewHolder.class, EcosphereTrend.class));
            indices.add(new CMSIndex("EcosphereTradeDisplay", TradeDisplayViewHolder.class, CMSTradeDisplay.class));
            indices.add(new CMSIndex("TradeDisplayNew", NewTradeDataViewHolder.class, CMSNewTradeDisplay.class));
            indices.add(new CMSIndex("EcosphereTradeDynamics", TradeDynamicsViewHolder.class, CMSEcosphereTradeDynamics.class));
            indices.add(new CMSIndex("EcosphereServiceInfo", ServiceTitleViewHolder.class, CMSEcosphereServiceInfo.class));
            indices.add(new CMSIndex("EcospherePlatform", PlatformInfoViewHolder.class, CMSEcospherePlatForm.class));
            indices.add(new CMSIndex("EcospherHorizontalScrolling", TextSwitchViewHolder.class, CMSEcosphereHorizontalScroll.class));

            indices.add(new CMSIndex("EcosphereForm",CMSBaseViewHolder.class, CMSEcosphereForm.class));
            indices.add(new CMSIndex("LocalFormHead",FormTableViewHolder.class, CMSEcosphereFormHeadData.class));
            indices.add(new CMSIndex("LocalFormBody",CMSBaseViewHolder.class, CMScosphereFormBodyData.class));
            indices.add(new CMSIndex("LocalFormText",TextInputViewHolder.class, CMSFormDataBody.class));
            // five_input also uses CMSFormDataBody but gets FiveTextInputViewHolder, while its
            // neighbours LocalFormText and LocalFormTextPhone share TextInputViewHolder.
            indices.add(new CMSIndex("five_input",FiveTextInputViewHolder.class, CMSFormDataBody.class));
            // Same holder and model as LocalFormText, yet this entry gets its own view type, one
            // above five_input's, because numbering follows list position only.
            indices.add(new CMSIndex("LocalFormTextPhone",TextInputViewHolder.class, CMSFormDataBody.class));
            indices.add(new CMSIndex("LocalFormSingleChoice",FormSingleChoiceViewHolder.class, CMSFormDataBody.class));
            indices.add(new CMSIndex("LocalFormMultiChoice",RadioChoiceViewHolder.class, CMSFormDataBody.class));
            indices.add(new CMSIndex("LocalFormAreaSelect",CitySelectViewHolder.class, CMSFormDataBody.class));
            indices.add(new CMSIndex("LocalFormLevelSelect",LevelChoiceViewHolder.class, CMSFormDataBody.class));
            indices.add(new CMSIndex("LocalFormButton",FormButtonViewHolder.class, CMSEcosphereFormButton.class));


            //*******************************************************直播

            indices.add(new CMSIndex("ZbAdaptive", HotPointsViewHolder.class, CmsHotAdvertData.class));
            indices.add(new CMSIndex("ZbCarousel", BannerHolder.class, CMSBannerBean.class));


            // This entry uses the base holder with LivePlanData, and the next key,
            // local_ZbMiniChannelLive, uses the concrete LivePlanViewHolder with LiveItems; the
            // two are independent entries.
            indices.add(new CMSIndex("ZbMiniChannelLive", CMSBaseViewHolder.class, LivePlanData.class));
            // Last registered entry, so it holds the highest view type. Any number above it still
            // passes isCMSHolder, but getCMSHolderClass(int) returns null for it.
            indices.add(new CMSIndex("local_ZbMiniChannelLive", LivePlanViewHolder.class, LiveItems.class));
            // each key gets a consecutive view type starting at start
            int index = start;
            // One pass fills all four maps from the same entry with the same index. This keeps
            // them consistent: for any distinct registered key k,
            // getCMSHolderClass(getCMSViewType(k)) equals getCMSHolderClass(k).
            for (CMSIndex i : indices) {
                // A key added twice would keep only its later number, model and holder in the key
                // maps, while viewTypeholderClass would still hold both numbers.
                viewType.put(i.getKey(), index);
                modeClass.put(i.getKey(), i.getModeClass());
                holderClass.put(i.getKey(), i.getHolderClass());

                // Keyed by the number just assigned, so a view type obtained from getCMSViewType
                // resolves back to the same holder class.
                viewTypeholderClass.put(index, i.getHolderClass());
                index++;
            }
        }
    }

    /**
     * Only the lower bound is checked. The -1 from getCMSViewType and any smaller view type give
     * false, while any number at or above start gives true even if no entry was registered under
     * it.
     */
    public static boolean isCMSHolder(int viewType) {
        return viewType >= start;
    }

    /**
     * Returns null for an unknown key. For a null key, HashMap reports no mapping because none is
     * registered, so the result is also null.
     */
    public static Class<? extends CMSBaseMode> getCMSModeClass(String key) {
        return modeClass.containsKey(key) ? modeClass.get(key) : null;
    }

    /**
     * Looks up by key. Returns null when the key is unknown, or the base CMSBaseViewHolder class
     * for entries registered that way.
     */
    public static Class<? extends CMSBaseViewHolder> getCMSHolderClass(String key) {
        return holderClass.containsKey(key) ? holderClass.get(key) : null;
    }

    /**
     * Overload keyed by view type; the int is boxed for the map lookup. Returns null for numbers
     * below start or past the last registered entry.
     */
    public static Class<? extends CMSBaseViewHolder> getCMSHolderClass(int viewType) {
        return viewTypeholderClass.containsKey(viewType) ? viewTypeholderClass.get(viewType) : null;
    }

    /**
     * Returns -1 when the key is unknown, a value that isCMSHolder rejects. For example,
     * getCMSViewType("AppNavigation") gives 10087, the second number handed out.
     */
    public static int getCMSViewType(String key) {
        return viewType.containsKey(key) ? viewType.get(key) : -1;
    }
}
