/*
 * List adapter of goods categories with a check mark on each row. The chosen categories are kept
 * in a SparseArray keyed by cateId, and tapping a row's check mark adds or removes that category.
 * initSelect works on copies of the given selection, so edits stay local until the caller reads
 * them back with getSelectedArray. initSelect or setSparseArray must be called before rows are
 * bound, since binding reads selectedCategories.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;

import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.bean.store.GoodSettingCtgy;
import com.valnonia.store.R;

/**
 * @Function : 商品设置分类列表适配器
 */

public class GoodSettingCategoryAdapter extends DataAdapter<GoodSettingCtgy> {

    /**
     * Null until initSelect or setSparseArray is called; keyed by cateId.
     */
    private SparseArray<GoodSettingCtgy> selectedCategories;

    public GoodSettingCategoryAdapter(Context context) {
        super(context, R.layout.item_good_setting_ctgy);
    }

    @Override
    public void onBindDataToView(ViewHolder2 holder, final GoodSettingCtgy category, int position) {
        // Shows name and product count, for example "Fruit(12)".
        holder.setText(R.id.item_tv_name, category.getCategoryName() + "(" + category.getProdNum() + ")");
        CheckedTextView checkedTextView = (CheckedTextView) holder.getView(R.id.checked_choose);
        // The checked state comes from the map on every bind, so recycled check marks match their
        // row.
        if(selectedCategories.get(category.getCateId())!=null){
            checkedTextView.setChecked(true);
        }
        else {
            checkedTextView.setChecked(false);
        }
        // Only the map and this view change; no redraw is needed, since no other row depends on
        // this one.
        checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView checkedTextView = (CheckedTextView) v;
                if (checkedTextView.isChecked()) {
                    checkedTextView.setChecked(false);
                    selectedCategories.remove(category.getCateId());
                } else {
                    checkedTextView.setChecked(true);
                    selectedCategories.put(category.getCateId(), category);
                }
            }
        });
    }

    //初始化选中列表
    public void initSelect(SparseArray<GoodSettingCtgy> array){
        if(array!=null){
            // A copy, so toggling does not change the caller's array until they fetch the result.
            selectedCategories = copyCategories(array);
        }
        else{
            selectedCategories = new SparseArray<>();
        }
    }

    //复制分类
    private SparseArray<GoodSettingCtgy> copyCategories(SparseArray<GoodSettingCtgy> array){
        SparseArray<GoodSettingCtgy> resultArray = new SparseArray<>();
        if(array!=null){
            for(int i=0;i<array.size();i++){
                // Looks up each value by its key; only name, cateId and prodNum are copied onto
                // the new object.
                final GoodSettingCtgy category = array.get(array.keyAt(i));
                GoodSettingCtgy copyItem = new GoodSettingCtgy();
                copyItem.setCategoryName(category.getCategoryName());
                copyItem.setCateId(category.getCateId());
                copyItem.setProdNum(category.getProdNum());
                resultArray.put(copyItem.getCateId(),copyItem);
            }
        }

        return resultArray;
    }

    public SparseArray<GoodSettingCtgy> getSparseArray(){
        return selectedCategories;
    }

    public void setSparseArray(SparseArray<GoodSettingCtgy> array){
        // Stored as is, with no copy, so later toggles write into the caller's array.
        this.selectedCategories = array;
    }

    public void clearSelect(){
        if(selectedCategories!=null){
            // Empties the same object, so any array handed out earlier by the getters also becomes
            // empty.
            selectedCategories.clear();
            notifyDataSetChanged();
        }
    }

    public SparseArray<GoodSettingCtgy> getSelectedArray(){
        // Same object as getSparseArray returns.
        return selectedCategories;
    }
}
