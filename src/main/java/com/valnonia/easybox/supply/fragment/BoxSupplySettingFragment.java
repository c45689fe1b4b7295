/*
 * Edits a weekly supply-time schedule with one row per day, and each row has an on/off switch (1
 * means on, any other value off) and a time. It also holds a master switch for whether apply times
 * may be set, and a notice entry. Each setting keeps a committed state (isOn, time) and a pending
 * one (editAction, editTime). A switch tap or a time pick changes the pending state and sends the
 * whole schedule, with the master flag, to the server. Day switches are committed to the rows only
 * when the request succeeds, while a picked time is shown before the request is sent. The master
 * switch flips only after its own request succeeds, and neither switch may leave the master off
 * with no day on.
 */
package com.valnonia.easybox.supply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.WheelPickerDialog;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.easybox.EasyBoxSupplyTimeSetting;
import com.valnonia.core.callback.DialogSelectionListener;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.api2.EasyBoxApiManager;

import java.util.ArrayList;

public class BoxSupplySettingFragment extends BaseUiFragment implements View.OnClickListener {
    private LinearLayout settingContainer;
    private ImageView allowTimeSwitch;

    /**
     * Bound by index to the container's rows; after loadExtraBundle this list is never empty.
     */
    protected ArrayList<EasyBoxSupplyTimeSetting> timeSettings;
    /**
     * Master flag, sent to the server as "1" when true and "2" when false.
     */
    private boolean canSetApplyTime = false;
    private TextDescribeView noticeView;

    /**
     * Chooses between an empty notice text and the not-set placeholder.
     */
    private boolean hasNotice = false;

    @Override
    protected void loadExtraBundle(Bundle savedState) {
        super.loadExtraBundle(savedState);
        Bundle bundle = null;
        if (savedState == null) {
            bundle = getArguments();
        } else {
            bundle = savedState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null) {
            timeSettings = bundle.getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
            hasNotice = bundle.getBoolean(ActivityExtraKey.HAS_NOTICE.toString(), false);
            canSetApplyTime = bundle.getBoolean(ActivityExtraKey.CAN_SET_APPLY_TIME.toString(), false);
        } else {
            hasNotice = false;
            canSetApplyTime = false;
        }

        // With no saved schedule the list is new, so i runs from 1 to 7 and builds seven days,
        // Monday through Sunday, all off (2) at 17:30.
        if (timeSettings == null || timeSettings.size() == 0) {
            timeSettings = new ArrayList<EasyBoxSupplyTimeSetting>();
            for (int i = timeSettings.size() + 1; i <= 7; i++) {
                EasyBoxSupplyTimeSetting setting = new EasyBoxSupplyTimeSetting();
                setting.setIsOn(2);
                setting.setEditAction(2);
                setting.setDay(i);
                setting.setTime("17:30");
                setting.setEditTime("17:30");
                timeSettings.add(setting);
            }

        } else {
            //更新为编辑状态
            for (EasyBoxSupplyTimeSetting setting : timeSettings) {
                // Pending state starts equal to committed state, so a later commit through
                // refreshTimeItems(true) leaves untouched days as they were.
                setting.setEditTime(setting.getTime());
                setting.setEditAction(setting.getIsOn());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The schedule is saved together with its pending fields, and a restore through
        // loadExtraBundle resets those fields from the committed ones.
        bundle.putBoolean(ActivityExtraKey.HAS_NOTICE.toString(), hasNotice);
        bundle.putBoolean(ActivityExtraKey.CAN_SET_APPLY_TIME.toString(), canSetApplyTime);
        bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), timeSettings);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.fragment_box_supply_setting;
    }

    @Override
    protected void afterViews() {
        settingContainer = (LinearLayout) findViewById(EasyBoxResources.IdResources.setting_view);
        allowTimeSwitch = (ImageView) findViewById(EasyBoxResources.IdResources.allow_time_set);
        noticeView = (TextDescribeView) findViewById(EasyBoxResources.IdResources.notice);

        allowTimeSwitch.setOnClickListener(this);
        if (!hasNotice) {
            noticeView.setContentText("未设置");
        }
        refreshApplySwitch();
        refreshNotice();
        refreshTimeViews();

        // Request code 100 gets no special handling, because onActivityResult only calls super.
        noticeView.setClick(new View.OnClickListener() {
            public void onClick(View view) {
                startClassForResult(getString(EasyBoxResources.StringRes2.SupplyNoticeActivity), null, 100);
            }
        });


    }

