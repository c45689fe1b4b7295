/*
 * Bottom-styled dialog fragment that lets the user pick employee right packages, shown four to a
 * page in a ViewPager, and then submits the ids of the rights inside the chosen packages. The
 * package list, the already-selected packages and the phone come from saved state or, on first
 * creation, from the arguments. RightPackageHolder events arriving over the event bus add or
 * remove packages in selectedPackages, matched by id. The next button submits the joined ids with
 * the token and phone, or dismisses when there is nothing to send. Every dismissal posts an update
 * event and hands the selection to the host activity, which must implement
 * OnPackageSelectListener.
 */
package com.valnonia.store.employee.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.viewpager.FragmentListStatePagerAdapter;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.store.EmployeeRight;
import com.valnonia.core.moduleBean.store.EmployeeRightPackage;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.activity.OnPackageSelectListener;
import com.valnonia.store.employee.right.RightPackageHolder;

import java.util.ArrayList;

public class RightsSelectDialog extends DialogFragment implements android.view.View.OnClickListener {

    private ViewPager viewPager;
    /**
     * May be null when neither the arguments nor the saved state carry it; buildPages then returns
     * no pages.
     */
    private ArrayList<EmployeeRightPackage> rightPackages;
    /**
     * Never null after loadArguments. It holds at most one package per id, and it is the same list
     * object that is passed to the listener.
     */
    private ArrayList<EmployeeRightPackage> selectedPackages;

    private OnPackageSelectListener listener;

    /**
     * Only passed through to the submit request, and kept across recreation in
     * onSaveInstanceState.
     */
    private String phone;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching throw, so this dialog can
        // only live in such an activity.
        if (context instanceof OnPackageSelectListener) {
            listener = (OnPackageSelectListener) context;
        }else{
            throw new IllegalStateException("fragment所在的Activity必须实现Callbacks接口");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so selection events are received only
        // while the fragment exists.
        EventBusUtils.register(this);
        setStyle(DialogFragment.STYLE_NORMAL, StoreResources.StyleRes.BottomGravityDialogStyle);
        loadArguments(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is set whenever onAttach returned normally, so this runs after every
        // dismissal: after a successful submit, an empty selection or a cancel.
        if (listener != null) {
            EventMsg msg = new EventMsg();
            msg.setType("event_update_emploeeinfo");
            EventBusUtils.post(msg);

            listener.select(selectedPackages);
        }
    }

    protected void loadArguments(Bundle savedInstanceState) {
        Bundle bundle = null;
        // Saved state wins over the arguments, so toggles made before a recreation are kept
        // instead of being reset to the initial selection.
        if (savedInstanceState == null) {
            bundle = getArguments();
        }else{
            bundle = savedInstanceState;
        }
        if (bundle != null) {
            rightPackages = bundle.getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
            selectedPackages = bundle.getParcelableArrayList(ActivityExtraKey.SELECT_LIST.toString());
            phone = bundle.getString(ActivityExtraKey.PHONE.toString());
        }

        if (selectedPackages == null) {
            selectedPackages = new ArrayList<>();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(),rightPackages);
        outState.putParcelableArrayList(ActivityExtraKey.SELECT_LIST.toString(),selectedPackages);
        outState.putString(ActivityExtraKey.PHONE.toString(),phone);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(StoreResources.LayoutRes2.dialog_apply_right_open,container);

        viewPager = (ViewPager) view.findViewById(StoreResources.IdRes2.view_page);
        view.findViewById(StoreResources.IdRes2.button_next).setOnClickListener(this);
        // Pages are rebuilt from rightPackages each time the view is created, as fresh
        // RightsPageFragments.
        FragmentListStatePagerAdapter adapter = new FragmentListStatePagerAdapter(getContext(),getChildFragmentManager(),buildPages(rightPackages));
        viewPager.setAdapter(adapter);

        return view;
    }

    /**
     * 将权限列表分页
     */
    private ArrayList<BaseUiFragment> buildPages(ArrayList<EmployeeRightPackage> listData) {

        ArrayList<BaseUiFragment> fragments = new ArrayList<>();

        if (listData != null) {

            RightsPageFragment pageFragment = null;
            ArrayList<EmployeeRightPackage> pageList = null;
            int size = listData.size();
            // Example: 10 packages give count 2 and rest 2. The loop fills two pages with items 0
            // to 3 and 4 to 7, and the block below adds a third page with items 8 and 9.
            int count = size/4;
            int rest = size%4;
            int flag = 0;
            for(int i = 0;i < count;i++) {
                pageFragment = new RightsPageFragment();
                pageList = new ArrayList<>();
                pageList.add(listData.get(flag++));
                pageList.add(listData.get(flag++));
                pageList.add(listData.get(flag++));
                pageList.add(listData.get(flag++));
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(),pageList);
                pageFragment.setArguments(bundle);
                fragments.add(pageFragment);
            }

            // An exact multiple of four, such as 8, adds no partial page; an empty list produces
            // no pages at all.
            if (rest > 0) {
                pageFragment = new RightsPageFragment();
                pageList = new ArrayList<>();
                for(int i = 0;i < rest;i++) {
                    pageList.add(listData.get(flag++));
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(),pageList);
                pageFragment.setArguments(bundle);
                fragments.add(pageFragment);
            }
        }

        return fragments;
    }

