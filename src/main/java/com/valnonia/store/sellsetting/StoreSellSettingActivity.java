/*
 * Shows and edits a store's three sale settings (mix total, new-product channel days and starting
 * sale amount), each as a switch row that reveals its value rows when it is on. Loading asks the
 * presenter for a StoreSellSetingInfo, and getSetingInfoCallback stores it in info and hands it to
 * applyInfo, which reads -1 in a field as that setting being off. Taps on a value open a dialog or
 * day picker through the presenter, inputDialogCloseed routes an entered string by its type, and
 * each save callback reloads the info so the screen follows the stored values. SettingState tracks
 * which switches are on and so decides what each switch tap does, and a highlight guide over the
 * three check boxes is shown while a stored flag is 0.
 */
package com.valnonia.store.sellsetting;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.DisableCheckBox;
import com.valnonia.component.widgets.highlight.HighLight;
import com.valnonia.component.widgets.highlight.interfaces.HighLightInterface;
import com.valnonia.component.widgets.highlight.position.OnBaseCallback;
import com.valnonia.component.widgets.highlight.shape.OvalLightShape;
import com.valnonia.core.bean.store.DayInfos;
import com.valnonia.core.bean.store.StoreSellSetingInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.sellsetting.callback.ISellSettingView;
import com.valnonia.store.sellsetting.presenter.SellSettingPresenter;

import java.util.ArrayList;

/***
 * 档口销售设定
 */
public class StoreSellSettingActivity extends ValnoNiaActivity implements ISellSettingView{
    private TextView mixLabel;//混批商品的文字
    private DisableCheckBox mixCheckBox;//是否开启混批多选按钮
    /**
     * The switch taps are handled on this row container, not on the check box, so the box only
     * shows the state set by showMixOn or showMixOff.
     */
    private LinearLayout mixCheckLayout;

    private LinearLayout mixRow;//"启动/关闭混批商品"的容器
    private View mixLine;//混批分割线

    private LinearLayout totalRow;//混批总数的容器
    private TextView totalRequireLabel;//混批总数的文字
    private TextView totalValue;//混批总数

    private LinearLayout mixProductRow;//混批的商品的容器
    private TextView mixProductLabel;//混批的商品的文字
    private TextView mixProductValue;//混批的商品的数值
    private View mixProductLine;//混批的商品的分割线

    private TextView updateLabel;//新频道的文字
    private DisableCheckBox updateCheckBox;//新频道多选按钮
    private LinearLayout updateCheckLayout;
    private LinearLayout updateRow;//"新频道"的容器
    private View updateLine;//"新频道"分割线

    private TextView updateDataLabel;//新频道天数的文字
    private TextView updateDataValue;//新频道天数的数值
    private LinearLayout updateDataRow;//新频道天数的容器
    private View updateDataLine;//新频道天数的分割线

    private TextView moneyLabel;//是否档口起售金额文字
    private DisableCheckBox moneyCheckBox;//是否档口起售金额多选按钮
    private LinearLayout moneyCheckLayout;
    private LinearLayout moneyRow;//是否档口起售金额的容器
    private View moneyLine;//是否档口起售金额分割线

    private TextView moneyRequireLabel;//起售金额文字
    private TextView moneyValue;//起售金额的数值
    private LinearLayout moneyInputRow;//起售金额数值的容器
    private View moneyInputLine;//起售金额数值分割线

    /**
     * Created in initViews, so loadInfo and the listeners depend on initViews running first.
     */
    private SellSettingPresenter presenter;
    /**
     * The most recent settings received, or null before the first result; the showXOn methods read
     * it to fill value rows, and the day picker reads its selectable days.
     */
    private StoreSellSetingInfo info;
    /**
     * Holds one flag per switch row, set only by the matching showOn or showOff method, so each
     * flag always matches what its check box shows.
     */
    class SettingState {
        boolean mix;
        boolean update;
        boolean sentingMoney;

        public boolean isMix() {
            return mix;
        }

