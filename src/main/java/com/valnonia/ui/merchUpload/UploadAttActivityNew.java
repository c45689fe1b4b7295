/*
 * Lets the user pick product spec values and set a price and stock for each spec combination, then
 * posts the resulting SerialInfo list on EventBus as type 51029 and finishes. onCreate reads the
 * URL parameters (an optional EditAttrS entity as JSON, cate_id and quote_mode), requests the
 * category's attribute list, and builds a SizeAdapter for the attribute groups and a DetailAdapter
 * for the spec rows. The attribute list arrives later in handleMessage, which merges it with the
 * edit data and refreshes the size adapter. The serialInfos field is the shared working list: size
 * adapter clicks and edit data replace it, the batch dialog edits its entries, and save checks and
 * posts it. Quote mode hides prices and skips the price check.
 */
package com.valnonia.ui.merchUpload;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.ImageEditText;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.upload.AttrDetialInfo;
import com.valnonia.core.bean.upload.AttrInfo;
import com.valnonia.core.bean.upload.AttrItem;
import com.valnonia.core.bean.upload.AttrItemInfo;
import com.valnonia.core.bean.upload.EditAttrS;
import com.valnonia.core.bean.upload.SerialInfo;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.merchUpload.adapter.DetailAdapter;
import com.valnonia.ui.merchUpload.adapter.SizeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 商品上传片属性值选择页面
 */
