/*
 * Shows a list of SerialInfo rows, each built fresh from the SizeAdapter.label text, a price field
 * and a stock field. Each field's watcher parses the text on every change and writes the number
 * straight back into that row's SerialInfo. The list given to the constructor or to changeData is
 * therefore itself the edited data and can be read back after typing. quoteMode only hides the
 * price field; the stock field always shows.
 */
package com.valnonia.ui.merchUpload.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.core.bean.upload.SerialInfo;

import java.util.ArrayList;

/**
 * One row per spec row: its values, its price and its stock; what is typed goes straight into the
 * SerialInfo. In quote mode the price is set elsewhere and its field is hidden.
 */
public class DetailAdapter extends BaseAdapter {

    /**
     * Public and read in every getView, so a change shows at the next redraw, for example after
     * notifyDataSetChanged.
     */
    public boolean quoteMode;
    private ArrayList<SerialInfo> serialInfos;
    private Context context;

    public DetailAdapter(ArrayList<SerialInfo> serialInfos, Context context, boolean quoteMode) {
        this.serialInfos = serialInfos;
        this.context = context;
        this.quoteMode = quoteMode;
    }

    public void changeData(ArrayList<SerialInfo> serialInfos) {
        this.serialInfos = serialInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return serialInfos == null ? 0 : serialInfos.size();
    }

    @Override
    public SerialInfo getItem(int position) {
        return serialInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Rows are not recycled, so each field's watcher stays with its own SerialInfo. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SerialInfo serial = serialInfos.get(position);
        LinearLayout row = new LinearLayout(context);
        TextView name = new TextView(context);
        name.setText(SizeAdapter.label(serial));
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        EditText price = new EditText(context);
        price.setHint("价格");
        price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A price of 0 or less shows an empty field with its hint instead of "0.0".
        price.setText(serial.getPrice() > 0 ? String.valueOf(serial.getPrice()) : "");
        // Hiding the field does not touch the SerialInfo price, since only typing fires the
        // watcher.
        price.setVisibility(quoteMode ? View.GONE : View.VISIBLE);
        // The watcher is added after setText, so filling in the stored value does not write it
        // back.
        price.addTextChangedListener(new FieldWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    serial.setPrice(Double.parseDouble(s.toString()));
                } catch (NumberFormatException e) {
                    serial.setPrice(0);
                }
            }
        });
        row.addView(price, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        EditText stock = new EditText(context);
        stock.setHint("库存");
        stock.setInputType(InputType.TYPE_CLASS_NUMBER);
        // As with the price, a stock of 0 or less shows as an empty field.
        stock.setText(serial.getStock() > 0 ? String.valueOf(serial.getStock()) : "");
        stock.addTextChangedListener(new FieldWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    serial.setStock(Long.parseLong(s.toString()));
                } catch (NumberFormatException e) {
                    serial.setStock(0);
                }
            }
        });
        row.addView(stock, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    /**
     * Supplies empty before and during callbacks, so each field's watcher only has to override
     * afterTextChanged.
     */
    private abstract static class FieldWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
