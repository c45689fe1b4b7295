/*
 * Children are built once, in the constructor, and never rebuilt; expand starts out true.
 */
package com.valnonia.component.treerecycler.viewholder;

import com.valnonia.core.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree row with child rows, built from its data by initChildsList.
 */
public abstract class TreeParentItem<D> extends TreeItem<D> {
    private List<TreeItem> childs;
    private boolean expand = true;

    public TreeParentItem(D data, BaseActivity activity) {
        this(data, null, activity);
    }

    public TreeParentItem(D data, TreeParentItem parentItem, BaseActivity activity) {
        super(data, parentItem, activity);
        // initChildsList runs during construction, before the concrete subclass's own field
        // initializers, so it may rely only on data and inherited fields; it must return TreeItem
        // elements, and null becomes an empty list.
        List<TreeItem> list = initChildsList(data);
        childs = list != null ? list : new ArrayList<TreeItem>();
    }

    protected abstract List initChildsList(D data);

    public List<TreeItem> getChilds() {
        return childs;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
