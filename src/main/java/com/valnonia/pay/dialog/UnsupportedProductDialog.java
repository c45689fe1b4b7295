/*
 * Lists the products that cannot be delivered in a full-width dialog, with a title chosen by
 * region code. The constructor stores the products and region code and adjusts the window.
 * onCreate inflates the layout, fills an UnsupportedProductAdapter, and caps the list height when
 * there are more than three products. The close icon only dismisses the dialog, while the cancel
 * button dismisses it and then notifies ReturnedButtonListener.
 */
package com.valnonia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.core.bean.orderlist.UnSupportedAreaProduct;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.pay.PayResources;
import com.valnonia.pay.adapter.UnsupportedProductAdapter;

import java.util.List;

public class UnsupportedProductDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView cancelView;
    private ImageView closeView;
    private ListView listView;

    private List<UnSupportedAreaProduct> products;
    private String regionCode;

    private ReturnedButtonListener listener;

    public UnsupportedProductDialog(Context context, List<UnSupportedAreaProduct> products, String regionCode) {
        super(context, PayResources.style.AlertDialogStyle);
        // Runs in the constructor, before onCreate inflates the content.
        configureWindow();
        this.products = products;
        this.regionCode = regionCode;
    }

    public void setOnReturnedButtonClickedListener(ReturnedButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the decor padding so the content can reach the window edges.
     */
    private void configureWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PayResources.layout.dialog_unsupported_sending);

        titleView = (TextView) findViewById(PayResources.id.tv_title);
        closeView = (ImageView) findViewById(PayResources.id.iv_close_dialog);
        closeView.setOnClickListener(this);
        cancelView = (TextView) findViewById(PayResources.id.tv_cancel);
        cancelView.setOnClickListener(this);
        listView = (ListView) findViewById(PayResources.id.lv_content);
        // Calling equals on the literal tolerates a null regionCode. A code of "8024" selects the
        // no-stock-in-this-area title; any other value selects the not-deliverable-to-this-address
        // title.
        titleView.setText("8024".equals(regionCode) ? "以下商品在当前区域无库存" : "以下商品不支持配送到收货地址");
        UnsupportedProductAdapter adapter = new UnsupportedProductAdapter(getContext());
        // products must be non-null, since its size is read just below.
        adapter.replaceData(products);
        listView.setAdapter(adapter);
        // For example, with 4 products the list height is set from 251dp converted to pixels; with
        // 3 or fewer, the list keeps its natural height.
        if (products.size() > 3) {
            DensityUtils.setListViewHeightBasedOnChildren(listView, DensityUtils.dip2px(getContext(), 251), 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == PayResources.id.iv_close_dialog) {
            dismiss();
        } else if (id == PayResources.id.tv_cancel) {
            dismiss();
            if (listener != null) {
                listener.onClicked();
            }
        }
    }

    /**
     * Fired only by the cancel button, never by the close icon.
     */
    public interface ReturnedButtonListener {
        void onClicked();
    }
}
