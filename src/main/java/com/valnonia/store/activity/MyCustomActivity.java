/*
 * Hosts MyCustomFragment in the female_content container and offers a drop-down filter of customer
 * types from the title bar's more icon. Picking a row stores its type code, marks the row selected
 * in the adapter, retitles the bar with that type's label and posts a NickNameBean carrying the
 * code over EventBus. The title listener set in afterViews uses typeMenu, which initTypeMenu
 * creates right after in the same call, so the menu exists before any tap.
 */
package com.valnonia.store.activity;

import android.view.View;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.moduleBean.store.CustomerType;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.CustomerTypeAdapter;
import com.valnonia.store.adapter.PopMenuWindow;
import com.valnonia.store.event.NickNameBean;
import com.valnonia.store.fragment.MyCustomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户
 *
 */
public class MyCustomActivity extends ValnoNiaActivity {
    private CustomerTypeAdapter typeAdapter;
    private PopMenuWindow typeMenu;
    /**
     * Empty for the all-types row, otherwise "1" to "4" as listed by buildCustomerTypes.
     */
    private String customerType = "";
    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_mycustom;
    }

    @Override
    public void afterViews() {
        // The more icon opens typeMenu below the view that was tapped.
        this.titleBar.init("\u6211\u7684\u5ba2\u6237", true, StoreResources.DrawableRes2.more_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeMenu.showAsDropDown(v);
            }
        });
        MyCustomFragment fragment = new MyCustomFragment();
        replace(StoreResources.IdRes2.female_content, fragment);
        initTypeMenu();
    }
    private void initTypeMenu(){
        typeAdapter = new CustomerTypeAdapter(this.getContext());
        typeMenu = new PopMenuWindow(this.getContext());
        typeAdapter.replaceData(buildCustomerTypes());
        typeMenu.setAdapter(typeAdapter);
        typeMenu.setOnItemClick(new PopMenuWindow.OnItemSelectListener<CustomerType>() {
            @Override
            public void selectItem(CustomerType model, int selectIndex) {
                // selectIndex is the row position in the list built by buildCustomerTypes. For
                // example, index 3 sets the code "3".
                typeAdapter.setSelectPostion(selectIndex);
                // Each branch calls titleBar.init again with the new title and a listener that
                // reopens the same menu.
                if(selectIndex == 0){
                    customerType = "";
                    MyCustomActivity.this.titleBar.init("\u6211\u7684\u5ba2\u6237",true,StoreResources.DrawableRes2.more_icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            typeMenu.showAsDropDown(v);
                        }
                    });
                }else if (selectIndex == 1){
                    customerType = "1";
                    MyCustomActivity.this.titleBar.init("\u6211\u7684\u5ba2\u6237(\u5927\u5ba2\u6237)", true, StoreResources.DrawableRes2.more_icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            typeMenu.showAsDropDown(v);
                        }
                    });
                }else  if (selectIndex == 2){
                    customerType = "2";
                    MyCustomActivity.this.titleBar.init("\u6211\u7684\u5ba2\u6237(\u7ecf\u9500\u5546)", true, StoreResources.DrawableRes2.more_icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            typeMenu.showAsDropDown(v);
                        }
                    });
                }else if (selectIndex == 3){
                    customerType = "3";
                    MyCustomActivity.this.titleBar.init("\u6211\u7684\u5ba2\u6237(\u5206\u9500\u5546)", true, StoreResources.DrawableRes2.more_icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            typeMenu.showAsDropDown(v);
                        }
                    });
                }else if (selectIndex == 4){
                    customerType = "4";
                    MyCustomActivity.this.titleBar.init("\u6211\u7684\u5ba2\u6237(\u65b0\u5546\u6237)", true, StoreResources.DrawableRes2.more_icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            typeMenu.showAsDropDown(v);
                        }
                    });
                }

                // This is posted after every selection. An index above 4 keeps the previous code
                // and still posts it.
                EventBusUtils.post(new NickNameBean(customerType));
            }
        });
    }

    /**
     * The order must stay in step with the selectIndex branches: position 0 carries an empty code,
     * and positions 1 to 4 carry codes "1" to "4".
     */
    private List<CustomerType> buildCustomerTypes(){
        List<CustomerType> typeList = new ArrayList<CustomerType>();
        CustomerType all = new CustomerType("","\u5168\u90e8");
        typeList.add(all);

        CustomerType city = new CustomerType(String.valueOf(1),"\u5927\u5ba2\u6237");
        typeList.add(city);

        CustomerType region = new CustomerType(String.valueOf(2),"\u7ecf\u9500\u5546");
        typeList.add(region);
        CustomerType region1 = new CustomerType(String.valueOf(3),"\u5206\u9500\u5546");
        typeList.add(region1);
        CustomerType region2 = new CustomerType(String.valueOf(4),"\u65b0\u5546\u6237");
        typeList.add(region2);

        return typeList;
    }
}
