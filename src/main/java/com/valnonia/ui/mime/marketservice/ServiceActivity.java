/*
 * Shows a grid of eight service tiles, each made of a drawable and a label that initServiceList
 * adds before the adapter is built from the list. Only the first tile does anything: it starts the
 * screen named by R.string.PayPropertyRecord and logs an analytics event. Every other tile shows
 * the same fixed toast.
 */
package com.valnonia.ui.mime.marketservice;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valnonia.R;
import com.valnonia.component.widgets.LineGridView;
import com.valnonia.core.bean.LogoEntity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends AbstractFragmentActivity {

	private LineGridView gridView;
	private ServiceGridAdapter serviceAdapter;
	private List<LogoEntity> serviceList = new ArrayList<LogoEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_main);
		initTitleBarWithTitle(getString(R.string.my_service));
		// The list must be filled here, before the adapter below is built from it.
		initServiceList();
		gridView = (LineGridView) findViewById(R.id.id_gv_main);
		// ColorDrawable(0) is fully transparent, so tapping a tile draws no highlight.
		gridView.setSelector(new ColorDrawable(0));
		serviceAdapter = new ServiceGridAdapter(this, serviceList);
		gridView.setAdapter(serviceAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position follows serviceList order, so 0 is the img1 tile, the first one added.
				if (position == 0) {
					startClass(R.string.PayPropertyRecord, null);
					AnalyticsHelper.onEventShowFragment("click_propertybill", ServiceActivity.this);
				} else {
					ToastUtils.toastShow(ServiceActivity.this, "正在开发中");
				}

			}
		});
	}

	private void initServiceList() {
		serviceList.add(new LogoEntity(R.drawable.img1, getString(R.string.my_service1)));
		serviceList.add(new LogoEntity(R.drawable.img2, getString(R.string.my_service2)));
		serviceList.add(new LogoEntity(R.drawable.img3, getString(R.string.my_service3)));
		serviceList.add(new LogoEntity(R.drawable.img4, getString(R.string.my_service4)));
		serviceList.add(new LogoEntity(R.drawable.img5, getString(R.string.my_service5)));
		serviceList.add(new LogoEntity(R.drawable.img6, getString(R.string.my_service6)));
		serviceList.add(new LogoEntity(R.drawable.img7, getString(R.string.my_service7)));
		serviceList.add(new LogoEntity(R.drawable.img8, getString(R.string.my_service8)));
	}

}