    /**
     * Days 1 to 7 map to Monday through Sunday, and 0 or any value above 7 gives an empty string.
     */
    private String getWeekName(int day) {
        String weeks[] = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"};
        if (day < weeks.length) {
            return weeks[day];
        } else {
            return "";
        }
    }

    /**  订货时间设置项  */
    private View.OnClickListener setTimeClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // The tag is the setting bound in refreshTimeViews. A time can be picked only for a
            // day whose committed state is on, and taps on an off day are ignored.
            EasyBoxSupplyTimeSetting setting = (EasyBoxSupplyTimeSetting) view.getTag();
            if (setting.getIsOn() == 1) {
                showTimePicker(setting);
            }
        }
    };

    /**
     * Binds the committed switch state, time and weekday to each row and attaches the tags the
     * click listeners read. Rows past the last setting, up to the seventh, are hidden; with 5
     * settings and 7 rows, rows 5 and 6 are hidden.
     */
    private void refreshTimeViews() {
        int count = settingContainer.getChildCount();

        int i = 0;
        for (; i < timeSettings.size() && i < count; i++) {
            EasyBoxSupplyTimeSetting up = timeSettings.get(i);
            View view = settingContainer.getChildAt(i);
            ImageView switchButton = (ImageView) view.findViewById(EasyBoxResources.IdResources.time_switch);
            if (up.getIsOn() == 1) {
                switchButton.setImageResource(EasyBoxResources.DrawableRes2.common_icon_switch_on);
            } else {
                switchButton.setImageResource(EasyBoxResources.DrawableRes2.common_icon_switch_off);
            }
            switchButton.setTag(up);
            switchButton.setOnClickListener(switchClickListener);

            LinearLayout setTimeButton = (LinearLayout) view.findViewById(EasyBoxResources.IdResources.button_set_time);
            setTimeButton.setTag(up);
            setTimeButton.setOnClickListener(setTimeClickListener);

            TextView textView = (TextView) view.findViewById(EasyBoxResources.IdResources.setting_time);
            textView.setText(up.getTime());
            if (up.getIsOn() == 1) {
                textView.setTextColor(0xFF333333);
            } else {
                textView.setTextColor(0xFF999999);
            }

            textView = (TextView) view.findViewById(EasyBoxResources.IdResources.setting_week);
            textView.setText(getWeekName(up.getDay()));
        }
        while (i < 7) {
            View view = settingContainer.getChildAt(i);
            view.setVisibility(View.GONE);
            i++;
        }
    }

    /**
     * With true, each day's pending switch state is first committed into isOn and the row shows
     * the pending time and a matching text color. With false, the committed state is shown
     * unchanged, and the time color is left as it was.
     */
    private void refreshTimeItems(boolean inputInvalid) {
        int count = settingContainer.getChildCount();

        if (inputInvalid) {
            int i = 0;
            for (; i < timeSettings.size() && i < count; i++) {
                EasyBoxSupplyTimeSetting up = timeSettings.get(i);
                View view = settingContainer.getChildAt(i);
                ImageView switchButton = (ImageView) view.findViewById(EasyBoxResources.IdResources.time_switch);
                // This is the step that commits a switch tap; the switch listener itself never
                // changes isOn.
                up.setIsOn(up.getEditAction());
                if (up.getEditAction() == 1) {
                    switchButton.setImageResource(EasyBoxResources.DrawableRes2.common_icon_switch_on);
                } else {
                    switchButton.setImageResource(EasyBoxResources.DrawableRes2.common_icon_switch_off);
                }

                TextView textView = (TextView) view.findViewById(EasyBoxResources.IdResources.setting_time);
                textView.setText(up.getEditTime());
                if (up.getIsOn() == 1) {
                    textView.setTextColor(0xFF333333);
                } else {
                    textView.setTextColor(0xFF999999);
                }

                textView = (TextView) view.findViewById(EasyBoxResources.IdResources.setting_week);
                textView.setText(getWeekName(up.getDay()));
            }
            while (i < 7) {
                View view = settingContainer.getChildAt(i);
                view.setVisibility(View.GONE);
                i++;
            }
        } else {
            int i = 0;
            for (; i < timeSettings.size() && i < count; i++) {
                EasyBoxSupplyTimeSetting up = timeSettings.get(i);
                View view = settingContainer.getChildAt(i);
                ImageView switchButton = (ImageView) view.findViewById(EasyBoxResources.IdResources.time_switch);
                if (up.getIsOn() == 1) {
                    switchButton.setImageResource(EasyBoxResources.DrawableRes2.common_icon_switch_on);
                } else {
                    switchButton.setImageResource(EasyBoxResources.DrawableRes2.common_icon_switch_off);
                }
                TextView textView = (TextView) view.findViewById(EasyBoxResources.IdResources.setting_time);
                textView.setText(up.getTime());

                textView = (TextView) view.findViewById(EasyBoxResources.IdResources.setting_week);
                textView.setText(getWeekName(up.getDay()));
            }
            while (i < 7) {
                View view = settingContainer.getChildAt(i);
                view.setVisibility(View.GONE);
                i++;
            }
        }
    }

    private void refreshApplySwitch() {
        if (canSetApplyTime) {
            allowTimeSwitch.setImageResource(EasyBoxResources.DrawableRes2.common_icon_switch_on);
        } else {
            allowTimeSwitch.setImageResource(EasyBoxResources.DrawableRes2.common_icon_switch_off);
        }
    }

    private void refreshNotice() {
        if (hasNotice) {
            noticeView.setContentText("");
        } else {
            noticeView.setContentText("未设置");
        }
    }

    /**
     * The current time is split at the colon, so "08:15" gives hour 8 and minute 15. A time
     * without a colon falls back to 17 and 30 before parsing.
     */
    private void showTimePicker(final EasyBoxSupplyTimeSetting setting) {
        String timeStr = setting.getTime();

        String hour = "17";
        String minute = "30";


        if (timeStr.indexOf(":") != -1) {
            String[] times = timeStr.split(":");
            hour = times[0];
            minute = times[1];
        }
        WheelPickerDialog dialog = new WheelPickerDialog();
        dialog.createDialog(getContext(), new DialogSelectionListener<String>() {
            @Override
            public void onSelected(DialogBean<String> dialogBean) {
                // The pending switch state is set to the committed one, so committing the picked
                // time cannot turn the day on or off.
                if (setting.getIsOn() == 1) {
                    setting.setEditAction(1);
                } else {
                    setting.setEditAction(2);
                }
                setting.setEditTime(dialogBean.getObj());
                // Both time fields get the picked value, so the row and the submitted schedule
                // agree even before the server answers.
                setting.setTime(setting.getEditTime());

                // The new time is shown at once, and the success callback runs the same commit
                // again.
                refreshTimeItems(true);

                //请求接口保存信息
                String userToken = getToken();
                if (!TextUtils.isEmpty(userToken)) {
                    submitSettings(userToken, false);
                } else {
                    goToLoginActivity();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // If the hour or minute text is not a number, the picker opens at 20 or 0 for that part.
        int h = 20;
        try {
            h = Integer.valueOf(hour);
        } catch (NumberFormatException e) {
        }
        int m = 0;
        try {
            m = Integer.valueOf(minute);
        } catch (NumberFormatException e) {
        }
        dialog.timeSelect(h, m);
    }

    private View.OnClickListener switchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the pending state is flipped here. isOn changes only in the success callback,
            // so a failed request leaves the row as it was.
            EasyBoxSupplyTimeSetting up = (EasyBoxSupplyTimeSetting) v.getTag();
            if (up.getIsOn() == 1) {
                up.setEditAction(2);
            } else {
                up.setEditAction(1);
            }
            // When the master switch is off, at least one day must stay on. For example, if only
            // Monday is on and the user switches Monday off, every pending state is 2, so the tap
            // is undone and a dialog is shown.
            if (!canSetApplyTime && up.getEditAction() == 2 && isAllDisabled()) {
                //提示不可以执行编辑(取消)行为
                up.setEditAction(1);
                final ConfirmDialog dialog = new ConfirmDialog(BoxSupplySettingFragment.this);
                dialog.show("提示", "至少开启一个默认补货时间设置", null, "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                //请求接口保存信息
                String userToken = getToken();
                if (!TextUtils.isEmpty(userToken)) {
                    submitSettings(userToken, false);
                } else {
                    goToLoginActivity();
                }
            }
        }
    };

    /**
     * Checks pending states, including the one just flipped, and returns true for an empty list.
     */
    private boolean isAllDisabled() {
        //判断当前的订货时间留有至少一个可以使用
        boolean bIsAllDisabled = true;
        for (int i = 0; i < timeSettings.size(); i++) {
            if (timeSettings.get(i).getEditAction() == 1) {
                bIsAllDisabled = false;
                break;
            }
        }
        return bIsAllDisabled;
    }


    /**
     * Results, including the notice screen's request 100, get no handling beyond the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**  网络请求  */
    private void submitSettings(String userToken, final boolean fromToggle) {
        DataCallback dataCallback = new DataCallback(null, this) {
            public void onSuccess(IApiNetMode mode, int reqType) {
                // A master-switch request flips the local flag only now. A day request commits
                // every pending switch state into the rows.
                if (fromToggle) {
                    canSetApplyTime = !canSetApplyTime;
                    refreshApplySwitch();
                } else {
                    refreshTimeItems(true);
                }
            }
        };
        // For a master toggle the inverted flag is sent; with canSetApplyTime false, "1" is sent
        // and the flag becomes true on success.
        String isTime = canSetApplyTime ? "1" : "2";
        if (fromToggle) {
            isTime = !canSetApplyTime ? "1" : "2";
        }

        EasyBoxApiManager.getInstance().getEasyBoxNetApi(dataCallback)
                .updateSupplySettings(userToken, isTime, buildSubmitArray());
    }

    /**
     * Each setting's toSubmitString is wrapped in braces and followed by a comma; two settings
     * give "[{a},{b}," and then "[{a},{b}]".
     */
    private String buildSubmitArray() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (EasyBoxSupplyTimeSetting setting : timeSettings) {
            buffer.append("{");
            buffer.append(setting.toSubmitString());
            buffer.append("},");
        }
        // Because loadExtraBundle leaves at least one setting, the character removed here is the
        // trailing comma.
        buffer.deleteCharAt(buffer.length() - 1);
        buffer.append("]");
        return buffer.toString();
    }

    /**  可否设置订货时间 */
    /**
     * 点击切换开关
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == EasyBoxResources.IdResources.allow_time_set) {
            // Only the master switch is handled, and it asks for the opposite of the current
            // state.
            boolean allow = !canSetApplyTime;//原本状态的反状态
            toggleApplyTime(allow);
        }
    }

    private void toggleApplyTime(boolean applyTime) {
        // Turning the master off needs at least one day whose committed state is on, and turning
        // it on is sent without any check.
        if (!applyTime) {
            //取消
            //验证是否存在可用的订货时间提醒
            boolean hasEnable = false;
            for (int i = 0; i < timeSettings.size(); i++) {
                if (timeSettings.get(i).getIsOn() == 1) {
                    hasEnable = true;
                    break;
                }
            }
            if (hasEnable) {
                String userToken = getToken();
                if (!TextUtils.isEmpty(userToken)) {
                    submitSettings(userToken, true);
                } else {
                    goToLoginActivity();
                }
            } else {
                //提示
                final ConfirmDialog dialog = new ConfirmDialog(BoxSupplySettingFragment.this);
                dialog.show("提示", getString(EasyBoxResources.StringRes2.easy_box_close_apply_time_set_hit), null, "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } else {
            //可以设置订货时间
            String userToken = getToken();
            if (!TextUtils.isEmpty(userToken)) {
                submitSettings(userToken, true);
            } else {
                goToLoginActivity();
            }
        }
    }
}
