/*
 * Lists gift cards with a minus button, a count field and a plus button, capped by each card's
 * stock. bindItem resets a recycled row, sets a card's count to 1 the first time it is bound and
 * shows a stock label. The two buttons only rewrite the text field. A TextWatcher on that field
 * checks the value, sets the button states and writes the entity's buyNum, so apart from binding
 * the field is the only path into buyNum.
 */
package com.valnonia.merchdetail.giftcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.core.bean.giftcard.GiftcardCenterEntity;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.merchdetail.R;

import java.util.HashSet;
import java.util.Set;

public class GiftcardToBuyAdapter extends BaseListAdapter<GiftcardCenterEntity> {

    /**
     * Loaded once in the constructor and shared by every row.
     */
    private Drawable addDisabledIcon;
    private Drawable delDisabledIcon;
    private Drawable addIcon;
    private Drawable delIcon;
    // Entities whose count was set to its start here; binding one again keeps the chosen count.
    private Set<GiftcardCenterEntity> countedEntities = new HashSet<>();

    public GiftcardToBuyAdapter(Context context) {
        super(context);
        addDisabledIcon = context.getResources().getDrawable(R.drawable.add_disenable);
        delDisabledIcon = context.getResources().getDrawable(R.drawable.del_disenable);
        addIcon = context.getResources().getDrawable(R.drawable.add_zallgonew);
        delIcon = context.getResources().getDrawable(R.drawable.del);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftcardItemHolder holder = null;
        // Rows are reused through the view tag, so bindItem must undo any state a previous card
        // left behind.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.second_giftcard_tobuy_item, null);
            holder = new GiftcardItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GiftcardItemHolder) convertView.getTag();
        }
        bindItem(getItem(position), holder);
        return convertView;
    }

    private void bindItem(final GiftcardCenterEntity entity, final GiftcardItemHolder holder) {
        // Detaching the old watcher first stops the setText calls below from firing the previous
        // card's watcher and writing into that entity.
        if (holder.numWatcher != null) {
            holder.numEdit.removeTextChangedListener(holder.numWatcher);
        }
        // Undoes the disabled look an out-of-stock card may have left on this reused row.
        holder.numEdit.setEnabled(true);
        holder.numEdit.setBackgroundDrawable(holder.numEditBackground);
        enableAdd(holder);
        enableDel(holder);
        // init buyNum is 1.
        if (countedEntities.add(entity)) {
            entity.setBuyNum(1);
        }
        holder.priceText.setText(entity.getPrice() + "元");
        // More than 10 in stock shows the in-stock label, 1 to 10 shows the low-stock label, and 0
        // or less zeroes the count and locks the row; for example, stock 10 takes the second
        // branch.
        if (entity.getStockNum() > 10) {
            holder.numEdit.setText(entity.getBuyNum() + "");
            holder.hasStoreText.setText(mContext.getResources().getString(R.string.has_store));
        } else if (entity.getStockNum() <= 10 && entity.getStockNum() > 0) {
            holder.numEdit.setText(entity.getBuyNum() + "");
            holder.hasStoreText.setText(mContext.getResources().getString(R.string.store_nervous));
        } else {
            // No watcher is attached at this point, so buyNum is set directly on the next line.
            holder.numEdit.setText("0");
            entity.setBuyNum(0);
            setOutOfStock(holder);
            holder.hasStoreText.setText(mContext.getResources().getString(R.string.out_store));
        }

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = holder.numEdit.getText().toString();
                // An empty field counts as 0; with stock 3 and text "3", num is 4, so a toast
                // appears and the text is left as it is.
                long num = (TextUtils.isEmpty(numStr) ? 0 : Long.valueOf(numStr)) + 1;
                if (num > entity.getStockNum()) {
                    ToastUtils.toastShow(mContext, mContext.getString(R.string.toast_gift_max_stock));
                } else {
                    String numStr1 = num + "";
                    // setText fires the watcher, which updates the buttons and buyNum.
                    holder.numEdit.setText(numStr1);
                    holder.numEdit.setSelection(numStr1.length());
                }
            }
        });

        holder.delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = holder.numEdit.getText().toString();
                long num = (TextUtils.isEmpty(numStr) ? 0 : Long.valueOf(numStr)) - 1;
                // Never goes below zero: at "0", num is -1 and the click does nothing.
                if (num >= 0) {
                    String numStr1 = num + "";
                    holder.numEdit.setText(numStr1);
                    holder.numEdit.setSelection(numStr1.length());
                }
            }
        });

        // Each bind replaces the watcher on a recycled EditText, so only this row's watcher runs.
        holder.numWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = s.toString();
                // Strips leading zeros, so "007" becomes "7"; the setText re-enters this watcher
                // with "7", which then runs the checks in the else branch.
                if (!"0".equals(numStr) && numStr.startsWith("0")) {
                    numStr = numStr.replaceAll("^(0+)", "");
                    holder.numEdit.setText(numStr);
                    holder.numEdit.setSelection(numStr.length());
                } else {
                    // An empty field is treated as 0 without writing "0" back into it.
                    if (TextUtils.isEmpty(numStr)) {
                        numStr = "0";
                    }
                    long num = TextUtils.isEmpty(numStr) ? 0 : Long.valueOf(numStr);
                    long maxNum = entity.getStockNum();
                    // With stock 5 and input "9", a toast is shown and the text becomes "5"; that
                    // re-entry hits num == maxNum, shows a second toast and writes buyNum 5.
                    if (num > maxNum) {
                        disableAdd(holder);
                        ToastUtils.toastShow(mContext, mContext.getString(R.string.toast_gift_max_stock));
                        String numStr1 = maxNum + "";
                        holder.numEdit.setText(numStr1);
                        holder.numEdit.setSelection(numStr1.length());
                        disableAdd(holder);
                    } else {
                        enableAdd(holder);
                        if (num == 0) {
                            disableDel(holder);
                        } else {
                            enableDel(holder);
                        }
                        // At exactly the stock limit, plus is disabled and a toast is shown.
                        if (num == maxNum) {
                            ToastUtils.toastShow(mContext, mContext.getString(R.string.toast_gift_max_stock));
                            disableAdd(holder);
                        }
                        // Reads back from the field rather than from numStr, so an empty field
                        // stores 0.
                        entity.setBuyNum(Integer.valueOf(TextUtils.isEmpty(holder.numEdit.getText().toString()) ?
                                "0" : holder.numEdit.getText().toString()));
                    }
                }

            }
        };
        // Attached after the initial setText, so binding itself does not pass through the watcher.
        holder.numEdit.addTextChangedListener(holder.numWatcher);
        // The watcher has not run yet, so the minus button's state for a zero or empty count is
        // set here.
        if ("".equals(holder.numEdit.getText().toString()) || "0".equals(holder.numEdit.getText().toString())) {
            disableDel(holder);
        }
    }

    /**
     * Disables both buttons and the field and swaps its background; the next bind restores the
     * saved background.
     */
    private void setOutOfStock(GiftcardItemHolder holder) {
        disableAdd(holder);
        disableDel(holder);
        holder.numEdit.setEnabled(false);
        holder.numEdit.setBackgroundResource(R.drawable.text_disable);
    }

    private void enableAdd(GiftcardItemHolder holder) {
        holder.addButton.setImageDrawable(addIcon);
        holder.addButton.setEnabled(true);
    }

    private void disableAdd(GiftcardItemHolder holder) {
        holder.addButton.setImageDrawable(addDisabledIcon);
        holder.addButton.setEnabled(false);
    }

    private void enableDel(GiftcardItemHolder holder) {
        holder.delButton.setImageDrawable(delIcon);
        holder.delButton.setEnabled(true);
    }

    private void disableDel(GiftcardItemHolder holder) {
        holder.delButton.setImageDrawable(delDisabledIcon);
        holder.delButton.setEnabled(false);
    }

    /**
     * numEditBackground keeps the field's original background so bindItem can restore it after
     * setOutOfStock replaces it.
     */
    protected class GiftcardItemHolder {
        private TextView priceText;
        private TextView hasStoreText;
        private ImageView delButton;
        private EditText numEdit;
        private ImageView addButton;
        private TextWatcher numWatcher;
        private Drawable numEditBackground;

        public GiftcardItemHolder(View convertView) {
            priceText = (TextView) convertView.findViewById(R.id.price);
            hasStoreText = (TextView) convertView.findViewById(R.id.hasStore);
            delButton = (ImageView) convertView.findViewById(R.id.del);
            numEdit = (EditText) convertView.findViewById(R.id.numEdit);
            addButton = (ImageView) convertView.findViewById(R.id.add);
            numEditBackground = numEdit.getBackground();
        }
    }
}
