/*
 * Binds merchandise rows in a RecyclerView, each showing an image, title, price with unit,
 * activity tags, a buy-multiple note and a count selector tied to the shopping cart. Count
 * selector events send add, subtract or set-count requests through HappyBuyNetClient with the
 * stored token, and a successful reply writes the count the server returns back into the row's
 * MerchantList before redrawing. Typed counts go through one shared EditDialog whose result is
 * clamped to stock and rounded to the buy multiple before updateCartCount sends it. Image and
 * title taps, cart additions and some count changes are reported to the MerchantActionListener
 * given at construction.
 */
package com.valnonia.happybuy.merchant.supermarket.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.dialog.EditDialog;
import com.valnonia.component.widgets.CountSelectView;
import com.valnonia.component.widgets.onSelectViewClick;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.R.drawable;
import com.valnonia.happybuy.R.id;
import com.valnonia.happybuy.R.layout;
import com.valnonia.happybuy.R.string;
import com.valnonia.happybuy.merchant.callback.MerchantActionListener;
import com.valnonia.happybuylibs.bean.merch.MerchantList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

import symelin.ItemSelectListener;

public class MerchantAdapter extends InitDataAdapter<MerchantList> {

    /**
     * Optional; every use checks it for null first.
     */
    private MerchantActionListener listener;
    /**
     * Created on the first showEditDialog call from a BaseActivity context and reused for every
     * row after that.
     */
    EditDialog editDialog ;
    public MerchantAdapter(Context context, MerchantActionListener listener, ItemSelectListener<MerchantList> selectListener, View.OnClickListener footerClick) {
        super(context, 0, selectListener, footerClick);
        this.listener = listener;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return layout.adapter_supermarket_merchant_hb;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final MerchantList merchant, int position) {
        MerchantViewHolder viewHolder = (MerchantViewHolder) holder;
        viewHolder.nameView.setText(merchant.getTitle());
        ImageLoader.displayBigPhoto(ImageUrlUtils.addImageSize(merchant.getImgURL(),180), viewHolder.photo);

        viewHolder.nameView.setText(merchant.getTitle());

        // The price text gets "/" and the unit name appended only when the unit is non-empty, so
        // unit "kg" gives the formatted price followed by "/kg".
        String unit = merchant.getUnitName();
        if(TextUtils.isEmpty(unit)){
            viewHolder.priceView.setText(MoneyUtils.rahToStr(merchant.getPrice()));
        }else{
            viewHolder.priceView.setText(MoneyUtils.rahToStr(merchant.getPrice())+"/"+unit);
        }
        String activityType = merchant.getActiType();
        List<String> activityList = new ArrayList<>();
        // The comma-separated activity codes become a list, so "1,4" gives ["1","4"] and shows the
        // 满赠 and 限购 tags. A null type makes split throw; the exception is caught and the empty
        // list hides every tag.
        try{
            activityList = Arrays.asList(activityType.split(","));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each tag is shown or hidden on every bind because rows are recycled; codes other than 1,
        // 2, 3, 4 and 6 have no tag here.
        if(activityList.contains("1") ){//满赠
            viewHolder.manzengTag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.manzengTag.setVisibility(View.GONE);
        }
        if(activityList.contains("2")){//折扣
            viewHolder.discountTag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.discountTag.setVisibility(View.GONE);
        }
        if(activityList.contains("3") ){//促销
            viewHolder.cuTag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.cuTag.setVisibility(View.GONE);
        }

        if(activityList.contains("4") ){//限购
            viewHolder.xiangouTag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.xiangouTag.setVisibility(View.GONE);
        }

        if(activityList.contains("6")){//买赠
            viewHolder.maizengTag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.maizengTag.setVisibility(View.GONE);
        }

        // The note appears only when buyMultiple is above 1, so a multiple of 3 shows "3倍购买".
        if(merchant.getBuyMultiple()>1){
            viewHolder.multipleView.setVisibility(View.VISIBLE);
            viewHolder.multipleView.setText(merchant.getBuyMultiple()+"倍购买");
        }else{
            viewHolder.multipleView.setVisibility(View.GONE);
        }

        //加减按钮
        final ImageView photo = viewHolder.photo;
        final CountSelectView countView = viewHolder.countView;
        // The selector starts at the cart count, and its maximum is normal stock plus topic stock,
        // so 8 and 2 give a maximum of 10.
        viewHolder.countView.setCountValue(merchant.getInputCount());
        viewHolder.countView.setMaxValue(merchant.getNormalStockNum()+merchant.getTopicStockNum());

        // A new listener per bind captures this row's merchant and count view.
        viewHolder.countView.setOnSelectViewClick(new onSelectViewClick() {
            @Override
            public void onAddClick(long value) {
                // A value above the stock total shows the exceed toast and sends nothing;
                // otherwise addToCart receives the same total as its cap.
                if(value > merchant.getNormalStockNum()+merchant.getTopicStockNum()){
                    showMultipleToast(1);
                }else{

                    addToCart(merchant, photo, countView.getImageViewRight(), merchant.getNormalStockNum()+merchant.getTopicStockNum());
                }
            }

            @Override
            public void onReduceClick(long value) {
                decreaseCart(merchant);
            }

            @Override
            public void noAddClick() {
                ToastUtils.toastShow(context, context.getString(string.must));
            }

            @Override
            public void noReduceClick() {
            }

            @Override
            public void onInputClick() {
                showEditDialog(merchant, countView);
            }

            @Override
            public void onBuyNum(long value) {
            }

            @Override
            public void onInputCount(long count) {
                //进行网络请求，修改购物车数量
                updateCartCount(merchant,count);
            }
        });
        // Photo and title taps both go to the listener's viewDetail with this row's merchant.
        viewHolder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.viewDetail(merchant);
                }
            }
        });
        viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.viewDetail(merchant);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View layoutView, int viewType) {
        return new MerchantViewHolder(layoutView);
    }

    /**
     * The new count is stored locally before the request so the row shows it at once, and the old
     * count is kept for rollback. The reply holds the resulting count as text: with old count 2
     * and input 5, a reply of "5" keeps 5, while an error restores 2 and redraws. An unparsable
     * reply is ignored and the input value stays; onDeleteClick runs after every success whether
     * or not the reply parsed.
     */
    private void updateCartCount(final MerchantList merchant, long count) {
        final long oldCount = merchant.getInputCount();
        merchant.setInputCount(count);
        String ticket = HappyBuyPreferences.getToken(context);
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(), getCtrl()) {
            @Override
            public void onSuccess(CommonMode<String> object, int id) {
                if (object != null) {
                    try {
                        int increaseCount = Integer.parseInt(object.getData());
                        merchant.setInputCount(increaseCount);
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        //no process
                    }
                }
                if (listener != null) {
                    listener.onDeleteClick();
                }
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
                merchant.setInputCount(oldCount);
                notifyDataSetChanged();
            }
        }).modifyCartProd(String.valueOf(merchant.getMerchId()), ticket, String.valueOf(count));

    }

    /**
     * Asks the server to subtract from this item's cart line; the reply is the remaining count,
     * which is written back into the merchant. When it is zero or below, the listener's
     * onDeleteClick is called. An error shows the server message as a toast and leaves the local
     * count as it was.
     */
    private void decreaseCart(final MerchantList merchant) {
        String ticket = HappyBuyPreferences.getToken(context);
        HappyBuyNetClient h = HappyBuyNetClient.getInstance();
        h.getIHappyBuyNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(), getCtrl()) {
            @Override
            public void onSuccess(CommonMode<String> object, int id) {
                if (object != null) {
                    try {
                        int increaseCount = Integer.parseInt(object.getData());
                        if(merchant!=null){
                            merchant.setInputCount(increaseCount);
                            notifyDataSetChanged();
                        }
                        if (increaseCount <= 0 && listener != null) {
                            listener.onDeleteClick();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
                ToastUtils.toastShow(context, message);
            }
        }).subCartProd(ticket, String.valueOf(merchant.getMerchId()));

    }

    /**
     * Adds this item to the cart; the reply is the new count. Reaching maxCount shows the
     * must_kucun toast but the count is still stored, so maxCount 10 with a reply of "10" shows
     * the toast and a count of 10.
     */
    private void addToCart(final MerchantList merchant, final ImageView photo, final ImageView addImageView, final long maxCount) {
        String ticket = HappyBuyPreferences.getToken(context);
        HappyBuyNetClient h = HappyBuyNetClient.getInstance();
        h.getIHappyBuyNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(), getCtrl()) {
            @Override
            public void onSuccess(CommonMode<String> object, int id) {
                if (object != null) {
                    try {
                        long increaseCount = Long.parseLong(object.getData());
                        if (increaseCount >= maxCount) {
                            ToastUtils.toastShow(context, context.getString(string.must_kucun));
                        }
                        if(merchant != null) {
                            merchant.setInputCount(increaseCount);
                            notifyDataSetChanged();
                            if (listener != null) {
                                // The add button's position in the window is read as an x, y pair
                                // and passed with the row photo to onBuyClick.
                                int[] location = new int[2];
                                addImageView.getLocationInWindow(location);
                                listener.onBuyClick(photo, location);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onBefore(Request request, int id) {
            }
        }).addCartProd(ticket, String.valueOf(merchant.getMerchId()));
    }

    /**
     * Does nothing unless context is a BaseActivity. The edit listener is replaced on every call,
     * so the shared dialog reports to the row that opened it last; the dialog opens seeded with
     * the current count and is not opened again while already showing.
     */
    public  void showEditDialog(final MerchantList merchant, final CountSelectView countView) {
        if (context != null && context instanceof BaseActivity) {
            if (editDialog == null) {
                editDialog = new EditDialog((BaseActivity) context);
            }
            editDialog.setOnEditEndListener(new EditDialog.OnLongEditEndListener() {
                @Override
                public void editEnd(long count) {

                    // Input above the maximum: with a buy multiple, a maximum that is an exact
                    // multiple is used as is, a larger maximum that is not is rounded down to one
                    // (max 10 with multiple 3 gives 9), and a maximum not above the multiple is
                    // replaced by the multiple itself; without a multiple the input is clamped to
                    // the maximum. Every case except the exact-multiple one shows the exceed
                    // toast.
                    if (count > countView.getMaxValue()) {//最大值限制
                        if (merchant.getBuyMultiple() > 1) {//倍数购买
                            if (countView.getMaxValue() > merchant.getBuyMultiple()) {//限购量大于倍数购买量
                                if (countView.getMaxValue() % merchant.getBuyMultiple() == 0) {//限购量是倍数购买量的正整数倍，输入的值还是设成最大值
                                    countView.setCountValue(countView.getMaxValue());
                                    updateCartCount(merchant, countView.getMaxValue());
                                } else {//不是倍数购买量的正整数倍，输入的值是 限购量除以倍数购买量的商*倍数购买量
                                    showMultipleToast(1);
                                    int max = (int) (countView.getMaxValue() / merchant.getBuyMultiple());
                                    long maxV = max * merchant.getBuyMultiple();
                                    countView.setCountValue(maxV);
                                    updateCartCount(merchant, maxV);
                                }
                            } else {//限购量小于 倍数购买量
                                showMultipleToast(1);
                                countView.setCountValue(merchant.getBuyMultiple());
                                updateCartCount(merchant, merchant.getBuyMultiple());
                            }
                        } else {//不是倍数购买
                            showMultipleToast(1);
                            countView.setCountValue(countView.getMaxValue());
                            updateCartCount(merchant, countView.getMaxValue());
                        }
                    } else {//最大值以内
                        // Input within the maximum: with a buy multiple, inputs above it are kept
                        // when they are exact multiples and otherwise rounded down with the
                        // need-multiple toast (7 with multiple 3 becomes 6); inputs up to and
                        // including the multiple become the multiple, also with that toast.
                        // Without a multiple the input is used directly.
                        if (merchant.getBuyMultiple() > 1) {//是倍数购买
                            if (count > merchant.getBuyMultiple()) {//输入值 > 倍数购买量
                                if (count % merchant.getBuyMultiple() == 0) {//是 倍数购买量正整数倍，那么就设置成输入的值
                                    countView.setCountValue(count);
                                    updateCartCount(merchant, count);
                                } else {//输入值 不是倍数购买量的正整数倍，把输入的值 处理处理处一个  正确值
                                    showMultipleToast(0);
                                    int max = (int) (count / merchant.getBuyMultiple());
                                    long maxV = max * merchant.getBuyMultiple();
                                    countView.setCountValue(maxV);
                                    updateCartCount(merchant, maxV);
                                }
                            } else {//输入值小于 倍数购买量 设置成 倍数购买量
                                showMultipleToast(0);
                                countView.setCountValue(merchant.getBuyMultiple());
                                updateCartCount(merchant, merchant.getBuyMultiple());
                            }
                        } else {//不是倍数购买量，直接设置起输入量
                            countView.setCountValue(count);
                            updateCartCount(merchant, count);
                        }
                    }
                    // Redraws after any branch; updateCartCount has already stored the chosen
                    // count in the merchant.
                    notifyDataSetChanged();
                }
            });
            if (!editDialog.isShowing()) {
                editDialog.show(countView.getCountValue());
            }
        }

    }

    /**
     * Looks up every row subview once, so bindAdapterView only casts the holder.
     */
    private class MerchantViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView nameView;
        LinearLayout tagLayout;
        TextView discountTag;//折扣
        TextView manzengTag;//满赠
        TextView cuTag;//促销
        TextView xiangouTag;//限购
        TextView maizengTag;//买赠
        TextView priceView;
        CountSelectView countView;
        //倍数购买
        TextView multipleView;

        public MerchantViewHolder(View view) {
            super(view);
            photo = (ImageView) view.findViewById(id.merchant_image);
            nameView = (TextView) view.findViewById(id.merchant_name);
            tagLayout = (LinearLayout) view.findViewById(id.tag_layout);
            discountTag = (TextView) view.findViewById(id.activity_tag);
            manzengTag = (TextView) view.findViewById(id.activity_manzeng_tag);
            cuTag = (TextView) view.findViewById(id.activity_cu_tag);
            xiangouTag = (TextView) view.findViewById(id.activity_xiangou_tag);
            maizengTag = (TextView) view.findViewById(id.activity_maizeng_tag);
            priceView = (TextView) view.findViewById(id.merchant_price);
            countView = (CountSelectView) view.findViewById(id.count_view);
            multipleView = (TextView) view.findViewById(id.tv_beishu);
        }
    }


    /**
     * Returns the context as a BaseActivity, or null for any other context; each cart request
     * passes this to its DataCallback.
     */
    @Override
    public BaseActivity getCtrl() {
        if(context!=null&&context instanceof BaseActivity){
            return (BaseActivity) context;
        }
        return null;
    }

    /**
     *
     * @param isMax 1 是超出最大值提示，否则是必须是起售量的倍数购买
     */
    private void showMultipleToast(int isMax){
        if(isMax==1) {
            ToastUtils.toastShow(context, context.getString(string.exceed_multiple), drawable.tip_info_xhdip,false);
        }else{
            ToastUtils.toastShow(context, context.getString(string.need_multiple), drawable.tip_info_xhdip,false);
        }
    }
}
