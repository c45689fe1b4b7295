/*
 * Hosts a wallet detail screen: one WalletTabFragment placed in the content frame, plus a
 * drop-down filter menu opened from the title. The tab type comes from the mtab_type URL parameter
 * and is passed to the fragment as an argument. initPopup builds the menu with three rows. Tapping
 * a row dismisses the menu and calls selectTab, which marks that row and, on tab type 0, posts the
 * chosen index on the default EventBus with code 9001. While the menu is open the window is
 * dimmed, and it is restored on dismiss.
 */
package com.valnonia.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valnonia.account.fragment.WalletTabFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.viewpager.OnPageSelectListener;
import com.valnonia.core.bean.EventBusObject;

import de.greenrobot.event.EventBus;

public class WalltDetailActivity extends ValnoNiaActivity implements OnPageSelectListener{

    private ImageView firstImage, secondImage,thirdImage;
    private  PopupWindow popupWindow = null;
    /**
     * Static, so all instances share it and it keeps its value between launches. initTabType
     * overwrites it only when the URL carries mtab_type.
     */
    public static int mtabType = 0;
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;

    @Override
    public int getViewId() {
        return AccountResources.Layout.wallt_detail_activity_layout;
    }

    @Override
    public void afterViews() {
        // Runs first, because the title click rule and the fragment argument both read mtabType.
        initTabType();
        titleBar.init(getString(AccountResources.String.my_wallt_detail), true);
        titleBar.showTitleImg(0, 0, AccountResources.DrawableRes2.icon_down, 0);
        titleBar.getTitleText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter menu opens only for tab type 0, TAB_FIRST.
                if ( mtabType ==0) {
                    showPopup(titleBar);
                }
            }
        });
        // Builds the menu and binds its row views before any title click can reach showPopup.
        // selectTab also needs the check images bound here.
        initPopup();
        WalletTabFragment walletList = new WalletTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mtab_type", mtabType);
        walletList.setArguments(bundle);
        replace(AccountResources.Id.framlayout_content, walletList);
    }

    private void initTabType() {
        if (getUrlParam().containsKey("mtab_type")) {
            // parseInt throws NumberFormatException for a non-numeric value, and nothing here
            // catches it.
            mtabType = Integer.parseInt(getUrlParam().get("mtab_type"));
        }
    }

    private void showPopup(View view) {
        // Dims the whole window to 40% opacity. The dismiss listener sets it back to 1.
        backgroundAlpha(0.4f);
        popupWindow.showAsDropDown(view);
    }
    private void initPopup() {
        View popupView = LayoutInflater.from(this).inflate(AccountResources.Layout.wallt_detail_titel, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        bindPopupItems(popupWindow,popupView);
        // Setting a background drawable lets the outside-touch setting below dismiss the popup,
        // which then restores full opacity through the dismiss listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.RED));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();
        // Marks row 0 as chosen at start. On tab type 0 this also posts index 0 on the EventBus.
        selectTab(0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }

        });
    }
    /**
     * Writes the value into the activity window's layout parameters, so it affects the whole
     * screen and not just the popup.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Stores the three check images in fields for selectTab. Each row's click handler closes the
     * menu first and then selects index 0, 1 or 2.
     */
    private void bindPopupItems(final PopupWindow popup, View popupView) {
        RelativeLayout firstRelativeLayout = (RelativeLayout)popupView.findViewById(AccountResources.Id.rl_firstLayout);
        RelativeLayout secondRelativeLayout = (RelativeLayout)popupView.findViewById(AccountResources.Id.rl_secondLayout);
        RelativeLayout threeRelativeLayout = (RelativeLayout)popupView.findViewById(AccountResources.Id.rl_threeLayout);

        firstImage = (ImageView) popupView.findViewById(AccountResources.Id.mtext_first_img);
        secondImage = (ImageView) popupView.findViewById(AccountResources.Id.mtext_second_img);
        thirdImage = (ImageView) popupView.findViewById(AccountResources.Id.mtext_three_img);
        firstRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectTab(0);
            }
        });
        secondRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectTab(1);
            }
        });
        threeRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectTab(2);
            }
        });

    }


    /**
     * Shows the check image of the chosen row only. An index outside 0 to 2 leaves the images
     * unchanged but still resets the title arrow and, on tab type 0, still posts the event.
     */
    private void selectTab(int type) {
        titleBar.showTitleImg(0, 0, AccountResources.DrawableRes2.arrow_down, 0);
        if (type == 0) {
            firstImage.setSelected(true);
            firstImage.setVisibility(View.VISIBLE);
            secondImage.setVisibility(View.GONE);
            thirdImage.setVisibility(View.GONE);
            secondImage.setSelected(false);
            thirdImage.setSelected(false);
        } else if (1 == type) {
            firstImage.setSelected(false);
            secondImage.setSelected(true);
            thirdImage.setSelected(false);
            secondImage.setVisibility(View.VISIBLE);
            firstImage.setVisibility(View.GONE);
            thirdImage.setVisibility(View.GONE);
        } else if (2 == type) {
            firstImage.setSelected(false);
            secondImage.setSelected(false);
            thirdImage.setSelected(true);
            thirdImage.setVisibility(View.VISIBLE);
            secondImage.setVisibility(View.GONE);
            firstImage.setVisibility(View.GONE);
        }

        // The index is sent as a string with event code 9001; for example, choosing the third row
        // posts "2". Other tab types post nothing.
        if (mtabType == TAB_FIRST) {
            EventBus.getDefault().post(new EventBusObject(type + "", 9001));
        }
    }

    @Override
    public void onPageSelect(int position) {
        // Page 0 shows the down arrow and page 1 clears the title image. Any other position leaves
        // the title image unchanged.
        if (position == 0) {
            titleBar.showTitleImg(0, 0, AccountResources.DrawableRes2.arrow_down, 0);
        } else if (position == 1) {
            titleBar.showTitleImg(0, 0, 0, 0);
        }
    }
}
