/*
 * Shows one work sheet, chosen by its order code, as a header of order details followed by a list
 * of dynamic entries. It also lets the user edit a customer label and preview the sheet's images.
 * loadListData fetches the sheet by soCode and, on success, fills the single reused header, gives
 * the whole sheet and its CurtainSoItemVO to the adapter, and lists the dynamic entries. Tapping
 * the label opens an edit dialog whose confirmed text is sent to the server; after success a
 * SingleTypeHolder(1) event is posted and the header shows the new text. The adapter receives this
 * fragment as its ImageClickListener, so image taps arrive at onViewImageClick, which builds the
 * preview list.
 */
package com.valnonia.curtain.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.store.quickRelease.ImageItem;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.SingleTypeHolder;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.CurtainRoutes;
import com.valnonia.curtain.adapter.WorkSheetDynamicAdapter;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.CurtainSoItemVO;
import com.valnonia.curtain.bean.WorkSheetDec;
import com.valnonia.curtain.bean.WorkSheetDynamic;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class WorkSheetDescFragment extends LinearPagedListFragment implements View.OnClickListener, ImageClickListener {
    /**
     * The order code used both to load the sheet and to label the customer.
     */
    private String soCode;
    /**
     * Read from the type argument; the values 1 and 5 hide the customer label row.
     */
    private long workSheetType;
    /**
     * Points at the label view of the most recently filled header; both the click listener and a
     * successful submit write through it.
     */
    private TextDescribeView customerTagView;
    /**
     * Null until the first successful load; addWorkSheetHeader checks it to decide whether to
     * inflate a new header or reuse this one.
     */
    private View workSheetHeaderView;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        Bundle bundle = null;
        // A fresh fragment reads its arguments, while a restored one reads the bundle nested under
        // ActivityExtraKey.BUNDLE.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null) {
            // Bundle.getLong gives 0 when type is absent, and 0 leaves the label row visible.
            workSheetType = bundle.getLong("type");
            soCode = bundle.getString("soCode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves soCode and type directly in outState.
        outState.putString("soCode", soCode);
        outState.putLong("type", workSheetType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getListViewId() {
        return super.getListViewId();
    }

    @Override
    public int getViewId() {
        return CurtainRoutes.layout.fragment_work_sheet_desc;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new WorkSheetDynamicAdapter(getContext(), this);
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        // Tapping tv_worksheet closes the hosting activity through onClick.
        findViewById(CurtainRoutes.id.tv_worksheet).setOnClickListener(this);
    }

    @Override
    protected void loadListData(boolean showDialog) {
        super.loadListData(showDialog);
        String token = getToken();

        // Without a token nothing is fetched.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        DataCallback<WorkSheetDec> dataCallback = new DataCallback<WorkSheetDec>(new WorkSheetDec(), this) {
            // Marks the adapter initialised; a null response gives setListData a null list and
            // leaves the header and the adapter's sheet data unchanged.
            @Override
            public void onSuccess(WorkSheetDec data, int flag) {
                ((InitDataAdapter)adapter).initData(true);

                ArrayList<WorkSheetDynamic> list = null;
                if(data != null){
                    // The header is added once and refilled on each successful load.
                    addWorkSheetHeader(data);

                    // The adapter receives both the whole sheet and its item VO before the dynamic
                    // list is set.
                    CurtainSoItemVO curtainSoItemVO = data.getCurtainSoItemVO();

                    ((WorkSheetDynamicAdapter)adapter).setWorkSheetDec(data);
                    ((WorkSheetDynamicAdapter)adapter).setCurtainSoItemVO(curtainSoItemVO);
                    list = data.getDynamic();
                }

                setListData(list);
            }
        };

        // The progress dialog appears only when the caller asks for it.
        dataCallback.setNeedDialog(showDialog);
        new CurtainApiClient(dataCallback).getWorkSheetDec(soCode, token);
    }

    private void addWorkSheetHeader(WorkSheetDec data){
        boolean isNewHeader = workSheetHeaderView == null;
        // On the first call, inflates the header against recycleView without attaching it; later
        // calls reuse the stored view, and either way every field is overwritten with the new
        // data.
        View headView = isNewHeader ? LayoutInflater.from(getContext()).inflate(CurtainRoutes.layout.list_head_worksheet_dec,recycleView, false) : workSheetHeaderView;
        ((TextDescribeView)headView.findViewById(CurtainRoutes.id.work_sheep_code)).setContentText(data.getSoCode());
        ((TextDescribeView)headView.findViewById(CurtainRoutes.id.submit_date)).setContentText(DateUtils.covertDateToSpanceString(data.getOrderCreateTime()));
        ((TextDescribeView)headView.findViewById(CurtainRoutes.id.work_address)).setContentText(data.getGatherLocationName());
        customerTagView = (TextDescribeView) headView.findViewById(CurtainRoutes.id.work_customer_tag);

        // Types 1 and 5 hide the label row; every other type, including the default 0, shows it.
        if(1L == workSheetType || 5L == workSheetType){
            customerTagView.setVisibility(View.GONE);
        }else{
            customerTagView.setVisibility(View.VISIBLE);
        }

        // A null label is shown as empty text, which later makes the dialog open in hint style.
        customerTagView.setContentText(data.getMarkCustomer() == null ? "" : data.getMarkCustomer());

        // Setting the listener on each load replaces the previous one; it reads the label text
        // when tapped, so the dialog starts from what is on screen.
        customerTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑客户
                showCustomerTagDialog(soCode, customerTagView.getContentText().toString().trim());
            }
        });

        ((TextDescribeView)headView.findViewById(CurtainRoutes.id.work_date_require)).setContentText( DateUtils.covertDateToSpanceString(data.getRequiredTime()));

        // Storing the view before adding it means the next load takes the reuse branch.
        if (isNewHeader) {
            workSheetHeaderView = headView;
            recycleView.addHeaderView(headView);
        }
    }

    private void showCustomerTagDialog(final String soCode, String content) {
        String defaultCont = "";
        boolean isHintStyle = false;

        // An empty current label opens the dialog with a fixed hint text in hint style; otherwise
        // the dialog starts with the current label.
        if (TextUtils.isEmpty(content)) {
            defaultCont = "备注信息仅自己可见";
            isHintStyle = true;
        } else {
            defaultCont = content;
        }

        DialogHelper.showEditNormalDialog(getContext(), "标识客户", defaultCont, isHintStyle, new DialogListeners.ConfirmListener() {

            @Override
            public void sure(boolean inputText, String content) {
                // Only a confirm with inputText true submits the text.
                if (inputText) {
                    submitCustomerTag(soCode, content);
                }
            }
        },10, true);
    }

    private void submitCustomerTag(final String soCode, final String content) {
        String token = getToken();

        // Without a token the label is not sent.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        new CurtainApiClient(new DataCallback(null, this){
            // On success shows a toast, posts a SingleTypeHolder(1) event and writes the submitted
            // text into the current label view.
            @Override
            public void onSuccess(IApiNetMode data, int flag) {
                toastSuccess("提交成功");
                EventBus.getDefault().post(new SingleTypeHolder(1));

                customerTagView.setContentText(content);
            }

            @Override
            public void onError(String msg, String code) {
                // Shows the error message in a toast before the base error handling runs.
                toastError(msg);
                super.onError(msg, code);
            }
        }).labelCustomer(soCode, content, token);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CurtainRoutes.id.tv_worksheet) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewImageClick(CurtainSoItemVO curtainSoItemVO, int position, int type) {
        //查看图片
        if (curtainSoItemVO != null) {
            ArrayList<ImageItem> imageItems = new ArrayList<>();
            // Builds the preview list by type: 1 splits the comma-separated addition pictures,
            // while 2 and 3 take the single curtain-style or head-style picture; empty paths and
            // any other type add nothing.
            if (1 == type) {
                //其他附加图片位置
                String addPath = curtainSoItemVO.getAdditionPicture();
                if (!TextUtils.isEmpty(addPath)) {
                    // String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two items
                    // and "," gives an empty array, which the length check skips; a leading comma
                    // still yields an empty first path.
                    String[] pics = addPath.split(",");

                    if (pics.length > 0) {
                        for (int i = 0; i < pics.length; i++) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.setPath(pics[i]);
                            imageItems.add(imageItem);
                        }
                    }
                }
            } else if (2 == type) {
                String curtainStylePicture = curtainSoItemVO.getCurtainStylePicture();
                if (!TextUtils.isEmpty(curtainStylePicture)) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(curtainStylePicture);
                    imageItems.add(imageItem);
                }
            } else if (3 == type) {
                String headStylePicture = curtainSoItemVO.getHeadStylePicture();
                if (!TextUtils.isEmpty(headStylePicture)) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(headStylePicture);
                    imageItems.add(imageItem);
                }
            }

            // When StringUtils2.ListNotNull accepts the list, opens the preview with the tapped
            // position as a string, deletion turned off, and the items serialised as JSON.
            if (StringUtils2.ListNotNull(imageItems)) {
                startClass(getString(CurtainRoutes.Activities.ImagePreviewDelActivity),
                        MapUtils.getHashObj(new String[]{"selected_image_position", position + "",
                                "is_Delete", String.valueOf(false),
                                "extra_image_items", JsonUtils.toJson(imageItems)}));
            }
        }
    }
}
