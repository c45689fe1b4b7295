/*
 * Binds favourited goods into swipeable RecyclerView rows. Each row shows a picture, name, price
 * and a status tag, opens the goods detail screen on tap, and has a swipe-menu button that cancels
 * the favourite. The cancel goes through ApiManager's collection API with the saved token. On
 * success the row's swipe menu closes and the registered OnGoodsCancelCollectListener is told, so
 * the adapter's owner can refresh. Row views are looked up once per holder and reused across
 * positions.
 */
package com.valnonia.account.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.SwipeMenuLayout;
import com.valnonia.core.bean.accountbean.CollectMerchReq;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.openstore.CollectGood;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.ApiManager;
import com.valnonia.image.ResourceIds;

import java.util.HashMap;

public class CollectGoodsAdapter extends InitDataAdapter<CollectGood> {


    /**
     * Optional. When it is null, a successful cancel only closes the swipe menu.
     */
    private OnGoodsCancelCollectListener cancelListener;

    public CollectGoodsAdapter(Context context, View.OnClickListener listener) {
        // Passes the context and click listener to InitDataAdapter along with 0 and null. The rows
        // bound later come from that base class.
        super(context, 0, null, listener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return AccountResources.Layout.item_coll_goods;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final CollectGood data, final int position) {
        // Null entries are skipped, so the recycled row keeps its old content.
        if (data != null) {
            final GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
            ImageLoader.displayImage(data.getMainPic(), viewHolder.coverImage);
            viewHolder.nameText.setText(data.getName());
            viewHolder.priceText.setText(getContext().getString(AccountResources.String.rmb) + MoneyUtils.rahToStr(data.getPrice()));

            // Each branch sets the tag's visibility and the name colour explicitly because holders
            // are reused, so a row that showed a disabled item must be reset for an enabled one. A
            // disabled value of 1 takes precedence over the coupon flag.
            if(data.getDisabled() == 1){
                //失效
                viewHolder.couponText.setVisibility(View.VISIBLE);
                viewHolder.couponText.setBackgroundResource(AccountResources.DrawableRes2.shape_sloid_999_r2);
                viewHolder.couponText.setText(context.getString(ResourceIds.StringIds.tag_shixiao));
                viewHolder.nameText.setTextColor(getContext().getResources().getColor(AccountResources.Color.text999999));
            }else{
                viewHolder.nameText.setTextColor(getContext().getResources().getColor(AccountResources.Color.text333333));
                // The coupon tag shows only for a value of exactly 1, and any other value hides
                // it.
                if(data.getHasCoupon() == 1){
                    //有券
                    viewHolder.couponText.setVisibility(View.VISIBLE);
                    viewHolder.couponText.setBackgroundResource(AccountResources.DrawableRes2.shape_sloid_ff6600_r2);
                    viewHolder.couponText.setText(context.getString(ResourceIds.StringIds.tag_quan));
                }else{
                    viewHolder.couponText.setVisibility(View.GONE);
                }
            }


            // The listeners are set again on each bind so they capture the current item, not the
            // one the holder showed before.
            viewHolder.collectText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelCollect(data.getPid(), position, viewHolder.menuLayout);
                }
            });

            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String goodId = data.getPid();
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("merchId", goodId);
                    // Opens the detail screen whose class name is stored in a string resource,
                    // passing the goods pid as merchId.
                    getCtrl().startClass(getContext().getResources().getString(AccountResources.String.MerchDetailActivity), params);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new GoodsViewHolder(view);
    }

    public void setOnGoodsCancelCollectListener(OnGoodsCancelCollectListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Keeps the row's views so findViewById runs once per inflated row rather than on every bind.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SwipeMenuLayout menuLayout;
        private ImageView coverImage;
        private TextView nameText;
        private TextView priceText;
        private TextView collectText;
        private LinearLayout itemLayout;
        private TextView couponText;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            bindViews();
        }

        private void bindViews() {
            menuLayout = (SwipeMenuLayout) rootView.findViewById(AccountResources.Id.sml);
            coverImage = (ImageView) rootView.findViewById(AccountResources.Id.iv_icon);
            nameText = (TextView) rootView.findViewById(AccountResources.Id.tv_content);
            priceText = (TextView) rootView.findViewById(AccountResources.Id.tv_price);
            collectText = (TextView) rootView.findViewById(AccountResources.Id.tv_collect);
            itemLayout = (LinearLayout) rootView.findViewById(AccountResources.Id.ll_item);
            couponText = (TextView) rootView.findViewById(AccountResources.Id.tv_quan);
        }
    }

    private void cancelCollect(String productsId, final int position, final SwipeMenuLayout menuLayout) {
        final String token = AppPreferences.getToken(getContext());
        // Without a saved token no request is sent and nothing visible happens.
        if (!TextUtils.isEmpty(token)) {
            CollectMerchReq item = new CollectMerchReq();
            // The request fields use the bean's own names: fa_cs is set to "0", me_mi to the goods
            // pid and uc_to to the token.
            item.setFa_cs("0");
            item.setMe_mi(productsId);
            item.setUc_to(token);
            ApiManager.getInstance().getCollectionNetApi(new DataCallback<CommonMode>(new CommonMode(), getCtrl()) {
                @Override
                public void onSuccess(CommonMode data, int total) {
                    // Only closes the row's swipe menu. Removing or reloading the row is left to
                    // the listener.
                    menuLayout.quickClose();
                    if (cancelListener != null) {
                        cancelListener.onGoodsCancelCollectSuccess();
                    }
                };

                @Override
                public void onError(String msg, String code) {
                    // Errors get only the base callback's handling, and the swipe menu stays open.
                    super.onError(msg, code);

                }
            }).collectMerch(item);
        }
    }

    /**
     * The owner implements this to react after a cancel succeeds.
     */
    public interface OnGoodsCancelCollectListener {
        public void onGoodsCancelCollectSuccess();
    }
}
