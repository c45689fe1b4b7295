/*
 * Lets the user build a list of phone numbers, typed by hand or picked from contacts, and send
 * them to the server in one comma-separated request. Each number lives in an inflated row whose
 * EditText is tracked in mNumEdits. checkNumber validates those fields and copies the accepted
 * numbers into mSeletedNum, which both the contacts-screen launch and the send request read.
 * Picked numbers arrive as an event of type 2005 and are added as rows, and a reply with what 1033
 * and status 1 clears every row. The host must be an InviteFriendsActivity, because initData casts
 * it.
 */
package com.valnonia.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.market.ContactsInfo;
import com.valnonia.my.InviteFriendsActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.CommonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;

public class InviteFriendsFragment extends BaseFragment implements View.OnClickListener {
    private TextView mEditContent;
    private TextView mTextAddByContacts;
    private TextView mTextAddByHands;
    private TextView mTextAdd;
    /**
     * Shadows the base class's activity field with the concrete host type. It is assigned in
     * initData, so it is null before onCreate.
     */
    private InviteFriendsActivity activity;
    /**
     * Kept from initView so that addView can inflate rows later.
     */
    private LayoutInflater inflater;
    /**
     * Container of the number rows. Its child count is what the ten-row limit checks.
     */
    private LinearLayout mLayoutContent;


    /**
     * Editors in the same order as the rows. Created lazily by addView and reset to null by the
     * no-argument initData.
     */
    private ArrayList<EditText> mNumEdits;

    /**
     * Result of the last checkNumber pass: the accepted numbers in row order, without duplicates.
     */
    private ArrayList<String> mSeletedNum;

    @Override
    protected String setFragmentTag() {
        // Returning null makes the base class log under its default tag.
        return null;
    }

    @Override
    protected void initData(Bundle bundle) {
        activity = (InviteFriendsActivity) getActivity();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        this.inflater = inflater;
        View v = inflater.inflate(R.layout.fragment_invite_friend, container, false);

        mTextAddByContacts = (TextView) v.findViewById(R.id.text_go_contacts);
        mTextAddByHands = (TextView) v.findViewById(R.id.text_add_contact);
        mTextAdd = (TextView) v.findViewById(R.id.text_go);
        mLayoutContent = (LinearLayout) v.findViewById(R.id.layout_content);
        mEditContent = (TextView) v.findViewById(R.id.edit_content);

        // Web links, e-mail addresses and phone numbers in the invite text become link spans.
        // LinkMovementMethod is what makes those spans respond to taps.
        mEditContent.setAutoLinkMask(Linkify.ALL);
        mEditContent.setMovementMethod(LinkMovementMethod.getInstance());

        mTextAddByContacts.setOnClickListener(this);
        mTextAddByHands.setOnClickListener(this);
        mTextAdd.setOnClickListener(this);
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i("setUserVisibleHint friend " + "isVisibleToUser = " + isVisibleToUser);
        // The invite text is refreshed each time the page becomes visible. The null check covers a
        // hint that arrives before initView has run.
        if (isVisibleToUser) {
            if (mEditContent != null) {
                LogUtil.i("setUserVisibleHint friend " + "activity.mUserCard = " + activity.mUserCard);
                if (activity.mUserCard != null) {
                    // Fills the format string's two arguments with the card's stalls name and user
                    // name, or with two empty strings when no card is loaded.
                    mEditContent.setText(String.format(activity.getResources().getString(R.string.text_invite_friends_code), activity.mUserCard.getStallsName(), activity.mUserCard.getUserName()));
                } else {
                    mEditContent.setText(String.format(activity.getResources().getString(R.string.text_invite_friends_code), "", ""));
                }
            }

            // Asks the host to reload its local cards every time the page is shown.
            activity.getLocalCardsFromSql();
        }
    }


    private void addView(String num) {
        LogUtil.i("addView onTextChanged  num = " + num);
        if (mNumEdits == null) {
            mNumEdits = new ArrayList<>();
        }

        // Inflated with a null parent, so the layout_ attributes on the row's root are not
        // applied. addView below gives it the container's default layout params.
        final View view = inflater.inflate(R.layout.view_invite_friend_number_item, null);
        final EditText editText = (EditText) view.findViewById(R.id.edit_number);
        TextView removeText = (TextView) view.findViewById(R.id.text_remove);

        // An empty or blank num leaves the field empty, which is how the manual add button creates
        // a blank row.
        if (!activity.isTextEmpty(num)) {
            editText.setText(num);
        }

        // The watcher only logs. Numbers are validated later, in checkNumber, not while typing.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sss, int start, int before, int count) {
                LogUtil.i("addView onTextChanged  sss = " + sss);
            }

