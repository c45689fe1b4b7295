/*
 * Lists unsalable goods with name, seven-day sales, unit price, count and picture. It builds on
 * DataAdapter, which is given the row layout and calls onBindDataToView for each row. Like
 * CommodityInfoAdapter, it has a display mode where only the count text shows and an edit mode
 * with delete, minus, add and count-input controls. Every control only reports to the
 * UnsalableGoodsListener, so changing counts and removing rows are left to the caller. The count
 * input opens one shared number-entry dialog whose result comes back through inputOnListener.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.dialog.EditDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.bean.easybox.BoxZxGoodInfo;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.EasyBoxResources;

/**
 * Description :滞销商品列表
 */

public class UnsalableGoodsAdapter extends DataAdapter<BoxZxGoodInfo> {
    /**
     * 商品列表显示状态 编辑和不可编辑状态
     */
    private int displayType = TYPE_DISPLAY;
    /**
     * onBindDataToView tests only for TYPE_DISPLAY, so any other value is drawn in edit mode.
     */
    public static final int TYPE_EDIT = 0;
    public static final int TYPE_DISPLAY = 1;
    /**
     * May be null; then the row controls do nothing.
     */
    private UnsalableGoodsListener listener;
    /**
     * Created on the first tap of a count input and reused for every row after that.
     */
    private EditDialog editDialog;

    public UnsalableGoodsAdapter(Context context) {
        super(context, EasyBoxResources.LayoutRes2.item_unsalable_info);
    }

    public UnsalableGoodsListener getmListener() {
        return listener;
    }

    public void setmListener(UnsalableGoodsListener listener) {
        this.listener = listener;
    }

    public int getType() {
        return displayType;
    }

    /**
     * Stores the mode only; rows redraw in it once the caller refreshes the list.
     */
    public void setType(int type) {
        this.displayType = type;
    }

    @Override
    public void onBindDataToView(final DataAdapter<BoxZxGoodInfo>.ViewHolder2 helper, final BoxZxGoodInfo item, final int position) {
        // Each view is fetched through the helper on every bind instead of being kept in fields
        // here.
        ImageView delButton = (ImageView)helper.getView(EasyBoxResources.IdResources.img_del);
        ImageView iconView = (ImageView) helper.getView(EasyBoxResources.IdResources.img_icon_commodity);
        TextView nameView = (TextView) helper.getView(EasyBoxResources.IdResources.tv_commodity_name);
        TextView salesView = (TextView)helper.getView(EasyBoxResources.IdResources.tv_seven_day_sales);
        TextView priceView = (TextView) helper.getView(EasyBoxResources.IdResources.tv_commodity_price);
        TextView numView = (TextView) helper.getView(EasyBoxResources.IdResources.tv_commodity_num);
        RelativeLayout addAndDelLayout = (RelativeLayout) helper.getView(EasyBoxResources.IdResources.addAndDelLayout);
        ImageView minusButton = (ImageView) helper.getView(EasyBoxResources.IdResources.iv_del);
        TextView inputView = (TextView)helper.getView(EasyBoxResources.IdResources.tv_input_num);
        ImageView addButton = (ImageView)helper.getView(EasyBoxResources.IdResources.iv_add);

        //设置界面显示状态
        if (displayType == TYPE_DISPLAY){
            // Both branches set all three views, so a recycled row never keeps the other mode's
            // visibility.
            delButton.setVisibility(View.GONE);
            addAndDelLayout.setVisibility(View.GONE);
            numView.setVisibility(View.VISIBLE);
        }else {
            delButton.setVisibility(View.VISIBLE);
            addAndDelLayout.setVisibility(View.VISIBLE);
            numView.setVisibility(View.GONE);
        }
        // Reads as 7日销量 followed by the count, for example 7日销量 12 when getSevenSellCounts returns
        // 12.
        salesView.setText("7日销量 " + item.getSevenSellCounts());
        nameView.setText(item.getProductName());
        // The price text is the rmb string resource, then the MoneyUtils.rahToStr result, then a
        // slash and the unit name.
        priceView.setText(context.getString(EasyBoxResources.StringRes2.rmb) + MoneyUtils.rahToStr(item.getPrice()) + "/" + item.getUnitName());
        // Display mode shows x 4 for a count of 4, while the edit input below shows 4, both taken
        // from the same count.
        numView.setText("x " + item.getCounts());

        inputView.setText(String.valueOf(item.getCounts()));
        ImageLoader.displayImage(item.getPicUrl(), iconView);

        // Listeners are replaced on each bind and capture this row's position and item, so a
        // recycled row reports the entry it now shows.
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delItemOnListener(position);
                }
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.minusOnListener(position, item);
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.addOnListener(position, item);
                }
            }
        });

        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(position, item);
            }
        });
    }

    /**
     * Returns without showing anything unless the context is a BaseActivity. The end listener is
     * set again on each call, so the typed number, limited to six characters, reaches the row that
     * opened the dialog. show starts from that row's current count and is skipped while the dialog
     * is already open.
     */
    public void showEditDialog(final int position,  final BoxZxGoodInfo item) {
        if (context == null) {
            return;
        }
        if (!(context instanceof BaseActivity)) {
            return;
        }
        if (editDialog == null) {
            editDialog = new EditDialog((BaseActivity) context);
        }
        editDialog.setMaxInputLength(6);
        editDialog.setOnEditEndListener(new EditDialog.OnLongEditEndListener() {
            @Override
            public void editEnd(long valueOf) {
                if(listener != null){
                    listener.inputOnListener(valueOf,position,item);
                }
            }
        });
        if (!editDialog.isShowing()) {
            editDialog.show(item.getCounts());
        }
    }

    /**
     * The position identifies the row to change or remove; inputOnListener also carries the number
     * typed into the dialog.
     */
    public interface UnsalableGoodsListener {
        void delItemOnListener(int position);

        void inputOnListener(long num, int position, BoxZxGoodInfo item);

        void addOnListener(int position, BoxZxGoodInfo item);

        void minusOnListener(int position, BoxZxGoodInfo item);
    }
}
