/*
 * Lists a stall's product categories and opens the product list either for one category or for all
 * of them. initViews reads stallsId from the URL parameters and wires the "all" button. initData
 * attaches an adapter to an initially empty category list and requests the categories.
 * handleMessage then swaps in the list returned under what code 3002, and each click passes
 * stallsId on to MainProListActivity.
 */
package com.valnonia.ui.home.market;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.bean.StallCategories;
import com.valnonia.core.bean.StallCategory;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * 档口商品分类
 */
public class MainProClassActivity extends AbstractFragmentActivity {

	private static final String ALL_KEY = "all";
	//本类的上下文
	private Context context;

	//请求分类的接口
	private HttpUtilsHelp storeClassRequest;

	//请求分类的结果
	private StallCategories categories;

	//商品分类列表
	private MyListView listView;

	//商品分类列表Adapter
	private CommonAdapter<StallCategory> categoryAdapter;

	//单个StallID
	private String stallsId;

	private TextView allButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_class_layout);
		initTitleBarWithTitle("档口分类");
		// initViews must run first: it binds the views and reads stallsId, which
		// initData and the request both use.
		initViews();
		initData();
	}

	/**
	 * 必须进行的操作
	 */
	private void initViews() {
		this.context = this;
		// The empty holder gives the adapter a starting list before any response arrives.
		categories = new StallCategories();
		allButton = (TextView)findViewById(R.id.store_class_all);
		listView = (MyListView) findViewById(R.id.store_class_lv);
		storeClassRequest = new HttpUtilsHelp(context);
		HashMap<String, String> map = getUrlParam();
		//获取stallID
		if(map.containsKey("stallsId")){
			stallsId = map.get("stallsId");
			//获取不到stallID直接返回
			if(TextUtils.isEmpty(stallsId) || stallsId.equals("null")){
				ToastUtils.toastShow(context, getResources()
						.getString(R.string.store_error2));
				// Returning here skips the click binding, but initData still runs from
				// onCreate and still sends the request.
				return;
			}
		}else{
			// With no stallsId key the error toast is shown, but the "all" button is still wired,
			// with stallsId null.
			ToastUtils.toastShow(context, getResources()
					.getString(R.string.store_error2));
		}

		allButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//统计“全部商品分类”按钮点击事件
				AnalyticsHelper.onEventSearchClick("searchByCate", context, context.getResources().getString(R.string.MainProClassActivity), "searchInStal", null);
				// Opens the product list with "product" set to "all" plus the stall id; a category
				// click below sends "lableId" instead.
				startClass(R.string.MainProListActivity, getHashObj("product", "all", "stallsId", stallsId));
			}
		});
	}

	/**
	 * 初始化UI
	 */
	private void initData() {
		categoryAdapter = new CommonAdapter<StallCategory>(getApplicationContext(),
				categories.getStallCategories(),
				R.layout.store_class_item) {
			@Override
			public void convert(final ViewHolder helper, final StallCategory item) {
				helper.setText(R.id.store_class_first_name,
						item.getName());
				//分类点击事件
				helper.getView(R.id.store_class_first_name).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
							// Passes the category's tag id as lableId, together with the stall id.
							startClass(R.string.MainProListActivity, getHashObj("lableId", item.getTagId(), "stallsId", stallsId));

					}
				});
			}

		};
		listView.setAdapter(categoryAdapter);

		//请求分类数据
		requestStoreClass();

	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The dialog from requestStoreClass is closed for every message, whatever its code.
		closeDialog();
		switch (msg.what) {
			case 3002:
				//获取分类
				categories = (StallCategories) ((ApiResponse) msg.obj).getData();
				// A null result sets categories to null but leaves the adapter showing its
				// previous list.
				if (categories != null) {
					categoryAdapter.changeDataUi(categories.getStallCategories());

				}
				break;

			default:
				break;
		}
	}

	/**
	 * 请求分类接口
	 */
	private void requestStoreClass() {
		showDialog();
		ApiClient.getInstance(context).getStoreClass(handler, stallsId);
	}

}
