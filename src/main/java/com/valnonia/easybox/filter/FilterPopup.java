/*
 * Shows a full-width drop-down popup with four entries, each passing the tapped view to the
 * registered item listener and then closing the popup. The popup and its click handlers are built
 * once in the constructor and reused by every call to show. Dismissal always goes through this
 * object's onDismiss, which passes it on to whatever outside listener is set at that moment. A
 * listener can therefore be set before or after construction.
 */
package com.valnonia.easybox.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valnonia.easybox.EasyBoxResources;

public class FilterPopup implements PopupWindow.OnDismissListener {

    PopupWindow popupWindow;
    PopupWindow.OnDismissListener dismissListener;
    ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(View v);
    }

    public FilterPopup(Context context) {
        // Inflated with no parent because the view becomes the popup's content rather than a child
        // of an existing layout.
        View inflate = LayoutInflater.from(context).inflate(EasyBoxResources.LayoutRes2.dialog_records, null);
        // Measuring with zero (unspecified) specs gives the content a size before the popup first
        // lays it out.
        inflate.measure(0, 0);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable lets a touch outside the content close the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(0);
        // The drawable has no bitmap, so nothing is painted behind the content while the popup
        // still has a background set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        // This object is registered rather than the outside listener, so setOnDismissListener can
        // change the target at any time.
        popupWindow.setOnDismissListener(this);

        inflate.findViewById(EasyBoxResources.IdResources.tv_sales).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an item listener a tap does nothing and the popup stays open; the
                // clicked view is passed so the listener can tell the entries apart by id.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                    popupWindow.dismiss();
                }
            }
        });
        inflate.findViewById(EasyBoxResources.IdResources.tv_allot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                    popupWindow.dismiss();
                }
            }
        });
        inflate.findViewById(EasyBoxResources.IdResources.tv_supply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                    popupWindow.dismiss();
                }
            }
        });
        inflate.findViewById(EasyBoxResources.IdResources.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                    popupWindow.dismiss();
                }
            }
        });

    }

    public void show(View v) {
        // Places the popup directly below the anchor view v.
        popupWindow.showAsDropDown(v);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onDismiss() {
        // Dismissal by an item tap, an outside touch or back all arrive here; with no listener set
        // it is silently ignored.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
