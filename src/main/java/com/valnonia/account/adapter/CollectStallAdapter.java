/*
 * Binds favourited stalls into swipeable RecyclerView rows showing the logo, name, main business,
 * new and promotion counts, and a coupon tag. Tapping a row opens the stall's home screen, and the
 * swipe-menu button cancels the favourite. The cancel request goes through ApiManager's collection
 * API with the saved token. On success the swipe menu closes and OnStallCancelCollectListener, if
 * registered, is notified so the owner can reload. Views for each row are cached in
 * StallViewHolder.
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
import com.valnonia.core.bean.accountbean.CollectStallReq;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.openstore.CollStallInfo;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.ApiManager;

import java.util.HashMap;

public class CollectStallAdapter extends InitDataAdapter<CollStallInfo> {
    /**
     * Optional. If it is unset, a successful cancel only closes the swipe menu.
     */
    private OnStallCancelCollectListener cancelListener;

    public CollectStallAdapter(Context context, View.OnClickListener listener) {
        super(context, 0, null, listener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return AccountResources.Layout.item_coll_stall;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final CollStallInfo data, final int position) {
        // Null entries are skipped, so a recycled row keeps its earlier content.
        if (data != null) {
            final StallViewHolder viewHolder = (StallViewHolder) holder;
            // The default_stall drawable is passed to ImageLoader along with the logo URL.
            ImageLoader.displayImage(data.getStallLogo(), viewHolder.logoImage, AccountResources.DrawableRes2.default_stall);
            viewHolder.nameText.setText(data.getStallName());
            // String concatenation shows a null main business as the text "null" after the prefix.
            viewHolder.mainBusinessText.setText("主营：" + data.getMajorBusiness());
            int newPmNum = data.getNewPmNum();
            int proPmNum = data.getProPmNum();
            // Counts above 99 are capped for display: 120 shows "99+", 99 shows "99", and negative
            // values print as they are.
            viewHolder.newPmText.setText(newPmNum > 99 ? "99+" : String.valueOf(newPmNum));
            viewHolder.proPmText.setText(proPmNum > 99 ? "99+" : String.valueOf(proPmNum));

            // Visibility is set in both branches so a reused holder does not keep the tag from a
            // previous stall.
            if (data.getHaveCoupon() == 1) {
                viewHolder.couponTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.couponTag.setVisibility(View.GONE);
            }

            // Set again on each bind so the click uses this item's stall id.
            viewHolder.collectText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelCollect(data.getStallId(), viewHolder.menuLayout);
                }
            });

            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String stallId = data.getStallId();
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("stallsId", stallId);
                    // The target screen's class name comes from a string resource, and the stall
                    // id is passed as stallsId.
                    getCtrl().startClass(getContext().getResources().getString(AccountResources.String.StoreHomeNewActivity), params);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new StallViewHolder(view);
    }

    private void cancelCollect(String stallId, final SwipeMenuLayout menuLayout) {
        final String token = AppPreferences.getToken(getContext());
        // No request is sent without a saved token.
        if (!TextUtils.isEmpty(token)) {
            CollectStallReq item = new CollectStallReq();
            // Request fields follow the goods adapter's pattern: fa_cs is "0", st_si is the stall
            // id and uc_to is the token.
            item.setFa_cs("0");
            item.setSt_si(stallId);
            item.setUc_to(token);
            // There is no onError override here, so failures get only DataCallback's default
            // handling.
            ApiManager.getInstance().getCollectionNetApi(new DataCallback<CommonMode>(new CommonMode(), getCtrl()) {
                @Override
                public void onSuccess(CommonMode data, int total) {
                    // Only closes the menu. Removing the row is left to the listener.
                    menuLayout.quickClose();
                    if (cancelListener != null) {
                        cancelListener.onStallCancelCollectSuccess();
                    }
                };
            }).collectStall(item);
        }
    }

    /**
     * Looks up each row view once, when the holder is created.
     */
    class StallViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoImage;
        private TextView nameText;
        private TextView mainBusinessText;
        private TextView newPmText;
        private TextView proPmText;
        private TextView couponTag;
        private TextView collectText;
        private LinearLayout itemLayout;
        private SwipeMenuLayout menuLayout;

        public StallViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            menuLayout = (SwipeMenuLayout) view.findViewById(AccountResources.Id.sml);
            logoImage = (ImageView) view.findViewById(AccountResources.Id.iv_icon);
            nameText = (TextView) view.findViewById(AccountResources.Id.tv_shop);
            mainBusinessText = (TextView) view.findViewById(AccountResources.Id.tv_main_sell);
            newPmText = (TextView) view.findViewById(AccountResources.Id.tv_new_num);
            proPmText = (TextView) view.findViewById(AccountResources.Id.tv_sp_num);
            couponTag = (TextView) view.findViewById(AccountResources.Id.tv_quan);
            collectText = (TextView) view.findViewById(AccountResources.Id.tv_collect);
            itemLayout = (LinearLayout) view.findViewById(AccountResources.Id.ll_item);
        }
    }

    public void setOnStallCancelCollectListener(OnStallCancelCollectListener listener) {
        this.cancelListener = listener;
    }

    public interface OnStallCancelCollectListener {
        public void onStallCancelCollectSuccess();
    }
}