public class UploadAttActivityNew extends AbstractFragmentActivity implements View.OnClickListener {
    //商品属性列表控件
    private ListView uploadSizeList, detailSizeList;
    private TextView saveView, settingView;
    //报价模式下隐藏价格输入框
    private boolean quoteModeOn = false, saveAllowed = false;
    //传递的实体数据
    EditAttrS editAttr;
    /**
     * Rebound to the fields of a freshly inflated dialog view each time showBatchDialog runs; the
     * dialog's OK handler reads them through these fields.
     */
    private EditText priceEdit, numEdit;
    //商品属性适配器和详细属性适配器
    private SizeAdapter sizeAdapter;
    private DetailAdapter detailAdapter;
    /**
     * Attribute groups shown by sizeAdapter; starts empty and is replaced by the server's list in
     * handleMessage, which then fills each group's nested selection from editAttr.
     */
    private ArrayList<AttrItemInfo> attrItems = new ArrayList<>();
    /**
     * Rebuilt from scratch on every transferSiToAttrItem call, which also returns this same list.
     */
    ArrayList<AttrItemInfo> attrItemInfos;
    private ArrayList<AttrDetialInfo> attrDetails = new ArrayList<>();
    //若不为空，即为编辑，从EditAttrS传进来的
    private ArrayList<SerialInfo> serialInfos;
    /**
     * Request code passed to getShuXingList and matched against msg.what in handleMessage.
     */
    private static final int GET_SHUXING = 555005;
    private String priceText;
    /**
     * Raw digit-only strings from the batch dialog; either may be empty when the user leaves that
     * field blank.
     */
    private String batchPrice, batchStock;
    /**
     * Refreshed from the size adapter on each item click.
     */
    private ArrayList<String> nameList;
    /**
     * Filled in parseParams with a single "添加" tag view from createTagView.
     */
    private ArrayList<TextView> tagViews;
    private AttrDetialInfo attrDetail;
    /**
     * quoteMode is the raw quote_mode parameter; cateId is sent with the attribute request and
     * stays null when cate_id is absent.
     */
    private String quoteMode, cateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout when the soft keyboard opens.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_attr);
        initTitleBarWithTitle("商品规格");
        //获取控件
        bindViews();
        //获得传递的参数
        parseParams();

        // parseParams must come first because initSizeAdapter hands quoteModeOn to the
        // DetailAdapter constructor, and bindViews must come before setAdapters, which needs the
        // two list views.
        initSizeAdapter();
        setAdapters();

        // Runs with the attrItems list as it stands now; handleMessage repeats the group-building
        // step once the server's list arrives.
        parseEditAttr();
        //根据报价模式设置是否显示设置价格textView
        applyQuoteMode();
    }

    /**
     * 编辑解析传递过来的EditAttrS实体
     */
    private void parseEditAttr() {
        // 首先获取attrItems
        buildAttrItemsFromEdit(editAttr);
        // 如果存在商品详情
        loadSerialsFromEdit(editAttr);
    }

    /**
     * Pushes the current flag into the adapter's field and redraws, in addition to the value given
     * to its constructor.
     */
    private void applyQuoteMode() {
        // 根据报价模式隐藏设置，
        detailAdapter.quoteMode = quoteModeOn;
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        uploadSizeList = (ListView) findViewById(R.id.upload_size_list);
        detailSizeList = (ListView) findViewById(R.id.detail_size_list);
        settingView = (TextView) findViewById(R.id.setting_tv);
        settingView.setOnClickListener(this);
        saveView = (TextView) findViewById(R.id.tv_save);
        saveView.setOnClickListener(this);
    }

    /**
     * 适配器设置
     */
    private void setAdapters() {
        // Both list views and both adapters must already exist, so this follows bindViews and
        // initSizeAdapter.
        uploadSizeList.setAdapter(sizeAdapter);
        detailSizeList.setAdapter(detailAdapter);
    }

    /**
     * sizeAdapter的初始化
     */
    private void initSizeAdapter() {
        // The adapter starts with the attrItems list as it is now, empty unless already replaced;
        // handleMessage later supplies the server list through changeData.
        sizeAdapter = new SizeAdapter(this, attrItems, null);
        sizeAdapter.setOnItemClickListener(new SizeAdapter.ItemClickListener() {
            // Lives in the listener object, so a click on a view that is not an ImageEditText
            // keeps the text from the previous ImageEditText click.
            private String clickedText;

            @Override
            public void onItemClick(View view) {
                //对adapter中的数据进行变形更新
                nameList = sizeAdapter.getNameList();
                // From here on the batch dialog and save act on the list the size adapter built
                // for the current selection, and the detail rows are redrawn from it.
                serialInfos = sizeAdapter.getmAdapterSerialInfoList();
                detailAdapter.changeData(serialInfos);
                if (view instanceof ImageEditText) {
                    clickedText = ((ImageEditText) view).getText().toString();
                }
                for (int i = 0; i < attrItems.size(); i++) {
                    ArrayList<AttrItem> att = attrItems.get(i).getAttrValues();
                    for (int j = 0; j < att.size(); j++) {
                        if (att.get(j).getAttrValueName().equals(clickedText)) {
                        }
                    }
                }
            }


        });
        // detailAdapter is only created here, so this must run before parseEditAttr() and
        // applyQuoteMode(), which both use it.
        serialInfos = sizeAdapter.getmAdapterSerialInfoList();
        // quoteModeOn is read here, so parseParams must already have parsed quote_mode.
        detailAdapter = new DetailAdapter(serialInfos, this, quoteModeOn);

    }


    /*解析上个页面传过来的参数*/
    @SuppressWarnings("unchecked")
    private void parseParams() {
        // The attribute request is sent at the end even when there are no URL parameters, in which
        // case cateId is null.
        tagViews = new ArrayList<>();
        TextView addView = createTagView("添加");
        tagViews.add(addView);
        HashMap<String, String> params = getUrlParam();
        if (params != null) {
            if (params.containsKey("entity")) {
                // When no entity is passed, editAttr stays null and every edit step returns
                // without changes, so the page starts empty.
                editAttr = JsonUtils.fromJson(params.get("entity"), EditAttrS.class);
            }
            if (params.containsKey("cate_id")) {
                cateId = params.get("cate_id");
            }
            if (params.containsKey("quote_mode")) {
                quoteMode = params.get("quote_mode");
                // Integer.parseInt throws NumberFormatException for a non-numeric value; only a
                // value that parses to 1 turns quote mode on, while "0" or "2" leave it off.
                if (Integer.parseInt(quoteMode) == 1) {
                    quoteModeOn = true;
                }
            }
        }
        // The reply comes back through handler to handleMessage with what set to GET_SHUXING.
        ApiClient.getInstance(this).getShuXingList(GET_SHUXING, cateId,
                handler);
    }

    /**
     * 编辑时用传入的规格值名称更新attrItems中对应item的名称
     *
     * @param attrItems 服务器返回的attr数据列表
     */
    private void applyAttrValueNames(ArrayList<AttrItemInfo> attrItems) {
        // Renames attribute values from the edit data: for each group it scans every detail entry
        // of every edit serial, keeps entries whose getAttrValueId equals the group's getAttrId,
        // and copies the entry's getAttrValue into each value whose getAttrValueId equals the
        // entry's getAttr. Example: group attrId 12 and an entry with attrValueId 12, attr 34 and
        // value "红" rename the group's value with attrValueId 34 to "红". A null or empty list
        // returns at once.
        if (attrItems == null || attrItems.size() <= 0) {
            return;
        }
        for (AttrItemInfo attrItemInfo : attrItems) {
            int iID = attrItemInfo.getAttrId();
            ArrayList<AttrItem> attrValues = attrItemInfo.getAttrValues();
            // With no edit data every group is skipped and no name changes.
            if (editAttr == null) {
                continue;
            }
            ArrayList<SerialInfo> editSerials = editAttr.getEditSerialInfos();
            if (editSerials == null || editSerials.size() <= 0) {
                continue;
            }
            for (SerialInfo serialInfo : editSerials) {
                ArrayList<AttrDetialInfo> attrDetials = serialInfo.getAttrInfo();
                if (attrDetials == null || attrDetials.size() <= 0) {
                    continue;
                }
                for (AttrDetialInfo attrDetailInfo : attrDetials) {
                    if (attrDetailInfo.getAttrValueId() != iID) {
                        continue;
                    }
                    String szValName = attrDetailInfo.getAttrValue();
                    int iAttr = attrDetailInfo.getAttr();
                    for (AttrItem attrItem : attrValues) {
                        if (iAttr != attrItem.getAttrValueId()) {
                            continue;
                        }
                        // Later matches overwrite earlier ones, so when several serials carry the
                        // same value id the name from the last one wins.
                        attrItem.setAttrValueName(szValName);
                    }
                }
            }
        }
    }

    /**
     * 编辑上传模式下，读取商品详情列表并刷新详情适配器
     *
     * @param eidtAttrs 编辑数据
     */
    private void loadSerialsFromEdit(EditAttrS eidtAttrs) {
        // A null argument leaves serialInfos as it was, still the size adapter's list.
        if (eidtAttrs == null) {
            return;
        }
        // serialInfos is reassigned before the check, so an edit entity with a null or empty
        // serial list leaves the field null or empty and the detail rows unchanged.
        serialInfos = eidtAttrs.getEditSerialInfos();
        if (serialInfos == null || serialInfos.size() <= 0) {
            return;
        }
        //将serialInfos转为AttrItemInfo
        transferSiToAttrItem(serialInfos);
        // The detail rows now show the edit serials with their stored prices and stocks.
        detailAdapter.changeData(serialInfos);
    }

    /**
     * 编辑模式下，根据EditAttrS中的规格数据为网络读取的属性列表attrItems生成已选属性值（按名称去重）
     *
     * @param editAttrs 选中数据
     */
    private void buildAttrItemsFromEdit(EditAttrS editAttrs) {
        // For each attribute group, attaches a fresh nested AttrItemInfo, fills it with one
        // AttrItem per serial detail entry whose getAttrName equals the group's getAttrIdName,
        // then removes duplicate value names. Example: serials with details 颜色=红, 尺寸=S and 颜色=红,
        // 尺寸=M give group 颜色 the values 红, 红, reduced to one 红, and group 尺寸 the values S and M. A
        // null edit entity or a null or empty serial list returns before any group is touched.
        if (editAttrs == null || attrItems == null) {
            return;
        }
        // Also repoints serialInfos at the edit serials, so a call from handleMessage replaces any
        // list the size adapter supplied through earlier clicks.
        serialInfos = editAttrs.getEditSerialInfos();

        if (serialInfos == null || serialInfos.size() == 0) {
            return;
        }
        // Every group gets its nested holder before matching starts, because both loops below
        // dereference getAttrItemInfo() and would throw on a group that had none.
        for (AttrItemInfo attrItemInfo : attrItems) {
            AttrItemInfo atti = new AttrItemInfo();
            atti.setAttrValues(new ArrayList<AttrItem>());
            atti.setAttrIdName(attrItemInfo.getAttrIdName());
            attrItemInfo.setAttrItemInfo(atti);
        }

        if (serialInfos != null && serialInfos.size() > 0){
            for (int i = 0; i < serialInfos.size(); i++) {
                SerialInfo serialInfo = serialInfos.get(i);
                long salesStock = serialInfo.getStock();
                double price = serialInfo.getPrice();

                ArrayList<AttrDetialInfo> details = serialInfo.getAttrInfo();
                for (AttrDetialInfo attrDetial : details) {
                    for (AttrItemInfo attrItemInfo : attrItems) {
                        // Matching is by name through equals, so a group whose getAttrIdName is
                        // null throws NullPointerException here.
                        if (attrItemInfo.getAttrIdName().equals(attrDetial.getAttrName())) {
                            // Arguments in the order attr, value name, attribute name, attr id,
                            // the same order transferSiToAttrItem uses.
                            AttrItem attrItem = new AttrItem(
                                    attrDetial.getAttr(), attrDetial.getAttrValue(),attrDetial.getAttrName(),
                                    attrDetial.getAttrId());
                            attrItemInfo.getAttrItemInfo().getAttrValues().add(attrItem);
                        }
                    }
                }
            }
        }
        for (AttrItemInfo attrItemInfo : attrItems) {
            // Keyed by value name, so a later item with the same name replaces an earlier one, and
            // the rebuilt list follows HashMap iteration order, not serial order.
            Map<String, AttrItem> itemMap = new HashMap<String, AttrItem>();
            for (AttrItem i : attrItemInfo.getAttrItemInfo().getAttrValues()) {
                itemMap.put(i.getAttrValueName(), i);
            }
            ArrayList<AttrItem> values = new ArrayList<AttrItem>();
            Set<String> keys = itemMap.keySet();
            for (String k : keys) {
                values.add(itemMap.get(k));
            }
            attrItemInfo.getAttrItemInfo().setAttrValues(values);
        }
    }


    /**
     * Turns serial detail entries into AttrItemInfo groups stored in attrItemInfos. attrItemList
     * and attrItemLists live across all serials, while attrItems and otherItems are recreated for
     * each serial. While attrItemList is still empty, as for the very first detail entry, that
     * entry takes the else branch: it is added to attrItems, copied into attrItemList, and a group
     * wrapping attrItemList is appended.
     */
    public ArrayList<AttrItemInfo> transferSiToAttrItem(ArrayList<SerialInfo> serialInfos) {
        attrItemInfos = new ArrayList<>();
        ArrayList<AttrItem> attrItemList = new ArrayList<>();
        ArrayList<AttrItem> attrItemLists = new ArrayList<>();

        for (int i = 0; i < serialInfos.size(); i++) {
            SerialInfo serialInfo = serialInfos.get(i);

            ArrayList<AttrItem> attrItems = new ArrayList<>();
            ArrayList<AttrItem> otherItems = new ArrayList<>();
            ArrayList<AttrDetialInfo> attrInfo = serialInfo.getAttrInfo();
            for (int j = 0; j < attrInfo.size(); j++) {

                AttrDetialInfo info = attrInfo.get(j);
                int attr = info.getAttr();
                int attrId = info.getAttrId();
                String attrName = info.getAttrName();
                String attrValueName = info.getAttrValue();
                AttrItem attrItem = new AttrItem(attr, attrValueName,attrName, attrId);
                // attrItemList is never null, so this branch is chosen by whether any entry has
                // been added to it yet.
                if (attrItemList != null && attrItemList.size() > 0) {
                    for (int k = 0; k < attrItems.size(); k++) {
                        AttrItem attrItem2 = attrItems.get(k);
                        if (attr == attrItem2.getAttrId()
                                && !attrItem2.getAttrValueName().equals(attrItem.getAttrValueName())) {
                            attrItems.add(attrItem);
                            attrItemList.addAll(attrItems);
                            AttrItemInfo attrItemInfo = new AttrItemInfo(attr,attrName,attrItems);
                            attrItemInfos.add(attrItemInfo);
                        } else {
                            if (attrItemLists != null && attrItemLists.size() > 0) {
                                for (int m = 0; m < otherItems.size(); m++) {
                                    AttrItem attrItem3 = otherItems.get(m);
                                    if (!attrItem3.getAttrValueName().equals(attrItem.getAttrValueName())) {
                                        otherItems.add(attrItem);
                                        attrItemLists.addAll(otherItems);
                                    }
                                }
                            } else {
                                otherItems.add(attrItem);
                                attrItemLists.addAll(otherItems);
                            }

                        }
                    }
                } else {
                    attrItems.add(attrItem);
                    attrItemList.addAll(attrItems);
                    AttrItemInfo attrItemInfo = new AttrItemInfo(attr,attrName,attrItemList);
                    attrItemInfos.add(attrItemInfo);

                }
                // Checked after every detail entry, so each entry seen while otherItems is
                // non-empty appends one more group wrapping the shared attrItemLists.
                if (otherItems != null && otherItems.size() > 0){
                    AttrItemInfo attrItemInfo = new AttrItemInfo(attr,attrName,attrItemLists);
                    attrItemInfos.add(attrItemInfo);

                }
            }

        }
        return attrItemInfos;
    }

    /**
     * 消息处理
     */
    @Override
    public void handleMessage(Message msg) {
        // Only GET_SHUXING is handled: a null response is ignored without a message, a response
        // with no data shows a toast, and otherwise the server's groups replace attrItems.
        super.handleMessage(msg);
        switch (msg.what) {
            case GET_SHUXING:
                ApiResponse re = (ApiResponse) msg.obj;
                if (re != null) {
                    AttrInfo attrInfo = (AttrInfo) re.getData();
                    if (attrInfo != null) {
                        attrItems = attrInfo.getArray();
                        // Rebuilds each group's nested selection from editAttr and renames values,
                        // then hands the finished list to the size adapter; this also points
                        // serialInfos back at the edit serials when there are any.
                        buildAttrItemsFromEdit(editAttr);
                        applyAttrValueNames(attrItems);
                        sizeAdapter.changeData(attrItems);

                    } else {
                        ToastUtils.toastShow(this, "当前类目暂无相关规格可选");
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds a centered 14sp tag sized for four per row: the width is a quarter of the screen
     * width minus two 5dp margins. Example: on a 1080px-wide screen at density 3 the margin is
     * 15px and the width 270 - 30 = 240px.
     */
    private TextView createTagView(String name) {
        TextView tagView;
        int backgroundResource = R.drawable.color_grid_item_bg;
        int textMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        tagView = new TextView(this);
        tagView.setBackgroundResource(backgroundResource);
        tagView.setText(name);
        GridLayout.LayoutParams param = new GridLayout.LayoutParams();
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        param.width = getResources().getDisplayMetrics().widthPixels / 4 - textMargin * 2;
        param.setMargins(textMargin, textMargin, textMargin, textMargin);
        tagView.setLayoutParams(param);
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextSize(14);
        return tagView;
    }

    /**
     * Save runs the price check only outside quote mode and always zeroes non-positive stocks
     * before deciding whether to post.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save://保存全部数据，一次性保存完整数据
                //获取设置面板中的数据，保存
                if (!quoteModeOn) {
                    saveAllowed = validatePrices(serialInfos);
                } else {
                    // Quote mode shows no prices, so there are none to check.
                    saveAllowed = true;
                }
                // normalizeStock changes the entries in place and returns the same list, so stocks
                // are zeroed even when the price check fails and nothing is posted.
                ArrayList<SerialInfo> serialInfoss = normalizeStock(serialInfos);
                if (saveAllowed) {
                    // Subscribers receive the list wrapped in an EventBusObject of type 51029; the
                    // activity closes only when saving is allowed, right after posting.
                    EventBus.getDefault().post(new EventBusObject(serialInfoss,
                            51029));
                    finish();
                }
                break;
            case R.id.setting_tv:
                //弹出一个对话框用来输入价格和库存
                showBatchDialog();
                break;
        }
    }

    /**
     * 将serialInfos中小于等于0的库存置为0，列表为空时提示选择规格
     * @param serialInfos 需要修改的数据
     */
    private ArrayList<SerialInfo> normalizeStock(ArrayList<SerialInfo> serialInfos) {
        // Shows a toast when the list is null or empty; each stock at or below zero, e.g. -3,
        // becomes 0, and the same list is returned.
        if (!(serialInfos == null || (serialInfos != null && serialInfos.size() < 1))) {
        } else {
            ToastUtils.toastShow(this, "请选择商品规格");
        }
        if (serialInfos != null) {
            for (SerialInfo serialInfo : serialInfos) {
                double stock = serialInfo.getStock();
                if (stock <= 0) {
                    serialInfo.setStock(0);
                }
            }
        }
        return serialInfos;
    }

    /**
     * 判断serialInfos信息是否完整（价格信息是否有遗漏）
     *
     * @param serialInfos 需要判断的数据
     * @return Boolean值，表示各个价格是否填写完整
     */
    private Boolean validatePrices(ArrayList<SerialInfo> serialInfos) {
        // A null or empty list returns false with a toast; otherwise the check stops at the first
        // price that is zero or negative, so prices 10, 0, 5 return false at the second entry.
        if (serialInfos == null || (serialInfos != null && serialInfos.size() < 1)) {
            ToastUtils.toastShow(UploadAttActivityNew.this, "请选择商品规格");
            return false;
        }
        for (SerialInfo info : serialInfos) {
            if (info.getPrice() <= 0) {
                ToastUtils.toastShow(this, "请输入完整的商品价格");
                return false;
            }
        }
        return true;
    }

    /**
     * 点击设置按钮，弹出一个带有输入框的对话框
     */
    private void showBatchDialog() {
        // Inflates a fresh dialog view on every call, so earlier entries are not kept between
        // openings.
        View dialogView = this.getLayoutInflater().inflate(R.layout.together_dialog, (ViewGroup) findViewById(R.id.request_dialog));
        priceEdit = (EditText) dialogView.findViewById(R.id.et_price);
        if (quoteModeOn) {
            priceEdit.setVisibility(View.GONE);
        } else {
            priceEdit.setVisibility(View.VISIBLE);
        }
        //限制用户输入数字
        InputFilter numericFilter = new InputFilter() {
            // Returning "" drops the whole inserted chunk if any character is not a digit, and
            // null keeps it; pasting "12a" inserts nothing, and no decimal point or minus sign can
            // be typed, so batch prices and stocks are whole numbers.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        priceEdit.setFilters(new InputFilter[]{numericFilter});
        numEdit = (EditText) dialogView.findViewById(R.id.et_num);
        numEdit.setFilters(new InputFilter[]{numericFilter});
        // Taken right after inflation, so it holds the field's initial text, not what the user
        // types later.
        priceText = priceEdit.getText().toString();
        new AlertDialog.Builder(this).setTitle("批量设定").setView(dialogView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // 点击确认，需要将editText中的批量价格以及库存添加到detail中，并通知刷新
                        dialog.dismiss();
                        // Index 0 is the price text and index 1 the stock text, as getValue builds
                        // them.
                        ArrayList<String> value = getValue(priceEdit, numEdit);
                        batchPrice = value.get(0);
                        batchStock = value.get(1);
                        // With no spec rows yet nothing is changed; otherwise every row gets the
                        // same price and stock.
                        if (serialInfos != null) {
                            for (int i = 0; i < serialInfos.size(); i++) {
                                // An empty field leaves that value as it was; too many digits
                                // overflow int and Integer.parseInt throws.
                                if (!quoteModeOn && !batchPrice.isEmpty()) {
                                    int price = Integer.parseInt(batchPrice);
                                    serialInfos.get(i).setPrice(price);
                                }
                                if (!batchStock.isEmpty()) {
                                    serialInfos.get(i).setStock(Integer.parseInt(batchStock));
                                }
                                detailAdapter.changeData(serialInfos);
                            }
                        }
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
     * 获取对话框中的价格以及库存值
     */
    public ArrayList<String> getValue(EditText priceEdit, EditText numEdit) {
        // Returns the texts as they are, possibly empty, in the order price then stock.
        String priceText = priceEdit.getText().toString();
        String numText = numEdit.getText().toString();
        ArrayList<String> list = new ArrayList<>();
        list.add(priceText);
        list.add(numText);
        return list;
    }
}
