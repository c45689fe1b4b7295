/*
 * Shows the replenishment plans for one selected day as a paged list, lets the user tick plans in
 * edit mode, and passes the ticked plans on to choose a time or a person. The date, the selection
 * and the edit flag come from the arguments or the saved bundle. A missing date falls back to
 * today and a missing selection to an empty list, and all three are written back on save.
 * Event-bus events drive the list: a date pick that changes the day, edit-mode toggles and three
 * refresh events each clear the selection, reset paging and reload through loadPlanList. After a
 * matching successful load, or after an error, the bottom action bar is shown only in edit mode
 * with rows, and an EmptyStateEvent reports whether the list is empty.
 */
package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.valnonia.component.listener.ItemCheckListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.BoxSupplyPlanListItem;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.BoxActionListener;
import com.valnonia.easybox.supply.adapter.BoxSupplyPlanAdapter;
import com.valnonia.easybox.supply.event.ApplyRefreshEvent;
import com.valnonia.easybox.supply.event.EditModeEvent;
import com.valnonia.easybox.supply.event.EmptyStateEvent;
import com.valnonia.easybox.supply.event.SupplyEvent;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import symelin.FootView;

/**
 * 按天显示的补货计划列表
 */
@SuppressWarnings("unchecked")
public class BoxSupplyPlanListFragment extends LinearPagedListFragment implements View.OnClickListener, ItemCheckListener<BoxSupplyPlanListItem>,
        BoxActionListener<BoxSupplyPlanListItem>
{
    /**
     * 选择的日期
     */
    private DateObject selectedDate;
    /**
     * 选中的补货单
     */
    private ArrayList<BoxSupplyPlanListItem> selectedBoxes;

    /**
     * 是否是编辑状态
     */
    private boolean editMode = false;

    /**
     * On first creation the state is read from the fragment arguments; after recreation it is read
     * from the nested BUNDLE entry of the saved state.
     */
    @Override
    protected void loadExtraBundle(Bundle savedInstanceState)
    {
        super.loadExtraBundle(savedInstanceState);

        Bundle bn = null;

        if (savedInstanceState == null)
            bn = getArguments();
        else
            bn = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());

        if (bn != null)
        {
            selectedDate = bn.getParcelable(ActivityExtraKey.DATE_NOW.toString());
            selectedBoxes = bn.getParcelableArrayList(ActivityExtraKey.SELECT_LIST.toString());
            editMode = bn.getBoolean(ActivityExtraKey.EDIT_MODE.toString(), false);
        }

        if (selectedDate == null)
        {
            // Builds today's date. Calendar.MONTH is zero-based, so in March the month stored here
            // is 2.
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            selectedDate = new DateObject();
            selectedDate.setDate(day);
            selectedDate.setMonth(month);
            selectedDate.setYear(year);
        }

        if (selectedBoxes == null)
        {
            selectedBoxes = new ArrayList<>();
        }
    }

    /**
     * Writes the date, selection and edit flag into the inherited bundle field before calling the
     * superclass; loadExtraBundle later looks for these keys inside the BUNDLE entry of the saved
     * state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        bundle.putParcelable(ActivityExtraKey.DATE_NOW.toString(), selectedDate);
        bundle.putParcelableArrayList(ActivityExtraKey.SELECT_LIST.toString(), selectedBoxes);

        bundle.putBoolean(ActivityExtraKey.EDIT_MODE.toString(), editMode);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter()
    {
        return new BoxSupplyPlanAdapter(getContext(), this, this);
    }

    @Override
    protected int getListViewId()
    {
        return EasyBoxResources.IdResources.list_view;
    }

    @Override
    protected android.graphics.drawable.Drawable getDivider()
    {
        android.graphics.drawable.Drawable dr = ContextCompat
                .getDrawable(getContext(), EasyBoxResources.DrawableRes2.common_list_divider_10);

        return dr;
    }

    @Override
    public int getViewId()
    {
        return EasyBoxResources.LayoutRes2.fragment_box_supply_plan_list;
    }

    @Override
    protected void afterViews()
    {
        super.afterViews();

        findViewById(EasyBoxResources.IdResources.button_apply_time).setOnClickListener(this);
        findViewById(EasyBoxResources.IdResources.button_apply_man).setOnClickListener(this);

        // In edit mode the bottom action bar appears only when the adapter already holds rows;
        // outside edit mode it stays hidden.
        if (editMode)
        {
            if (adapter.getListSize() > 0)
                findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.VISIBLE);
            else
                findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.GONE);
        } else
            findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh drops the current selection, so no ticked plan carries over into the
     * reloaded list.
     */
    @Override
    public void onRefresh()
    {
        super.onRefresh();

        if (selectedBoxes != null)
        {
            selectedBoxes.clear();
        }
    }

    /**
     * Runs the base load, then requests the current day with the date formatted using '-'
     * separators; with no date set nothing is requested.
     */
    @Override
    protected void loadListData(boolean showDialog)
    {
        super.loadListData(showDialog);

        if (selectedDate != null)
        {
            loadPlanList(selectedDate.toString("-"), showDialog);
        }
    }

    /**
     * 返回null，即为不设置FooterView
     */
    @Override
    protected FootView createFootView()
    {
        return null;
    }

    /**
     * Keeps the item's checked flag and selectedBoxes in step: checking adds the item once, since
     * the contains test stops duplicates, and unchecking removes it. The adapter is then redrawn
     * so the row shows the new state.
     */
    @Override
    public void itemCheck(BoxSupplyPlanListItem boxSummaryListItem, boolean checked)
    {
        boxSummaryListItem.setChecked(checked);

        if (checked)
        {
            if (!selectedBoxes.contains(boxSummaryListItem))
            {
                selectedBoxes.add(boxSummaryListItem);
            }
        } else
        {
            selectedBoxes.remove(boxSummaryListItem);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the box detail screen, passing the box id as a string under the plain "box_id" key.
     */
    @Override
    public void viewBoxDetail(BoxSupplyPlanListItem boxSupplyPlanListItem)
    {
        HashMap extras = new HashMap();
        extras.put("box_id", String.valueOf(boxSupplyPlanListItem.getBoxId()));
        startClass(getString(EasyBoxResources.StringRes2.BoxDetailsActivity), extras);
    }

    /**
     * Opens the plan detail for one row, passing its recharge id and, as BOX_IDS, only this row's
     * box id.
     */
    @Override
    public void viewBoxApplyDetail(BoxSupplyPlanListItem boxSupplyPlanListItem)
    {
        HashMap extras = new HashMap();
        extras.put(ActivityExtraKey.RECHARGE_ID.toString(), String.valueOf(boxSupplyPlanListItem.getRechargedId()));
        extras.put(ActivityExtraKey.BOX_IDS.toString(), String.valueOf(boxSupplyPlanListItem.getBoxId()));
        startClass(getString(EasyBoxResources.StringRes2.SupplyPlanDetailActivity), extras);
    }

    /**
     * MODE_ONE enters edit mode: the bar is shown at once, without checking the row count, and the
     * adapter is switched into edit mode. Any other mode leaves edit mode, hides the bar and
     * clears the adapter's selection.
     */
    public void onEventMainThread(final EditModeEvent editModeEvent)
    {
        if (editModeEvent.getMode() == EditModeEvent.MODE_ONE)
        {
            editMode = true;
            findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.VISIBLE);

            ((BoxSupplyPlanAdapter) adapter).editMode(true);

            adapter.notifyDataSetChanged();
        } else
        {
            editMode = false;
            findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.GONE);

            ((BoxSupplyPlanAdapter) adapter).editMode(false);

            ((BoxSupplyPlanAdapter) adapter).clearSelect();

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads only when the picked date differs from the current one, that is when compare returns
     * non-zero. The selection is cleared and pageIndex is reset to 0, so the request starts again
     * at page 1 without a dialog.
     */
    public void onEventMainThread(final LoopDateSelectEvent event)
    {
        DateObject selected = event.getDateSelect();

        if (selected != null)
        {
            int flag = selected.compare(selectedDate);

            if (flag != 0)
            {
                selectedDate = selected;

                if (selectedBoxes != null)
                    selectedBoxes.clear();

                pageIndex = 0;
                listEnd = false;

                loadListData(false);
            }
        }
    }

    /**
     * 根据天获取计划列表
     */
    private void loadPlanList(final String plandate, boolean showDialog)
    {
        final String accessToken = getToken();
        DataCallback dc = new DataCallback<CommonListMode<BoxSupplyPlanListItem>>(new CommonListMode<BoxSupplyPlanListItem>(new BoxSupplyPlanListItem()), this)
        {
            @Override
            public void onSuccess(CommonListMode<BoxSupplyPlanListItem> data, int id)
            {
                ((InitDataAdapter) adapter).initData(true);

                // Rows are applied only while the requested date string still equals
                // selectedDate.toString(), so a reply for a day the user has since left does not
                // overwrite the list.
                if (plandate.equalsIgnoreCase(selectedDate.toString()))
                {
                    // A null reply reaches setListData as a null list.
                    ArrayList<BoxSupplyPlanListItem> list = data != null ? data.getRows() : null;

                    setListData(list);

                    // With rows, the bar follows edit mode and listeners are told the list is not
                    // empty. With no rows, the bar is hidden and an empty state is posted.
                    if (adapter.getListSize() > 0)
                    {
                        if (editMode)
                            findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.VISIBLE);
                        else
                            findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.GONE);
                        EventBusUtils.post(new EmptyStateEvent(false));
                    } else
                    {
                        findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.GONE);
                        EventBusUtils.post(new EmptyStateEvent(true));
                    }
                }
            }

            @Override
            public void onAfter(int id)
            {
                super.onAfter(id);

                // Stops both the pull-to-refresh and the load-more indicators of the list view.
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onError(String message, String errorCode)
            {
                super.onError(message, errorCode);

                ((InitDataAdapter) adapter).initData(true);

                // On error no new rows are set, so the bar and the empty state are judged from the
                // rows already shown.
                if (adapter.getListSize() > 0)
                {
                    if (editMode)
                        findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.VISIBLE);
                    else
                        findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.GONE);
                    EventBusUtils.post(new EmptyStateEvent(false));
                } else
                {
                    findViewById(EasyBoxResources.IdResources.bottom_view).setVisibility(View.GONE);
                    EventBusUtils.post(new EmptyStateEvent(true));
                }
            }
        };

        dc.setNeedDialog(showDialog);
        // The requested page is pageIndex + 1, so pageIndex 0 asks for page 1, with 10 rows per
        // page.
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(dc).getBoxSupplyPlanListByDay(accessToken, plandate, pageIndex + 1, 10);
    }

    /**
     * Joins the user ids of the ticked plans with commas and drops the trailing comma. Ids 3 and 7
     * give "3,7"; a null or empty selection gives an empty string.
     */
    private String getSelectedUserIds()
    {
        if (selectedBoxes == null)
            return "";

        int length = selectedBoxes.size();

        if (length == 0)
            return "";

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < length; i++)
        {
            BoxSupplyPlanListItem aiit = selectedBoxes.get(i);
            buf.append(aiit.getUserId()).append(',');
        }

        String idstr = buf.toString();

        if (idstr.endsWith(","))
        {
            idstr = idstr.substring(0, idstr.length() - 1);
        } else
        {
            idstr = buf.toString();
        }

        return idstr;
    }

    /**
     * Same join for recharge ids, for example 12 and 15 give "12,15"; onClick passes this string
     * on as RECHARGE_ID.
     */
    private String getSelectedRechargeIds()
    {
        if (selectedBoxes == null)
            return "";

        int length = selectedBoxes.size();

        if (length == 0)
            return "";

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < length; i++)
        {
            BoxSupplyPlanListItem aiit = selectedBoxes.get(i);
            buf.append(aiit.getRechargedId()).append(',');
        }

        String idstr = buf.toString();

        if (idstr.endsWith(","))
        {
            idstr = idstr.substring(0, idstr.length() - 1);
        } else
        {
            idstr = buf.toString();
        }

        return idstr;
    }

    /**
     * Both bottom buttons need at least one ticked plan. The person button opens the screen named
     * by SupplySelectManActivity and the time button the one named by SupplyDateSelectActivity,
     * each with the comma-joined recharge ids. With nothing ticked, a dialog asks the user to
     * select a plan.
     */
    @Override
    public void onClick(View v)
    {
        int viewId = v.getId();

        if (viewId == EasyBoxResources.IdResources.button_apply_man)
        {
            if (selectedBoxes != null && selectedBoxes.size() > 0)
            {
                HashMap extras = new HashMap();
                extras.put(ActivityExtraKey.RECHARGE_ID.toString(), getSelectedRechargeIds());

                startClass(getString(EasyBoxResources.StringRes2.SupplySelectManActivity), extras);
            } else
            {
                ConfirmDialog cd = new ConfirmDialog(this);
                cd.show("提示", "请选择一个补货单", null, "确定", null, null);
            }
        } else if (viewId == EasyBoxResources.IdResources.button_apply_time)
        {
            if (selectedBoxes != null && selectedBoxes.size() > 0)
            {
                HashMap extras = new HashMap();
                extras.put(ActivityExtraKey.RECHARGE_ID.toString(), getSelectedRechargeIds());

                startClass(getString(EasyBoxResources.StringRes2.SupplyDateSelectActivity), extras);
            } else
            {
                ConfirmDialog cd = new ConfirmDialog(this);
                cd.show("提示", "请选择一个补货单", null, "确定", null, null);
            }
        }
    }

    /**
     * 刷新数据
     */
    public void onEventMainThread(SupplyEvent supplyEvent)
    {
        // Clears the selection, resets paging and reloads like a date change does, but reloads
        // even when the date is unchanged.
        if (selectedDate != null)
        {
            if (selectedBoxes != null)
                selectedBoxes.clear();

            pageIndex = 0;
            listEnd = false;

            loadListData(false);
        }
    }

    /**
     * 刷新数据
     */
    public void onEventMainThread(ApplyRefreshEvent event)
    {
        // Same reset and reload as for SupplyEvent.
        if (selectedDate != null)
        {
            if (selectedBoxes != null)
                selectedBoxes.clear();

            pageIndex = 0;
            listEnd = false;

            loadListData(false);
        }
    }

    /**
     * 刷新数据
     */
    public void onEventMainThread(SupplyRefreshEvent event)
    {
        // Same reset and reload as for SupplyEvent.
        if (selectedDate != null)
        {
            if (selectedBoxes != null)
                selectedBoxes.clear();

            pageIndex = 0;
            listEnd = false;

            loadListData(false);
        }
    }
}