        public void setMix(boolean mix) {
            this.mix = mix;
        }

        public boolean isUpdate() {
            return update;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public boolean isSentingMoney() {
            return sentingMoney;
        }

        public void setSentingMoney(boolean sentingMoney) {
            this.sentingMoney = sentingMoney;
        }
    }

    private SettingState state;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.store_sellseting_layout;
    }

    /**
     * The order matters: initViews builds the views, presenter and state, bindClickListeners then
     * uses them, and only after that is data requested.
     */
    @Override
    public void afterViews() {
        initViews();
        bindClickListeners();
        loadInfo();
    }

    /**
     * Reloading on every resume brings back values changed on another screen, for example the
     * product count after returning from the product search.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadInfo();
    }

    /**
     * Does nothing while presenter is still null, which is the case before initViews has run.
     */
    private void loadInfo() {
        if (presenter != null) {
            presenter.getSellSetingInfo();
        }
    }

    /**
     * The rows all share the same child ids (tv_leftname, cb_rightimg and the others), so each
     * child is looked up under its own row container to get that row's view.
     */
    private void initViews() {
        titleBar.init("档口销售设定", true);
        mixRow = (LinearLayout) findViewById(StoreResources.IdRes2.ll_ismixmerch);
        mixLabel = (TextView) mixRow.findViewById(StoreResources.IdRes2.tv_leftname);
        mixCheckBox = (DisableCheckBox) mixRow.findViewById(StoreResources.IdRes2.cb_rightimg);
        mixCheckLayout = (LinearLayout)mixRow.findViewById(StoreResources.IdRes2.ll_check);
        mixLine = mixRow.findViewById(StoreResources.IdRes2.view_line);
        totalRow = (LinearLayout) findViewById(StoreResources.IdRes2.ll_total);
        totalRequireLabel = (TextView) totalRow.findViewById(StoreResources.IdRes2.tv_leftrequire);
        totalValue = (TextView) totalRow.findViewById(StoreResources.IdRes2.tv_rightvalue);
        mixProductRow = (LinearLayout)findViewById(StoreResources.IdRes2.merchmix);
        mixProductLabel = (TextView)mixProductRow.findViewById(StoreResources.IdRes2.tv_leftname);
        mixProductValue = (TextView)mixProductRow.findViewById(StoreResources.IdRes2.tv_rightvalue);
        mixProductLine = mixProductRow.findViewById(StoreResources.IdRes2.view_line);
        updateRow = (LinearLayout) findViewById(StoreResources.IdRes2.upchannel_button);
        updateLabel = (TextView) updateRow.findViewById(StoreResources.IdRes2.tv_leftname);
        updateCheckLayout = (LinearLayout)updateRow.findViewById(StoreResources.IdRes2.ll_check);
        updateCheckBox = (DisableCheckBox) updateRow.findViewById(StoreResources.IdRes2.cb_rightimg);
        updateLine = updateRow.findViewById(StoreResources.IdRes2.view_line);
        updateDataRow = (LinearLayout) findViewById(StoreResources.IdRes2.upchannel_data);
        updateDataLabel = (TextView) updateDataRow.findViewById(StoreResources.IdRes2.tv_leftname);
        updateDataValue = (TextView) updateDataRow.findViewById(StoreResources.IdRes2.tv_rightvalue);
        updateDataLine = updateDataRow.findViewById(StoreResources.IdRes2.view_line);
        moneyRow = (LinearLayout) findViewById(StoreResources.IdRes2.store_money);
        moneyLabel = (TextView) moneyRow.findViewById(StoreResources.IdRes2.tv_leftname);
        moneyCheckLayout = (LinearLayout)moneyRow.findViewById(StoreResources.IdRes2.ll_check);
        moneyCheckBox = (DisableCheckBox) moneyRow.findViewById(StoreResources.IdRes2.cb_rightimg);
        moneyLine = moneyRow.findViewById(StoreResources.IdRes2.view_line);
        moneyInputRow = (LinearLayout) findViewById(StoreResources.IdRes2.money_input);
        moneyRequireLabel = (TextView) moneyInputRow.findViewById(StoreResources.IdRes2.tv_leftrequire);
        moneyValue = (TextView) moneyInputRow.findViewById(StoreResources.IdRes2.tv_rightvalue);
        moneyInputLine = moneyInputRow.findViewById(StoreResources.IdRes2.line_input);
        presenter = new SellSettingPresenter(this);
        state =  new SettingState();
        // Runs last because the guide's layout callback points at the three check boxes found
        // above.
        showNextTipViewOnCreated();
    }

