/*
 * Turns a fixed list of fragment templates into a practically endless pager: it reports
 * Integer.MAX_VALUE pages and maps each position back into the list by remainder.
 */
package com.valnonia.component.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valnonia.component.baseui.BaseFragment;
import com.valnonia.component.baseui.BaseUiFragment;

import java.util.ArrayList;

public class LoopFragmentPagerAdapter extends FragmentListStatePagerAdapter {

    public LoopFragmentPagerAdapter(Context context, FragmentManager fragmentManager, ArrayList<BaseUiFragment> fragments) {
        super(context, fragmentManager, fragments);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Fragment getItem(int position) {
        // Worked example: with 3 templates, position 7 gives 7 % 3 = 1. An empty list makes the
        // remainder throw ArithmeticException.
        position = position % fragments.size();
        if (position < 0) {
            position += fragments.size();
        }

        BaseFragment result = fragments.get(position);
        return Fragment.instantiate(mContext, result.getClass().getName(), result.getArguments());
    }
}
