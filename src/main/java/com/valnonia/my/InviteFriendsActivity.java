/*
 * Hosts two pages, a card page and an invite-friends page, in a view pager driven by a tab radio
 * group. onCreate first starts an asynchronous read of the phone contacts, whose result lands in a
 * public field that stays null until the read ends, and then builds the pages and buttons. A scan
 * button opens the capture screen for the current user, and an integer event of 2004 or the left
 * button closes the screen.
 */
package com.valnonia.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.valnonia.R;
import com.valnonia.core.bean.UserCards;
import com.valnonia.event.ReadContactsAsync;
import com.valnonia.fragment.InviteFriendsFragment;
import com.valnonia.fragment.MyCardsFragment;
import com.valnonia.core.bean.market.ContactsInfo;
import com.valnonia.ui.common.FragmentListAdapter;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class InviteFriendsActivity extends AbstractFragmentActivity implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * 扫一扫按钮
     */
    private LinearLayout mHomeScan;
    /**
     * 返回按钮
     */
    private LinearLayout mLeftLl;
    /**
     * Tab切换按钮
     */
    private RadioGroup mTabGroup;
    /**
     * ViewPage切换
     */
    private CustomViewPager mViewPager;

    /**
     * 当前tab位置
     */
    private int mCurrentTabIndex = 0;
    /**
     * 我的名片Position
     */
    private static final int TAB_MY_CARD = 0;
    /**
     * 邀请好友Position
     */
    private static final int TAB_INVITE_FRIENDS = 1;

    /**
     * 用户名片
     */
    public UserCards mUserCard;

    /**
     * 本地联系人列表
     */
    public ArrayList<ContactsInfo> mLocalContactsInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitefriend);
        // Started before the pages exist; mLocalContactsInfos is null until onPostExecute assigns
        // the result.
        getLocalNumbers();
        initViews();
    }

    private void initViews() {
        mLeftLl = (LinearLayout) findViewById(R.id.btnTopLeft);
        mHomeScan = (LinearLayout) findViewById(R.id.home_scan1);
        mTabGroup = (RadioGroup) findViewById(R.id.main_tab);
        mViewPager = (CustomViewPager) findViewById(R.id.vp_materials);
        mTabGroup.setOnCheckedChangeListener(this);
        ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
        MyCardsFragment container1 = new MyCardsFragment();
        fragmentArrayList.add(container1);
        InviteFriendsFragment container2 = new InviteFriendsFragment();
        fragmentArrayList.add(container2);
        // Fragment order fixes the tab indexes: 0 is the card page and 1 the invite page, matching
        // TAB_MY_CARD and TAB_INVITE_FRIENDS.
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(),
                fragmentArrayList));
        mLeftLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHomeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture screen is started by a class name read from string resources, with
                // scan type "2" and the current user's id.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("type", "2");
                map.put("userId", UserHelper.user.getUserId());
                startClass(getString(R.string.CaptureActivity), map);
            }
        });
    }

    /**
     * 获取本地联系人
     */
    private void getLocalNumbers() {
        new ReadContactsAsync(this, new ReadContactsAsync.AsyncCallBack() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(ArrayList<ContactsInfo> contactsInfos) {
                mLocalContactsInfos = contactsInfos;
            }
        }).execute();
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // An unknown radio id keeps the previous index, so the pager stays where it was.
        switch (i) {
            case R.id.radio_card:
                mCurrentTabIndex = TAB_MY_CARD;
                break;
            case R.id.radio_friend:
                mCurrentTabIndex = TAB_INVITE_FRIENDS;
                break;
            default:
                break;
        }

        // Changes the page only when it differs, so reselecting the current tab does nothing.
        if (mViewPager.getCurrentItem() != mCurrentTabIndex)
            mViewPager.setCurrentItem(mCurrentTabIndex);
    }


    public void getLocalCardsFromSql() {
    }

    /**
     * Finishes this screen when the integer 2004 arrives; any other value is ignored.
     */
    public void onEventMainThread(Integer msg) {
        if (msg.intValue() == 2004) {
            finish();
        }
    }

    @Override
    public void onLeftButtonClick() {
        super.onLeftButtonClick();
        // Calls finish after the base handler, so the left button always closes this screen.
        finish();
    }

}
