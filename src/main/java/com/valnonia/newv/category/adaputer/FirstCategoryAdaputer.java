/*
 * Turns a list of Category items into rows that show the category name. When an item reports
 * itself checked, its row also shows an image and uses different text colour, name background and
 * border drawable. The list is held by reference and can be swapped two ways: changeUiData also
 * refreshes the attached view, while setList does not. Inflated rows are reused through a
 * ViewHolder kept in the view's tag.
 */
package com.valnonia.newv.category.adaputer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.category.Category;

import java.util.ArrayList;

// 第一个分类适配器
public class FirstCategoryAdaputer extends BaseAdapter {
    private Context context;

    /**
     * May be null; getCount then reports zero rows and getView is never asked for an item.
     */
    private ArrayList<Category> fristCategoryes;
    public FirstCategoryAdaputer(Context context, ArrayList<Category> fristCategoryes) {
        this.context = context;
        this.fristCategoryes = fristCategoryes;

    }
    public void changeUiData(ArrayList<Category> content) {
        fristCategoryes = content;
        notifyDataSetChanged();
    }

    public ArrayList<Category> getList() {
        return fristCategoryes;
    }

    /**
     * Replaces the list without notifying, so the attached view keeps drawing the old rows until
     * something else triggers a refresh.
     */
    public void setList(ArrayList<Category> List) {
        fristCategoryes = List;
    }

    @Override
    public int getCount() {
        return fristCategoryes == null ? 0 : fristCategoryes.size();
    }

    @Override
    public Object getItem(int position) {
        return fristCategoryes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell items apart.
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its child views looked up once; a recycled row gets them back
        // from its tag instead.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.nvitem_fristcategory, null);
            viewHolder.mfristIv = (ImageView) convertView.findViewById(R.id.miv_fristcategory);
            viewHolder.mfristname = (TextView) convertView.findViewById(R.id.mname_fristcategory);
            viewHolder.listview = (LinearLayout) convertView.findViewById(R.id.list_frist);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Category fristCategory = fristCategoryes.get(position);
        viewHolder.mfristname.setText(fristCategory.getName());
        // Both branches set the same four properties, so a recycled row never keeps the previous
        // item's checked or unchecked look.
        if(fristCategory.isChecked()){
            viewHolder.mfristIv.setVisibility(View.VISIBLE);
            viewHolder.mfristname.setTextColor(context.getResources().getColor(R.color.color_dec_title));
            viewHolder.mfristname.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.listview.setBackground(context.getResources().getDrawable(R.layout.listview_border_checked));
        }else{
            viewHolder.mfristIv.setVisibility(View.GONE);
            viewHolder.mfristname.setTextColor(context.getResources().getColor(R.color.common_font_d_black));
            viewHolder.mfristname.setBackgroundColor(context.getResources().getColor(R.color.color_gray5));
            viewHolder.listview.setBackground(context.getResources().getDrawable(R.layout.listview_border_uncheked));
        }
        return convertView;
    }

    private static class ViewHolder{
        ImageView mfristIv;
        TextView mfristname;
        LinearLayout listview;
    }
}
