/*
 * Feeds a list of TwEntity items to a list view, inflating one row per getView call that shows the
 * entity's title and, when the entity asks for it, its value. The list is held by reference and
 * can be swapped through setMlist, and count and lookups read it directly.
 */
package com.valnonia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.TwEntity;

import java.util.ArrayList;

public class TwAdapter extends BaseAdapter {

    class ViewHolder{
        TextView title;
        ImageView Imageview1;
        TextView value;
    }

    private Context mcontext;
    private ArrayList<TwEntity> mlist;

    public TwAdapter(Context context, ArrayList<TwEntity> list){
        mcontext=context;
        mlist=list;
    }

    public ArrayList<TwEntity> getMlist() {
        return mlist;
    }

    public void setMlist(ArrayList<TwEntity> mlist) {
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TwEntity entity = mlist.get(position);


        ViewHolder viewHolder =new ViewHolder();
        // A new row is inflated on every call; attachToRoot is false so the list view attaches it,
        // while parent still supplies layout params.
        View layoutView = LayoutInflater.from(mcontext).inflate(R.layout.tw_item_layout, parent, false);

        viewHolder.title = (TextView) layoutView.findViewById(R.id.tw_title);
        viewHolder.value = (TextView) layoutView.findViewById(R.id.tw_value);

        layoutView.setTag(viewHolder);

        viewHolder.title.setText(entity.getTitle());
        // GONE takes the value out of layout, so rows without a value shrink to the title alone.
        if(!entity.isShowVal()){
            viewHolder.value.setVisibility(View.GONE);
        }else{
            viewHolder.value.setVisibility(View.VISIBLE);
            viewHolder.value.setText(entity.getValue());
        }

        // Only the first row gets the top-border background; other rows keep the layout's own.
        if(position==0){
            layoutView.setBackgroundResource(R.drawable.tw_item_bg_top_boder);
        }else if(position==mlist.size()-1){
        }

        return layoutView;
    }
}
