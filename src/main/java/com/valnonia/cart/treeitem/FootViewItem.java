/*
 * Trailing footer row of the cart tree. It carries only an empty string, supplies the footer
 * layout and binds nothing, so its only job is to append that layout after the other rows.
 */
package com.valnonia.cart.treeitem;

import com.valnonia.cart.AppResources;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.ui.BaseActivity;

public class FootViewItem extends TreeItem<String>{

    public FootViewItem(String data, TreeParentItem parent, BaseActivity activity) {
        super(data, parent, activity);
    }

    @Override
    protected int initLayoutId() {
        return AppResources.layout.treesview_foot_view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }
}
