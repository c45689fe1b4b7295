/*
 * Shows a product's reviews. initViews reads "evaluateId" and "image_url" from the URL, shows the
 * image, and builds three tabbed review lists for that product. loadEvaluateInfo then fetches a
 * summary to fill the name, review count and good-review rate, and sets up a button that opens
 * MerchDetailActivity. initViews must run first, because it sets productId, which both the
 * fragments and the request use.
 */
package com.valnonia.rate.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.adapter.TabPagerAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.core.bean.goodsEvaluate.ProuctEvaluateEntiry;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.rate.R;
import com.valnonia.rate.api.EvaluateApiClient;
import com.valnonia.rate.evaluate.EvaluateListFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class ProuctEvaluateActivity extends ValnoNiaActivity {
    /**
     * Taken from "evaluateId". It serves as the fragments' id, as the info request's argument, and
     * as "merchId" when opening MerchDetailActivity.
     */
    private String productId;
    private String imageUrl=null;
    private NoScrollViewPager viewPager;
    private MagicIndicator magicIndicator;
    private String[] titles = new String[]{"差评","中评","好评"};

    @Override
    public int getViewId() {
        return R.layout.activity_product_evaluate;
    }

    @Override
    public void afterViews() {
        initViews();
        loadEvaluateInfo();
    }

    private void initViews(){
        // Each missing key yields null; for "image_url", that null is what reaches ImageLoader.
        productId = getUrlParam().get("evaluateId");
        imageUrl = getUrlParam().get("image_url");

        titleBar.init("商品评论", true);
        ImageView productImage = (ImageView)findViewById(R.id.img_product);
        ImageLoader.displayImage(imageUrl,productImage);

        magicIndicator = (MagicIndicator) findViewById(R.id.magic_Indicator_product_evaluate);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // Called only after productId is read, because each fragment is created with it.
        addFragments(fragments);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),titles,fragments);
        viewPager.setAdapter(tabPagerAdapter);
        viewPager.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(Arrays.asList(titles), viewPager);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        MagicIndicatorHelper.bind(magicIndicator, viewPager);
    }

    private void loadEvaluateInfo(){
        DataCallback<ProuctEvaluateEntiry> dataCallback = new DataCallback<ProuctEvaluateEntiry>(new ProuctEvaluateEntiry(),this) {
            @Override
            public void onSuccess(ProuctEvaluateEntiry prouctEvaluateEntiry, int total) {
                // On a null result, the product name, counts and rate stay unfilled, and the
                // button gets no listener.
                if(prouctEvaluateEntiry!=null){
                    TextView productNameText = (TextView)findViewById(R.id.txt_product_name);
                    productNameText.setText(prouctEvaluateEntiry.getProductName());

                    // Builds grey "评论", the count in orange, then grey "条"; for example, allNum 25
                    // gives "评论25条" with 25 highlighted.
                    SpannableBuilder countBuilder = new SpannableBuilder();
                    countBuilder.AddColor("#666666","评论");
                    countBuilder.AddColor("#ff6a00",String.valueOf(prouctEvaluateEntiry.getAllNum()));
                    countBuilder.AddColor("#666666","条");
                    TextView textView = (TextView)findViewById(R.id.txt_total_counnt);
                    textView.setText(countBuilder.ToSpannedText());

                    SpannableBuilder rateBuilder = new SpannableBuilder();
                    rateBuilder.AddColor("#666666","好评率");
                    // Shown through String.valueOf, so a goodRate of 98 reads "好评率98%" with 98 in
                    // orange.
                    rateBuilder.AddColor("#ff6a00",String.valueOf(prouctEvaluateEntiry.getGoodRate()));
                    rateBuilder.AddColor("#666666","%");
                    TextView rateText = (TextView)findViewById(R.id.txt_rate);
                    rateText.setText(rateBuilder.ToSpannedText());

                    // The listener is attached only after a successful load, so the button does
                    // nothing until then.
                    findViewById(R.id.btn_to_product).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startClass(R.string.MerchDetailActivity,getHashObj(new String[]{"merchId",productId}));
                        }
                    });
                }
            }
        };
        dataCallback.setNeedDialog(false);
        new EvaluateApiClient(dataCallback).getEvaluateInfoes(productId);
    }

    //哦-o,到处是硬编码垂头丧气
    private void addFragments(ArrayList<Fragment> fragments) {
        // Arguments are productId, false, true and a list type. Going by insertion order, tabs 差评,
        // 中评 and 好评 get types 3, 2 and 1.
        EvaluateListFragment replyFragment = EvaluateListFragment.newInstance(productId,false,true,3);
        EvaluateListFragment askFragment = EvaluateListFragment.newInstance(productId,false,true,2);
        EvaluateListFragment topFragment = EvaluateListFragment.newInstance(productId,false,true,1);

        fragments.add(replyFragment);
        fragments.add(askFragment);
        fragments.add(topFragment);
    }
}
