/*
 * Keeps the currently picked values per attribute id. changeData seeds them from each attribute's
 * nested edit item, and tag taps in getView toggle them. getmAdapterSerialInfoList multiplies the
 * picked lists, in attribute order, into combinations, skipping attributes with no picks. It
 * reuses an earlier SerialInfo whose label matches, so prices and stock already typed survive a
 * new pick. The listener is called only after a tap has changed the picks, and getNameList returns
 * all picked names flat, in attribute order.
 */
package com.valnonia.ui.merchUpload.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.upload.AttrDetialInfo;
import com.valnonia.core.bean.upload.AttrItem;
import com.valnonia.core.bean.upload.AttrItemInfo;
import com.valnonia.core.bean.upload.SerialInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per attribute of the category (colour, size, ...) with its values as tags; a tap picks or
 * drops a value. The picked values make the spec rows: every combination of one value per
 * attribute that has a pick.
 */
public class SizeAdapter extends BaseAdapter {

    public interface ItemClickListener {
        void onItemClick(View view);
    }

    private Context context;
    private ArrayList<AttrItemInfo> attrItems;
    /**
     * Keyed by attribute id; after changeData every attribute has an entry, possibly empty, which
     * getNameList, getView and the combination builder all read without a null check.
     */
    private HashMap<Integer, ArrayList<AttrItem>> picked = new HashMap<Integer, ArrayList<AttrItem>>();
    /** The last spec rows handed out; a combination picked again keeps its price and stock. */
    private ArrayList<SerialInfo> serialInfos;
    private ItemClickListener listener;

