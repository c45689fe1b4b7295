/*
 * Lists a merchant's stock entries, one row per attribute combination with a label, a price and a
 * stock count, and lets each be edited in place. Tapping the price opens a money keypad whose
 * result is checked against zero, negatives and the optional maxPrice before being written;
 * tapping the stock opens an integer keypad whose value is written straight through. Edits go
 * directly into the bound MerchantRepertoryInfo objects and their TextViews.
 */
package com.valnonia.store.quickrelease.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.dialog.IntegerInputDialog;
import com.valnonia.component.dialog.IntegerInputListener;
import com.valnonia.component.dialog.KeypadInputListener;
import com.valnonia.component.dialog.MoneyInputDialog;
import com.valnonia.core.bean.repertory.MerchantRepertoryInfo;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;
import symelin.ItemSelectListener;

public class MerchantPriceAdapter extends InitDataAdapter<MerchantRepertoryInfo> {

    private int position;
    //最多能设置多少钱
    private double maxPrice;

    /**
     * A maxPrice of zero or less means no upper limit in the price check below.
     */
    public MerchantPriceAdapter(Context context, int position, double maxPrice, ItemSelectListener<MerchantRepertoryInfo> actionListener, View.OnClickListener errorClick) {
        super(context, 1, actionListener, errorClick);
        this.position = position;
        this.maxPrice = maxPrice;
    }

    @Override
    public int getAdapterViewId(int position) {
        return StoreResources.LayoutRes2.lyt_edit_merchant_price_repertory;
    }

    @Override
    public void bindAdapterView(final RecyclerView.ViewHolder holder, final MerchantRepertoryInfo t, int position) {
        // The cast relies on createViewHolder producing a MerchantViewHolder for these rows.
        final MerchantViewHolder viewHolder = ((MerchantViewHolder) holder);

        String firstAttri = t.getMainAttr();
        String secondAttri = t.getSecondAttr();
        // Label rules: both attributes empty gives 单品, only the first gives the first, both give
        // them joined by a space (red and XL become "red XL"), and only the second leaves the
        // second as it is.
        boolean isFistAttriEmpty = TextUtils.isEmpty(firstAttri);
        boolean isSecondAttriEmpty = TextUtils.isEmpty(secondAttri);
        if (isFistAttriEmpty) {
            if (isSecondAttriEmpty) {
                secondAttri = "单品";
            }
        } else {
            if (!isSecondAttriEmpty) {
                secondAttri = firstAttri + " " + secondAttri;
            } else
                secondAttri = firstAttri;
        }

        viewHolder.nameView.setText(secondAttri);
        viewHolder.priceView.setText(String.valueOf(t.getPrice()));
        viewHolder.stockView.setText(String.valueOf(t.getStockNum()));

        viewHolder.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog opens with the text currently shown, so an earlier accepted edit is
                // the starting value.
                new MoneyInputDialog(getCtrl()).show(viewHolder.priceView.getText().toString(), new KeypadInputListener() {
                    @Override
                    public void moneyInput(double value) {

                        // Zero and negative values get separate toasts and leave both the view and
                        // the model unchanged.
                        if (value == 0) {
                            ToastUtils.toastShow(context, context.getString(StoreResources.ActivityIds.no_zaro));
                        } else if (value < 0) {
                            ToastUtils.toastShow(context, context.getString(StoreResources.ActivityIds.no_small_zaro));
                        } else {
                            //有最大限制
                            if (maxPrice > 0) {
                                // A value above maxPrice, or of 0.01 or less, when a limit
                                // exists, is refused with a toast.
                                if (value > maxPrice) {
                                    ToastUtils.toastShow(context, "价格不能超过" + maxPrice + "元");
                                } else {
                                    if (value > 0.01) {
                                        viewHolder.priceView.setText(String.valueOf(value));
                                        t.setPrice(value);
                                    } else {
                                        ToastUtils.toastShow(context, context.getString(StoreResources.ActivityIds.error_money));
                                    }
                                }
                            } else {
                                // Without a limit any positive value is accepted, including values
                                // at or below 0.01.
                                viewHolder.priceView.setText(String.valueOf(value));
                                t.setPrice(value);
                            }
                        }
                        // The model takes the value only in the branches that accept it, so the
                        // displayed text matches the stored price.
                    }

                    @Override
                    public void clearInput() {
                        // Only shows an error toast; the price stays as it was.
                        ToastUtils.toastShow(getContext(),"价格输入错误");
                    }
                });
            }
        });

        viewHolder.stockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntegerInputDialog(getCtrl()).show(viewHolder.stockView.getText().toString(), new IntegerInputListener() {
                    @Override
                    public void integerInput(long value) {
                        // Every value from the integer dialog is stored with no range check here,
                        // the model before the text.
                        t.setStockNum(value);
                        viewHolder.stockView.setText(String.valueOf(value));
                    }
                });
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int position) {
        return new MerchantViewHolder(view);
    }

    private class MerchantViewHolder extends RecyclerView.ViewHolder {
        TextView priceView, nameView, stockView;

        public MerchantViewHolder(View itemView) {
            super(itemView);
            priceView = (TextView) itemView.findViewById(StoreResources.IdRes2.edit_price);
            nameView = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_name);
            stockView = (TextView) itemView.findViewById(StoreResources.IdRes2.edit_store_count);
        }
    }

    @Override
    public BaseActivity getCtrl() {
        // Returns the hosting BaseActivity, or null when the context is not one; both dialogs
        // above are built from this value.
        if (context != null && context instanceof BaseActivity) {
            return (BaseActivity) context;
        }
        return null;
    }

}
