/*
 * Binds the header views of a MerchDetailActivity.TopView and undoes the binding. The constructor
 * looks up each view by id through the Finder, which requires the view to exist with the stated
 * type, and stores it in the matching target field. The web-detail button and the discount view
 * also get debouncing click listeners that forward to target.onClick, and both views are kept in
 * fields of their own. unbind clears every target field, removes those two listeners and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.valnonia.happybuy.merch;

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
import com.valnonia.component.widgets.merchView.MerchDiscountView;
import com.valnonia.R;
import com.valnonia.happybuylibs.widget.merch.MerchAttrListView;

public class TopViewUnbinder<T extends MerchDetailActivity.TopView> implements Unbinder {
  /**
   * This is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These views are kept so unbind can remove their listeners; the matching target fields are
   * cleared separately.
   */
  private View toWebDetailView;
  private View discountClickView;

  public TopViewUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail, and the quoted text names the field
    // in that error.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);

    // Clickable views are first found as plain views and then cast for the field, so the same View
    // object can also take the listener.
    View view = finder.findRequiredView(source, R.id.to_web_detail, "field 'toWebDetail' and method 'onClick'");
    target.toWebDetail = finder.castView(view, R.id.to_web_detail, "field 'toWebDetail'", ImageView.class);
    toWebDetailView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has moved
    // on. Both clickable views forward to the same target.onClick, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mercheTitle = finder.findRequiredViewAsType(source, R.id.merche_title, "field 'mercheTitle'", TextView.class);
    target.mercheTag = finder.findRequiredViewAsType(source, R.id.merche_tag, "field 'mercheTag'", TextView.class);
    target.mercheSecondTitle = finder.findRequiredViewAsType(source, R.id.merche_second_title, "field 'mercheSecondTitle'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);

    // The local view is reused for the second clickable view, and its earlier value is already
    // saved in toWebDetailView.
    view = finder.findRequiredView(source, R.id.discount_view, "field 'discountView' and method 'onClick'");
    target.discountView = finder.castView(view, R.id.discount_view, "field 'discountView'", MerchDiscountView.class);
    discountClickView = view;
    // This uses the same forwarding as the web-detail button, so both reach the single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.freightMoney = finder.findRequiredViewAsType(source, R.id.freight_money, "field 'freightMoney'", TextView.class);
    target.freightAddress = finder.findRequiredViewAsType(source, R.id.freight_address, "field 'freightAddress'", TextView.class);
    target.freightView = finder.findRequiredViewAsType(source, R.id.freight_view, "field 'freightView'", RelativeLayout.class);
    target.attrListView = finder.findRequiredViewAsType(source, R.id.attr_list, "field 'attrListView'", MerchAttrListView.class);
    target.mcoyScrollView = finder.findRequiredViewAsType(source, R.id.product_scrollview, "field 'mcoyScrollView'", McoyScrollView.class);
    target.tv_multiple = finder.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tv_multiple'", TextView.class);
    target.promotionView = finder.findRequiredViewAsType(source, R.id.promotion_view, "field 'promotionView'", RelativeLayout.class);
    target.promotionTag = finder.findRequiredViewAsType(source, R.id.promotion_tag, "field 'promotionTag'", TextView.class);
    target.promotionDetail = finder.findRequiredViewAsType(source, R.id.promotion_detail, "field 'promotionDetail'", TextView.class);
    target.promotionGoodsNum = finder.findRequiredViewAsType(source, R.id.promotion_goods_num, "field 'promotionGoodsNum'", TextView.class);
    target.promotionPriceUnit = finder.findRequiredViewAsType(source, R.id.promotion_price_unit, "field 'promotionPriceUnit'", TextView.class);
    target.promotionTimerView = finder.findRequiredViewAsType(source, R.id.promotion_timer_view, "field 'promotionTimerView'", RelativeLayout.class);
    target.promotionActivityText = finder.findRequiredViewAsType(source, R.id.promotion_activity_text, "field 'promotionActivityText'", TextView.class);
    target.promotionCountdownView = finder.findRequiredViewAsType(source, R.id.promotion_countdown_view, "field 'promotionCountdownView'", MerchDiscountTimeDownView.class);
    target.purchaseView = finder.findRequiredViewAsType(source, R.id.purchase_view, "field 'purchaseView'", RelativeLayout.class);
    target.purchaseTag = finder.findRequiredViewAsType(source, R.id.purchase_tag, "field 'purchaseTag'", TextView.class);
    target.purchaseNum = finder.findRequiredViewAsType(source, R.id.purchase_num, "field 'purchaseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws an error rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.toWebDetail = null;
    target.mercheTitle = null;
    target.mercheTag = null;
    target.mercheSecondTitle = null;
    target.price = null;
    target.discountView = null;
    target.freightMoney = null;
    target.freightAddress = null;
    target.freightView = null;
    target.attrListView = null;
    target.mcoyScrollView = null;
    target.tv_multiple = null;
    target.promotionView = null;
    target.promotionTag = null;
    target.promotionDetail = null;
    target.promotionGoodsNum = null;
    target.promotionPriceUnit = null;
    target.promotionTimerView = null;
    target.promotionActivityText = null;
    target.promotionCountdownView = null;
    target.purchaseView = null;
    target.purchaseTag = null;
    target.purchaseNum = null;

    // The listeners capture target, so removing them stops these views from keeping the TopView
    // reachable after unbind.
    toWebDetailView.setOnClickListener(null);
    toWebDetailView = null;
    discountClickView.setOnClickListener(null);
    discountClickView = null;

    // target is cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
