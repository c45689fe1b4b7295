/*
 * Shows one page of emotion icons as a tappable grid and sends the tapped emotion as a message.
 * Arguments give the user type, page number, page size and grid shape, and afterViews starts
 * loadEmotions. loadEmotions asks the server for that page, and its success callback hands the
 * rows to fillGrid, which builds one ImageView per item and tags it with the item. onClick reads
 * the item back from the tag and sends it using the host's store and bargain ids, then posts an
 * ActionEvent on the EventBus. Nothing loads or sends unless onAttach could cast the activity to
 * BargainItem.
 */
package com.valnonia.bargain.emotion;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnonia.bargain.ActionEvent;
import com.valnonia.bargain.BargainItem;
import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.api.MessageDetailApiImpl;
import com.valnonia.bargain.api.MessageSendApiImpl;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.bargain.BargainEmotionItem;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class EmotionGridFragment extends BargainBaseFragment implements View.OnClickListener {

    /**
     * Stays null when the attached activity does not implement BargainItem, and loadEmotions then
     * does nothing.
     */
    private BargainItem host;
    private UserTypeEnum userType;

    /**
     * Filled only from arguments or saved state; the page fragment numbers pages from 1 and passes
     * rows times columns as the page size.
     */
    private int pageIndex;
    private int pageSize;
    private int rowSize;
    private int colSize;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A failed cast is swallowed on purpose, so host keeps its null value instead of crashing
        // the attach.
        try {
            host = (BargainItem)activity;
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        // With no saved state the values come from the fragment arguments; otherwise they come
        // from the nested bundle stored under the BUNDLE key.
        Bundle b = bundle == null ? this.getArguments() : bundle.getBundle(ActivityExtraKey.BUNDLE.toString());

        if (b != null) {
            userType = UserTypeEnum.getUserType(b.getString(ActivityExtraKey.USER_TYPE.toString()));
            pageIndex = b.getInt(ActivityExtraKey.PAGE_INDEX.toString());
            pageSize = b.getInt(ActivityExtraKey.PAGE_SIZE.toString());
            rowSize = b.getInt(ActivityExtraKey.ROW_SIZE.toString());
            colSize = b.getInt(ActivityExtraKey.COL_SIZE.toString());
        } else {
            // With no bundle at all the sizes stay 0, so fillGrid would add no rows or icons.
            userType = UserTypeEnum.BUY;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString(ActivityExtraKey.USER_TYPE.toString(), userType.toString());
        bundle.putInt(ActivityExtraKey.PAGE_INDEX.toString(), pageIndex);
        bundle.putInt(ActivityExtraKey.PAGE_SIZE.toString(), pageSize);
        bundle.putInt(ActivityExtraKey.ROW_SIZE.toString(), rowSize);
        bundle.putInt(ActivityExtraKey.COL_SIZE.toString(), colSize);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.bargain_emotion_view;
    }

    @Override
    protected void afterViews() {
        loadEmotions();
    }

    private void loadEmotions() {
        if(host != null) {

            DataCallback<CommonListMode<BargainEmotionItem>> callback = new DataCallback<CommonListMode<BargainEmotionItem>>(new CommonListMode<BargainEmotionItem>(new BargainEmotionItem()), this) {
                @Override
                public void onSuccess(CommonListMode<BargainEmotionItem> data, int requestCode) {
                    if(data != null) {
                        ArrayList<BargainEmotionItem> list = data.getRows();
                        if(list != null) {
                            fillGrid(list, rowSize, colSize);
                        }
                    }
                }
            };

            String token = getToken();
            MessageDetailApiImpl api = new MessageDetailApiImpl(callback);
            // The server user code is 1 for BUY, 2 for SELL, and falls back to 1 for any other or
            // null type.
            api.getEmotionList(token, userType == UserTypeEnum.BUY ? 1 : (userType == UserTypeEnum.SELL ? 2 : 1), pageIndex, pageSize);
        }
    }

    /**
     * Items go in row-major order, index = row * cols + column. For example, with 2 rows, 4
     * columns and 6 items, row 0 gets items 0 to 3 and row 1 gets items 4 and 5.
     */
    private void fillGrid(ArrayList<BargainEmotionItem> list, int rows, int cols) {
        final int count = list.size();
        LinearLayout root = (LinearLayout)this.view;
        // Clearing first means a repeated success callback replaces the grid instead of appending
        // a second one.
        root.removeAllViews();
        root.setWeightSum(rows);

        // Each icon has zero width and weight 1, and the row's weight sum is cols. A short last
        // row therefore keeps icons the same width as in a full row rather than stretching them.
        LinearLayout.LayoutParams row_lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        row_lp.weight = 1;
        row_lp.leftMargin = 12;
        row_lp.rightMargin = 12;
        // Rows get zero height and weight 1 out of a sum of rows, so every row gets an equal share
        // even when it is empty.
        LinearLayout.LayoutParams lp =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        lp.weight = 1;
        lp.topMargin = 10;
        lp.bottomMargin = 10;
        int index = 0;
        for(int i = 0; i < rows; ++i) {
            int start_index = i * cols;
            LinearLayout row = new LinearLayout(activity);
            row.setWeightSum(cols);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for(int j = 0; j < cols; ++j) {
                index = start_index + j;
                // Past the end of the list the row stops early, and any later rows are still added
                // but left empty.
                if(index >= count) {
                    break;
                }

                ImageView iv = new ImageView(activity);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setClickable(true);
                iv.setOnClickListener(this);
                iv.setPadding(10, 10, 10, 10);
                BargainEmotionItem item = list.get(index);
                // The tag carries the item to onClick, which depends on it being set.
                iv.setTag(item);
                row.addView(iv, row_lp);
                ImageLoader.displayImage(item.getUrl(), iv);
            }

            root.addView(row, lp);
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void onClick(View v) {
        // Only ImageViews built by fillGrid use this listener, so the tag is always a
        // BargainEmotionItem here.
        BargainEmotionItem item = (BargainEmotionItem) v.getTag();
        String stallId = host.getStoreId();
        String bargainId = host.getBargainId();
        String token = getToken();
        String emotionId = item.getId();

        DataCallback<IApiNetMode> callback = new DataCallback<IApiNetMode>(null, EmotionGridFragment.this) {
            @Override
            public void onSuccess(IApiNetMode data, int requestCode) {
                // Posts ActionEvent code 1 on the default EventBus only after the send succeeds.
                EventBus.getDefault().post(new ActionEvent(1));
            }
        };
        // An empty or null bargain id sends by stall only; otherwise the bargain id is sent along
        // with the stall id.
        if(TextUtils.isEmpty(bargainId)) {
            new MessageSendApiImpl(callback).sendEmotionByStallId(token, stallId, emotionId);
        } else {
            new MessageSendApiImpl(callback).sendEmotionByBargainId(token, stallId, bargainId, emotionId);
        }
    }
}
