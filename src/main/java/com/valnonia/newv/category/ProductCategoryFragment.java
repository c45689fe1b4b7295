/*
 * Shows a two-column category browser: first-level categories on the left and the selected one's
 * children on the right, with one banner ad and search and scan buttons on top. Each time the
 * fragment becomes visible it requests the first-level list (tag 2001) and the ads for group 14
 * (tag 2003). The first-level reply pre-selects its first entry and requests that entry's children
 * (tag 2002). Tapping a left row re-checks the rows and requests that row's children. All replies
 * come back through handleMessage, which closes the loading dialog before dispatching.
 */
package com.valnonia.newv.category;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.fragment.BaseFragment;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.AdItem;
import com.valnonia.newv.bean.AdsData;
import com.valnonia.newv.category.adaputer.FirstCategoryAdaputer;
import com.valnonia.newv.category.adaputer.SecendCategoryAdaputer;
import com.valnonia.core.bean.category.Category;
import com.valnonia.newv.category.bean.FristCategory;
import com.valnonia.newv.category.bean.SecendCategory;
import com.valnonia.core.bean.category.SecendGory;
import com.valnonia.newv.utils.UMStatisticalAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductCategoryFragment extends BaseFragment implements View.OnClickListener {

    private ListView mcategory1;
    private ListView mcategory2;
    /**
     * This is the same list object that the left adapter is built with in initMyView. Later
     * replies reach the adapter through changeUiData.
     */
    private ArrayList<Category> FristCategoryList;
    private ArrayList<SecendGory> secendGories;
    /**
     * Holds the ads from the latest reply, so a banner tap opens the first ad's link.
     */
    ArrayList<AdItem> items = null;
    private ImageView adsImag;
    private TextView search_text;
    private ImageView home_scan;
    private FirstCategoryAdaputer fristcategoryAdaputer;
    private SecendCategoryAdaputer secendCategoryAdaputer;
    private ArrayList<SecendCategory> secendCategories;
    private DisplayImageOptions options;//设置图片显示配置信息

    /**
     * Written by the row-click loop, so it holds the list's last category rather than the selected
     * one.
     */
    private Category fristCategory;

    @Override
    protected String setFragmentTag() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nv_tab_productcategory_fragment, container, false);
        mcategory1 = (ListView) view.findViewById(R.id.mcategory1);
        mcategory2 = (ListView) view.findViewById(R.id.mcategory2);
        search_text = view.findViewById(R.id.search_text);
        home_scan = view.findViewById(R.id.home_scan);
        adsImag = view.findViewById(R.id.mtitle_ads);
        // Loading placeholder used while the banner image downloads.
        options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        mcategory1.setDividerHeight(0);
        mcategory2.setDividerHeight(0);

        search_text.setOnClickListener(this);
        home_scan.setOnClickListener(this);
        adsImag.setOnClickListener(this);
        initMyView();
        // 友盟统计
        UMStatisticalAgent.onEventShowFragment("category", context);
        return view;
    }

    /**
     * ListView 单击事件处理
     */
    private void initMyView() {
        FristCategoryList = new ArrayList<Category>();
        // The adapter starts on an empty list and gets its data only when the 2001 reply arrives.
        fristcategoryAdaputer = new FirstCategoryAdaputer(getActivity(), FristCategoryList);
        mcategory1.setAdapter(fristcategoryAdaputer);
        mcategory1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {

                try {
                        // The second-level categories are requested once, by the tapped
                        // category's own id, in the loop below.
                        // This checks only the tapped row and clears all others. As a side effect
                        // the fristCategory field ends up as the last item, not the tapped one.
                        for (int i = 0; i < fristcategoryAdaputer.getList().size(); i++) {
                            ProductCategoryFragment.this.fristCategory = fristcategoryAdaputer.getList().get(i);
                            if (i == position) {
                                ProductCategoryFragment.this.fristCategory.setChecked(true);
                                String id1 = ProductCategoryFragment.this.fristCategory.getCategoryId();
                                activity.showDialog();
                                getSecendCategory(2002, id1);
                            } else {
                                ProductCategoryFragment.this.fristCategory.setChecked(false);
                            }
                        }
                        // Redraws every row so that only the tapped row shows as checked.
                        fristcategoryAdaputer.notifyDataSetChanged();
                }catch (Exception ex){}

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Opens the dialog that handleMessage closes when any tagged reply arrives.
     */
    private void getfristCategory(int token) {
        activity.showDialog();
        ValnoniaServiceFactory.getInstance(activity).getFristCategory(token, handler);
    }

    private void getSecendCategory(int token, String parentId) {
        ValnoniaServiceFactory.getInstance(activity).getSencendCategory(token, parentId, handler);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both requests are sent again on every change to visible, so categories and ads are
        // reloaded each time the tab is shown.
        if (isVisibleToUser) {
            getfristCategory(2001);
            getAds(2003, 14);
        }
    }

    /**
     * The int passed as pos is sent as the ad group code, 14 from setUserVisibleHint.
     */
    private void getAds(int token, int pos) {
        ValnoniaServiceFactory.getInstance(activity).getAdvertiseListByGroupCode(token, pos, handler);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is closed before the switch, so any reply closes it, including an unrelated
        // tag.
        activity.closeDialog();
        switch (msg.what) {
            case 2001:
                ongetFristSucess((Result) msg.obj);
                break;
            case 2002:
                ongetSecendSucess((Result) msg.obj);
                break;
            case 2003:
                onGetAdsEvent(14, (Result) msg.obj);
                break;
            default:
                break;
        }
    }

    private void onGetAdsEvent(int pos, Result result) {
        // The banner is hidden only when the reply has no data object. An empty ad list leaves the
        // view as it was.
        items = new ArrayList<>();
        AdsData adsData = (AdsData) result.getData();
        if(adsData!=null){
            items = adsData.getAds();
            if (items != null && items.size() > 0) {
                if (items.get(0) != null) {
                    ImageLoader.getInstance().displayImage(items.get(0).getImageUrl(), adsImag, options);
                }
            }
        }else{
            adsImag.setVisibility(View.GONE);
        }
    }

    private void ongetSecendSucess(Result result) {
        SecendCategory secendCategory = (SecendCategory) result.getData();
        secendGories = secendCategory.getCategory();
        // A new adapter is set on each reply, so the right column always shows only the latest
        // parent's children.
        secendCategoryAdaputer = new SecendCategoryAdaputer((AbstractFragmentActivity) getActivity(), secendGories);
        mcategory2.setAdapter(secendCategoryAdaputer);
    }

    private void ongetFristSucess(Result result) {
        FristCategory fristCategory = (FristCategory) result.getData();
        ArrayList<Category> categories = fristCategory == null ? null : fristCategory.getCategory();

        // The first category is pre-selected and its children are loaded. An empty category list
        // is skipped.
        if (categories == null || categories.isEmpty()) {
            return;
        }
        // Marks the first entry checked so the left column shows which parent the right column
        // belongs to.
        categories.get(0).setChecked(true);

        String id = categories.get(0).getCategoryId();
        getSecendCategory(2002, id);
        // The children request is sent before the left list is refreshed. Its reply arrives later
        // through handleMessage.
        fristcategoryAdaputer.changeUiData(categories);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_text:
                // Opens the search screen with no parameters and records a search-box click event
                // without a result value.
                activity.startClass(R.string.SearchActivity, null);
                UMStatisticalAgent.onEventSearchClick("click_searchBox", context, "category", "searchInSite", null);
                break;
            case R.id.home_scan:
                // The scanner screen is opened with the parameter type set to 0.
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("type", "0");
                activity.startClass(getString(R.string.CaptureActivity), paramsMap);
                break;
            case R.id.mtitle_ads:
                // The ad list from the latest ad reply decides the link, and a tap before any ads
                // have loaded does nothing.
                if (items != null && items.size() > 0) {
                    if (items.get(0) != null) {
                        activity.startClass(items.get(0).getLinkUrl(), null);
                    }
                }
                break;
            default:
                break;
        }
    }


}
