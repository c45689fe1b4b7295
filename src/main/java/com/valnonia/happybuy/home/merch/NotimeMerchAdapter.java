/*
 * Binds merchandise rows in a RecyclerView, choosing a normal row or an exclusive-price row with a
 * sales progress bar from each bean's isExclusivePrice flag. Each bind first resets view
 * visibility, then fills in image, name, prices and purchase limits. It then caps the count
 * selector using topic stock, sold amount, the per-user limit and, for normal rows, regular stock.
 * Count-selector callbacks forward add, reduce and edit actions to a CartPresenter and write the
 * chosen quantity back into the bean, so a later rebind shows it. The page-level topStatus, set
 * through setTopStatus, switches which texts and icons the exclusive row shows.
 */
package com.valnonia.happybuy.home.merch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.cms.bean.happy.NotimeMerch;
import com.valnonia.cms.cms.CartPresenter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.CountSelectView;
import com.valnonia.component.widgets.onSelectViewClick;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.AppResources;

import symelin.ItemSelectListener;

public class NotimeMerchAdapter extends InitDataAdapter<NotimeMerch.RowsBean>{

    /**
     * Created on first use in an exclusive row's noAddClick and then reused by every row, so only
     * one such dialog exists per adapter.
     */
    private ConfirmDialog priceDialog;
    /**
     * Built only when the context is a BaseActivity; every cart callback calls it without a null
     * check, so the adapter expects a BaseActivity context.
     */
    private CartPresenter cartHelper;
    /**
     * Read on every bind; setTopStatus does not refresh the list, so only rows bound afterwards
     * pick up a new value.
     */
    private int topStatus;
    /**
     * Both types sit just above the base class's VIEW_HOLDER_CONTENT, and isContentView accepts
     * only these two values.
     */
    public static final int TYPE_NORMAL = VIEW_HOLDER_CONTENT + 1;
    public static final int TYPE_EXCLUSIVE = VIEW_HOLDER_CONTENT + 2;

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public NotimeMerchAdapter(Context context, ItemSelectListener<NotimeMerch.RowsBean> itemSelectListener, View.OnClickListener itemClickListener) {
        super(context, 1, itemSelectListener, itemClickListener);
        if (cartHelper == null ){
            if (context instanceof BaseActivity){
                cartHelper = new CartPresenter((BaseActivity) context);
            }
        }
    }