    /**
     * Turning mix off also hides the total and product rows, leaving only the switch row.
     */
    private void showMixOff() {
        state.setMix(false);
        mixRow.setVisibility(View.VISIBLE);
        mixLabel.setText("是否启用混批商品");
        mixCheckBox.setChecked(false);
        mixLine.setVisibility(View.GONE);
        totalRow.setVisibility(View.GONE);
        mixProductRow.setVisibility(View.GONE);

    }

    private void showMixOn() {
        state.setMix(true);
        mixRow.setVisibility(View.VISIBLE);
        mixLabel.setText("是否启用混批商品");
        mixCheckBox.setChecked(true);
        mixLine.setVisibility(View.VISIBLE);
        totalRow.setVisibility(View.VISIBLE);
        totalRequireLabel.setText("混批总数要求");
        // A total of zero or less, or no info, shows the prompt in gray; the total click listener
        // turns that exact prompt back into an empty string before opening the dialog.
        if(info!=null&&info.getTotalNum()>0){
            totalValue.setText(""+info.getTotalNum());
            totalValue.setTextColor(getResources().getColor(StoreResources.ColorRes2.font_uncheck_color));
        }else {
            totalValue.setTextColor(getResources().getColor(StoreResources.ColorRes2.gray_BBBBBB));
            totalValue.setText("请输入混批总数");
        }
        mixProductRow.setVisibility(View.VISIBLE);
        mixProductLabel.setText("参与混批的商品");
        // When the count is zero or less, or info is null, the row keeps whatever text and colour
        // it already had.
        if(info!=null&&info.getMixSaleProdNum()>0){
            mixProductValue.setTextColor(getResources().getColor(StoreResources.ColorRes2.font_uncheck_color));
            mixProductValue.setText(""+info.getMixSaleProdNum());
        }
        mixProductLine.setVisibility(View.GONE);
    }

    private void showUpdateOff() {
        state.setUpdate(false);
        updateRow.setVisibility(View.VISIBLE);
        updateLabel.setText("上新频道天数");
        updateCheckBox.setChecked(false);
        updateLine.setVisibility(View.GONE);
        updateDataRow.setVisibility(View.GONE);
    }

    private void showUpdateOn() {
        state.setUpdate(true);
        updateRow.setVisibility(View.VISIBLE);
        updateLabel.setText("上新频道天数");
        updateCheckBox.setChecked(true);
        updateLine.setVisibility(View.VISIBLE);
        updateDataRow.setVisibility(View.VISIBLE);
        updateDataLabel.setText("天数");
        // Days that are zero or less, or missing info, fall back to showing 30天; a value of 7
        // shows as 7天, and both cases use the same colour.
        if(info!=null&&info.getNewProdDays()>0){
            updateDataValue.setTextColor(getResources().getColor(StoreResources.ColorRes2.font_uncheck_color));
            updateDataValue.setText(info.getNewProdDays() + "天");
        }else {
            updateDataValue.setTextColor(getResources().getColor(StoreResources.ColorRes2.font_uncheck_color));
            updateDataValue.setText("30天");
        }
        updateDataLine.setVisibility(View.GONE);
    }

    private void showMoneyOff() {
        state.setSentingMoney(false);
        moneyRow.setVisibility(View.VISIBLE);
        moneyLabel.setText("档口起售金额设置");
        moneyCheckBox.setChecked(false);
        moneyLine.setVisibility(View.GONE);
        moneyInputRow.setVisibility(View.GONE);

    }

