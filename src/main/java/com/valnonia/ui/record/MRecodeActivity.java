/*
 * Shows three fragments in a swipeable pager: a record page, a contacts page and a contacts list.
 * Their order in the list sets the page index. The activity also registers itself to hear when the
 * radio group's selection changes.
 */
package com.valnonia.ui.record;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.valnonia.R;
import com.valnonia.component.widgets.CustomViewPager;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.FragmentListAdapter;
import com.valnonia.ui.mime.contacts.ContactsFragment;
import com.valnonia.ui.mime.contacts.ContactsListFragment;
import com.valnonia.ui.record.fragment.RecordFragment;

import java.util.ArrayList;

public class MRecodeActivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcaculater_main);
        initViews();
    }

    private void initViews() {
        RadioGroup mRadioGroup = (RadioGroup) this.findViewById(R.id.mrecode_rg);
        CustomViewPager mViewPager = (CustomViewPager) this.findViewById(R.id.mrecode_pager);
        mRadioGroup.setOnCheckedChangeListener(this);
        // List order is page order: index 0 is the record page, 1 the contacts page, 2 the
        // contacts list. The adapter serves pages from this list through the support fragment
        // manager.
        ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
        mFragmentList.add(new RecordFragment());
        mFragmentList.add(new ContactsFragment());
        mFragmentList.add(new ContactsListFragment());
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), mFragmentList));

    }

    /**
     * Receives the checked button id from the radio group that initViews wired to this activity.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        }
    }
}
