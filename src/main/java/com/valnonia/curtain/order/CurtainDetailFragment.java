/*
 * Shows one curtain style. loadListData fetches it by curtainType and curtainId, and the first
 * successful reply inflates a list header with a picture banner and text fields. setData then
 * fills that header and hands the description to a CurtainAttrAdapter. The reply's invalid flag
 * gates both buttons: one adds the style to a pending list through getJionNoMachingList, and the
 * other opens RequestProcessActivity with the adapter's rows as JSON. The header views stay null
 * until addListHeader runs, so bindDetail must run after it; onSuccess keeps that order by adding
 * the header first.
 */
package com.valnonia.curtain.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.adapter.CurtainAttrAdapter;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.CurtainDetail;
import com.valnonia.curtain.bean.SaveRequestProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CurtainDetailFragment extends LinearPagedListFragment implements View.OnClickListener {
    private ConvenientBanner bannerView;
    private TextView customerSayText, styleText, nameText, priceText;
    private LinearLayout customerSayLayout;
    /**
     * Taken from the last reply and 0 until one arrives. Any non-zero value makes both buttons
     * show a toast instead of acting.
     */
    private int invalid;
    /**
     * Type and id select the style to load. converterId and collectionPointId are only sent when
     * adding the style to the pending list. All four are read from the arguments or the saved
     * state.
     */
    private String curtainType = "", curtainId = "", converterId = "", collectionPointId;

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new CurtainAttrAdapter(getContext(), retryClickListener, null);
    }

    @Override
    protected void loadExtraBundle(@Nullable Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle extras = null;
        // Arguments are used on first creation, and the bundle saved under the BUNDLE key after
        // recreation.
        if (savedInstanceState == null) {
            extras = getArguments();
        } else {
            extras = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (extras != null) {
            curtainType = extras.getString("curtainType");
            curtainId = extras.getString("curtainId");
            converterId = extras.getString("converterId");
            collectionPointId = extras.getString("collectionPointId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("curtainType", curtainType);
        outState.putString("curtainId", curtainId);
        outState.putString("converterId", converterId);
        outState.putString("collectionPointId", collectionPointId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_curtain_detail;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The detail comes as a single response, so paging is switched off.
        recycleView.setLoadingMoreEnabled(false);
        findViewById(R.id.rl_join_no_maching_list).setOnClickListener(this);
        findViewById(R.id.apply_maching).setOnClickListener(this);
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    private void addListHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_head_curtain_detail, recycleView, false);
        bannerView = (ConvenientBanner) view.findViewById(R.id.banner);
        customerSayLayout = (LinearLayout) view.findViewById(R.id.ll_customer_say);
        // Type "1" hides the customer-comment block and "2" shows it. Any other value leaves the
        // visibility set in the layout.
        if (curtainType.equalsIgnoreCase("1")) {
            customerSayLayout.setVisibility(View.GONE);
        } else if (curtainType.equalsIgnoreCase("2")) {
            customerSayLayout.setVisibility(View.VISIBLE);
        }
        customerSayText = (TextView) view.findViewById(R.id.tv_customer_say);
        styleText = (TextView) view.findViewById(R.id.tv_style);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        priceText = (TextView) view.findViewById(R.id.tv_price);

        // The header is added to the list, so it scrolls together with the attribute rows the
        // adapter shows.
        recycleView.addHeaderView(view);
    }

    @Override
    protected void loadListData(boolean isPull) {
        super.loadListData(isPull);
        DataCallback<CurtainDetail> commodityDetailDataCallback = new DataCallback<CurtainDetail>(new CurtainDetail(), CurtainDetailFragment.this) {
            @Override
            public void onSuccess(CurtainDetail response, int id) {
                // The header is added on the first successful load only; reloads reuse it.
                if (bannerView == null) {
                    addListHeader();
                }
                ((InitDataAdapter) adapter).initData(true);
                // A null reply leaves the header empty and the invalid flag unchanged.
                if (response != null) {
                    setData(response);
                }
            }
        };

        commodityDetailDataCallback.setNeedDialog(isPull);

        CurtainApiClient curtainApiClient = new CurtainApiClient(commodityDetailDataCallback);
        String token = getToken();

        curtainApiClient.getCurtainDetailData(curtainType, curtainId, token);

    }

    private void bindDetail(CurtainDetail curtainDetail) {
        // Builds a new list of picture beans rather than changing the reply. Each URL goes through
        // addImageSize with 750 as the size.
        List<CurtainDetail.ProductPicVOBean> productPicVO = new ArrayList<>();
        if (StringUtils2.ListNotNull(curtainDetail.getProductPicVO())) {
            for (CurtainDetail.ProductPicVOBean picVOBean : curtainDetail.getProductPicVO()) {
                CurtainDetail.ProductPicVOBean bean = new CurtainDetail.ProductPicVOBean();
                bean.setPicId(picVOBean.getPicId());
                bean.setPicUrl(ImageUrlUtils.addImageSize(picVOBean.getPicUrl(), 750));
                productPicVO.add(bean);
            }
        }
        // A null appraisal keeps whatever text the comment view already had.
        if (curtainDetail.getAppraise() != null) {
            customerSayText.setText(curtainDetail.getAppraise());
        }
        // A missing category or name shows a placeholder after the label instead of null.
        if (curtainDetail.getClassifyName() != null) {
            styleText.setText("款式分类:  " + curtainDetail.getClassifyName());
        } else {
            styleText.setText("款式分类:  " + "暂无");
        }
        if (curtainDetail.getProductCname() != null) {
            nameText.setText("款式名称:  " + curtainDetail.getProductCname());
        } else {
            nameText.setText("款式名称:  " + "暂无");
        }
        // A negative base price leaves the price view untouched. Zero and above are shown after
        // the currency sign, with comma grouping.
        if (curtainDetail.getBasePrice() >= 0) {
            priceText.setText("  ¥" + StringUtils2.addComma(curtainDetail.getBasePrice()));
        }
        // With no pictures the banner keeps what it showed before. Two or more pictures turn
        // automatically every 5000 ms and can be swiped, while a single picture stops the turning.
        if (StringUtils2.ListNotNull(productPicVO)) {
            bannerView.setPages(productPicVO, null, 0);
            if (productPicVO.size() > 1) {
                bannerView.startTurning(5000);
                bannerView.setManualPageable(true);
            } else {
                bannerView.stopTurning();
            }
        }
    }

    public void setData(CurtainDetail data) {
        // Kept for onClick, which checks it before either action.
        invalid = data.getInvalid();
        bindDetail(data);
        ((CurtainAttrAdapter) adapter).setStrDesc(data.getDescInfo());
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_join_no_maching_list) {
            if (invalid != 0) {
                toast("该样式不存在");
            } else {
                joinNoMachingList(curtainId);
            }

        }
        else if (id == R.id.apply_maching) {
            if (invalid != 0) {
                toast("该样式不存在");
            } else {
                HashMap<String, String> extraParams = new HashMap<>();
                extraParams.put("fromStatus", "0");
                // The adapter rows are passed as JSON only when there are some. Otherwise the
                // activity gets just fromStatus "0".
                if (adapter.getList() != null && adapter.getList().size() > 0) {
                    extraParams.put("styleDetailBean", JsonUtils.toJson(adapter.getList()));

                }
                startClass(getString(R.string.RequestProcessActivity), extraParams);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner only exists after a successful load. Its automatic turning is stopped when
        // the fragment is destroyed.
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }

    //样式加入待匹配列表
    private void joinNoMachingList(final String id) {
        // Nothing is sent unless checkLogin passes.
        if (checkLogin()) {
            DataCallback<SaveRequestProcess> getJionNoMachingList = new DataCallback<SaveRequestProcess>(new SaveRequestProcess(), this) {
                @Override
                public void onSuccess(SaveRequestProcess response, int id) {
                    if (response != null) {
                        toast("加入成功");
                    }
                }
            };
            CurtainApiClient apiClient = new CurtainApiClient(getJionNoMachingList);
            String token = getToken();
            // A non-null reply shows the success toast. Errors fall to the default handling of
            // DataCallback, since onError is not overridden here.
            apiClient.getJionNoMachingList(collectionPointId, converterId, id, token);

        }
    }
}
