/*
 * Shows the user's saved addresses, capped at ten, and reloads them whenever an add, delete or
 * edit event arrives. The add button opens AddAddressActivity with tag "0". Selecting an item
 * opens the same screen with tag "1" and the address as JSON. When type is
 * "from_corfirm_new_activity", tapping an address other than originalAddressId posts an
 * "address_update" event and closes the screen. The fields currentAddressId, originalAddressId and
 * type come from loadExtraBundle. lastEvent holds the latest list event until the next successful
 * load consumes it.
 */
package com.valnonia.account.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.valnonia.account.AccountResources;
import com.valnonia.account.address.adapter.AddressAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.api3.AddressApiImpl;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.address.AddressListData;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.TypeAddressBean;
import com.valnonia.core.utils.JsonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

import symelin.OnRecycleItemClickListener;

public class AddressListFragment extends LinearPagedListFragment implements View.OnClickListener, ItemSelectListener<Address>, OnRecycleItemClickListener<Address> {
    private Button addButton;
    private String currentAddressId,originalAddressId;
    /**
     * Set to true by most paths in onSuccess; resolveSelection and a tap on the original address
     * can set it to false.
     */
    private boolean hasSelection=true;
    /**
     * Kept only until the next successful load whose original address is still in the list, where
     * resolveSelection reads and clears it.
     */
    private TypeAddressBean lastEvent;
    private String type;

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter receives currentAddressId and type as they stand when this is called, plus
        // this fragment as both the select and click listener.
        return new AddressAdapter(getContext(), currentAddressId,type, this,this,retryClickListener);
    }

    @Override
    protected int getListViewId() {
        return AccountResources.Id.recycle_list_view;
    }

    @Override
    public int getViewId() {
        return AccountResources.Layout.fragment_address_list;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle extra=null;
        // A fresh start reads the fragment arguments; after recreation the values come from the
        // nested bundle stored under ActivityExtraKey.BUNDLE.
        if(savedInstanceState==null){
            extra=getArguments();
        }else {
            extra=savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        // With no bundle, the three fields keep their current values, which are null on a first
        // creation.
        if(extra!=null){
            originalAddressId=extra.getString("originalAddressId");
            currentAddressId=extra.getString("currentAddressId");
            type=extra.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys that loadExtraBundle reads back.
        bundle.putString("originalAddressId", originalAddressId);
        bundle.putString("currentAddressId", currentAddressId);
        bundle.putString("type", type);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        addButton = (Button) findViewById(AccountResources.Id.add_address);
        super.afterViews();
        addButton.setOnClickListener(this);
        // The whole list arrives in one request, so paging is switched off.
        recycleView.setNoMore(true);
    }

    @Override
    protected void loadListData(final boolean showDialog) {
        String token = getToken();
        DataCallback<AddressListData> dataCallback = new DataCallback<AddressListData>(
                new AddressListData(), this) {
            @Override
            public void onSuccess(AddressListData result, int tag) {
                ((InitDataAdapter) adapter).initData(true);
                // Every successful load clears the adapter and the layout manager's views first,
                // so the list is replaced rather than appended to.
                updateFootState(false);
                recycleView.setNoMore(true);
                pageIndex++;
                adapter.removeAll();
                recycleView.getLayoutManager().removeAllViews();
                if (result != null) {
                    ArrayList<Address> userAddresses = result.getUserAddress();
                    if (null != userAddresses && userAddresses.size() > 0) {

                        // Only the first ten entries are shown; with 12 addresses, indexes 0 to 9
                        // are added and the last two are dropped.
                        if(userAddresses.size()>10){
                            for(int i=0;i<10;i++){
                                adapter.add(userAddresses.get(i));
                            }
                        }
                        else{
                            adapter.addAll(userAddresses);
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty or missing list leaves no current address.
                        hasSelection=true;
                        currentAddressId="";
                    }
                }else {
                    hasSelection=true;
                    currentAddressId="";
                }
                // The add button is hidden once ten addresses are listed, matching the display
                // cap.
                if(adapter.getListSize()>=10){
                    addButton.setVisibility(View.GONE);
                }else {
                    addButton.setVisibility(View.VISIBLE);
                }
                // If the original address is gone (or its id is empty), the first row becomes
                // current; for a list [7, 9], currentAddressId becomes "7", and for an empty list
                // it becomes "". Otherwise resolveSelection decides hasSelection.
                if(!containsAddressId(originalAddressId)){
                    if(adapter.getListSize()>0){
                        hasSelection=true;
                        Address firstAddress=(Address)adapter.getList().get(0);
                        currentAddressId=String.valueOf(firstAddress.getId());
                    }else {
                        hasSelection=true;
                        currentAddressId="";
                    }
                }else {
                    resolveSelection();
                }
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                // Ends both the load-more and the pull-to-refresh indicators.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                // Shows the no-network state with a reload label.
                showErrorState(AccountResources.DrawableRes2.no_network, getString(AccountResources.String.no_network), "重新加载");

            }
        };
        dataCallback.setNeedDialog(showDialog);
        AddressApiImpl addressApi = new AddressApiImpl(dataCallback);
        addressApi.getAddressList(token);
    }

    /**
     * Each of the three list-change types triggers a reload; every event, of any type, is kept in
     * lastEvent for resolveSelection.
     */
    public void onEventMainThread(TypeAddressBean typeAddressBean) {
        if(TextUtils.equals(typeAddressBean.getType(),"address_list_add")){
            recycleView.refresh();
        }else if(TextUtils.equals(typeAddressBean.getType(),"address_list_delete")){
            recycleView.refresh();
        }else if(TextUtils.equals(typeAddressBean.getType(),"address_list_edtior")){
            recycleView.refresh();
        }
        lastEvent = typeAddressBean;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == AccountResources.Id.add_address){
            startClass(AccountResources.String.AddAddressActivity, getHashObj(new String[]{"tag", "0"}));
        }

    }

    @Override
    public void itemSelect(Address obj) {
        String json = JsonUtils.toJson(obj);
        startClass(AccountResources.String.AddAddressActivity, getHashObj(new String[]{"tag", "1", "entity", json}));
    }

    @Override
    public void onRecycleItemClick(Address data, int position) {
        if(TextUtils.equals(type, "from_corfirm_new_activity")){
            // A tap on the original address only sets hasSelection to false and leaves the screen
            // open.
            if(!TextUtils.equals(originalAddressId,data.getId())){
                currentAddressId=data.getId();
                ((AddressAdapter) adapter).setAddressId(currentAddressId);
                hasSelection = true;
                if(TextUtils.equals(type, "from_corfirm_new_activity") && hasSelection){
                    // The event is posted before finishing, so listeners receive the newly chosen
                    // id.
                    postAddressUpdate();
                }
                getActivity().finish();
            }else{
                hasSelection = false;
            }
        }
    }

    private void postAddressUpdate() {
        TypeAddressBean typeAddressBean = new TypeAddressBean();
        typeAddressBean.setType("address_update");
        typeAddressBean.setAddressId(currentAddressId);
        // The event carries the type "address_update" and the current id on the default EventBus.
        EventBus.getDefault().post(typeAddressBean);
    }
    /**
     * 解析选中状态,当从新建或查看界面返回时，有些情况需要切换选中
     */
    private void resolveSelection(){
        // hasSelection ends up true only when the last event was not an add and carried the
        // original address id; for example, an edit event for originalAddressId gives true. With
        // no stored event it gives false. Clearing lastEvent stops a stale event from affecting
        // later loads.
        boolean switchSelection=false;
        if(lastEvent!=null){
            if(TextUtils.equals(lastEvent.getType(),"address_list_add")) {
                //添加一个当前地址
                switchSelection=false;
            } else {
                switchSelection=TextUtils.equals(lastEvent.getAddressId(),originalAddressId);
            }
        }
        hasSelection=switchSelection;
        lastEvent=null;
    }
    private boolean containsAddressId(String addressId){
        ArrayList adapterList=adapter.getList();
        // A null list or an empty id counts as not found; otherwise each listed address id is
        // compared with equals.
        if(adapterList==null || TextUtils.isEmpty(addressId)){
            return false;
        }
        Iterator<Address> iterator = adapterList.iterator();
        while (iterator.hasNext()){
            if(addressId.equals(iterator.next().getId())){
                return true;
            }
        }
        return false;
    }
}
