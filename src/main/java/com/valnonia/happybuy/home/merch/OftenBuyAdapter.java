/*
 * Binds rows of a frequently bought products list and lets the user change each row's cart
 * quantity in place. bindAdapterView fills in the image, title, unit price, activity tags and
 * buy-multiple tag, then wires a CountSelectView stepper to the product row. Add, reduce and
 * manual entry each send a cart request through HappyBuyNetClient. On success the returned
 * quantity is written to both the stepper and the row bean. getCartNum then posts the cart total
 * on the EventBus, and the list is rebound. Network callbacks and the edit dialog cast context to
 * BaseActivity, so the adapter expects an activity of that type.
 */
package com.valnonia.happybuy.home.merch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.dialog.EditDialog;
import com.valnonia.component.widgets.CountSelectView;
import com.valnonia.component.widgets.onSelectViewClick;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.cms.cms.CartNumHolder;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.OftenBuyList;

import symelin.ItemSelectListener;

public class OftenBuyAdapter extends InitDataAdapter<OftenBuyList.RowsBean> {

    /**
     * Created lazily in showEditDialog and reused for every row; its end listener is replaced each
     * time it opens.
     */
    EditDialog editDialog;

    public OftenBuyAdapter(Context context, ItemSelectListener<OftenBuyList.RowsBean> itemSelectListener, View.OnClickListener onClickListener) {
        super(context, 0, itemSelectListener, onClickListener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return AppResources.ResLayout.item_oftenbuy_list_hb;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final OftenBuyList.RowsBean rowsBean, int position) {
        ViewHolder2 viewHolder = ((ViewHolder2) holder);

        try {
            ImageLoader.displayImage(StringUtils2.getImgURL(rowsBean.getImgURL()), viewHolder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rowsBean.getTitle() != null) {
            viewHolder.name.setText(rowsBean.getTitle());
        }
        if(rowsBean.getUnitName() != null){
            String unitName = rowsBean.getUnitName();
            // With a unit name, the formatted price is followed by "/" and the unit; otherwise
            // only the formatted price is shown.
            viewHolder.price.setText(MoneyUtils.rahToStr(rowsBean.getPrice()) + "/" + unitName);
        } else {
            viewHolder.price.setText(MoneyUtils.rahToStr(rowsBean.getPrice()));
        }

        // Holders are recycled, so every tag is hidden first; otherwise tags from a previously
        // bound row would stay visible.
        viewHolder.activityTag1.setVisibility(View.GONE);
        viewHolder.activityTag2.setVisibility(View.GONE);
        viewHolder.activityTag3.setVisibility(View.GONE);
        viewHolder.activityTag4.setVisibility(View.GONE);
        viewHolder.maizengTag.setVisibility(View.GONE);
        final String activityType = rowsBean.getActiType();
        // Each tag is matched by a digit appearing anywhere in the string, so one value can show
        // several tags. For example "1,3" shows tags 1 and 3; a string with only other digits
        // shows none.
        if (activityType != null && !TextUtils.isEmpty(activityType)) {
            if (activityType.contains("1")) {
                viewHolder.activityTag1.setVisibility(View.VISIBLE);
            }
            if (activityType.contains("2")) {
                viewHolder.activityTag2.setVisibility(View.VISIBLE);
            }
            if (activityType.contains("3")) {
                viewHolder.activityTag3.setVisibility(View.VISIBLE);
            }
            if (activityType.contains("4")) {
                viewHolder.activityTag4.setVisibility(View.VISIBLE);
            }
            if (activityType.contains("6")) {
                viewHolder.maizengTag.setVisibility(View.VISIBLE);
            }
        }
        final CountSelectView countView = viewHolder.countView;
        final long buyMultiple = rowsBean.getBuyMultiple();
        // For a buy multiple of 6, the tag reads "6" followed by the multiple string resource; a
        // multiple of 1 or less hides the tag.
        if (buyMultiple > 1) {
            viewHolder.multipleTag.setVisibility(View.VISIBLE);
            viewHolder.multipleTag.setText(buyMultiple + context.getString(AppResources.ResString.multiple));
        } else {
            viewHolder.multipleTag.setVisibility(View.GONE);
            viewHolder.multipleTag.setText("");
        }
        countView.setPurchaseTimes(buyMultiple);
        countView.setCountValue(rowsBean.getBuyNumber());
        // A numStart of zero or less sets the stepper maximum to 0.
        if (rowsBean.getNumStart() <= 0) {
            countView.setMaxValue(0);
        } else {
            countView.setMaxValue(rowsBean.getNumStart());
        }

        // The count arguments are ignored. Add and reduce send one request each, and the server's
        // reply, not the stepper, supplies the new quantity.
        countView.setOnSelectViewClick(new onSelectViewClick() {
            @Override
            public void onInputCount(long count) {

            }

            @Override
            public void onAddClick(long count) {
                addToCart(rowsBean, countView);
            }

            @Override
            public void onReduceClick(long count) {
                reduceFromCart(rowsBean, countView);
            }

            @Override
            public void noReduceClick() {

            }

            @Override
            public void onInputClick() {
                showEditDialog(rowsBean, countView);
            }

            @Override
            public void noAddClick() {
                // The toast shown at the upper limit depends on whether the product is sold in
                // multiples.
                if (buyMultiple > 1) {
                    // 显示超过最大可购数量
                    ToastUtils.toastShow(context, context.getString(AppResources.ResString.most), AppResources.ResDrawable.tip_info_xhdip, false);
                } else {
                    ToastUtils.toastShow(context, context.getString(AppResources.ResString.must), AppResources.ResDrawable.tip_info_xhdip);
                }
            }

            @Override
            public void onBuyNum(long buyNum) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new ViewHolder2(v);
    }


    public class ViewHolder2 extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;
        TextView activityTag1;
        TextView activityTag2;
        TextView activityTag3;
        TextView activityTag4;
        TextView maizengTag;
        TextView multipleTag;
        TextView price;
        CountSelectView countView;

        public ViewHolder2(View view) {
            super(view);
            image = view.findViewById(AppResources.ResId.merchant_image);
            name = view.findViewById(AppResources.ResId.merchant_name);
            activityTag1 = view.findViewById(AppResources.ResId.activity_tag1);
            activityTag2 = view.findViewById(AppResources.ResId.activity_tag2);
            activityTag3 = view.findViewById(AppResources.ResId.activity_tag3);
            activityTag4 = view.findViewById(AppResources.ResId.activity_tag4);
            maizengTag = view.findViewById(AppResources.ResId.activity_maizeng_tag);
            multipleTag = view.findViewById(AppResources.ResId.often_multiple_tag);
            price = view.findViewById(AppResources.ResId.merchant_price);
            countView = view.findViewById(AppResources.ResId.count_view);
        }
    }

    /***
     * 加货
     */
    void addToCart(final OftenBuyList.RowsBean rowsBean, final CountSelectView countSelectView) {

        // Unlike modifyCartNum, this sends the request without checking that the token is
        // non-empty.
        int merchId = rowsBean.getMerchId();//商品id
        String token = AppPreferences.getToken(context);
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(
                new DataCallback<CommonMode<String>>(new CommonMode<String>(), (BaseActivity) context) {
                    @Override
                    public void onSuccess(CommonMode<String> data, int code) {
                        if (data != null) {
                            int merchBuyNum = 0;
                            try {
                                // A reply that is not a number leaves merchBuyNum at 0, so the row
                                // then shows 0.
                                merchBuyNum = Integer.parseInt(data.getData());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            countSelectView.setCountValue(merchBuyNum);
                            rowsBean.setBuyNumber(merchBuyNum);
                            // The cart badge is refreshed first, then the whole list is rebound so
                            // the stepper reflects the updated bean.
                            getCartNum();
                            notifyDataSetChanged();
                        }
                    }
                }).addCartProd(token, String.valueOf(merchId));
    }

    /***
     * 减货
     */
    void reduceFromCart(final OftenBuyList.RowsBean rowsBean, final CountSelectView countSelectView) {
        int merchId = rowsBean.getMerchId();//商品id
        String token = AppPreferences.getToken(context);
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(
                new DataCallback<CommonMode<String>>(new CommonMode<String>(), (BaseActivity) context) {
                    @Override
                    public void onSuccess(CommonMode<String> data, int code) {
                        if (data != null) {
                            int merchBuyNum = 0;
                            try {
                                // Same handling as addToCart: an unparsable reply sets the
                                // quantity to 0.
                                merchBuyNum = Integer.parseInt(data.getData());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            countSelectView.setCountValue(merchBuyNum);
                            rowsBean.setBuyNumber(merchBuyNum);
                            getCartNum();
                            notifyDataSetChanged();
                        }
                    }
                }).subCartProd(token, String.valueOf(merchId));
    }

    /***
     * 修改购买数量
     */
    void modifyCartNum(final OftenBuyList.RowsBean rowsBean, long modifyCount, final long oldCount, final CountSelectView countSelectView) {

        String merchId = String.valueOf(rowsBean.getMerchId());//商品id
        String token = AppPreferences.getToken(context);
        // With no token no request is sent, and the stepper keeps whatever value it already shows.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(
                new DataCallback<CommonMode<String>>(new CommonMode<String>(), (BaseActivity) context) {
                    @Override
                    public void onSuccess(CommonMode<String> data, int code) {
                        try {
                            // A null or non-numeric reply throws here; the catch below skips every
                            // update, so the row keeps its old quantity.
                            int merchBuyNum = Integer.parseInt(data.getData());

                            countSelectView.setCountValue(merchBuyNum);
                            rowsBean.setBuyNumber(merchBuyNum);
                            getCartNum();
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg, String errorCode) {
                        super.onError(errorMsg, errorCode);
                        // On a failed request the quantity captured before editing is restored in
                        // both the view and the bean.
                        countSelectView.setCountValue(oldCount);
                        rowsBean.setBuyNumber(oldCount);
                        getCartNum();
                        notifyDataSetChanged();
                    }

                }).modifyCartProd(merchId, token, String.valueOf(modifyCount));
    }


    /**
     * Makes no request when the user has no token. The parsed total goes out as a CartNumHolder
     * event for any subscriber that updates the cart badge.
     */
    public void getCartNum() {
        String token = AppPreferences.getToken(context);
        if (!TextUtils.isEmpty(token)) {
            // 一次请求刷新主页面的购物车角标数量

            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(
                    (DataCallback) new DataCallback<CommonMode<String>>(new CommonMode<String>(), (BaseActivity) context) {
                        @Override
                        public void onSuccess(CommonMode<String> data, int code) {
                            try {
                                int prodNum = Integer.parseInt(data.getData());
                                EventBusUtils.post(new CartNumHolder(prodNum));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.setNeedDialog(false)).getCartProdNum(token);

        }
    }


    /***
     * 手动输入数字
     */
    public void showEditDialog(OftenBuyList.RowsBean rowsBean, final CountSelectView currentView) {
        // Captured before the dialog opens, so modifyCartNum can roll back to it if the request
        // fails.
        final long oldCount = currentView.getCountValue();
        if (editDialog == null) {
            editDialog = new EditDialog((BaseActivity) context);
        }
        editDialog.setOnEditEndListener(new EditDialog.OnLongEditEndListener() {
            @Override
            public void editEnd(long inputCount) {
                long multiple = rowsBean.getBuyMultiple();
                long maxNum = currentView.getMaxValue();
                // The maximum is rounded down to a whole number of multiples. With a multiple of 6
                // and a maximum of 20 it becomes 18. A maximum below the multiple is left as it
                // is.
                if (multiple > 1 && maxNum >= multiple) {
                    maxNum = maxNum / multiple * multiple;
                }
                // Any input at or above the maximum is replaced by the maximum; for example,
                // entering 25 with a maximum of 18 sends 18. When the maximum is 0, every
                // non-negative input sends 0.
                if (inputCount >= maxNum) {

                    if (multiple > 1) {
                        // 显示超过最大可购数量
                        ToastUtils.toastShow(context, context.getString(AppResources.ResString.most), AppResources.ResDrawable.tip_info_xhdip, false);
                    } else {
                        ToastUtils.toastShow(context, context.getString(AppResources.ResString.must_kucun2), AppResources.ResDrawable.tip_wrong_xhdip);
                    }
                    modifyCartNum(rowsBean, maxNum, oldCount, currentView);
                    return;
                } else {

                    if (multiple > 1) {
                        // Input below one multiple is raised to it, so 4 with a multiple of 6
                        // sends 6. Input that is not an exact multiple, such as 10, only triggers
                        // the toast and is sent unchanged.
                        if (inputCount < multiple) {
                            // 显示至少要购买
                            inputCount = multiple;
                            ToastUtils.toastShow(context, context.getString(AppResources.ResString.need_multiple), AppResources.ResDrawable.tip_info_xhdip, false);
                        } else if (inputCount % multiple != 0) {
                            ToastUtils.toastShow(context, context.getString(AppResources.ResString.need_multiple), AppResources.ResDrawable.tip_info_xhdip, false);
                        }
                    }
                    modifyCartNum(rowsBean, inputCount, oldCount, currentView);
                }
            }
        });
        // The dialog opens with the current count, and only if it is not already showing.
        if (!editDialog.isShowing()) {
            editDialog.show(currentView.getCountValue());
        }
    }

}
