/*
 * Lists goods entries with name, unit price, count and picture in one of two modes. Display mode
 * shows the count as plain text; edit mode shows a delete button and minus, add and count-input
 * controls. Every control only reports to a CommodityListener with the row's position and, except
 * for delete, its item; the adapter never changes counts or removes items itself. Tapping the
 * count input opens a shared number-entry dialog that reports the typed value through the same
 * listener. setType only stores the mode, so the caller has to refresh the list for a mode change
 * to show.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.dialog.EditDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.bean.easybox.BoxNowFeeResp;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.EasyBoxResources;

import java.util.List;

/**
 * Description :显示商品集合信息适配器
 */

public class CommodityInfoAdapter extends BaseAdapter {
    /**
     * Held by reference, so the caller's changes to the list show once the adapter is refreshed.
     */
    private List<BoxNowFeeResp.Detail> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional receiver of every row action; when null, taps on the controls do nothing.
     */
    private CommodityListener listener;
    /**
     * 商品列表显示状态 编辑和不可编辑状态
     */
    private int displayType = TYPE_DISPLAY;
    /**
     * getView tests only for TYPE_DISPLAY, so any other value, TYPE_EDIT included, is drawn in
     * edit mode.
     */
    public static final int TYPE_EDIT = 0;
    public static final int TYPE_DISPLAY = 1;

    public CommodityInfoAdapter(List<BoxNowFeeResp.Detail> list, Context context) {
        this.items = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public CommodityListener getListener() {
        return listener;
    }

    public void setListener(CommodityListener listener) {
        this.listener = listener;
    }

    public int getType() {
        return displayType;
    }

    /**
     * Only stores the mode; rows already on screen keep their look until getView runs for them
     * again.
     */
    public void setType(int type) {
        this.displayType = type;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommodityInfoViewHolder holder;
        // Views are inflated and looked up once per new row, and the holder kept in the tag saves
        // repeating the lookups when the row is recycled.
        if (convertView == null) {
            holder = new CommodityInfoViewHolder();
            convertView = inflater.inflate(EasyBoxResources.LayoutRes2.item_commodity_info, parent, Boolean.FALSE);
            holder.delButton = (ImageView) convertView.findViewById(EasyBoxResources.IdResources.img_del);
            holder.iconView = (ImageView) convertView.findViewById(EasyBoxResources.IdResources.img_icon_commodity);
            holder.nameView = (TextView) convertView.findViewById(EasyBoxResources.IdResources.tv_commodity_info);
            holder.priceView = (TextView) convertView.findViewById(EasyBoxResources.IdResources.tv_commodity_price);
            holder.numView = (TextView) convertView.findViewById(EasyBoxResources.IdResources.tv_commodity_num);
            holder.addAndDelLayout = (RelativeLayout) convertView.findViewById(EasyBoxResources.IdResources.addAndDelLayout);
            holder.minusButton = (ImageView) convertView.findViewById(EasyBoxResources.IdResources.iv_del);
            holder.inputView = (TextView) convertView.findViewById(EasyBoxResources.IdResources.tv_input_num);
            holder.addButton = (ImageView) convertView.findViewById(EasyBoxResources.IdResources.iv_add);
            convertView.setTag(holder);
        }else {
            holder = (CommodityInfoViewHolder) convertView.getTag();
        }
        //设置界面显示状态
        if (displayType == TYPE_DISPLAY){
            // Display mode hides the delete button and the plus-minus layout and shows the count
            // text; edit mode is the exact opposite. Both branches set all three views, so a
            // recycled row never keeps the old mode.
            holder.delButton.setVisibility(View.GONE);
            holder.addAndDelLayout.setVisibility(View.GONE);
            holder.numView.setVisibility(View.VISIBLE);
        }else {
            holder.delButton.setVisibility(View.VISIBLE);
            holder.addAndDelLayout.setVisibility(View.VISIBLE);
            holder.numView.setVisibility(View.GONE);
        }
        final BoxNowFeeResp.Detail item = items.get(position);
        holder.nameView.setText(item.getProductName());
        // The price text is the yuan sign, then the MoneyUtils.rahToStr result, then a slash and
        // the unit name.
        holder.priceView.setText("¥" + MoneyUtils.rahToStr(item.getPrice()) + "/" + item.getUnitName());
        // The same count feeds both views, as x 3 in display mode and 3 in the edit input, so
        // switching modes always shows the current value.
        holder.numView.setText("x " + String.valueOf(item.getCounts()));
        holder.inputView.setText(String.valueOf(item.getCounts()));

        ImageLoader.displayImage(item.getPicUrl(), holder.iconView);

        // Each listener is set again on every bind and captures this bind's position and item, so
        // a recycled row reports the entry it now shows.
        holder.delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delItemOnListener(position);
                }
            }
        });

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.minusOnListener(position, item);
                }
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.addOnListener(position, item);
                }
            }
        });

        // An explicitly final copy lets the anonymous listener capture the holder.
        final CommodityInfoViewHolder holderRef = holder;
        holder.inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(position,holderRef,item);
            }
        });

        return convertView;
    }

    private EditDialog editDialog;
    /**
     * Does nothing unless the context is a BaseActivity, because the dialog is built from one. A
     * single dialog is created on first use and reused for every row. Its end listener is set
     * again on each call, so the typed value goes to the row that was tapped. show, which starts
     * from the item's current count, is skipped while the dialog is already open.
     */
    public void showEditDialog(final int position, CommodityInfoViewHolder holder, final BoxNowFeeResp.Detail item) {
        if (context == null) {
            return;
        }
        if (!(context instanceof BaseActivity)) {
            return;
        }
        if (editDialog == null) {
            editDialog = new EditDialog((BaseActivity) context);
        }
        // Limits the typed number to six characters.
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

    class CommodityInfoViewHolder {
        private ImageView delButton;
        private ImageView iconView;
        private TextView nameView;
        private TextView priceView;
        private TextView numView;
        private ImageView minusButton;
        private ImageView addButton;
        private TextView inputView;
        private RelativeLayout addAndDelLayout;
    }

    /**
     * Each callback carries the row position so the caller can update or remove the right entry
     * and then refresh the list; inputOnListener also carries the number typed into the dialog.
     */
    public interface CommodityListener {
        void delItemOnListener(int position);

        void inputOnListener(long num, int position,BoxNowFeeResp.Detail item);

        void addOnListener(int position, BoxNowFeeResp.Detail item);

        void minusOnListener(int position, BoxNowFeeResp.Detail item);
    }
}
