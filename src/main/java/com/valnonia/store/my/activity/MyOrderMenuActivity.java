/*
 * Shows a list of sub-menu entries that reach the screen as a JSON array in the
 * "service_menu_list" URL parameter. initViews parses that array into ChirldMenuBean items and
 * then initAdapter hands them to a SubMenuAdapter. Tapping an enabled item opens the screen named
 * by its href through startClass.
 */
package com.valnonia.store.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.bean.store.my.ChirldMenuBean;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.store.R;
import com.valnonia.store.my.adapter.SubMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderMenuActivity extends ValnoNiaActivity {

    private RecyclerView menuList;

    private SubMenuAdapter adapter;

    private List<ChirldMenuBean> menuItems = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_my_order_new_menu;
    }

    @Override
    public void afterViews() {
        initViews();
    }

    private void initAdapter(){
        adapter = new SubMenuAdapter(this);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setHasFixedSize(true);
        // menuItems is either the empty default list or the parsed list, because initViews
        // finishes parsing before this runs.
        adapter.replaceAll(menuItems);
        menuList.setAdapter(adapter);
        setListener();
    }

    private void initViews() {
        titleBar.init(getString(R.string.my_order_menu_page_title), true);
        menuList = (RecyclerView) findViewById(R.id.lv_order_menu);

        HashMap<String, String> paramsMap = getUrlParam();
        // If the key is missing or fromJson returns null, menuItems stays empty and the list shows
        // no rows.
        if (paramsMap != null && paramsMap.containsKey("service_menu_list")) {
            List<ChirldMenuBean> tempList = JsonUtils.fromJson(paramsMap.get("service_menu_list"), new TypeToken<ArrayList<ChirldMenuBean>>() {
            });
            if (tempList != null) {
                menuItems = tempList;
            }
        }
        initAdapter();
    }

    public void setListener() {
        adapter.setOnItemClickListener(new OnItemClickListener<ChirldMenuBean>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ChirldMenuBean menuInfo, int position) {
                // Taps on disabled items are ignored; the adapter also shows those rows dimmed and
                // not clickable.
                if (menuInfo.isEnable()) {
                    startClass(menuInfo.getHrefUrl(), null);
                }
            }
        });
    }


}