    @Override
    public void bindAdapterView(final RecyclerView.ViewHolder holder, final NotimeMerch.RowsBean bean, int position) {
        // Dispatches on the holder class created in createViewHolder, so each row gets the binder
        // and listeners that match its layout.
        if (holder instanceof NormalMerchHolder) {
            NormalMerchHolder normalMerchHolder = (NormalMerchHolder) holder;
            bindNormalHolder(normalMerchHolder, bean);
            bindNormalListeners(normalMerchHolder, bean);
        } else if (holder instanceof ExclusiveMerchHolder) {
            final ExclusiveMerchHolder exclusiveMerchHolder = (ExclusiveMerchHolder) holder;
            bindExclusiveHolder(exclusiveMerchHolder, bean);
            bindExclusiveListeners(exclusiveMerchHolder, bean);
        }
    }
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Any view type other than the two known ones still gets a NormalMerchHolder.
        if (viewType == TYPE_EXCLUSIVE) {
            return new ExclusiveMerchHolder(view);
        } else if (viewType == TYPE_NORMAL) {
            return new NormalMerchHolder(view);
        }
        return new NormalMerchHolder(view);
    }


    @Override
    protected int getContentViewType(int position) {
        // A bean with isExclusivePrice true gets the progress layout; every other bean gets the
        // normal layout.
        return list.get(position).isExclusivePrice() ? TYPE_EXCLUSIVE : TYPE_NORMAL;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        if (viewType == TYPE_EXCLUSIVE) {//专享价格
            return AppResources.ResLayout.holder_cms_merch_with_progress_hb;
        } else if (viewType == TYPE_NORMAL) {//一般商品
            return AppResources.ResLayout.holder_cms_merch_normal_hb;
        }
        return 0;
    }

    @Override
    protected boolean isContentView(int viewType) {
        return viewType == TYPE_EXCLUSIVE || viewType == TYPE_NORMAL;
    }

    private void bindNormalHolder(final NormalMerchHolder holder, final NotimeMerch.RowsBean bean) {
        // Resets everything first because holders are recycled; the branch below then shows either
        // the buy-now text or the count selector, depending on whether the bean already has a buy
        // number.
        holder.finishText.setVisibility(View.GONE);
        holder.buyNowText.setVisibility(View.INVISIBLE);
        holder.countView.setVisibility(View.INVISIBLE);
        if(bean.getBuyNumber() == 0){
            holder.buyNowText.setVisibility(View.VISIBLE);
            holder.countView.setVisibility(View.INVISIBLE);
        }else {
            holder.buyNowText.setVisibility(View.INVISIBLE);
            holder.countView.setVisibility(View.VISIBLE);
        }

        // Any exception from loading the image is printed and swallowed, so the rest of the row
        // still binds.
        try {
            ImageLoader.displayImage(StringUtils2.getImgURL(bean.getPmImage()), holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bean.getPmName() != null) holder.merchName.setText(bean.getPmName());

        String price = context.getString(AppResources.ResString.rmb);
        // A zero topic price clears nowPrice, so a recycled row does not keep the previous
        // item's price.
        if (bean.getPmTopicPrice() != 0){
            // The price is a currency string at size 12, the comma-formatted topic price at size
            // 16 (both orange), then a grey "/unit"; with no unit name the suffix falls back to
            // "/件".
            SpannableBuilder spannableBuilder = new SpannableBuilder();
            spannableBuilder.addText(12, Color.parseColor("#FF6600"),price);
            spannableBuilder.addText(16,Color.parseColor("#FF6600"), StringUtils2.addComma(bean.getPmTopicPrice()));
            if (bean.getUnitName() != null) {
                spannableBuilder.addText(12, Color.parseColor("#999999"), "/" + bean.getUnitName());
            } else {
                spannableBuilder.addText(12, Color.parseColor("#999999"), "/件");
            }
            holder.nowPrice.setText(spannableBuilder.toSpannableString());
        } else {
            holder.nowPrice.setText("");
        }
        // The old price is shown only when it is positive; the strike-through on it is set once in
        // the holder constructor.
        if (bean.getPmPrice() > 0) {
            holder.oldPrice.setVisibility(View.VISIBLE);
            holder.oldPrice.setText(context.getString(AppResources.ResString.rmb)+" "+StringUtils2.addComma(bean.getPmPrice()));
        }else {
            holder.oldPrice.setVisibility(View.INVISIBLE);
        }
        String unit = "件";
        if (bean.getUnitName() != null) unit = bean.getUnitName();
        // For example, a topic limit of 3 with no unit name reads "每人限购3件"; a limit of 0 or less
        // hides the text.
        if (bean.getTopicLimit() > 0) {
            holder.maxBuyText.setVisibility(View.VISIBLE);
            holder.maxBuyText.setText("每人限购" + bean.getTopicLimit() + unit );
        } else {
            holder.maxBuyText.setVisibility(View.INVISIBLE);
        }
        // In normal rows only the finish text depends on topStatus; the buy controls are
        // unaffected.
        if (topStatus == 3) {
            holder.finishText.setVisibility(View.VISIBLE);
        }

        final CountSelectView countView = holder.countView;
        countView.setCountValue(bean.getBuyNumber());
        countView.setPurchaseTimes(bean.getPurchaseTimes());// 设置起购数量
        // The cap is the remaining topic stock, clipped to the user limit when one is set, plus
        // regular stock. Example: topic stock 50 with 20 sold leaves 30; with a user limit of 10
        // and stock 5 the cap is 15, and with no user limit it is 35.
        long maxcount = bean.getPmTopicStock() - bean.getPmTopicSaleAmount();
        long stock = bean.getPmStock();
        long userMaxCount = bean.getUserLimitNum();
        if (maxcount > 0) {
            if (userMaxCount > 0) {
                if (maxcount > userMaxCount) {
                    countView.setMaxValue(userMaxCount + stock);
                } else {
                    countView.setMaxValue(maxcount + stock);
                }
            } else {
                countView.setMaxValue(maxcount + stock);
            }
        } else {
            // Once the topic stock is used up, only regular stock counts; with no stock either,
            // the cap is 0 and the count selector replaces the buy-now text.
            if (stock > 0) {
                countView.setMaxValue(stock);
            } else {
                countView.setMaxValue(0);
                countView.setVisibility(View.VISIBLE);
                holder.buyNowText.setVisibility(View.INVISIBLE);
            }
        }
        // Captured as a final local so the anonymous callbacks below can use it.
        final int pmId = bean.getPmId();
        countView.setOnSelectViewClick(new onSelectViewClick() {
            @Override
            public void onAddClick(long countValue) {
                // Each add, reduce and edit action passes the count view, product id and bean to
                // CartPresenter, which handles the cart change.
                cartHelper.addProCart(countView,pmId, null, bean, (BaseActivity) context);
            }

            @Override
            public void onReduceClick(long countValue) {
                cartHelper.subProCart(countView,pmId, null, bean, (BaseActivity) context);
            }

            @Override
            public void onInputCount(long countVlue) {

            }

            @Override
            public void onInputClick() {
                // In normal rows, tapping the number opens the presenter's edit dialog; exclusive
                // rows do nothing on this tap.
                cartHelper.showEditDialog(countView,pmId, null, bean, (BaseActivity) context);
            }

            @Override
            public void noAddClick() {
                // The add is refused here, and which toast is shown depends on whether the minimum
                // purchase quantity is above 1.
                if (bean.getPurchaseTimes() > 1) {
                    ToastUtils.toastShow(context, context.getString(AppResources.ResString.most), AppResources.ResDrawable.tip_info_xhdip, false);
                } else {
                    ToastUtils.toastShow(context, context.getString(AppResources.ResString.must), AppResources.ResDrawable.tip_info_xhdip);
                }
            }

            @Override
            public void noReduceClick() {
            }

            @Override
            public void onBuyNum(long num) {
                // Storing the number in the bean lets the next bind restore it through
                // setCountValue; at zero the row goes back to the buy-now text.
                bean.setBuyNumber(num);
                if(num == 0){
                    countView.setVisibility(View.INVISIBLE);
                    holder.buyNowText.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 设置商品数据
     *
     * @param bean
     * @param holder
     */
    private void bindExclusiveHolder(final ExclusiveMerchHolder holder, final NotimeMerch.RowsBean bean) {
        // Every optional view starts GONE, and the sold-out check and the topStatus branches below
        // reveal only the ones that apply.
        holder.finishText.setVisibility(View.GONE);
        holder.noMoreText.setVisibility(View.GONE);
        holder.oldPriceIcon.setVisibility(View.GONE);
        holder.buyNowText.setVisibility(View.GONE);
        holder.waitText.setVisibility(View.GONE);
        holder.countView.setVisibility(View.GONE);

        try {
            ImageLoader.displayImage(StringUtils2.getImgURL(bean.getPmImage()), holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sold-out label depends on canSaleStock alone, so any topStatus can show it.
        if (bean.getCanSaleStock() <= 0) {
            holder.noMoreText.setVisibility(View.VISIBLE);
        }
        if (bean.getPmName() != null) holder.merchName.setText(bean.getPmName());

        String price = context.getString(AppResources.ResString.rmb);
        if (bean.getPmTopicPrice() != 0) {
            SpannableBuilder spannableBuilder = new SpannableBuilder();
            spannableBuilder.addText(12, Color.parseColor("#FF6600"), price);
            spannableBuilder.addText(16, Color.parseColor("#FF6600"), StringUtils2.addComma(bean.getPmTopicPrice()));
            if (bean.getUnitName() != null) {
                spannableBuilder.addText(12, Color.parseColor("#999999"), "/" + bean.getUnitName());
            } else {
                spannableBuilder.addText(12, Color.parseColor("#999999"), "/件");
            }
            holder.nowPrice.setText(spannableBuilder.toSpannableString());
        } else {
            holder.nowPrice.setText("");
        }
        // The old price text is written only when it is non-zero; this method never changes its
        // visibility.
        if (bean.getPmPrice() != 0) {
            holder.oldPrice.setText(price + " " + StringUtils2.addComma(bean.getPmPrice()));
        }
        // The percentage is the sold share of topic stock, computed in float and truncated: 20
        // sold of 30 gives 66.67, stored as 66. With a topic stock of 0 the result is NaN or
        // Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
        int percent = (int) ((bean.getPmTopicSaleAmount() * 1.0f / (bean.getPmTopicStock() * 1.0f)) * 100);

        // The bean flag sets the first visibility, but the topStatus branches below override it:
        // status 1 hides the bar, and statuses 2 and 3 show it.
        if (bean.isHasProgressBar()) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(percent);
        } else {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }

        // The grey limit prefix, such as "每人限购2件," for a limit of 2, comes first; each status
        // branch then appends an orange tail and writes the result to maxBuyText.
        SpannableBuilder builder = new SpannableBuilder();
        if (bean.getTopicLimit() > 0) {
            builder.addText(11, Color.parseColor("#999999"), "每人限购");
            builder.addText(11, Color.parseColor("#999999"), String.valueOf(bean.getTopicLimit()));
            if (bean.getUnitName() != null) {
                builder.addText(11, Color.parseColor("#999999"), bean.getUnitName());
            } else {
                builder.addText(11, Color.parseColor("#999999"), "件");
            }
            builder.addText(11, Color.parseColor("#999999"), ",");
        }

        // Status 1 sets withTopicId to 0, so a container tap opens the detail page without a topic
        // id; the tail reads "限量" plus the topic stock and unit.
        if (topStatus == 1) {
            bean.setWithTopicId(0);
            holder.waitText.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.INVISIBLE);
            if (bean.getUnitName() != null) {
                builder.addText(11, Color.parseColor("#FF6600"), "限量" + bean.getPmTopicStock() + bean.getUnitName() );
            } else {
                builder.addText(11, Color.parseColor("#FF6600"), "限量" + bean.getPmTopicStock() + "件");
            }
            holder.maxBuyText.setText(builder.toSpannableString());
        } else if (topStatus == 2) {
            bean.setWithTopicId(1);
            holder.progressBar.setVisibility(View.VISIBLE);
            if (bean.getPmTopicSaleAmount() >= bean.getPmTopicStock()) {
                holder.noMoreText.setVisibility(View.VISIBLE);
                holder.oldPriceIcon.setVisibility(View.VISIBLE);
                holder.countView.setVisibility(View.INVISIBLE);
            } else {
                if (bean.getBuyNumber() == 0) {
                    holder.buyNowText.setVisibility(View.VISIBLE);
                    holder.countView.setVisibility(View.GONE);
                } else {
                    holder.buyNowText.setVisibility(View.GONE);
                    holder.countView.setVisibility(View.VISIBLE);
                }
            }
            builder.addText(11, Color.parseColor("#FF6600"), "已售" + percent + "%");
            holder.maxBuyText.setText(builder.toSpannableString());

        } else if (topStatus == 3) {
            bean.setWithTopicId(1);
            holder.finishText.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.oldPriceIcon.setVisibility(View.VISIBLE);
            builder.addText(11, Color.parseColor("#FF6600"), "已售" + percent + "%");
            holder.maxBuyText.setText(builder.toSpannableString());
        }

        final CountSelectView countView = holder.countView;
        countView.setCountValue(bean.getBuyNumber());
        countView.setPurchaseTimes(bean.getPurchaseTimes());// 设置起购数量
        // Unlike normal rows, regular stock is ignored here. Topic stock 50 with 20 sold and a
        // user limit of 10 gives 10, and with no user limit it gives 30.
        long maxcount = bean.getPmTopicStock() - bean.getPmTopicSaleAmount();
        long userMaxCount = bean.getUserLimitNum();
        if (maxcount > 0) {
            if (userMaxCount > 0) {
                if (maxcount > userMaxCount) {
                    countView.setMaxValue(userMaxCount);
                } else {
                    countView.setMaxValue(maxcount);
                }
            } else {
                countView.setMaxValue(maxcount);
            }
        } else {
            // With no topic stock left, the buy controls and wait text are hidden and the
            // old-price icon is shown, overriding whatever the status branch set.
            countView.setMaxValue(0);
            countView.setVisibility(View.INVISIBLE);
            holder.buyNowText.setVisibility(View.INVISIBLE);
            holder.oldPriceIcon.setVisibility(View.VISIBLE);
            holder.waitText.setVisibility(View.INVISIBLE);
        }
        final int pmId = bean.getPmId();
        countView.setOnSelectViewClick(new onSelectViewClick() {
            @Override
            public void onAddClick(long countValue) {
                cartHelper.addProCart(countView,pmId, null, bean, (BaseActivity) context);
            }

            @Override
            public void onReduceClick(long countValue) {
                cartHelper.subProCart(countView,pmId, null, bean, (BaseActivity) context);
            }

            @Override
            public void onInputCount(long countVlue) {

            }

            @Override
            public void onInputClick() {

            }

            @Override
            public void noAddClick() {
                // Instead of a toast, exclusive-price beans get a dialog offering an
                // original-price purchase. An open dialog is dismissed first, because the shared
                // instance is about to be re-shown with this row's product.
                if (bean.isExclusivePrice()) {
                    if (priceDialog == null)
                        priceDialog = new ConfirmDialog((BaseActivity) context);
                    if (priceDialog.isShowing())
                        priceDialog.dismiss();

                    priceDialog.show("提示",
                            "超过可购买数量,是否原价购买",
                            "取消", "原价购买", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((BaseActivity) context).startClass(
                                            context.getString(AppResources.ResString.HappyBuyMerchDetailActivity),
                                            MapUtils.getHashObj(new String[]{"merchId", pmId + ""}));
                                    priceDialog.dismiss();
                                }
                            });
                } else {
                    if (bean.getPurchaseTimes() > 1) {
                        ToastUtils.toastShow(context, context.getString(AppResources.ResString.most), AppResources.ResDrawable.tip_info_xhdip, false);
                    } else {
                        ToastUtils.toastShow(context, context.getString(AppResources.ResString.must), AppResources.ResDrawable.tip_info_xhdip);
                    }
                }

            }

            @Override
            public void noReduceClick() {

            }

            @Override
            public void onBuyNum(long num) {
                // At zero the selector becomes GONE, not INVISIBLE as in normal rows, matching how
                // the exclusive bind hides it.
                bean.setBuyNumber(num);
                if(num == 0){
                    holder.countView.setVisibility(View.GONE);
                    holder.buyNowText.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 绑定事件
     *
     * @param holder
     * @param bean
     */
    private void bindNormalListeners(final NormalMerchHolder holder, final NotimeMerch.RowsBean bean) {
        // Tapping buy-now swaps in the count selector and adds one step to the cart right away
        // through CartPresenter.
        holder.buyNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出数量按钮
                holder.buyNowText.setVisibility(View.GONE);
                holder.countView.setVisibility(View.VISIBLE);
                cartHelper.addProCart(holder.countView,bean.getPmId(), null, bean, (BaseActivity) context);
            }
        });
        // The detail page gets merchId, plus tp_ti holding the topic id when the bean has an
        // exclusive price, or an empty string otherwise.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).startClass(
                        context.getString(AppResources.ResString.HappyBuyMerchDetailActivity),
                        MapUtils.getHashObj(new String[]{"merchId", bean.getPmId() + "", "tp_ti", bean.isExclusivePrice() ? String.valueOf(bean.getTopicId()) : ""}));


            }
        });

    }

    /**
     * 绑定事件
     *
     * @param bean
     * @param holder
     */
    private void bindExclusiveListeners(final ExclusiveMerchHolder holder, final NotimeMerch.RowsBean bean) {
        holder.buyNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出数量按钮
                holder.buyNowText.setVisibility(View.GONE);
                holder.countView.setVisibility(View.VISIBLE);
                cartHelper.addProCart(holder.countView,bean.getPmId(), null, bean, (BaseActivity) context);
            }
        });
        // The old-price icon always opens the detail page without a topic id.
        holder.oldPriceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).startClass(
                        context.getString(AppResources.ResString.HappyBuyMerchDetailActivity),
                        MapUtils.getHashObj(new String[]{"merchId", bean.getPmId() + ""}));
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // withTopicId is written during the exclusive bind: 0 for status 1 and 1 for
                // statuses 2 and 3. Any other status leaves the bean's earlier value in place.
                if (bean.getWithTopicId() == 1) {
                    ((BaseActivity) context).startClass(
                            context.getString(AppResources.ResString.HappyBuyMerchDetailActivity),
                            MapUtils.getHashObj(new String[]{"merchId", bean.getPmId() + "", "tp_ti", bean.isExclusivePrice() ? String.valueOf(bean.getTopicId()) : ""}));
                } else {
                    ((BaseActivity) context).startClass(
                            context.getString(AppResources.ResString.HappyBuyMerchDetailActivity),
                            MapUtils.getHashObj(new String[]{"merchId", bean.getPmId() + ""}));
                }
            }
        });


    }


    // holder 引用
    public class NormalMerchHolder extends RecyclerView.ViewHolder {
        ImageView image;//商品图片
        TextView merchName;

        TextView nowPrice;
        TextView oldPrice;
        TextView maxBuyText;//最大购买限制

        CountSelectView countView;
        TextView buyNowText;
        TextView finishText;
        LinearLayout container;

        /**
         * Views are looked up once when the holder is created, so later binds reuse these
         * references instead of searching the layout again.
         */
        public NormalMerchHolder(View view) {
            super(view);
            finishText = (TextView) view.findViewById(AppResources.ResId.tv_finish);
            image = (ImageView) view.findViewById(AppResources.ResId.iv_merch);
            merchName = (TextView) view.findViewById(AppResources.ResId.tv_merch_name);
            nowPrice = (TextView) view.findViewById(AppResources.ResId.tv_now_price);
            oldPrice = (TextView) view.findViewById(AppResources.ResId.tv_old_price);
            // setFlags replaces the paint's whole flag set instead of adding to it, so
            // strike-through is the only flag left on the old price.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中间划线
            maxBuyText = (TextView) view.findViewById(AppResources.ResId.text_max_buy);
            countView = (CountSelectView) view.findViewById(AppResources.ResId.count_view);
            buyNowText = (TextView) view.findViewById(AppResources.ResId.tv_buy_now);
            container = (LinearLayout) view.findViewById(AppResources.ResId.ll_container);
        }
    }

    /**
     * Adds sold-out, wait and finish texts, a sales progress bar and an old-price icon to the
     * views of the normal row.
     */
    public class ExclusiveMerchHolder extends RecyclerView.ViewHolder {
        ImageView image;//商品图片
        TextView noMoreText;
        TextView finishText;

        TextView merchName;
        TextView nowPrice;
        TextView oldPrice;
        TextView maxBuyText;//最大购买限制
        ProgressBar progressBar;

        CountSelectView countView;
        TextView buyNowText;
        ImageView oldPriceIcon;
        TextView waitText;
        LinearLayout container;

        public ExclusiveMerchHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(AppResources.ResId.iv_merch);
            noMoreText = (TextView) view.findViewById(AppResources.ResId.tv_no_more_merch);
            finishText = (TextView) view.findViewById(AppResources.ResId.tv_finish);
            merchName = (TextView) view.findViewById(AppResources.ResId.tv_merch_name);
            nowPrice = (TextView) view.findViewById(AppResources.ResId.tv_now_price);
            oldPrice = (TextView) view.findViewById(AppResources.ResId.tv_old_price);
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中间划线
            maxBuyText = (TextView) view.findViewById(AppResources.ResId.text_max_buy);
            progressBar = (ProgressBar) view.findViewById(AppResources.ResId.pb_sell);
            countView = (CountSelectView) view.findViewById(AppResources.ResId.count_view);
            buyNowText = (TextView) view.findViewById(AppResources.ResId.tv_buy_now);
            oldPriceIcon = (ImageView) view.findViewById(AppResources.ResId.iv_buy_old_price);
            waitText = (TextView) view.findViewById(AppResources.ResId.tv_wait);
            container = (LinearLayout) view.findViewById(AppResources.ResId.ll_container);
        }
    }

}
