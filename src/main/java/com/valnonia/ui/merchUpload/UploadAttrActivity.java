/*
 * Shows a category's attribute groups for spec selection. onCreate parses cate_id, sends the
 * attribute-list request under GET_ALL_SHUXING and then builds an AttrListAdapter over the
 * still-empty attrItemInfos with a single "添加" action; the reply in handleMessage hands the
 * server's groups to that adapter. A GET_SHUXING message carries a JSON string that goes to the
 * adapter's changeData. Save only finishes, and the price and stock row opens a batch dialog that
 * reads the typed price.
 */
package com.valnonia.ui.merchUpload;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.upload.AttrInfo;
import com.valnonia.core.bean.upload.AttrItemInfo;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.merchUpload.adapter.DetailAdapter;
import com.valnonia.ui.merchUpload.adapter.AttrListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品规格选择页面
 */
public class UploadAttrActivity extends AbstractFragmentActivity implements View.OnClickListener {
    private ListView uploadSizeList;
    private ListView detailSizeList;
    private TextView saveView;
    private DetailAdapter detailAdapter;
    private AttrListAdapter attrAdapter;
    private RelativeLayout priceAndNumLayout;
    private EditText priceEdit;
    private EditText numEdit;
    private String priceText;
    private String cateId;
    /**
     * Parsed from cate_id only when it is non-empty.
     */
    private int cateIdNum;
    boolean selectable = false;

    boolean multiSelect = true;

    boolean editable = true;
    /**
     * actionNames gets its one entry, "添加", in initData and is passed to AttrListAdapter;
     * attrNames holds "颜色" and "尺寸".
     */
    private ArrayList<String> tabNames = new ArrayList<>();
    private ArrayList<String> actionNames = new ArrayList<>();
    private ArrayList<String> attrNames = new ArrayList<>();

    private String items;
    public void setItems(String items) {
        this.items = items;
    }
    public String getItems() {
        return items;
    }

    /**
     * Starts empty when handed to the adapter in initViews; the response replaces this field and
     * passes the new list through changeListViewData.
     */
    private ArrayList<AttrItemInfo> attrItemInfos = new ArrayList<>();

    /**
     * Two request codes told apart by msg.what in handleMessage; GET_ALL_SHUXING has the same
     * value as GET_SHUXING in UploadAttActivityNew.
     */
    private static final int GET_SHUXING = 100;
    private static final int GET_ALL_SHUXING = 555005;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_attr);
        initTitleBarWithTitle("商品规格");
        initData();
        // cateId is parsed in initData, so that must run first; the adapters are built only
        // in initViews, which runs after the request is sent.
        ApiClient.getInstance(this).getShuXingList(GET_ALL_SHUXING, cateId, handler);
        initViews();
    }

    @Override
    public void handleMessage(Message msg) {
        // A null ApiResponse or missing data is ignored without a message, and other what values
        // do nothing.
        super.handleMessage(msg);
        switch (msg.what) {
            case GET_SHUXING:
                // For GET_SHUXING the message object must be a String, or the cast throws
                // ClassCastException.
                String json = (String) msg.obj;
                attrAdapter.changeData(json);
                break;
            case GET_ALL_SHUXING:
                ApiResponse re = (ApiResponse) msg.obj;
                if (re != null) {
                    AttrInfo attrInfo = (AttrInfo) re.getData();
                    if (attrInfo != null) {
                        attrItemInfos = attrInfo.getArray();
                        attrAdapter.changeListViewData(attrItemInfos);
                    }
                }
                break;

        }

    }

    /**
     * 解析参数并初始化数据
     */
    private void initData() {
        // Without URL parameters cateId stays null and the request is sent with null.
        HashMap<String, String> params = getUrlParam();
        if (params != null) {
            cateId = params.get("cate_id");
            // isTextEmpty guards the parse, so a missing or empty cate_id leaves cateIdNum at 0;
            // "12" gives 12, while a non-numeric value throws NumberFormatException.
            if (!isTextEmpty(cateId)) {
                cateIdNum = Integer.parseInt(cateId);
            }
        }
        actionNames.add("添加");
        attrNames.add("颜色");
        attrNames.add("尺寸");
    }

    /**
     * 绑定控件并设置适配器
     */
    private void initViews() {
        uploadSizeList = (ListView) findViewById(R.id.upload_size_list);
        detailSizeList = (ListView) findViewById(R.id.detail_size_list);
        priceAndNumLayout = (RelativeLayout) findViewById(R.id.price_and_num_rl);
        priceAndNumLayout.setOnClickListener(this);
        detailSizeList.setAdapter(detailAdapter);
        FragmentManager fm = getSupportFragmentManager();
        // The adapter gets the support FragmentManager and this activity along with the groups and
        // actions.
        attrAdapter = new AttrListAdapter(attrItemInfos, actionNames, fm, this);
        uploadSizeList.setAdapter(attrAdapter);
        saveView = (TextView) findViewById(R.id.tv_save);
        saveView.setOnClickListener(this);
    }

    @Override
    public void onEventMainThread(Object e) {
        super.onEventMainThread(e);
        // Every event is cast to EventBusObject; null events and any type other than 51029 return
        // at once.
        EventBusObject obj = (EventBusObject) e;
        if (obj == null || obj.getType() != 51029) {
            return;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Save closes the page without posting anything.
            case R.id.tv_save:
                //获取设置面板中的数据，保存
                finish();
                break;
            case R.id.price_and_num_rl:
                //弹出一个对话框用来输入价格和库存
                showBatchDialog();
                break;
        }
    }

    private void showBatchDialog() {
        // A fresh dialog view each time; priceEdit and numEdit are looked up only when OK is
        // pressed, and priceText then keeps the price as typed.
        View dialogView = this.getLayoutInflater().inflate(R.layout.together_dialog, (ViewGroup) findViewById(R.id.request_dialog));

        new AlertDialog.Builder(this).setTitle("批量设定").setView(dialogView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // 点击确认，读取对话框中的价格输入
                        dialog.dismiss();
                        priceEdit = (EditText) dialogView.findViewById(R.id.et_price);
                        numEdit = (EditText) dialogView.findViewById(R.id.et_num);
                        priceText = priceEdit.getText().toString();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // 对话框消失
                        dialog.dismiss();
                    }
                }).show();

    }


    /**
     * Sizes listView to fit every row of attrAdapter, not of the passed list's own adapter: each
     * row is measured, heights are summed, and 20px plus one divider per gap is added. Example:
     * three 100px rows with 2px dividers give 300 + 20 + 4 = 324px; with no rows the result is 20
     * minus one divider height. The list's layout params must be MarginLayoutParams for the margin
     * cast.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        if (attrAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < attrAdapter.getCount(); i++) {
            View listItem = attrAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + 20 + (listView.getDividerHeight() * (attrAdapter.getCount() - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 10, 0, 5);
        listView.setLayoutParams(params);
    }
}
