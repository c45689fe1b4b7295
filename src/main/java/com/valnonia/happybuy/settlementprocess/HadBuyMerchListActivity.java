/*
 * Shows a read-only list of purchased goods, grouped by merchant entry and parsed from the JSON
 * URL parameter hadBuy. The adapter is first built over an empty list, then given the parsed
 * groups. Before the adapter gets them, groups of goodType 2 have their free gifts appended to
 * their goods, marked with gift show type 1. All groups are then expanded, and group clicks are
 * consumed so the groups stay open.
 */
package com.valnonia.happybuy.settlementprocess;

import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.component.widgets.MyExpandableListView;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.settlementprocess.adapter.SettlementGoodsAdapter;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;
import com.valnonia.happybuylibs.bean.pay.PayMerchs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HadBuyMerchListActivity extends HappyBuyActivity{
    private MyExpandableListView listView;
    private SettlementGoodsAdapter adapter;

    private ArrayList<PayMerchs> merchs;

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_merchhadbuy_hb;
    }

    @Override
    public void afterViews() {
        titleBar.init("\u5546\u54c1\u6e05\u5355",true);
        // Starts with an empty list so initAdapter can build the adapter before any parameter is
        // parsed.
        merchs = new ArrayList<>();
        initListView();
        initAdapter();

        HashMap<String,String> map = getUrlParam();
        if(map.containsKey("hadBuy")){
            // Replaces the placeholder list with the parsed groups. fillFreeGifts and
            // expandAllGroups both skip a null result.
            merchs = JsonUtils.fromJson(map.get("hadBuy"),new TypeToken<ArrayList<PayMerchs>>(){});
            fillFreeGifts(merchs);
            adapter.updateData(merchs);
            expandAllGroups(merchs);
        }
    }

    private void fillFreeGifts(ArrayList<PayMerchs> merchs) {
        if(merchs != null && merchs.size() > 0){
            for(int i = 0; i < merchs.size(); i++){
                PayMerchs group = merchs.get(i);
                if(group != null && group.getGoodType() == 2){
                    ArrayList<CartGoodsEntity> freeGifts = group.getFreegifts();
                    List<CartGoodsEntity> list = new ArrayList<CartGoodsEntity>();
                    ArrayList<CartGoodsEntity> childs = group.getGoods();
                    // Gifts are merged only when StringUtils2.ListNotNull accepts both the goods
                    // list and the gift list.
                    if(StringUtils2.ListNotNull(childs) && StringUtils2.ListNotNull(freeGifts)){
                        for(int j = 0; j < freeGifts.size(); j++){
                            CartGoodsEntity child = freeGifts.get(j);
                            // Marks the gift entity in place, so the adapter can tell gifts apart
                            // from bought goods.
                            child.setGiftShowType(1);
                            list.add(child);
                        }
                        // Appends the gifts after the group's own goods. For example, 2 goods and
                        // 1 gift give 3 children, and the gift comes last.
                        childs.addAll(list);
                    }
                }
            }
        }
    }

    private void initListView() {
        listView =(MyExpandableListView) findViewById(AppResources.ResId.mExpandListView);
    }

    private void initAdapter() {
        adapter = new SettlementGoodsAdapter((HappyBuyActivity) getActivity(), merchs);
        listView.setAdapter(adapter);

        // 分组始终展开，拦截点击
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the click, so a group never collapses.
                return true;
            }
        });
    }

    private void expandAllGroups(List<PayMerchs> list)
    {
        if(list != null && list.size() > 0)
        {
            for(int i = 0; i < list.size(); i++)
            {
                // Expands every group by index. This has to run after updateData so each index
                // exists in the adapter.
                listView.expandGroup(i);
            }
        }
    }
}