    public SizeAdapter(Context context, ArrayList<AttrItemInfo> attrItems, ArrayList<SerialInfo> serialInfos) {
        this.context = context;
        // A null list starts as empty, so nothing can be reused.
        this.serialInfos = serialInfos != null ? serialInfos : new ArrayList<SerialInfo>();
        changeData(attrItems);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /** Values named in an attribute's nested item (the edit data) start picked. */
    public void changeData(ArrayList<AttrItemInfo> attrItems) {
        this.attrItems = attrItems != null ? attrItems : new ArrayList<AttrItemInfo>();
        // Old picks are dropped, so every call starts over from the nested edit data.
        picked.clear();
        for (AttrItemInfo info : this.attrItems) {
            ArrayList<AttrItem> values = new ArrayList<AttrItem>();
            if (info.getAttrItemInfo() != null && info.getAttrValues() != null) {
                for (AttrItem editValue : info.getAttrItemInfo().getAttrValues()) {
                    for (AttrItem value : info.getAttrValues()) {
                        // Matched by value name, not id, and ordered as in the edit data: with
                        // edit names M, S and values S, M, L, the picks are [M, S]; the contains
                        // check keeps a repeated name from adding one value twice.
                        if (value.getAttrValueName().equals(editValue.getAttrValueName()) && !values.contains(value)) {
                            values.add(value);
                        }
                    }
                }
            }
            picked.put(info.getAttrId(), values);
        }
        notifyDataSetChanged();
    }

    public ArrayList<String> getNameList() {
        ArrayList<String> names = new ArrayList<String>();
        for (AttrItemInfo info : attrItems) {
            // Within an attribute, names come in pick order, so a value dropped and picked again
            // moves to the end.
            for (AttrItem value : picked.get(info.getAttrId())) {
                names.add(value.getAttrValueName());
            }
        }
        return names;
    }

    /**
     * The spec rows of the picked values. Details follow the editor's layout: attrValue holds the
     * value text, attr the value id, attrValueId and attrId the attribute id.
     */
    public ArrayList<SerialInfo> getmAdapterSerialInfoList() {
        ArrayList<ArrayList<AttrDetialInfo>> combos = new ArrayList<ArrayList<AttrDetialInfo>>();
        // One empty combination to start, so the first attribute with picks yields one combination
        // per value.
        combos.add(new ArrayList<AttrDetialInfo>());
        for (AttrItemInfo info : attrItems) {
            ArrayList<AttrItem> values = picked.get(info.getAttrId());
            // An attribute with no picks neither multiplies nor empties the result: colour {red,
            // blue}, size {} and style {a} give red/a and blue/a.
            if (values.isEmpty()) {
                continue;
            }
            ArrayList<ArrayList<AttrDetialInfo>> next = new ArrayList<ArrayList<AttrDetialInfo>>();
            // Every existing combination is extended by every value: colour {red, blue} and size
            // {M, L} go from [[]] to [[red], [blue]], then to red/M, red/L, blue/M, blue/L, so the
            // row count is the product of the pick counts.
            for (ArrayList<AttrDetialInfo> combo : combos) {
                for (AttrItem value : values) {
                    AttrDetialInfo detail = new AttrDetialInfo();
                    detail.setAttrValueId(info.getAttrId());
                    detail.setAttrId(info.getAttrId());
                    detail.setAttr(value.getAttrValueId());
                    detail.setAttrName(info.getAttrIdName());
                    detail.setAttrValue(value.getAttrValueName());
                    // Copied, so sibling combinations do not share one list.
                    ArrayList<AttrDetialInfo> longer = new ArrayList<AttrDetialInfo>(combo);
                    longer.add(detail);
                    next.add(longer);
                }
            }
            combos = next;
        }
        ArrayList<SerialInfo> result = new ArrayList<SerialInfo>();
        for (ArrayList<AttrDetialInfo> combo : combos) {
            // When nothing is picked, combos stays [[]], and this skip gives an empty result
            // instead of a row with no values.
            if (combo.isEmpty()) {
                continue;
            }
            SerialInfo serial = new SerialInfo(combo);
            for (SerialInfo old : serialInfos) {
                // Reuse goes by label text, so the first old row with the same names in the same
                // order wins, keeping its own details along with its price and stock.
                if (label(old).equals(label(serial))) {
                    serial = old;
                    break;
                }
            }
            result.add(serial);
        }
        // Replaced by the new result, so rows for dropped combinations are forgotten, and picking
        // one again later starts with a fresh SerialInfo.
        serialInfos = result;
        return result;
    }

    /** "red/M": the values of a spec row, in attribute order. */
    public static String label(SerialInfo serial) {
        StringBuilder label = new StringBuilder();
        // Null details give an empty label.
        if (serial.getAttrInfo() != null) {
            for (AttrDetialInfo detail : serial.getAttrInfo()) {
                label.append(label.length() > 0 ? "/" : "").append(detail.getAttrValue());
            }
        }
        return label.toString();
    }

    @Override
    public int getCount() {
        return attrItems.size();
    }

    @Override
    public AttrItemInfo getItem(int position) {
        return attrItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttrItemInfo info = attrItems.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setText(info.getAttrIdName());
        row.addView(name);
        GridLayout tags = new GridLayout(context);
        // Four tags per line; each tag is a quarter of the screen minus both margins: at 1080 px
        // and density 3, the margin is 15 and the width 270 - 30 = 240.
        tags.setColumnCount(4);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        // The tag handlers close over this same list object stored in picked, so a tap changes the
        // adapter's picks directly without a redraw.
        final ArrayList<AttrItem> values = picked.get(info.getAttrId());
        if (info.getAttrValues() != null) {
            for (final AttrItem value : info.getAttrValues()) {
                TextView tag = new TextView(context);
                tag.setBackgroundResource(R.drawable.color_grid_item_bg);
                tag.setGravity(Gravity.CENTER);
                tag.setText(value.getAttrValueName());
                tag.setSelected(values.contains(value));
                GridLayout.LayoutParams param = new GridLayout.LayoutParams();
                param.width = context.getResources().getDisplayMetrics().widthPixels / 4 - margin * 2;
                param.setMargins(margin, margin, margin, margin);
                tag.setLayoutParams(param);
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove returns true when the value was picked, so a tap toggles it.
                        if (!values.remove(value)) {
                            values.add(value);
                        }
                        // Only the tapped view's selection is updated, since the row is not
                        // rebuilt.
                        v.setSelected(values.contains(value));
                        if (listener != null) {
                            listener.onItemClick(v);
                        }
                    }
                });
                tags.addView(tag);
            }
        }
        row.addView(tags);
        return row;
    }
}
