/*
 * ListView adapter for a single-choice list of SelectType entries. getView reuses row views
 * through a tagged holder. It shows a selected or unselected icon based on isSelect, plus the
 * entry name. setSelector sets isSelect to 1 on one index and 0 on the rest, then refreshes the
 * list. The list is the same object the caller passed in, so setSelector changes the caller's
 * entries.
 */
package com.valnonia.curtain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.bean.SelectType;

import java.util.ArrayList;

public class SelectTypeAdapter extends BaseAdapter {

    private ArrayList<SelectType> types;
    private Context context;

    public SelectTypeAdapter(Context context, ArrayList<SelectType> types){
        this.context = context;
        this.types = types;

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return types == null ? 0 : types.size();
    }

    @Override
    public SelectType getItem(int position) {
        // Returns null when ListNotNull is false; otherwise an out-of-range position makes get
        // throw.
        return StringUtils2.ListNotNull(types) ? types.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * holder 为了ListView的优化，很有用
     */
    class SelectTypeHolder {

        //选择图标
        public ImageView selectorIcon;
        //名称
        public TextView detailText;

    }

    @Override
    public View getView(final int position, View convertview, final ViewGroup parent) {
        SelectTypeHolder holder ;
        SelectType  type;
        View view =  convertview;

        // A new row is inflated and its holder stored in the tag only when no view is recycled;
        // later calls read the holder back from the tag.
        if(view == null){
            holder = new SelectTypeHolder();
            // Inflating with a null parent means the root's layout attributes are not applied
            // against the ListView.
            view = LayoutInflater.from(context).inflate(R.layout.item_commlistview, null);

            holder.selectorIcon = (ImageView)view.findViewById(R.id.iv_selector);
            holder.detailText = (TextView)view.findViewById(R.id.tv_detail);
            view.setTag(holder);

        }else{
            holder =  (SelectTypeHolder) view.getTag();
        }

        // A failed lookup gives null, and the row is returned without binding, so a recycled view
        // keeps its old icon and text.
        try {
            type = types.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            type = null;
        }

        if (type != null) {

            // Only the value 1 counts as selected; any other value shows the unselected icon.
            if(type.getIsSelect() == 1){
                holder.selectorIcon.setImageResource(R.drawable.icon_select);
            }else{
                holder.selectorIcon.setImageResource(R.drawable.icon_unselect);
            }

            holder.detailText.setText(type.getName());

        }
        return view;
    }

    /**
     * With 4 entries, setSelector(2) leaves isSelect as 0, 0, 1, 0. An index outside the range
     * clears every entry. A null or empty list skips both the loop and the refresh.
     */
    public void setSelector(int index){
        if(StringUtils2.ListNotNull(types)){
            for(int i=0;i<types.size();i++){
                SelectType type;
                try {
                    type = types.get(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    type = null;
                }
                if(type!=null){

                    if(index==i)
                    {
                        type.setIsSelect(1);
                    }else{
                        type.setIsSelect(0);
                    }
                }
            }
            notifyDataSetChanged();
        }

    }

}