    /**
     * A null item is ignored. A selected package is added only if no entry with the same id
     * exists, and a deselected one is removed by id, so repeated events cannot create duplicates.
     */
    public void onEventMainThread(RightPackageHolder packageHolder) {
        EmployeeRightPackage packageInfo = packageHolder.getItem();
        if (packageInfo != null) {
            if (packageInfo.isSelected()) {
                if (!containsPackage(packageInfo)) {
                    selectedPackages.add(packageInfo);
                }
            }else{
                if (containsPackage(packageInfo)) {
                    removePackage(packageInfo);
                }
            }
        }
    }

    private void removePackage(EmployeeRightPackage packageInfo) {
        for(EmployeeRightPackage item : selectedPackages) {
            if (item.getId() == packageInfo.getId()) {
                // The break right after the removal stops the for-each loop before its iterator
                // sees the modified list, which would otherwise throw
                // ConcurrentModificationException.
                selectedPackages.remove(item);
                break;
            }
        }
    }

    /**
     * Flattens the rights of all given packages into one comma-separated string. Example: package
     * A with rights 3 and 5 and package B with right 7 build "3,5,7,", which is trimmed to
     * "3,5,7". Packages whose right list is null add nothing, and a null or empty result gives "".
     */
    private String joinRightIds(ArrayList<EmployeeRightPackage> listData) {

        String value = "";
        if (listData != null) {
            int packageSize = listData.size();

            StringBuffer buffer = new StringBuffer();
            EmployeeRightPackage packageInfo = null;
            for (int i = 0; i < packageSize; i++) {
                packageInfo = listData.get(i);
                ArrayList<EmployeeRight> list = packageInfo.getRightList();
                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {
                        buffer.append(list.get(j).getId()).append(",");
                    }
                }
            }

            value = buffer.toString();
        }

        //去除末尾逗号
        if (value.endsWith(",")) {
            value = value.substring(0,value.length() - 1);
        }

        return value;
    }

    private boolean containsPackage(EmployeeRightPackage packageInfo) {
        for(EmployeeRightPackage item : selectedPackages) {
            if (item.getId() == packageInfo.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == StoreResources.IdRes2.button_next) {
            String token = AppPreferences.getToken(getContext());
            if (!TextUtils.isEmpty(token)) {
                // An empty result, from no selection or from selected packages without rights,
                // dismisses without a request; with no token the click does nothing.
                if (!TextUtils.isEmpty(joinRightIds(selectedPackages))) {
                    // stallId is always passed as null from this call.
                    submitEmployeeRights(token,phone,joinRightIds(selectedPackages),null);
                }else{
                    dismiss();
                }


            }
        }
    }

    private void submitEmployeeRights(String token, String phone, String rightIds,String stallId) {
        if (getContext() != null) {
            // The request is sent only when the host is a BaseActivity; for any other host the
            // click has no effect.
            if (getContext() instanceof BaseActivity) {
                BaseActivity context = (BaseActivity) getContext();
                DataCallback callback = new DataCallback(null, context) {
                    @Override
                    public void onSuccess(IApiNetMode iApiNetMode, int responseCode) {
                        // Dismissing here triggers onDismiss, which posts the update event and
                        // passes selectedPackages to the listener.
                        RightsSelectDialog.this.dismiss();
                    }
                };
                ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).setEmployeeRightFirst(token,phone,rightIds,stallId);
            }
        }
    }
}
