/*
 * Binds a checkout order, one BuyBean per store, to list rows. Each row shows the store name, the
 * item count and total, up to two product images, the chosen delivery type, the coupon state and
 * an editable remark. The rows only read data and hand every change back to the owning
 * SettlementActivity. Remarks go into its mRemarkMap keyed by stall id, and coupon and delivery
 * choices go through goSelCoupon and updateStateSendType. changeDataUi swaps in a new list and
 * redraws the rows.
 */
package com.valnonia.newv.order.adpter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.newv.bean.BuyBean;
import com.valnonia.newv.bill.bean.CouponBean;
import com.valnonia.newv.bill.bean.Coupons;
import com.valnonia.newv.bill.bean.Merchs;
import com.valnonia.newv.bill.bean.Products;
import com.valnonia.newv.order.SettlementActivity;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.valnonia.component.widgets.CustomDialog;
import com.valnonia.widget.DialogFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SettlementAdapter extends BaseAdapter {
    /**
     * Rows backing the list; null is allowed and makes the adapter report zero rows.
     */
    private List<BuyBean> content;

    private SettlementActivity context;
    private DisplayImageOptions options;
    /**
     * Format patterns loaded once in the constructor: strMoney takes a comma-formatted amount,
     * totalNum the item count and totalCouponNum the usable coupon count.
     */
    private String strMoney;
    private String totalNum;
    private String totalCouponNum;
    /**
     * Delivery-type values as passed to the dialog callback; only TAKESELF is compared, so every
     * other value, including 3, is logged as logistics.
     */
    private final int TAKESELF = 1, LOGISTICS = 3;


    /**
     * Leaves context, options and the format strings unset; with no content it reports zero rows.
     */
    public SettlementAdapter() {
    }

    /**
     * The list is held by reference, not copied, so later changes to it appear on the next redraw.
     */
    public SettlementAdapter(SettlementActivity context, List<BuyBean> content) {
        this.context = context;
        this.content = content;
        options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        strMoney = context.getResources().getString(R.string.total_money_str);
        totalNum = context.getResources().getString(R.string.total_number);
        totalCouponNum = context.getResources().getString(R.string.coupon_usable_count);
    }

    /**
     * Replaces the list reference and makes the ListView rebind its visible rows; passing null
     * empties the list.
     */
    public void changeDataUi(List<BuyBean> content) {
        this.content = content;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return content == null ? 0 : content.size();
    }

    @Override
    public BuyBean getItem(int position) {
        // With a list set, an out-of-range position throws; null is returned only when there is no
        // list.
        return content == null ? null : content.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across changeDataUi.
        return position;
    }


    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById;
     * mRemarkWatcher remembers the listener now on mRemarkEdit so it can be detached when the row
     * is rebound.
     */
    public class ViewHolder {
        TextView mText_stall_name,//店铺名称
                mText_send_name,//配送方式
                mText_coupon_value,//优惠券抵钱
                mText_coupon_name,//优惠券名称
                mText_coupon_num,//优惠券可用张数
                mText_send_money,//配送费
                mText_total_num,//总产品件数
                mText_total_money,//总产品价格
                mText_more;//更多

        EditText mRemarkEdit;//留言
        LinearLayout mLayout_product_images,
                productLayout;//图片部分
        RelativeLayout mLayout_coupon,
                mLayout_send_type;//配送方式
        TextView settlementCheap;//便宜标志
        TextWatcher mRemarkWatcher;


    }


    /**
     * 显示收货类型
     */
    public void showReceiveTypeDialog(ArrayList<CheckObject> content, final String stallId) {
        // A null or empty option list shows no dialog.
        if (content != null && content.size() > 0) {
            DialogFactory dialog = new DialogFactory();
            // On confirm the chosen value is logged as self pickup if it equals TAKESELF,
            // otherwise as logistics, then handed with stallId to the activity to update that
            // store's delivery type.
            final CustomDialog mCustomDialog = dialog.CreateDialog(context, content, context.getResString(R.string.choose_receive_goods_type),
                    context.getResString(R.string.ok),
                    new DialogFactory.ConfirmInterface() {
                        @Override
                        public void confirmDialog(int value) {
                            if (value == TAKESELF) {
                                UMStatisticalAgent.onEventBuyClick("payment", context, "byMyself", null);
                            } else {
                                UMStatisticalAgent.onEventBuyClick("payment", context, "byLogistics", null);
                            }
                            context.updateStateSendType(value, stallId);
                        }
                    });
            mCustomDialog.show();
        }
    }


    /**
     * Inflates a row only when no recycled view is given, otherwise reuses its holder; every field
     * is then reset from the item, because a recycled row still carries the previous store's text,
     * images, visibility and listeners.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // 加载布局为一个视图
        ViewHolder hodler = null;
        if (convertView == null) {
            hodler = new ViewHolder();
            convertView = View.inflate(context, R.layout.nv_settlement_item, null);

            hodler.mText_stall_name = (TextView) convertView.findViewById(R.id.text_stall_name);
            hodler.mLayout_product_images = (LinearLayout) convertView.findViewById(R.id.layout_product_images);
            hodler.mText_send_money = (TextView) convertView.findViewById(R.id.text_send_money);
            hodler.mText_send_name = (TextView) convertView.findViewById(R.id.text_send_name);
            hodler.mLayout_coupon = (RelativeLayout) convertView.findViewById(R.id.layout_coupon);
            hodler.mLayout_send_type = (RelativeLayout) convertView.findViewById(R.id.layout_send_type);
            hodler.mText_coupon_value = (TextView) convertView.findViewById(R.id.text_coupon_value);
            hodler.mText_coupon_name = (TextView) convertView.findViewById(R.id.text_coupon_name);
            hodler.mText_coupon_num = (TextView) convertView.findViewById(R.id.coupon_usable);
            hodler.mText_total_num = (TextView) convertView.findViewById(R.id.text_total_num);
            hodler.mText_total_money = (TextView) convertView.findViewById(R.id.text_total_money);
            hodler.mText_more = (TextView) convertView.findViewById(R.id.text_more);
            hodler.mRemarkEdit = (EditText) convertView.findViewById(R.id.edit_remark);
            hodler.productLayout = (LinearLayout) convertView.findViewById(R.id.productLayout);
            hodler.settlementCheap = (TextView) convertView.findViewById(R.id.settlementCheap);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        final BuyBean item = getItem(position);
        if (item != null) {
            //设置店铺名称
            hodler.mText_stall_name.setText(item.getStallsName());
            //设置产品数量
            ArrayList<Merchs> merchs = item.getMerchandises();
            // The count is the sum of buyNum over every product of every merchandise entry, e.g.
            // buy counts 2, 1 and 3 give 6, followed by the 件 suffix.
            hodler.mText_total_num.setText(String.format(totalNum, getTotalProNum(item.getMerchandises())) + "件");
            hodler.mText_total_money.setText(String.format(strMoney, CommonUtils.addComma(item.getStallsMoney())));
            //是否包含活动商品 显示便宜
            ArrayList<Merchs> merch = item.getMerchandises();
            // The marker shows if at least one merchandise entry has a non-empty topic id.
            boolean isContainTopicId = isContainTopicId(merch);
            //如果包含 显示便宜 否则隐藏
            if (isContainTopicId == true) {
                hodler.settlementCheap.setVisibility(View.VISIBLE);
            } else {
                hodler.settlementCheap.setVisibility(View.GONE);
            }
            //设置产品图片
            int size = item.getMerchandises() == null ? 0 : item.getMerchandises().size();
            // Caps the image strip at two pictures; fewer entries show that many, and a null list
            // shows none.
            if (size < 2) {
                size = size;
            } else {
                size = 2;
            }
            // Clear old thumbnails first, since a recycled row still holds the previous store's
            // images.
            hodler.mLayout_product_images.removeAllViews();
            for (int i = 0; i < size; i++) {
                View view_image = View.inflate(context, R.layout.nv_settlement_image_item, null);
                ImageView imageView = (ImageView) view_image.findViewById(R.id.image);
                // Each image URL gets a 140 by 140 size through ImageUrlUtils before CommonUtils
                // builds the full URL; ImageLoader then loads it into the view asynchronously.
                String tempUrl = ImageUrlUtils.addImageSize(item.getMerchandises().get(i).getMerchImage(),
                        140,
                        140);
                ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(tempUrl), imageView, options);
                hodler.mLayout_product_images.addView(view_image);
            }
            //设置图片显示更多文字
            if (merch != null && merch.size() > 3) {
                // The label depends on the full merchandise count and shows only above three
                // entries.
                hodler.mText_more.setVisibility(View.VISIBLE);
            } else {
                hodler.mText_more.setVisibility(View.GONE);
            }
            //设置配送方式以及费用
            CheckObject send = getSeleterSendType(item);
            // With a current delivery type, its name is shown and the fee is formatted as zero;
            // with none, the choose-type prompt is shown and the fee is blank.
            if (send != null) {
                hodler.mText_send_name.setText(send.getName());
                hodler.mText_send_money.setText(String.format(strMoney, CommonUtils.addComma(0.0)));
            } else {
                hodler.mText_send_name.setText(context.getResources().getString(R.string.choose_receive_goods_type));
                hodler.mText_send_money.setText("");
            }
            //设置优惠券
            int couponCount = 0;
            // The count comes from the list returned by getUsed; the activity picks the selected
            // coupon only when that list is non-empty.
            Coupons coupons = item.getCoupons();
            CouponBean selectedCoupon = null;//选中的优惠券
            if (coupons != null) {
                ArrayList<CouponBean> canUseCoupons = coupons.getUsed();
                couponCount = canUseCoupons == null ? 0 : canUseCoupons.size();
                if (couponCount > 0)
                    selectedCoupon = context.getSelectedCoupons(canUseCoupons);
            }
            // Three states: a selected coupon shows its name and the item's coupon money as a
            // negative amount; otherwise the usable count with the usable label, or the no-coupon
            // label when the count is zero.
            if (selectedCoupon != null) {
                hodler.mText_coupon_num.setVisibility(View.GONE);
                String dec = selectedCoupon.getCouponsDesc();
                if (dec != null && dec.length() > 10) {
                    dec = dec.substring(0, 11) + "...";
                }
                hodler.mText_coupon_name.setText(selectedCoupon.getName());
                String couponMoney = "-" + String.format(strMoney, CommonUtils.addComma(item.getCouponMoney()));
                hodler.mText_coupon_value.setText(couponMoney);
            } else {
                hodler.mText_coupon_value.setText("");
                if (couponCount > 0) {
                    hodler.mText_coupon_num.setVisibility(View.VISIBLE);
                    hodler.mText_coupon_num.setText(String.format(totalCouponNum, couponCount));
                    hodler.mText_coupon_name.setText(R.string.coupon_status_useable);
                } else {
                    hodler.mText_coupon_num.setVisibility(View.GONE);
                    hodler.mText_coupon_name.setText(R.string.no_userable_coupons);
                }
            }
            //设置留言
            if (hodler.mRemarkWatcher != null) {
                // Detach the previous watcher before setText, or filling a recycled row would fire
                // the old row's watcher and store this text under another stall id.
                hodler.mRemarkEdit.removeTextChangedListener(hodler.mRemarkWatcher);
            }
            // Restores the remark typed for this stall; a stall with no entry gets null, which
            // TextView shows as empty.
            hodler.mRemarkEdit.setText(context.mRemarkMap.get(item.getStallsId()));
            // Posts the whole item as a sticky event with code 2008 before opening the screen
            // named by R.string.OrderDetailsActivity, so a subscriber that registers after the
            // screen starts still receives it.
            hodler.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new EventBusObject(item, 2008));
                    context.startClass(R.string.OrderDetailsActivity, null);
                }
            });

            //设置优惠券按钮点击事件
            hodler.mLayout_coupon.setOnClickListener(new View.OnClickListener() {
                // Listeners are recreated on every bind so they capture this row's item, not the
                // one the recycled view showed before.
                @Override
                public void onClick(View v) {
                    Coupons coupons = item.getCoupons();
                    // The activity handles coupon choice for this stall, given its current
                    // coupons.
                    context.goSelCoupon(item.getStallsId(), coupons);
                }
            });
            //设置选择配送方式点击事件
            hodler.mLayout_send_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the delivery dialog with this item's send types; nothing appears if it
                    // has none.
                    showReceiveTypeDialog(item.getSendType(), item.getStallsId());
                }
            });

            //设置店铺留言事件
            hodler.mRemarkWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit stores the full text under this stall id, so remarks survive
                    // scrolling and row recycling.
                    context.mRemarkMap.put(item.getStallsId(), s.toString());
                }
            };
            // Attached only after setText, so restoring the saved remark does not write back into
            // the map.
            hodler.mRemarkEdit.addTextChangedListener(hodler.mRemarkWatcher);

        }
        return convertView;
    }

    /**
     * 获取选择的配送方式
     */
    private CheckObject getSeleterSendType(BuyBean item) {
        // Returns the first entry flagged current, or null when the list is null, empty or has
        // none flagged.
        CheckObject send = null;
        ArrayList<CheckObject> sendType = item.getSendType();
        if (sendType != null && sendType.size() > 0) {
            for (int i = 0; i < sendType.size(); i++) {
                CheckObject s = sendType.get(i);
                if (s.isCurrent()) {
                    send = sendType.get(i);
                    break;
                }
            }
        }
        return send;

    }

    /**
     * 获取产品总数
     */
    private int getTotalProNum(ArrayList<Merchs> goods) {
        // Null merchandise or product lists add nothing, so the result is 0 when there is nothing
        // to count.
        int num = 0;
        if (goods != null) {
            for (Merchs merchs : goods) {
                ArrayList<Products> products = merchs.getProducts();
                if (products != null) {
                    for (Products temp : products) {
                        num += temp.getBuyNum();
                    }
                }
            }
        }
        return num;
    }

    /**
     * 是否含有活动商品
     */
    private boolean isContainTopicId(ArrayList<Merchs> merchs) {
        // A null list gives false; the loop does not stop at the first match, but the result is
        // the same.
        boolean isContainTopicId = false;
        if (merchs == null) {
            isContainTopicId = false;
        } else {
            for (int i = 0; i < merchs.size(); i++) {
                Merchs merch = merchs.get(i);
                String topicId = merch.getTopicId();
                if (!TextUtils.isEmpty(topicId)) {
                    isContainTopicId = true;
                }
            }
        }
        return isContainTopicId;
    }
}
