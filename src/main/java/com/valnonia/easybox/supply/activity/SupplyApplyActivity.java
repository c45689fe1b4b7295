/*
 * Hosts the supply-request pager and one title-bar button that switches its pages between edit and
 * done mode. Tapping the button posts a HostModeEvent and flips its label between "编辑" and "完成".
 * The pages report back with events: EmptyStateEvent decides whether the button shows a label at
 * all, and CountEvent rebuilds the title with the count in brackets. Page selection shows the
 * label on the first page only. editMode, showEditButton and count are read back from saveBundle
 * when the activity is recreated.
 */
package com.valnonia.easybox.supply.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.component.viewpager.OnPageSelectListener;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.supply.event.CountEvent;
import com.valnonia.easybox.supply.event.EmptyStateEvent;
import com.valnonia.easybox.supply.event.HostModeEvent;
import com.valnonia.easybox.supply.fragment.BoxSupplyApplyPagerFragment;

public class SupplyApplyActivity extends NormalActivity implements OnPageSelectListener
{
    private ValnoNiaTitleButton titleButton;
    private TextView editButton;
    /**
     * True while the pages are in edit mode; it decides which label appears when the first page is
     * selected again.
     */
    private boolean editMode = false;
    /**
     * Stays false until an EmptyStateEvent reports a non-empty list; while it is false the label
     * is blank.
     */
    private boolean showEditButton = false;
    private String count;

    @Override
    public void afterViews()
    {
        // State is restored only when saveBundle has entries; otherwise the defaults are: not
        // editing, no label, no count.
        if (saveBundle != null && saveBundle.size() > 0)
        {
            editMode = saveBundle.getBoolean("editMode", false);
            showEditButton = saveBundle.getBoolean("showEditButton", false);
            count = saveBundle.getString(ActivityExtraKey.COUNT.toString());
        }
        super.afterViews();
        // The title button has to be built before updateEditButton, because that method only
        // changes editButton when it is non-null.
        initTitleButton(count);
        updateEditButton();
        BoxSupplyApplyPagerFragment fragment = new BoxSupplyApplyPagerFragment();
        addFragmentInContent(fragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        saveBundle.putBoolean("editMode", editMode);
        saveBundle.putBoolean("showEditButton", showEditButton);
        super.onSaveInstanceState(outState);
    }

    private void initTitleButton(String count)
    {
        // A new button is created and editButton is looked up again on every call, so a title
        // rebuilt by CountEvent keeps the tap listener on the view that is currently shown.
        titleButton = new ValnoNiaTitleButton(-1, "编辑", clickListener);
        ValnoNiaTitleButton[] buttons = new ValnoNiaTitleButton[1];
        buttons[0] = titleButton;
        if (TextUtils.isEmpty(count))
        {
            initTitleBar("补货申请", true, buttons);
        }
        else
        {
            // For example, a count of "3" produces the title 补货申请(3).
            initTitleBar("补货申请(" + count + ")", true, buttons);
        }
        editButton = (TextView) titleBar.getRightChild(titleButton);
    }

    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // The label text works as the mode state. A blank label, shown when there is nothing
            // to edit, matches neither branch, so the tap does nothing.
            String title = editButton.getText().toString();
            if ("编辑".equalsIgnoreCase(title))
            {
                editMode = true;
                EventBusUtils.post(new HostModeEvent(HostModeEvent.MODE_EDIT, getThisHost()));
                editButton.setText("完成");
            }
            else if ("完成".equalsIgnoreCase(title))
            {
                editMode = false;
                EventBusUtils.post(new HostModeEvent(HostModeEvent.MODE_DONE, getThisHost()));
                editButton.setText("编辑");
            }
        }
    };

    @Override
    public void onPageSelect(int position)
    {
        // Page 0 shows the label for the current mode and page 1 shows none. Any other position
        // leaves the label as it is.
        if (showEditButton)
        {
            if (position == 0)
            {
                if (editMode)
                {
                    if (editButton != null)
                    {
                        editButton.setText("完成");
                    }
                }
                else
                {
                    if (editButton != null)
                    {
                        editButton.setText("编辑");
                    }
                }
            }
            else if (position == 1)
            {
                if (editButton != null)
                {
                    editButton.setText("");
                }
            }
        }
        else
        {
            if (editButton != null)
            {
                editButton.setText("");
            }
        }
    }

    private void updateEditButton()
    {
        // Applies the same rule as page 0 of onPageSelect, without a position, after state changes
        // or a title rebuild.
        if (showEditButton)
        {
            if (editMode)
            {
                if (editButton != null)
                {
                    editButton.setText("完成");
                }
            }
            else
            {
                if (editButton != null)
                {
                    editButton.setText("编辑");
                }
            }
        }
        else
        {
            if (editButton != null)
            {
                editButton.setText("");
            }
        }
    }

    public void onEventMainThread(EmptyStateEvent event)
    {
        // An empty list hides the label; a non-empty one shows the label for the current mode.
        showEditButton = !event.isEmpty();
        updateEditButton();
    }

    public void onEventMainThread(CountEvent event)
    {
        count = event.getCount();
        // initTitleButton replaces editButton, so the label for the current mode has to be applied
        // again afterwards.
        initTitleButton(count);
        updateEditButton();
    }
}
