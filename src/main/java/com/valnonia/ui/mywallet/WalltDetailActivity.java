/*
 * Shows the wallet detail as two pager pages, CanUseWalltFragment at index 0 and
 * NoUseWalltFragment at index 1, switched by a radio group and started on the page named by the
 * mtab_type parameter. onCreate calls parseTabParam first so that currentTab is set before
 * initViews and bindListeners check the matching radio button and page. On the available tab,
 * tapping the title's center image drops down a popup with three filter rows. selectFilter marks
 * one row and broadcasts the choice on EventBus as an EventBusObject whose code, 9001 or 9002,
 * depends on currentTab. initPopup calls selectFilter(0), so one filter-0 event is posted during
 * onCreate for the starting tab.
 */
package com.valnonia.ui.mywallet;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.valnonia.R;
import com.valnonia.component.widgets.CustomViewPager;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.FragmentListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class WalltDetailActivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener{

    /**
     * Tab constants double as pager indices, matching the order fragments are added in initViews,
     * and as the values passed in mtab_type.
     */
    public static final int TAB_CANUSE = 0;
    public static final int TAB_NOUSE = 1;

    private RelativeLayout mActionBarLayout;
    private RadioGroup tabRadioGroup;
    private RadioButton radioCanUse;
    private RadioButton radioNoUse;
    private PopupWindow titlePopup = null;

    private CustomViewPager mViewPager;
    /**
     * Stays 0 (TAB_CANUSE) when no mtab_type parameter is given.
     */
    private int currentTab = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallt_detail_layout);
        initTitle(getString(R.string.my_wallt_detail));
        parseTabParam();
        initViews();
        bindListeners();
    }

    private void parseTabParam(){
        if (getUrlParam().containsKey("mtab_type")){
            // Integer.parseInt throws NumberFormatException for a non-numeric value, so the
            // parameter must be a decimal integer such as "1".
            currentTab =   Integer.parseInt(getUrlParam().get("mtab_type"));

        }
    }

    private void initViews(){
        mActionBarLayout = (RelativeLayout) findViewById(R.id.mrl_actionbar);
        tabRadioGroup = (RadioGroup) findViewById(R.id.main_tab);
        radioCanUse = (RadioButton) findViewById(R.id.radio_canuse);
        radioNoUse = (RadioButton) findViewById(R.id.radio_nouse);
        mViewPager = (CustomViewPager) findViewById(R.id.vp_mwallt_detail);
        // centerNameImg must be assigned here, before initPopup, because selectFilter(0) inside
        // initPopup changes its visibility and image.
        centerNameImg = (ImageView)findViewById(R.id.txtTopTitleCenterNameImg);
        ArrayList<Fragment> listFragment = new ArrayList<>();
        listFragment.add(new CanUseWalltFragment());
        listFragment.add(new NoUseWalltFragment());
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), listFragment);
        mViewPager.setAdapter(adapter);

        // Must come after centerNameImg is found and after the fragments are in place, since
        // selectFilter(0) posts an event for the current tab at this point.
        initPopup();
    }

    private void bindListeners(){
               // The listener is attached before setChecked below, so a check-state change there
               // runs onCheckedChanged, which sets currentTab and the pager.
               tabRadioGroup.setOnCheckedChangeListener(this);
              // Only TAB_NOUSE selects the second tab and hides the title image; any other value
              // checks the available tab.
              if (TAB_NOUSE == currentTab){
                  radioNoUse.setChecked(true);
                  centerNameImg.setVisibility(View.GONE);
              }else{
                  radioCanUse.setChecked(true);
                  centerNameImg.setVisibility(View.VISIBLE);
              }

        if (mViewPager.getCurrentItem()!= currentTab){
            mViewPager.setCurrentItem(currentTab);
        }
    }

    @Override
    public void centerNameClick() {
        super.centerNameClick();
        // The popup opens only on the available tab; on TAB_NOUSE the center image is hidden, so
        // the filter list is not offered.
        if (currentTab==TAB_CANUSE){
            showTitlePopup(mActionBarLayout);
        }
    }

    private void showTitlePopup(View anchor) {
        // Dims the whole window to 40% opacity while the popup is shown; backgroundAlpha(1.0f)
        // would return it to fully opaque.
        backgroundAlpha(0.4f);
        this.titlePopup.showAsDropDown(anchor);
    }

    private ImageView mFirstTextImage;
    private ImageView mSecondTextImage;
    private ImageView mThreeTextImage;
    private void initPopup(){
        View localView = LayoutInflater.from(this).inflate(R.layout.wallt_detail_titel, null);
        // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height; the popup starts not
        // focusable and is made focusable below.
        this.titlePopup = new PopupWindow(localView, -1, -2, false);
        bindPopupViews(this.titlePopup, localView);
        this.titlePopup.setBackgroundDrawable(new ColorDrawable(-65536));
        this.titlePopup.setOutsideTouchable(true);
        this.titlePopup.setTouchable(true);
        this.titlePopup.setFocusable(true);
        this.titlePopup.update();
        // Marks the first filter row as the initial selection and posts filter 0 for the starting
        // tab.
        selectFilter(0);
        this.titlePopup.setOnDismissListener(new WalltPopupDismissListener(this));
    }

    public void backgroundAlpha(float bgAlpha) {
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
    }

    private void bindPopupViews(PopupWindow popup, View layout){
        RelativeLayout mFirstLayout = (RelativeLayout) layout.findViewById(R.id.rl_firstLayout);
        RelativeLayout mSecondLayout = (RelativeLayout) layout.findViewById(R.id.rl_secondLayout);
        RelativeLayout mThreeLayout = (RelativeLayout) layout.findViewById(R.id.rl_threeLayout);
        mFirstTextImage = (ImageView) layout.findViewById(R.id.mtext_first_img);
        mSecondTextImage = (ImageView) layout.findViewById(R.id.mtext_second_img);
        mThreeTextImage = (ImageView)layout.findViewById(R.id.mtext_three_img);
        // Each row's listener gets this activity and the popup it belongs to.
        mFirstLayout.setOnClickListener(new WalltFirstFilterClickListener(this,popup));
        mSecondLayout.setOnClickListener(new WalltSecondFilterClickListener(this,popup));
        mThreeLayout.setOnClickListener(new WalltThirdFilterClickListener(this,popup));

    }

    /**
     * Example: n = 1 on TAB_CANUSE shows and selects only the second row's image and posts
     * EventBusObject("1", 9001); a value outside 0 to 2 leaves the row images unchanged but still
     * posts the event.
     */
    final void selectFilter(int n) {
        centerNameImg.setVisibility(View.VISIBLE);
        if (n==0){
            mFirstTextImage.setSelected(true);
            mFirstTextImage.setVisibility(View.VISIBLE);
            mSecondTextImage.setVisibility(View.GONE);
            mThreeTextImage.setVisibility(View.GONE);

            mSecondTextImage.setSelected(false);

            mThreeTextImage.setSelected(false);

            centerNameImg.setImageResource(R.drawable.icon_down);
        }else if (1== n){
            mFirstTextImage.setSelected(false);
            mSecondTextImage.setSelected(true);
            mThreeTextImage.setSelected(false);
            mSecondTextImage.setVisibility(View.VISIBLE);
            mFirstTextImage.setVisibility(View.GONE);
            mThreeTextImage.setVisibility(View.GONE);
        }else if (2==n){
            mFirstTextImage.setSelected(false);
            mSecondTextImage.setSelected(false);
            mThreeTextImage.setSelected(true);
            mThreeTextImage.setVisibility(View.VISIBLE);
            mSecondTextImage.setVisibility(View.GONE);
            mFirstTextImage.setVisibility(View.GONE);
        }
        // The arrow is reset to icon_down for every n, not only for n = 0.
        centerNameImg.setImageResource(R.drawable.icon_down);
        // 按当前标签发送筛选消息
        if (currentTab==TAB_CANUSE){
            EventBus.getDefault().post(new EventBusObject(n + "", 9001));
        }else if (currentTab==TAB_NOUSE){
            EventBus.getDefault().post(new EventBusObject(n + "", 9002));
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside the two radio buttons leaves currentTab unchanged, and the pager sync
        // below still runs.
        switch (checkedId){
            case R.id.radio_canuse:
                currentTab = TAB_CANUSE;
                centerNameImg.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_nouse:
                currentTab = TAB_NOUSE;
                centerNameImg.setVisibility(View.GONE);
                break;
        }
        // setCurrentItem is skipped when the pager already shows currentTab.
        if (mViewPager.getCurrentItem()!= currentTab){
            mViewPager.setCurrentItem(currentTab);
        }
    }
}
