/*
 * Hosts three fragment pages in a view pager that a radio group switches between. It starts a
 * background contact load whose result is stored in the public contacts field, and the top-right
 * button opens a scan screen. onEventMainThread finishes the screen on the value 2004, and
 * activity results go to the Umeng share SDK for SSO callbacks.
 */
package com.valnonia.ui.mime.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.valnonia.R;
import com.valnonia.component.widgets.CustomViewPager;
import com.valnonia.core.bean.UserCards;
import com.valnonia.core.bean.market.ContactsInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.FragmentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class InviteFriendsActivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The constants double as page indexes: the fragments are added in order CardsFragment,
     * ContactsFragment, ContactsListFragment, so TAB_FRIEND (2) selects the third.
     */
    private static final int TAB_CARD = 0;
    private static final int TAB_COUPONS = 1;
    private static final int TAB_FRIEND = 2;

    private LinearLayout backButton, inviteButton;
    private RadioGroup tabGroup;
    private CustomViewPager viewPager;

    private int currentTab = TAB_CARD;

    /**
     * Null until the loader callback stores the list.
     */
    public ArrayList<ContactsInfo> contacts;
    public UserCards userCards;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitefriend);

        // Loading starts before the views exist; the callback only stores the result.
        loadContacts();
        initViews();
    }

    private void initViews(){
        backButton = (LinearLayout)findViewById( R.id.btnTopLeft );
        inviteButton = (LinearLayout)findViewById( R.id.msg_center_framelayout );

        tabGroup = (RadioGroup)findViewById( R.id.main_tab );
        viewPager = (CustomViewPager)findViewById( R.id.vp_materials );

        tabGroup.setOnCheckedChangeListener( this );
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new CardsFragment());
        fragmentList.add(new ContactsFragment());
        fragmentList.add(new ContactsListFragment());
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        backButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );
        inviteButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Opens the screen named by the CaptureActivity string resource, passing type "2"
                // and the stored user id as parameters.
                String userId = AppPreferences.getUserId(InviteFriendsActivity.this);
                HashMap<String , String > obj  = new HashMap<>();
                obj.put( "type", "2" );
                obj.put("userId", userId);
                startClass(getString(R.string.CaptureActivity), obj);
            }
        } );
    }

    private void loadContacts(){
        ContactsLoader contactsLoader = new ContactsLoader(this , new ContactsLoader.ContactsLoadCallback() {
            @Override
            public void onPreExecute() {

            }
            @Override
            public void onPostExecute( ArrayList<ContactsInfo> contactsInfos ) {
                contacts = contactsInfos;
            }
        });
        contactsLoader.execute();
    }
    @Override
    public void onCheckedChanged( RadioGroup group, int checkedId ) {
        // An unrecognised id leaves currentTab unchanged.
        switch ( checkedId ){
            case R.id.radio_card:
                currentTab = TAB_CARD;
                break;
            case R.id.radio_coupons:
                currentTab = TAB_COUPONS;
                break;
            case R.id.radio_friend:
                currentTab = TAB_FRIEND;
                 break;
        }
        // The pager is moved only when it shows a different page from the chosen tab.
        if (viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
    }

    public void getLocalCardsFromSql(){

    }

    /**
     * Only 2004 is acted on, and MyBussinessCardActivity posts 2004 when leaving without a filled
     * card. Other values are ignored.
     */
    public void onEventMainThread(Integer value){
        switch ( value ){
            case 2004:
                finish();
                break;
        }
    }
    @Override
    public void onLeftButtonClick() {
        super.onLeftButtonClick();
        finish();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分享 SSO 授权的回调交给友盟处理
        UMSocialService mController = UMServiceFactory
                .getUMSocialService("com.umeng.share");
        // A null handler means the request code is not an SSO one, and the result is left alone.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
