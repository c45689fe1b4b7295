/*
 * Binds forty-five view fields of a MerchDetailActivity.TopView by looking them up through a
 * Finder over source, and sends clicks on eight of those views to the TopView's single onClick.
 * Construction and teardown mirror each other. The constructor assigns each field in order and
 * attaches debouncing listeners to the clickable ones, remembering them in private fields. unbind
 * nulls every target field, detaches those listeners through the remembered references, and then
 * clears target. unbind may run only once, because a second call throws. Several private fields
 * share a name with a target field, so read each one against the id it was found by.
 */
package com.valnonia.merchdetail.merchdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.widgets.McoyScrollView.McoyScrollView;
import com.valnonia.merchdetail.view.MerchDiscountTimeDownView;
import com.valnonia.newv.merchDetail.widget.TagShowListView;
import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.component.widgets.merchView.MerchDiscountView;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.merchdetail.view.MerchPriceView;
import com.valnonia.merchdetail.merchdetail.view.MerchRecommendPagerView;
import com.valnonia.merchdetail.merchdetail.view.MerchSKUView;

public class MerchDetailTopViewBinding<T extends MerchDetailActivity.TopView> implements Unbinder {
  /**
   * The TopView being filled. It stays non-null from construction until unbind, which uses null to
   * mark that the binding was already released.
   */
  protected T target;

  /**
   * Private references to the eight clickable views. They are kept so unbind can remove the
   * listeners after the target's fields have been set to null.
   */
  private View toWebDetailView;

  private View cheapPreheatingView;

  private View mixedBatchView;

  private View freightView;

  /**
   * This middleAdsView holds the R.id.middle_ads image. target.middleAdsView is a different view,
   * the R.id.middle_ads_layout RelativeLayout. When unbind calls setOnClickListener(null) on
   * middleAdsView, it acts on this private field and not on the layout.
   */
  private View middleAdsView;

  /**
   * couponView and the other private fields whose names match a target field hold the very same
   * object as that target field, because both are assigned from one lookup.
   */
  private View couponView;

  private View discountView;

  private View serversView;

