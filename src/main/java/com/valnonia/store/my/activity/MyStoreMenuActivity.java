/*
 * Shows the store sub-menu from a "service_menu_list" JSON parameter, in the same way as the order
 * menu. The adapter uses type 1, so no row shows a count, and a text line shows the app version.
 * On a first visit, showtopTip sets up a one-time guide that highlights the title; removing the
 * guide stores a flag that stops it being built again. showtopTip runs before initAdapter, and
 * close() removes the guide if one was created.
 */
package com.valnonia.store.my.activity;

import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.highlight.HighLight;
import com.valnonia.component.widgets.highlight.interfaces.HighLightInterface;
import com.valnonia.component.widgets.highlight.position.OnBaseCallback;
import com.valnonia.component.widgets.highlight.shape.OvalLightShape;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.bean.store.my.ChirldMenuBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.DeviceInfoUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.store.R;
import com.valnonia.store.my.adapter.SubMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyStoreMenuActivity extends ValnoNiaActivity implements View.OnClickListener {

    private RecyclerView menuList;
    private TextView visionText;

    private SubMenuAdapter adapter;

    private List<ChirldMenuBean> menuItems = new ArrayList<>();
    private HighLight highLight;

    @Override
    public int getViewId() {
        return R.layout.activity_my_store_new_menu;
    }

    @Override
    public void afterViews() {
        initViews();
    }

    private void initAdapter(){
        adapter = new SubMenuAdapter(this);
        // Type 1 hides the count badge on every row, including the rows after the first that the
        // default type would show.
        adapter.setType(1);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setHasFixedSize(true);
        adapter.replaceAll(menuItems);
        menuList.setAdapter(adapter);
        setListener();
    }

    private void initViews() {
        titleBar.init(getString(R.string.my_store_menu_page_title), true);
        menuList = (RecyclerView) findViewById(R.id.lv_store_menu);
        visionText = (TextView)findViewById(R.id.tv_vision_num);
        // The version name is appended directly to the my_vision_title string.
        visionText.setText(getString(R.string.my_vision_title) + DeviceInfoUtils.getVersionName(this));

        HashMap<String, String> paramsMap = getUrlParam();
        if (paramsMap != null && paramsMap.containsKey("service_menu_list")) {
            List<ChirldMenuBean> tempList = JsonUtils.fromJson(paramsMap.get("service_menu_list"), new TypeToken<ArrayList<ChirldMenuBean>>() {
            });
            if (tempList != null) {
                menuItems = tempList;
            }
        }
        showtopTip();
        initAdapter();
    }

    public void setListener() {
        adapter.setOnItemClickListener(new OnItemClickListener<ChirldMenuBean>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ChirldMenuBean menuInfo, int position) {
                if (menuInfo.isEnable()) {
                    startClass(menuInfo.getHrefUrl(), null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 显示topTips
     */
    public void showtopTip() {
        int temp = AppPreferences.getMyStoreMenuGuide(getContext());
        // A stored value of 0 means the guide has not yet been dismissed; any other value skips
        // it, which leaves highLight null.
        if (temp == 0) {
            highLight = new HighLight(getContext())
                    .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                        @Override
                        public void onLayouted() {
                            // The highlight is added only in the layout callback, because it needs
                            // the measured position of the title text.
                            highLight.addHighLight(titleBar.getTitleText(), R.layout.info_single_tip, new OnBaseCallback() {
                                @Override
                                public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                    // The tip's top margin is the bottom edge of the title (top
                                    // plus height) plus 10dp. For example, with a title at top 40
                                    // and height 30 on a density-2 screen, the margin is 40 + 30 +
                                    // 20 = 90 px.
                                    marginInfo.topMargin = rectF.top + rectF.height() + DensityUtils.dip2px(getContext(), 10);
                                }
                            }, new OvalLightShape());
                            highLight.show();
                            // The tip's text view is looked up in the highlight view after show()
                            // and given the guide message.
                            TextView tv = (TextView) highLight.getHightLightView().findViewById(R.id.id_tv_tip);
                            tv.setText(getString(R.string.guide_my_storemenu_tip));
                        }
                    })
                    .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            // Storing 1 when the guide is removed stops showtopTip from building
                            // it on later visits.
                            AppPreferences.setMyStoreMenuGuide(getContext(), 1);
                        }
                    });
        }
    }

    /**
     * Takes a View, so it can be bound as a layout click handler; the null check covers visits
     * where the guide was never built.
     */
    public void close(View view) {
        if (highLight != null) {
            highLight.remove();
        }
    }


}