    private void showMoneyOn() {
        state.setSentingMoney(true);
        moneyRow.setVisibility(View.VISIBLE);
        moneyLabel.setText("档口起售金额设置");
        moneyCheckBox.setChecked(true);
        moneyLine.setVisibility(View.VISIBLE);
        moneyInputRow.setVisibility(View.VISIBLE);
        moneyInputLine.setVisibility(View.GONE);
        moneyRequireLabel.setText("起售金额");
        // The amount text is made by MoneyUtils.rahToIntStrWithouthousands, and an amount of zero
        // or less shows the gray prompt, which the money click listener clears before opening its
        // dialog.
        if(info!=null&&info.getTotalAmount()>0){
            moneyValue.setTextColor(getResources().getColor(StoreResources.ColorRes2.font_uncheck_color));
            moneyValue.setText(MoneyUtils.rahToIntStrWithouthousands(info.getTotalAmount()));
        }else {
            moneyValue.setTextColor(getResources().getColor(StoreResources.ColorRes2.gray_BBBBBB));
            moneyValue.setText("请输入起售金额");
        }
    }

    private void bindClickListeners() {
        // Starts with all three settings off so the screen has a set layout before the first info
        // arrives and applyInfo replaces it.
        showMixOff();
        showUpdateOff();
        showMoneyOff();
        totalValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = totalValue.getText().toString();
                if(TextUtils.isEmpty(value)||(!TextUtils.isEmpty(value)&&"请输入混批总数".equalsIgnoreCase(value))){
                    value = "";
                }
                // Type 1 is the code that inputDialogCloseed sends to setMixNumToNet.
                presenter.showComDialog(value,1);
            }
        });

        mixProductValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(StoreResources.ActivityIds.SellSearchGooodActivity,null);
            }
        });

        updateDataValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(info!=null){
                    // Each day is marked 1 if the shown text contains its number, otherwise 2;
                    // with the text 30天 the day 30 gets 1, and DayAdapter draws 1 as selected.
                    ArrayList<DayInfos> days = info.getFreshProdDaysCanSel();
                    if(days!=null&&days.size()>0){
                        String daysString = updateDataValue.getText().toString();
                        for(DayInfos data:days){
                            if(daysString.contains(String.valueOf(data.getDays()))){
                                data.setIsSelecte(1);
                            }else{
                                data.setIsSelecte(2);
                            }
                        }
                        presenter.showBottomDialog(days);
                    }

                }

            }
        });

        moneyValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = moneyValue.getText().toString();
                if (TextUtils.isEmpty(value) || (!TextUtils.isEmpty(value) && "请输入起售金额".equalsIgnoreCase(value))) {
                    value = "";
                }
                // Type 2 reaches the else branch of inputDialogCloseed and so goes to
                // setminMoneyToNet.
                presenter.showComDialog(value,2);
            }
        });

        mixCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off sends "-1" at once, the value applyInfo reads as off, while turning
                // on only shows the rows; until a total is saved, a reload that still returns -1
                // switches mix back off.
                if(state!=null&&state.isMix()){
                    presenter.setMixNumToNet("-1");
                    showMixOff();
                }else {
                    showMixOn();
                }
            }
        });
        updateCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as mix: "-1" is sent when switching off, and switching on waits for
                // a day count from the bottom dialog.
                if(state!=null&&state.isUpdate()){
                    presenter.setUpDataDays("-1");
                    showUpdateOff();
                }else {
                    showUpdateOn();
                }
            }
        });
        moneyCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the mix switch: "-1" is sent when switching off, and switching on
                // waits for an amount entered in the dialog.
                if(state!=null&&state.isSentingMoney()){
                    presenter.setminMoneyToNet("-1");
                    showMoneyOff();
                }else {
                    showMoneyOn();
                }
            }
        });
    }

    /**
     * Each setting is decided on its own: only -1 means off, and any other value, zero included,
     * turns it on; a totalNum of 0 thus shows mix on with the gray prompt, because showMixOn fills
     * values only when they are above zero.
     */
    private void applyInfo(StoreSellSetingInfo info) {
        if(info!=null){
            if(-1 == info.getTotalNum()){
                showMixOff();
            }else {
                showMixOn();
            }
            if(-1 == info.getNewProdDays()){
                showUpdateOff();
            }else {
                showUpdateOn();
            }
            if(-1 == info.getTotalAmount()){
                showMoneyOff();
            }else {
                showMoneyOn();
            }
        }
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public void getSetingInfoCallback(StoreSellSetingInfo info) {
        // A null result is stored too, which clears the earlier info while leaving the layout
        // unchanged; later showXOn calls then fall back to their prompts or defaults.
        this.info = info;
        if(info!=null){
            applyInfo(info);
        }

    }

    @Override
    public void inputDialogCloseed(String str,int type) {
         // Any type other than 1 is treated as the money amount.
         if(1 == type){
            presenter.setMixNumToNet(str);
        }else {
             presenter.setminMoneyToNet(str);
        }
    }


    /**
     * The returned string is not used; reloading brings the layout back in line with what was
     * stored.
     */
    @Override
    public void setMaxNumCallBack(String str) {
        loadInfo();
    }

    @Override
    public void setMinMoneyCallBack(String str) {
        loadInfo();
    }

    @Override
    public void setUpdataDaysCallBack(String str) {
        loadInfo();
    }


    /**
     * Kept in a field so the layout, click and close callbacks can reach the same instance; it
     * stays null when the guide flag is not 0.
     */
    private HighLight guideHighLight;
    public void showNextTipViewOnCreated() {
        // The guide is built only while the stored guide flag is 0, and the remove callback below
        // sets it to 1, so later screens skip it.
        if (AppPreferences.getStoreSellSettingGuide(getContext()) == 0) {
            guideHighLight = new HighLight(getContext())
                    .autoRemove(false)
                    .enableNext()
                    .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                        @Override
                        public void onLayouted() {
                            guideHighLight.addHighLight(mixCheckBox
                                    , StoreResources.LayoutRes2.info_gravity_right01, new OnBaseCallback() {
                                        @Override
                                        public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                            // Places the tip 10dp below the highlighted box; for a
                                            // box spanning y 100 to 140 the top margin is 140 plus
                                            // 10dp converted to pixels.
                                            marginInfo.topMargin = rectF.top + rectF.height() + DensityUtils.dip2px(getContext(), 10.0F);
                                        }
                                    }, new OvalLightShape())
                                    .addHighLight(updateCheckBox
                                            , StoreResources.LayoutRes2.info_gravity_right02, new OnBaseCallback() {
                                                @Override
                                                public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                                    marginInfo.topMargin = rectF.top + rectF.height() + DensityUtils.dip2px(getContext(), 10.0F);
                                                }
                                            }
                                    , new OvalLightShape())
                                    .addHighLight(moneyCheckBox
                                            , StoreResources.LayoutRes2.info_gravity_right03, new OnBaseCallback() {
                                                @Override
                                                public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                                    marginInfo.topMargin = rectF.top + rectF.height() + DensityUtils.dip2px(getContext(), 10.0F);
                                                }
                                            }
                                    , new OvalLightShape())
                            ;
                            guideHighLight.show();
                        }
                    })
                    .setClickCallback(new HighLightInterface.OnClickCallback() {
                        @Override
                        public void onClick() {
                            // A tap moves the guide to the next of the three highlights, in the
                            // order they were added: mix, update, then money.
                            guideHighLight.next();
                        }
                    }).setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            AppPreferences.setStoreSellSettingGuide(getContext(), 1);
                        }
                    });

        }
    }
    /**
     * Removing the guide, when it exists, triggers its remove callback, which sets the guide flag
     * to 1.
     */
    public void close(View v) {
        if (guideHighLight != null) {
            guideHighLight.remove();
        }

    }
}
