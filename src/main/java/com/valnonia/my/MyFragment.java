/*
 * Shows the personal tab for the logged-in user in one of two identities, buyer or seller, held in
 * type. initData loads title and icon-name arrays. initView wires the header buttons and builds
 * the item rows through updateview, and getItemView tags each item with its title so the shared
 * item listener can route by that text. When the tab becomes visible with a user set, or the
 * identity is switched, reqAccount and getTotalOrderCount post requests whose replies reach
 * handleMessage as what codes 1024 and 1099: the first fills the name and avatar, the second
 * stores order counts that updateHead shows. flag records whether a user was found, and while it
 * is false settings, message and item taps lead to the login screen.
 */
package com.valnonia.my;

import com.valnonia.ui.mime.MsgActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.ui.WebViewActivity;
import com.valnonia.entity.BuyerEntity;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.entity.SellerEntity;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.fragment.BaseFragment;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.bean.TotalOrderCountInfo;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.user.UserLoginActivity;
import com.valnonia.utils.CommonHelper;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class MyFragment extends BaseFragment implements CommonHelper, View.OnClickListener {

    /**
     * Titles and icon names pair by index within each row: buyer rows 1 to 3, seller rows 1 and 2.
     * updateview reads them, so initData must have filled them before initView builds the rows.
     */
    String[] buyerTitle1, buyerTitle2, sellerTitle1, sellerTitle2, buyericonsr1, buyericonsr2, buyericonsr3, sellericonsr1, sellericonsr2, buyerTitle3;

    /**
     * layout2 doubles as the sign that the view exists: setUserVisibleHint does nothing while it
     * is null.
     */
    private LinearLayout layout1, layout2, layout3, layout4;
    private LinearLayout mSendGoodLayout,mReceiveGoodLayout,mPayGoodLayout;

    private LinearLayout bsBtn;

    private ImageView set_btn;

    private ImageView mine_msg_btn;

    private CircleImageView user_icon_img;

    private ImageView bsimg;

    private LinearLayout star_layout;

    private TextView user_name;

    private BuyerEntity buyer;
    private SellerEntity seller;

    private String buyerLogo = "";
    private String sellerLogo = "";
    private String buyerUserName = "";
    private String sellerUserName = "";

    private TextView text1;
    private TextView text2;
    private TextView text3;

    private DisplayImageOptions options;

    /**
     * True while a user was found at the last visibility or resume check; when false, settings,
     * message and item taps open the login screen instead of their target.
     */
    private boolean flag = true;
    /**
     * Query prefix placed before the user id in the lottery page address.
     */
    private final static String USER_ID = "?userId=";

    private TextView login_btn;
    /**
     * Kept from initView because getItemView inflates items with it whenever the rows are rebuilt.
     */
    private LayoutInflater inflater;
    private TableRow row1, row2, row3;
    /**
     * Current identity, IDENTITY_BUYER or IDENTITY_SELLER. It picks the rows, the header art and
     * counts, which name and logo handleMessage shows, and the role sent to order and inquiry
     * screens.
     */
    private int type = IDENTITY_BUYER;

    /**
     * Set in onPause and cleared at the end of onResume, so onResume refreshes only when coming
     * back from a pause, not on the first resume.
     */
    private boolean isPause = false;
    private LinearLayout toplayout;

    /**
     * Last totals from reply 1099. While it is null, changeToBuyer and changeToSeller leave the
     * three count texts as they were.
     */
    private TotalOrderCountInfo mOrderCountInfo;

    /**
     * Buyer identity
     */
    public final static int IDENTITY_BUYER = 0;
    /**
     * Seller identity
     */
    public final static int IDENTITY_SELLER = 1;


    /**
     * Besides the arrays, prepares image options whose default image is the default head, used
     * when the avatar is loaded.
     */
    @Override
    protected void initData(Bundle mBundle) {
        options = ImageLoaderHelper.getOptions(R.drawable.user_default_head);
        // Item titles per row
        buyerTitle1 = activity.getResources().getStringArray(R.array.buyer_row1);
        buyerTitle2 = activity.getResources().getStringArray(R.array.buyer_row2);
        buyerTitle3 = activity.getResources().getStringArray(R.array.buyer_row3);
        sellerTitle1 = activity.getResources().getStringArray(R.array.seller_row1);
        sellerTitle2 = activity.getResources().getStringArray(R.array.seller_row2);
        // Item icon names per row
        buyericonsr1 = activity.getResources().getStringArray(R.array.my_buyer_icons_row1);
        buyericonsr2 = activity.getResources().getStringArray(R.array.my_buyer_icons_row2);
        buyericonsr3 = activity.getResources().getStringArray(R.array.my_buyer_icons_row3);
        sellericonsr1 = activity.getResources().getStringArray(R.array.my_seller_icons_row1);
        sellericonsr2 = activity.getResources().getStringArray(R.array.my_seller_icons_row2);
    }

    /**
     * Keeps the views and the inflater, sends the header buttons and the three order-status
     * entries to onClick, then builds the rows for the current identity.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.tab_my_fragment_layout, container, false);
        layout2 = (LinearLayout) view.findViewById(R.id.layout2);
        toplayout = (LinearLayout) view.findViewById(R.id.top_layout);
        bsBtn = (LinearLayout) view.findViewById(R.id.bs_change);
        bsimg = (ImageView) view.findViewById(R.id.bs_img);
        set_btn = (ImageView) view.findViewById(R.id.set_btn);
        mine_msg_btn = (ImageView) view.findViewById(R.id.mine_msg_btn);
        star_layout = (LinearLayout) view.findViewById(R.id.star_layout);
        user_name = (TextView) view.findViewById(R.id.user_name);
        row1 = (TableRow) view.findViewById(R.id.row1);
        row2 = (TableRow) view.findViewById(R.id.row2);
        row3 = (TableRow) view.findViewById(R.id.row3);
        layout3 = (LinearLayout) view.findViewById(R.id.layout3);
        user_icon_img = (CircleImageView) view.findViewById(R.id.user_icon_img);
        layout4 = (LinearLayout) view.findViewById(R.id.layout4);
        login_btn = (TextView) view.findViewById(R.id.login_btn);

        text1 = (TextView) view.findViewById(R.id.text1);
        text2 = (TextView) view.findViewById(R.id.text2);
        text3 = (TextView) view.findViewById(R.id.text3);

        mPayGoodLayout = (LinearLayout) view.findViewById(R.id.pay_good_layout);
        mReceiveGoodLayout = (LinearLayout) view.findViewById(R.id.receive_good_layout);
        mSendGoodLayout = (LinearLayout) view.findViewById(R.id.send_good_layout);

        set_btn.setOnClickListener(this);
        mine_msg_btn.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        bsBtn.setOnClickListener(this);
        mPayGoodLayout.setOnClickListener(this);
        mReceiveGoodLayout.setOnClickListener(this);
        mSendGoodLayout.setOnClickListener(this);

        setUiData();
        // A visibility call made before this point found layout2 null and did nothing, so it is
        // repeated now that the views exist.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }

    @Override
    protected String setFragmentTag() {
        return null;
    }

    /**
     * Disables the base fragment's normal event registration for this screen; it is set ahead of
     * super.onCreate.
     */
    @Override
    public void onCreate(Bundle arg0) {
        setNeedRegisterNormalEvent(false);
        super.onCreate(arg0);
    }

    /**
     * Opens the login page when no user is logged in, otherwise refreshes the page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Shown before its views exist (the main screen opened on this tab), initView shows it.
        if (isVisibleToUser && layout2 != null) {
            // With no user, flag is cleared so later taps also lead to login, and the login screen
            // is started at once.
            if (UserHelper.user == null) {
                flag = false;
                // When this runs early, activity may still be unset, so it is taken from
                // getActivity().
                if (activity == null) {
                    activity = (AbstractFragmentActivity) getActivity();
                }
                Intent intent = new Intent(activity, UserLoginActivity.class);
                startActivity(intent);
            } else {

                // Identity switch posted as a sticky event
                EventBusObject ebo = EventBus.getDefault().getStickyEvent(EventBusObject.class);
                // Event type 3003 carries the identity as an int object, 0 or 1. When present, the
                // header and rows are redrawn for it before the refresh. The sticky event is only
                // read, not removed, so each visible call applies it again.
                if (ebo != null && ebo.getType() == 3003) {
                    type = (int) ebo.getObject();
                    updateHead();
                    updateview();
                }
                // Shows the logged-in sections and hides layout4, then requests account info and
                // order totals; both replies arrive in handleMessage.
                flag = true;
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.GONE);
                reqAccount();
                getTotalOrderCount();
            }
        }
    }

    private void setUiData() {

        updateview();
    }

    /**
     * Order totals by seller account id with the user id empty; reqBuyerInfo below passes the user
     * id with the account id empty.
     */
    private void reqSellerInfo() {
        doHttpRequest("", UserHelper.user.getAccount_id());
    }

    private void reqBuyerInfo() {
        doHttpRequest(UserHelper.user.getUserId(), "");
    }

    /**
     * Adds the given number of diamond images to the star layout.
     *
     * @param star number of diamonds
     */
    private void initStar(int star) {
        // Appends without clearing star_layout, so each call adds star more images to the ones
        // already there.
        for (int i = 0; i < star; i++) {
            ImageView image = new ImageView(star_layout.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            image.setLayoutParams(params);
            image.setBackgroundResource(R.drawable.sale_1_diamond);
            star_layout.addView(image);
        }
    }

    /**
     * Starts the statistics page. With a user, data is refreshed only when isPause shows a return
     * from onPause. Without one, flag is cleared and the counts, name and avatar are reset to
     * blank text and the default head.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("my fragment onresume-isPause--" + isPause);
        StatService.onPageStart(getActivity(), getClass().getSimpleName());
        if (UserHelper.user != null) {
            flag = true;
            if (isPause) { // refresh when coming back after a pause
                reqAccount();
                getTotalOrderCount();
            }
        } else {
            flag = false;
            text1.setText("");
            text2.setText("");
            text3.setText("");
            user_name.setText("");
            user_icon_img.setImageResource(R.drawable.user_default_head);
        }
        // Cleared on every resume, so the next refresh again needs a pause first.
        isPause = false;
    }

    /**
     * Ends the statistics page and marks the pause so the next onResume refreshes.
     */
    @Override
    public void onPause() {
        LogUtil.i("my fragment onPause-isPause--" + isPause);
        super.onPause();
        StatService.onPageEnd(getActivity(), getClass().getSimpleName());
        isPause = true;
    }

    /**
     * Asks only when the base class reports that no login is needed and a user exists. A loading
     * dialog is shown, and handleMessage reads the UserInfo reply under what 1024.
     */
    private void reqAccount() {
        if (!isNeedLogin() && UserHelper.user != null) {
            showDialog();
            ValnoniaServiceFactory.getInstance(getActivity()).getUserInfo(UserHelper.user.getToken(), handler);
        }
    }

    /**
     * Closes the loading dialog for every message, then handles the account reply (1024) and the
     * order totals reply (1099).
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();
        switch (msg.what) {
            case 1024:
                closeDialog();
                Result result = (Result) msg.obj;
                if (result != null) {
                    // A non-zero status with data counts as success. Status 0 shows the server's
                    // error text, if it has any.
                    if (result.getStatus() != 0 && result.getData() != null) {
                        UserInfo dataInfos = (UserInfo) result.getData();
                        Log.i("dataInfos.toString()", dataInfos.toString());
                        String userImageURL = "";
                        String username = "";
                        // Buyer shows the name and buyer logo, seller the stall name and seller
                        // logo. For any other type both stay empty, giving a blank name and the
                        // default head.
                        if (type == IDENTITY_BUYER) {
                            userImageURL = dataInfos.getBuyerLogo();
                            username = dataInfos.getName();
                        } else if (type == IDENTITY_SELLER) {
                            userImageURL = dataInfos.getSellerLogo();
                            username = dataInfos.getStallsName();
                        }
                        user_name.setText(username);
                        if (!TextUtils.isEmpty(userImageURL)) {
                            // The address goes through ImageUrlUtils.addImageSize with size 140
                            // before loading; an empty address falls back to the default head.
                            ImageLoader.getInstance().displayImage(ImageUrlUtils.addImageSize(userImageURL, 140), user_icon_img, options);
                        } else {
                            user_icon_img.setImageResource(R.drawable.user_default_head);
                        }
                    } else if (result.getStatus() == 0) {
                        if (!isTextEmpty(result.getErrorMsg())) {
                            ToastUtils.toastShow(getActivity(), result.getErrorMsg());
                        }
                    }
                }
                break;
            case 1099:
                Result totalorderCountResult = (Result) msg.obj;
                // Stores the totals and redraws the header so the three counts match the current
                // identity.
                mOrderCountInfo = (TotalOrderCountInfo) totalorderCountResult.getData();
                updateHead();
                break;
        }
    }

    /**
     * Requests the order totals.<br>
     * accountId: seller account id <br>
     * userId: buyer user id
     */
    private void doHttpRequest(String userId, String accountId) {
        // The reply goes to a DataRequestCallBack with token 1027. In the two callers here, one of
        // the two ids is always empty.
        HttpUtilsHelp httpUtilsHelp = new HttpUtilsHelp(activity);
        httpUtilsHelp.getOrderTotal(userId, accountId, new DataRequestCallBack(1027));
    }

    /**
     * The order-status entries map pay to 1, send to 2 and receive to 3 for jumpToOrderList. The
     * login button opens login without checking flag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                activity.startUserLoginActivity();
                break;
            case R.id.bs_change:
                changeIdentity();
                break;
            case R.id.set_btn:
                startIntentClass(SettingsActivity.class);
                break;
            case R.id.mine_msg_btn:
                startIntentClass(MsgActivity.class);
                break;
            case R.id.pay_good_layout:
                jumpToOrderList(1);
                break;
            case R.id.send_good_layout:
                jumpToOrderList(2);
                break;
            case R.id.receive_good_layout:
                jumpToOrderList(3);
                break;
        }
    }

    /**
     * Opens the given screen, or the login screen in its place when flag is false.
     */
    private void startIntentClass(Class<?> intentClass) {
        Intent in = new Intent();
        if (!flag) {
            in.setClass(activity, UserLoginActivity.class);
        } else {
            in.setClass(activity, intentClass);
        }
        startActivity(in);
    }

    /**
     * Switches between buyer and seller identity.
     */
    private void changeIdentity() {
        // Flips type, rebuilds the rows, and requests fresh account info and totals. Header art
        // and counts change only when the totals reply reaches updateHead.
        try {
            if (type == IDENTITY_BUYER) {
                type = IDENTITY_SELLER;

            } else {
                type = IDENTITY_BUYER;
            }
            updateview();
            reqAccount();
            getTotalOrderCount();
        } catch (Exception e) {
        }

    }

    /**
     * Sends a show event to the statistics agent, named by identity, then redraws the header art
     * and counts for that identity.
     */
    private void updateHead() {
        if (type == IDENTITY_BUYER) {
            UMStatisticalAgent.onEventShowFragment("bussinessAssistat",context);
            changeToBuyer();
        } else {
            UMStatisticalAgent.onEventShowFragment("bussinessAssistatSeller",context);
            changeToSeller();
        }
    }

    /**
     * text1 to text3 get the buyer's paid, shipped and bought counts when totals are present.
     */
    private void changeToBuyer() {
        bsimg.setBackgroundResource(R.drawable.mine_buyer);
        toplayout.setBackgroundResource(R.drawable.mine_buyer_bg);
        if (mOrderCountInfo != null) {
            text1.setText(String.valueOf(mOrderCountInfo.getBuyerPayedOrders()));
            text2.setText(String.valueOf(mOrderCountInfo.getBuyerShippedOrders()));
            text3.setText(String.valueOf(mOrderCountInfo.getBuyerBuyedOrders()));
        }
    }

    /**
     * Same as changeToBuyer with seller art and the seller's paid, shipped and bought counts.
     */
    private void changeToSeller() {
        bsimg.setBackgroundResource(R.drawable.mine_seller);
        toplayout.setBackgroundResource(R.drawable.mine_seller_bg);
        if (mOrderCountInfo != null) {
            text1.setText(String.valueOf(mOrderCountInfo.getSellerPayedOrders()));
            text2.setText(String.valueOf(mOrderCountInfo.getSellerShippedOrders()));
            text3.setText(String.valueOf(mOrderCountInfo.getSellerBuyedOrders()));
        }
    }

    /**
     * Rebuilds the item rows for the current identity.
     */
    private void updateview() {
        // All three rows are cleared first so repeated calls don't stack items. The seller fills
        // only rows 1 and 2, leaving row3 empty. A title with no icon at its index gets an empty
        // icon name: three titles and two icons give the third item "".
        row1.removeAllViews();
        row2.removeAllViews();
        row3.removeAllViews();
        if (type == IDENTITY_BUYER) {
            for (int i = 0; i < buyerTitle1.length; i++) {
                View row1view = getItemView(buyerTitle1[i], buyericonsr1.length > i ? buyericonsr1[i] : "", row1);
                row1.addView(row1view);
            }
            for (int i = 0; i < buyerTitle2.length; i++) {
                View row2view = getItemView(buyerTitle2[i], buyericonsr2.length > i ? buyericonsr2[i] : "", row2);
                row2.addView(row2view);
            }
            for (int i = 0; i < buyerTitle3.length; i++) {
                View row3view = getItemView(buyerTitle3[i], buyericonsr3.length > i ? buyericonsr3[i] : "", row3);
                row3.addView(row3view);
            }
        } else if (type == IDENTITY_SELLER) {
            for (int i = 0; i < sellerTitle1.length; i++) {
                View row1view = getItemView(sellerTitle1[i], sellericonsr1.length > i ? sellericonsr1[i] : "", row1);
                row1.addView(row1view);
            }
            for (int i = 0; i < sellerTitle2.length; i++) {
                View row2view = getItemView(sellerTitle2[i], sellericonsr2.length > i ? sellericonsr2[i] : "", row2);
                row2.addView(row2view);
            }
        }
    }

    /**
     * Builds one item view.
     *
     * @param title item title, also used as the view's tag
     * @param icon  drawable resource name
     * @param row   parent row
     * @return the item view
     */
    private View getItemView(String title, String icon, TableRow row) {
        // Inflated against the row for layout params but not attached; the caller adds it. The
        // icon is found by drawable name in the app package. An empty title hides text and icon,
        // leaving a blank cell that keeps the row's spacing.
        View row2view = inflater.inflate(R.layout.tab_my_item_layout, row, false);
        TextView titletv = (TextView) row2view.findViewById(R.id.tab_my_title);
        ImageView iconimg = (ImageView) row2view.findViewById(R.id.tab_my_icon);
        if (!"".equals(title)) {
            int id_icon = getResources().getIdentifier(icon, "drawable", getActivity().getPackageName());
            titletv.setText(title);
            iconimg.setBackgroundResource(id_icon);
        } else {// empty placeholder item
            titletv.setVisibility(View.GONE);
            iconimg.setVisibility(View.GONE);
        }
        // The title is the tag that mOnClickListener compares with string resources, so row titles
        // must match those strings exactly to open anything.
        row2view.setTag(title);
        row2view.setOnClickListener(mOnClickListener);
        return row2view;
    }

    /**
     * Routes item taps by their title tag; with flag false every tap goes to login. A title that
     * matches none of the strings only prints its tag.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!flag) {
                activity.startUserLoginActivity();
            } else {

                String tag = String.valueOf(v.getTag());
                if (tag.equals(activity.getResources().getString(R.string.my_shipping_address))) {
                    activity.startClass(R.string.AddressActivity, null);
                } else if (tag.equals(activity.getResources().getString(R.string.my_buy))) {
                    // My purchases opens the order list with role 0 and a fromMyFragment marker;
                    // my sales opens it with role 1 alone.
                    HashMap<String,String> params=new HashMap<String, String>();
                    params.put("role", "0");
                    params.put("fromMyFragment", "1");
                    activity.startClass(R.string.ordeList, params);
                } else if (tag.equals(activity.getResources().getString(R.string.my_sell))) {
                    HashMap<String,String> params=new HashMap<String, String>();
                    params.put("role", "1");
                    activity.startClass(R.string.ordeList, params);
                } else if (tag.equals(activity.getResources().getString(R.string.my_mdf_psd))) {
                    activity.startClass(R.string.SafeChangePwdActivity, null);
                } else if (tag.equals(activity.getResources().getString(R.string.my_store_management))) {
                    activity.startClass(R.string.ShopSettingsActivity, null);
                } else if (tag.equals(activity.getResources().getString(R.string.my_bidding))) {
                    startIntentClass2(MyAuction.class);
                } else if (tag.equals(activity.getResources().getString(R.string.my_account))) {
                    startIntentClass2(MyAccount.class);
                } else if (tag.equals(activity.getResources().getString(R.string.my_card_voucher))) {
                    activity.startClass(R.string.MyCouponActivity, null);
                } else if (tag.equals(activity.getResources().getString(R.string.my_enquiry)) || tag.equals(activity.getResources().getString(R.string.my_offer))) {
                    // Enquiry and offer both open the inquiry screen, passing the current identity
                    // as type.
                    activity.startClass(R.string.MyInquiryActivity, activity.getHashObj("type", type));
                } else if (tag.equals(activity.getResources().getString(R.string.my_card))) {
                    activity.startClass(activity.getResources().getString(R.string.InviteFriendsActivity), null);
                } else if (tag.equals(activity.getResources().getString(R.string.lucky_draw))) {
                    // Opens the lottery page in a web view only when isNeedLogin is false, with
                    // the address ending in USER_ID and the user id.
                    if (!isNeedLogin()) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        String url = "http://lottery.example/lottery/lotteryList" + USER_ID + UserHelper.user.getUserId();
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                } else if (tag.equals(activity.getResources().getString(R.string.my_service))) {
                    UMStatisticalAgent.onEventShowFragment("click_marketservice",context);
                    activity.startClass(R.string.ServiceActivity, null);
                } else {
                    System.out.println("tag==" + tag);
                }
            }
        }
    };

    /**
     * Opens the class directly; the flag check was already made by the caller, mOnClickListener.
     */
    @SuppressWarnings("unchecked")
    private void startIntentClass2(@SuppressWarnings("rawtypes") Class _class) {
        Intent intent = new Intent(activity, _class);
        startActivity(intent);
    }

    /**
     * Holds user and account fields with plain getters and setters.
     */
    class Info {
        String userId;
        String userImage;
        String userName;
        String accountId;
        String accountName;
        String logo;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * Shows a loading dialog and requests totals with the user's token; handleMessage stores the
     * reply under what 1099. Unlike reqAccount, it checks only that a user exists.
     */
    private void getTotalOrderCount() {
        if (UserHelper.user != null) {
            showDialog();
            ValnoniaServiceFactory.getInstance(getActivity()).getTotalOrderCount(UserHelper.user.getToken(), handler);
        }
    }

    /**
     * index: 1 to pay, 2 to ship, 3 to receive
     *
     * @param index
     */
    private void jumpToOrderList(int index) {
        // For the seller identity, a user without a stalls id gets a toast instead of the list.
        // Otherwise the list opens with role set to type and index as text: a seller (type 1)
        // tapping send opens role 1, index "2". The stalls check needs a user, so with none the
        // list opens.
        if (type != IDENTITY_BUYER && UserHelper.user != null && TextUtils.isEmpty(UserHelper.user.getStallsId())) {
            ToastUtils.toastShow(getActivity(), "\u8fd8\u4e0d\u662f\u5356\u5bb6\uff0c\u8bf7\u8ba4\u8bc1\u4e3a\u5356\u5bb6~");
        } else {
            activity.startClass(R.string.ordeList, activity.getHashObj("role", type, "index", index + ""));
        }
    }
}