  /**
   * Every lookup is required. Any id missing from source, or any view that is not an instance of
   * the requested class, makes the Finder throw, and the description string names the field.
   * Fields are assigned one after another, so an exception partway leaves the earlier ones set on
   * target and returns no binding that could unbind them.
   */
  public MerchDetailTopViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // Each clickable view is fetched as a plain View, cast for the target field, stored privately
    // and then given a listener. Keeping the uncast View lets one object serve all three uses.
    view = finder.findRequiredView(source, R.id.to_web_detail, "field 'toWebDetail' and method 'onClick'");
    target.toWebDetail = finder.castView(view, R.id.to_web_detail, "field 'toWebDetail'", ImageView.class);
    toWebDetailView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap on toWebDetail produces one onClick call. Every listener here forwards the
    // tapped View to the same target.onClick, so the handler can tell the eight sources apart only
    // from v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cheapHead = finder.findRequiredViewAsType(source, R.id.cheap_head, "field 'cheapHead'", ImageView.class);
    target.cheapTag = finder.findRequiredViewAsType(source, R.id.cheap_tag, "field 'cheapTag'", TextView.class);
    target.cheapTimerTips = finder.findRequiredViewAsType(source, R.id.cheap_timer_tips, "field 'cheapTimerTips'", TextView.class);
    // cheapTimer is requested as TimeDownView and topicTime as MerchDiscountTimeDownView. The view
    // under each id must be an instance of the class given, or binding fails when the screen is
    // bound rather than later.
    target.cheapTimer = finder.findRequiredViewAsType(source, R.id.cheap_timer, "field 'cheapTimer'", TimeDownView.class);
    target.topicTime = finder.findRequiredViewAsType(source, R.id.topic_time, "field 'topicTime'", MerchDiscountTimeDownView.class);
    target.cheapCount = finder.findRequiredViewAsType(source, R.id.cheap_count, "field 'cheapCount'", TextView.class);
    target.cheapLayout = finder.findRequiredViewAsType(source, R.id.cheap_layout, "field 'cheapLayout'", RelativeLayout.class);
    target.mercheTitle = finder.findRequiredViewAsType(source, R.id.merche_title, "field 'mercheTitle'", TextView.class);
    target.mercheTag = finder.findRequiredViewAsType(source, R.id.merche_tag, "field 'mercheTag'", TextView.class);
    target.zengpingTag = finder.findRequiredViewAsType(source, R.id.zengping_tag, "field 'zengpingTag'", TextView.class);
    target.mercheSecondTitle = finder.findRequiredViewAsType(source, R.id.merche_second_title, "field 'mercheSecondTitle'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", MerchPriceView.class);
    target.topicTag = finder.findRequiredViewAsType(source, R.id.topic_tag, "field 'topicTag'", TextView.class);
    target.topicTips = finder.findRequiredViewAsType(source, R.id.topic_tips, "field 'topicTips'", TextView.class);
    target.topicTipsMore = finder.findRequiredViewAsType(source, R.id.topic_tips_more, "field 'topicTipsMore'", TextView.class);
    target.cheapPrice = finder.findRequiredViewAsType(source, R.id.cheap_price, "field 'cheapPrice'", TextView.class);
    target.cheapStartMore = finder.findRequiredViewAsType(source, R.id.cheap_start_more, "field 'cheapStartMore'", TextView.class);
    // Here the field name and the private field name are identical, and both refer to the
    // R.id.cheap_preheating_view layout.
    view = finder.findRequiredView(source, R.id.cheap_preheating_view, "field 'cheapPreheatingView' and method 'onClick'");
    target.cheapPreheatingView = finder.castView(view, R.id.cheap_preheating_view, "field 'cheapPreheatingView'", RelativeLayout.class);
    cheapPreheatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mixedBatchLable = finder.findRequiredViewAsType(source, R.id.mixed_batch_lable, "field 'mixedBatchLable'", TextView.class);
    target.mixedBatchText = finder.findRequiredViewAsType(source, R.id.mixed_batch_text, "field 'mixedBatchText'", TextView.class);
    // mixedBatchView is the clickable row, while mixedBatchLable and mixedBatchText above are
    // bound without listeners.
    view = finder.findRequiredView(source, R.id.mixed_batch_view, "field 'mixedBatchView' and method 'onClick'");
    target.mixedBatchView = finder.castView(view, R.id.mixed_batch_view, "field 'mixedBatchView'", RelativeLayout.class);
    mixedBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.freightMoney = finder.findRequiredViewAsType(source, R.id.freight_money, "field 'freightMoney'", TextView.class);
    target.freightAddress = finder.findRequiredViewAsType(source, R.id.freight_address, "field 'freightAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.freight_view, "field 'freightView' and method 'onClick'");
    target.freightView = finder.castView(view, R.id.freight_view, "field 'freightView'", RelativeLayout.class);
    freightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.middle_ads, "field 'middleAds' and method 'onClick'");
    target.middleAds = finder.castView(view, R.id.middle_ads, "field 'middleAds'", ImageView.class);
    middleAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field couponTag is looked up under R.id.coupons_tag, whose spelling differs from the
    // field name.
    target.couponTag = finder.findRequiredViewAsType(source, R.id.coupons_tag, "field 'couponTag'", TagShowListView.class);
    view = finder.findRequiredView(source, R.id.coupon_view, "field 'couponView' and method 'onClick'");
    target.couponView = finder.castView(view, R.id.coupon_view, "field 'couponView'", RelativeLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.discount_view, "field 'discountView' and method 'onClick'");
    // discountView is cast to MerchDiscountView, yet it receives an ordinary click listener on the
    // view itself.
    target.discountView = finder.castView(view, R.id.discount_view, "field 'discountView'", MerchDiscountView.class);
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.serversTag = finder.findRequiredViewAsType(source, R.id.servers_tag, "field 'serversTag'", TagShowListView.class);
    view = finder.findRequiredView(source, R.id.servers_view, "field 'serversView' and method 'onClick'");
    target.serversView = finder.castView(view, R.id.servers_view, "field 'serversView'", RelativeLayout.class);
    serversView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.skuView = finder.findRequiredViewAsType(source, R.id.sku_view, "field 'skuView'", MerchSKUView.class);
    target.stallName = finder.findRequiredViewAsType(source, R.id.stall_name, "field 'stallName'", TextView.class);
    target.stallMsg = finder.findRequiredViewAsType(source, R.id.stall_msg, "field 'stallMsg'", TextView.class);
    target.stallAddress = finder.findRequiredViewAsType(source, R.id.stall_address, "field 'stallAddress'", TextView.class);
    target.stallView = finder.findRequiredViewAsType(source, R.id.stall_view, "field 'stallView'", RelativeLayout.class);
    // target.middleAdsView gets R.id.middle_ads_layout and no listener. The clickable view is
    // target.middleAds, found under R.id.middle_ads.
    target.middleAdsView = finder.findRequiredViewAsType(source, R.id.middle_ads_layout, "field 'middleAdsView'", RelativeLayout.class);
    target.recommendView = finder.findRequiredViewAsType(source, R.id.recommend_view, "field 'recommendView'", MerchRecommendPagerView.class);
    target.cheapMarketPrice = finder.findRequiredViewAsType(source, R.id.cheap_market_price, "field 'cheapMarketPrice'", TextView.class);
    target.cheapMinBuy = finder.findRequiredViewAsType(source, R.id.cheap_min_buy, "field 'cheapMinBuy'", TextView.class);
    // mcoyScrollView is bound from R.id.product_scrollview, an id that does not follow the field's
    // name.
    target.mcoyScrollView = finder.findRequiredViewAsType(source, R.id.product_scrollview, "field 'mcoyScrollView'", McoyScrollView.class);
    target.storeNoticeLayout = finder.findRequiredViewAsType(source, R.id.merch_detail_store_notice_layout, "field 'storeNoticeLayout'", RelativeLayout.class);
    target.storeNoticeTitle = finder.findRequiredViewAsType(source, R.id.merch_detail_store_notice_title, "field 'storeNoticeTitle'", TextView.class);
    target.storeNoticeContext = finder.findRequiredViewAsType(source, R.id.merch_detail_store_notice_context, "field 'storeNoticeContext'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind reaches this guard with target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first, but the listeners stay attached until the block below. That
    // block reaches the views through the private fields, because target's references are null by
    // then.
    target.banner = null;
    target.toWebDetail = null;
    target.cheapHead = null;
    target.cheapTag = null;
    target.cheapTimerTips = null;
    target.cheapTimer = null;
    target.topicTime = null;
    target.cheapCount = null;
    target.cheapLayout = null;
    target.mercheTitle = null;
    target.mercheTag = null;
    target.zengpingTag = null;
    target.mercheSecondTitle = null;
    target.price = null;
    target.topicTag = null;
    target.topicTips = null;
    target.topicTipsMore = null;
    target.cheapPrice = null;
    target.cheapStartMore = null;
    target.cheapPreheatingView = null;
    target.mixedBatchLable = null;
    target.mixedBatchText = null;
    target.mixedBatchView = null;
    target.freightMoney = null;
    target.freightAddress = null;
    target.freightView = null;
    target.middleAds = null;
    target.couponTag = null;
    target.couponView = null;
    target.discountView = null;
    target.serversTag = null;
    target.serversView = null;
    target.skuView = null;
    target.stallName = null;
    target.stallMsg = null;
    target.stallAddress = null;
    target.stallView = null;
    target.middleAdsView = null;
    target.recommendView = null;
    target.cheapMarketPrice = null;
    target.cheapMinBuy = null;
    target.mcoyScrollView = null;
    target.storeNoticeLayout = null;
    target.storeNoticeTitle = null;
    target.storeNoticeContext = null;

    // Detaching each listener releases the anonymous object that captured target, so the clickable
    // views stop referring to the TopView through it. Each private field is non-null here because
    // the constructor finished.
    toWebDetailView.setOnClickListener(null);
    toWebDetailView = null;
    cheapPreheatingView.setOnClickListener(null);
    cheapPreheatingView = null;
    mixedBatchView.setOnClickListener(null);
    mixedBatchView = null;
    freightView.setOnClickListener(null);
    freightView = null;
    // This is the R.id.middle_ads view. target.middleAdsView, the layout, was only nulled above
    // and never had a listener.
    middleAdsView.setOnClickListener(null);
    middleAdsView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    discountView.setOnClickListener(null);
    discountView = null;
    serversView.setOnClickListener(null);
    serversView = null;

    // Cleared last, so the next unbind call hits the guard and throws.
    this.target = null;
  }
}
