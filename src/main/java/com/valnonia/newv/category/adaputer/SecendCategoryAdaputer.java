/*
 * Turns a list of SecendGory items into rows, each showing the item's name above a GridViewNoMove.
 * The grid is filled by a ThirdCategoryAdaputer over that item's child categories. Clicking a grid
 * cell takes the ThirdCategory at that cell and asks the hosting AbstractFragmentActivity to start
 * the screen named by R.string.getcategoryItemActivity. It passes a "categoryId" entry built with
 * getHashObj. The activity serves both as the inflation context and as the target of these
 * navigation calls.
 */
package com.valnonia.newv.category.adaputer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.core.bean.category.SecendGory;
import com.valnonia.core.bean.category.ThirdCategory;
import com.valnonia.component.widgets.GridViewNoMove;

import java.util.ArrayList;

// 第二个分类适配器
public class SecendCategoryAdaputer extends BaseAdapter {
    private AbstractFragmentActivity context;
    private ArrayList<SecendGory> secendCategories;

    public SecendCategoryAdaputer(AbstractFragmentActivity context, ArrayList<SecendGory> secendCategories) {
        this.context = context;
        this.secendCategories = secendCategories;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return secendCategories == null||"null".equals(secendCategories) ? 0 : secendCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return secendCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.nvitem_category_second, null);
            viewHolder.secendCategory = (TextView) convertView.findViewById(R.id.msecendcategory);
            viewHolder.mthirdCategory = (GridViewNoMove) convertView.findViewById(R.id.mthirdcategory);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SecendGory secendCategory = secendCategories.get(position);
        viewHolder.secendCategory.setText(secendCategory.getName());

        // Declared final so the click listener below captures this row's child list; each bind
        // installs a new listener, so a recycled row routes clicks to its current item.
        final ArrayList<ThirdCategory> thirdCategories = secendCategory.getChildCategories();

        // A fresh nested adapter is built on every getView call, including for recycled rows.
        ThirdCategoryAdaputer thirdCategoryAdaputer = new ThirdCategoryAdaputer(context,thirdCategories);
        viewHolder.mthirdCategory.setAdapter(thirdCategoryAdaputer);

        viewHolder.mthirdCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the clicked cell's index in the nested grid, not the outer
                // row's position it shadows.
                ThirdCategory thirdCategory = thirdCategories.get(position);
                String thirdCategroidId = thirdCategory.getCategoryId();
                context.startClass(R.string.getcategoryItemActivity, context.getHashObj(new String[]{"categoryId",thirdCategroidId}));
            }
        });

        return convertView;
    }

    private static class ViewHolder{
        TextView secendCategory;
        GridViewNoMove mthirdCategory;
    }

}
