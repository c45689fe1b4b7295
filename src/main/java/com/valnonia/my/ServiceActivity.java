/*
 * Shows a grid of eight fixed service tiles built from drawable and string resources. Only the
 * first tile opens the property bill screen, through startClass with the PayPropertyRecord string
 * resource; every other tile shows a "still in development" toast.
 */
package com.valnonia.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valnonia.R;
import com.valnonia.entity.LogoEntity;
import com.valnonia.my.adapter.MarketServiceAdapter;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.component.widgets.LineGridView;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends AbstractFragmentActivity {

    private MarketServiceAdapter mAdapter;
    private List<LogoEntity> mDatas = new ArrayList<LogoEntity>();
    private LineGridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_main);
        initActionBar(getString(R.string.my_service));
        // Fills mDatas before the adapter is built around that same list.
        initDatas();

        mGridView = (LineGridView) findViewById(R.id.id_gv_main);
        // A transparent selector removes the default highlight when a tile is pressed.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new MarketServiceAdapter(this, mDatas);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 is the first entry that initDatas adds, so reordering that list
                // changes which tile opens the bill screen.
                if (position == 0) {
                    startClass(R.string.PayPropertyRecord, null);
                    UMStatisticalAgent.onEventShowFragment("click_propertybill", ServiceActivity.this);
                } else {
                    ToastUtils.toastShow(ServiceActivity.this, "正在开发中");
                }
            }
        });
    }

    /**
     * Adds eight entries, and the order they are added in gives the grid positions.
     */
    private void initDatas() {
        mDatas.add(new LogoEntity(R.drawable.img1, getString(R.string.my_service1)));
        mDatas.add(new LogoEntity(R.drawable.img2, getString(R.string.my_service2)));
        mDatas.add(new LogoEntity(R.drawable.img3, getString(R.string.my_service3)));
        mDatas.add(new LogoEntity(R.drawable.img4, getString(R.string.my_service4)));
        mDatas.add(new LogoEntity(R.drawable.img5, getString(R.string.my_service5)));
        mDatas.add(new LogoEntity(R.drawable.img6, getString(R.string.my_service6)));
        mDatas.add(new LogoEntity(R.drawable.img7, getString(R.string.my_service7)));
        mDatas.add(new LogoEntity(R.drawable.img8, getString(R.string.my_service8)));
    }
}
