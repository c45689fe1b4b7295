/*
 * Shows the evaluations of one product: a header with image, name, total count and good rate, and
 * a three-tab pager of evaluation lists for the id taken from the launch parameters. onCreate
 * reads evaluateId and image_url, builds the header image and the pager, then requests a summary
 * with code 9006. handleMessage uses the reply to fill in the name and the coloured count and rate
 * lines, and to wire up the product-detail button. Tab changes are reported to TrackerManager
 * under trackerKey.
 */
package com.valnonia.ui.goodsEvaluate;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.TabPageIndicator;
import com.melnotix.architecture.tracker.TrackerManager;
import com.valnonia.R;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.core.bean.goodsEvaluate.ProuctEvaluateEntiry;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.tracker.ValnoNiaTrackerModelID;
import com.valnonia.tracker.ValnoNiaTrackerPageID;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.openstore.adapter.CollectPagerAdapter;

import java.util.ArrayList;

public class ProuctEvaluateActivity extends AbstractFragmentActivity {

    /**
     * Used both as the evaluation id for the lists and the summary request and as the merchId
     * passed to the detail screen.
     */
    private String evaluateId;
    private TabPageIndicator tabIndicator;
    private NoScrollViewPager viewPager;
    /**
     * Starts at 1 and rises by one on each successful summary reply.
     */
    private int pageNumber = 1;
    private final int pageSize = 10;
    private String[] tabTitles = {"\u5dee\u8bc4", "\u4e2d\u8bc4", "\u597d\u8bc4"};
    private int currentTab = 0;
    private View evaluateLayout;
    private String trackerKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_evaluate);
        trackerKey = getResources().getString(R.string.VALNONIA) + ".goodsComment";
        // readParams must come first, because initViews uses imageUrl and passes evaluateId into
        // each fragment's arguments.
        readParams();
        initViews();
        loadEvaluateInfo();
    }

    private void addTabFragments(ArrayList<Fragment> fragments) {
        // Each fragment gets this product's evaluateId and can pin items. Adding them as 3, 2, 1
        // matches the tabTitles order.
        EvaluateListFragment fragment3 = new EvaluateListFragment(ValnoNiaTrackerPageID.GOOD_COMMENT);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("evaluateId", this.evaluateId);
        bundle.putBoolean("cantop", true);
        fragment3.setArguments(bundle);
        EvaluateListFragment fragment2 = new EvaluateListFragment(ValnoNiaTrackerPageID.GOOD_COMMENT);
        bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("evaluateId", this.evaluateId);
        bundle.putBoolean("cantop", true);
        fragment2.setArguments(bundle);
        EvaluateListFragment fragment1 = new EvaluateListFragment(ValnoNiaTrackerPageID.GOOD_COMMENT);
        bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("evaluateId", this.evaluateId);
        bundle.putBoolean("cantop", true);
        fragment1.setArguments(bundle);
        fragments.add(fragment3);
        fragments.add(fragment2);
        fragments.add(fragment1);
    }

    /**
     * Filled by readParams before initViews hands it to the image loader.
     */
    private String imageUrl = null;

    private void readParams() {
        this.evaluateId = this.getUrlParam().get("evaluateId");
        this.imageUrl = this.getUrlParam().get("image_url");
    }

    private void initViews() {
        initTitleBarWithTitle("\u5546\u54c1\u8bc4\u8bba");
        ImageView img = (ImageView) this.findViewById(R.id.img_product);
        // cp_bg is the placeholder shown until the product image loads, or if it fails.
        DisplayImageOptions display = ImageLoaderHelper.getOptions(R.drawable.cp_bg);
        ImageLoader.getInstance().displayImage(this.imageUrl, img, display);
        tabIndicator = (TabPageIndicator) findViewById(R.id.list_tab);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        evaluateLayout = findViewById(R.id.ll_mvaluate);
        ArrayList<Fragment> fragments = new ArrayList<>();
        addTabFragments(fragments);
        CollectPagerAdapter tabAdapter = new CollectPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(tabAdapter);
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setCurrentItem(currentTab);
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Uses the MY_ALL_COMMENT_1 module id. position + "1" concatenates, so tab 1 sends
                // "11".
                TrackerManager.initInjectedView(this, evaluateLayout, trackerKey, ValnoNiaTrackerModelID.MY_ALL_COMMENT_1 + "", position + "1");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        ApiResponse response = (ApiResponse) msg.obj;
        // The status is read before the message code is checked, so every message reaching this
        // method must carry an ApiResponse in obj.
        int status = response.getStatus();
        // 9006: product evaluation summary
        if (what == 9006 && status == 1) {
            pageNumber++;
            ProuctEvaluateEntiry pe = (ProuctEvaluateEntiry) response.getData();
            TextView txtTitle = (TextView) this.findViewById(R.id.txt_product_name);
            txtTitle.setText(pe.getProductName());
            // Three coloured segments: a grey label, the total in orange, then a grey suffix. With
            // allNum 25, the orange part reads "25".
            SpannableBuilder countBuilder = new SpannableBuilder();
            countBuilder.AddColor("#666666", "\u8bc4\u8bba");
            countBuilder.AddColor("#ff6a00", String.valueOf(pe.getAllNum()));
            countBuilder.AddColor("#666666", "\u6761");
            TextView txtCount = (TextView) this.findViewById(R.id.txt_total_counnt);
            txtCount.setText(countBuilder.ToSpannedText());
            SpannableBuilder rateBuilder = new SpannableBuilder();
            rateBuilder.AddColor("#666666", "\u597d\u8bc4\u7387");
            // goodRate is shown as given, followed by "%": 98 reads as "98%".
            rateBuilder.AddColor("#ff6a00", String.valueOf(pe.getGoodRate()));
            rateBuilder.AddColor("#666666", "%");
            TextView txtRate = (TextView) this.findViewById(R.id.txt_rate);
            txtRate.setText(rateBuilder.ToSpannedText());
            // The listener is attached only after a successful summary. Each later success
            // replaces it with an equivalent one.
            this.findViewById(R.id.btn_to_product).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with evaluateId as merchId.
                    startClass(R.string.MerchDetailActivity,
                            getHashObj(new String[]{"merchId", ProuctEvaluateActivity.this.evaluateId}));
                }
            });
        }
    }

    private void loadEvaluateInfo() {
        // The reply comes back to handleMessage as code 9006.
        ApiClient.getInstance(this).getEvaluateInfoes(9006, this.evaluateId, handler);
    }
}
