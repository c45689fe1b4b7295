/*
 * Reads the handed-over Parcelable rows in loadExtraBundle, keeps them in parcelableItems, writes
 * them back in onSaveInstanceState and adds them to the adapter from createAdapter in afterViews.
 */
package com.valnonia.component.baseui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;

/**
 * Fragment showing rows in a ListView; the rows handed over as PARCELABLE_LIST (arguments, or
 * the saved state) are shown at once.
 */
public abstract class AdapterListFragment extends BaseUiFragment implements AdapterView.OnItemClickListener {
    protected ListView listView;
    protected BaseListAdapter adapter;
    protected ArrayList<Parcelable> parcelableItems;

    protected abstract BaseListAdapter createAdapter();

    protected abstract int getListViewId();

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        // After recreation only the saved BUNDLE entry is read, not the arguments.
        Bundle extra = savedInstanceState != null ? savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString()) : getArguments();
        if (extra != null) {
            parcelableItems = extra.getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (parcelableItems != null) {
            // Put into bundle before super.onSaveInstanceState runs, so the rows are saved along
            // with it.
            bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), parcelableItems);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        listView = (ListView) findViewById(getListViewId());
        adapter = createAdapter();
        listView.setAdapter(adapter);
        // With no rows handed over, the list starts empty.
        if (parcelableItems != null) {
            adapter.addAll(parcelableItems);
        }
    }

    /** Row tap, for subclasses that set this fragment as the list's item listener; no default action. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