            @Override
            public void afterTextChanged(Editable sss) {
                LogUtil.i("addView afterTextChanged  sss = " + sss);
            }
        });

        removeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing both the row and its editor keeps mNumEdits in step with
                // mLayoutContent.
                mLayoutContent.removeView(view);
                mNumEdits.remove(editText);
            }
        });

        mNumEdits.add(editText);
        mLayoutContent.addView(view);
    }

    /**
     * Adding uses >= 10, so a new row is refused once ten exist. Sending uses > 10, so exactly ten
     * rows may be sent. For example, with 10 rows the add buttons show the limit toast while send
     * still goes ahead.
     */
    private boolean checkCount(boolean isClickSend) {
        if (isClickSend) {
            return mLayoutContent.getChildCount() > 10;
        } else {
            return mLayoutContent.getChildCount() >= 10;
        }
    }

    private boolean checkNumber(boolean isClickSend) {
        boolean isCountMax = checkCount(isClickSend);

        if (isCountMax) {
            ToastUtils.toastShow(activity, R.string.toast_count_is_max);
            return false;
        } else {
            // Rebuilt on every call so it reflects only the current rows.
            if (mSeletedNum == null) {
                mSeletedNum = new ArrayList<>();
            } else {
                mSeletedNum.clear();
            }

            // No rows counts as valid here. The send path rejects an empty list before it calls
            // this.
            if (mNumEdits == null || mNumEdits.size() <= 0) {
                return true;
            }

            for (int i = 0; i < mNumEdits.size(); i++) {
                // Rows are checked in order, and the first failure stops the pass with a toast,
                // leaving mSeletedNum holding only the numbers before it.
                String num = mNumEdits.get(i).getText().toString();
                boolean isNumber = CommonUtils.isMobileNO(num);

                if (!isNumber) {
                    ToastUtils.toastShow(activity, R.string.toast_num_is_illeger);
                    return false;
                }

                // The user's login name is compared with each number, so a row holding the user's
                // own login name is refused.
                String curUserMobile = UserHelper.user.getLoginName();

                if (curUserMobile.equals(num)) {
                    ToastUtils.toastShow(activity, R.string.toast_is_owner);
                    return false;
                }

                //不重复添加
                if (mSeletedNum.contains(num)) {
                    ToastUtils.toastShow(activity, R.string.had_add);
                    return false;
                }

                mSeletedNum.add(num);
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_go_contacts://从通讯录添加
                if (checkNumber(false)) {
                    // Passes the currently accepted numbers to the contacts screen under the key
                    // content.
                    activity.startClass(R.string.EnquiryContactsNew, activity.getHashObj(new String[]{"content"}, new Object[]{mSeletedNum}));
                }
                break;
            case R.id.text_add_contact:// 添加一个输入框
                if (checkNumber(false)) {
                    // A blank row is added only when all existing rows are valid and fewer than
                    // ten exist.
                    addView("");
                }
                break;
            case R.id.text_go://请求数据
                if (mNumEdits == null || mNumEdits.size() <= 0) {
                    ToastUtils.toastShow(activity, R.string.toast_num_is_null);
                    return;
                }

                // checkNumber runs first, so mSeletedNum is filled before addContantWithMobiles
                // reads it. isNeedLogin opens the login screen when no user is set.
                if (checkNumber(true) && !isNeedLogin()) {
                    addContantWithMobiles();
                }
                break;
        }
    }


    private void setData(ArrayList<ContactsInfo> selectedContacts) {

        LogUtil.i("addView onTextChanged  mLayoutContent.getChildCount() = " + mLayoutContent.getChildCount());

        // Picked contacts are refused outright once ten or more rows exist.
        if (mLayoutContent.getChildCount() >= 10){
            ToastUtils.toastShow(activity, R.string.toast_count_is_max);
            return;
        }

        // A null list counts as zero and adds nothing.
        int sixeNum = selectedContacts == null ? 0 : selectedContacts.size();

        if (sixeNum <= 0) {
            return;
        }

        for (int i = 0; i < selectedContacts.size(); i++) {
            // Each picked number becomes a row. Duplicates are caught only when checkNumber next
            // runs.
            addView(selectedContacts.get(i).getPhoneNum());
        }
    }


    private void addContantWithMobiles() {
        // When no user is set, the login screen opens and no request goes out.
        if (isNeedLogin()) {
            return;
        }

        activity.showDialog();

        // Joins the numbers without a trailing comma. For example, ["111", "222"] becomes
        // "111,222".
        StringBuffer mobiles = new StringBuffer();
        for (int i = 0; i < mSeletedNum.size(); i++) {
            mobiles.append(mSeletedNum.get(i));
            if (i < mSeletedNum.size() - 1) {
                mobiles.append(",");
            }
        }
        // The reply comes back through handler to handleMessage below.
        ValnoniaServiceFactory.getInstance(getActivity()).addContantWithMobiles(UserHelper.user.getToken(), mobiles, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The host's dialog is closed for every message, whatever its what value.
        activity.closeDialog();
        switch (msg.what) {
            case 1033:
                Result result = (Result) msg.obj;
                // Only status 1 clears the form. Any other status leaves the rows in place.
                if (1 == result.getStatus()) {
                    ToastUtils.toastShow(activity, R.string.toast_add_contacts_success);
                    // Calls the no-argument initData below, not the base class hook.
                    initData();
                }
                break;
        }
    }

    /**
     * 初始化数据，清空输入框和已被选中的用户号码
     */
    private void initData() {
        if (mLayoutContent != null && mLayoutContent.getChildCount() > 0) {
            mLayoutContent.removeAllViews();
        }

        if (mNumEdits != null) {
            mNumEdits.clear();
            // Set to null, not just cleared, so addView and checkNumber create fresh lists next
            // time.
            mNumEdits = null;
        }
        if (mSeletedNum != null) {
            mSeletedNum.clear();
            mSeletedNum = null;
        }
    }


    /**
     * Event-bus handler for the main thread. Only type 2005 is handled, and its object is cast to
     * a list of ContactsInfo.
     */
    public void onEventMainThread(EventBusObject event){
        if (event.getType() == 2005){//被邀请的好友的号码
            ArrayList<ContactsInfo> selectedContacts = (ArrayList<ContactsInfo>) event.getObject();
            setData(selectedContacts);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the rows and both lists when the fragment is destroyed.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
