/*
 * Drives the recharge screen's list. It has a header row with the amount input and totals, a title
 * row naming the chosen activity, rule rows listing bonus thresholds and remaining limits, and a
 * fixed footer; before data arrives it shows a single loading, empty or error row instead. Each
 * typed amount goes from AmountWatcher into the shared inputMoney, then getSendMoney picks the
 * matching rule and records it in selectedRule, and updateRechargeInfo redraws the button and
 * totals. The confirm button checks the amount with checkNum and passes the amount, bonus,
 * activity id and rule id to RechargeListener.recharge. setRechargeInfo supplies the full activity
 * list that the title row uses for its arrow and picker click.
 */
package com.valnonia.account.recharge;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.account.R;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.recharge.RechargeChild;
import com.valnonia.core.bean.recharge.RechargeInfo;
import com.valnonia.core.bean.recharge.RechargeList;
import com.valnonia.core.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends InitDataAdapter<RechargeList> {

    /**
     * Amount the user typed. It is 0 when the field is empty or unparsable, and also after an
     * amount under 10 is rejected on focus loss. The watcher, getSendMoney and the confirm click
     * all read this one value.
     */
    private double inputMoney;
    /**
     * Rule matched by the most recent getSendMoney call, or null. Every call overwrites it,
     * including the ones made during binding. Its id is sent as ruleId on confirm.
     */
    RechargeChild selectedRule;
    private RechargeListener listener;
    private RechargeInfo rechargeInfo;
    /**
     * The extra view types are consecutive values after VIEW_HOLDER_CONTENT; getItemViewType and
     * onCreateViewHolder must map them the same way.
     */
    private static final int VIEW_HOLDER_HEAD = RechargeAdapter.VIEW_HOLDER_CONTENT+1;
    private static final int VIEW_HOLDER_TITLE = VIEW_HOLDER_HEAD+1;
    private static final int VIEW_HOLDER_FOOT = VIEW_HOLDER_TITLE+1;
    /**
     * Bounds applied by checkNum on confirm. updateRechargeInfo and the focus-loss check compare
     * against a literal 10 of their own.
     */
    final int minAmount = 10;
    final int maxAmount = 500000;

    /**
     * Called when the shown activity changes, so that the previous amount and matched rule don't
     * carry over into the new activity's bonus or confirm request.
     */
    public void resetInputInfo(){
        inputMoney = 0;
        selectedRule = null;
    }

    public RechargeAdapter(Context mContext,RechargeListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // With data there is one header, one title, list.size() rule rows and one footer; the
        // single activity the fragment adds gives 1 + 1 + 1 + 1 = 4 rows. An empty list gives only
        // the header, which is bound with null. Without data there is one status row if
        // showStatusView is set, otherwise none.
        if (initData) {
            if (list == null || list.size() == 0) {
                return 1;
            } else {
                return list.size() + 2 +1;
            }
        } else {
            if (showStatusView) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions follow getItemViewType: 0 is the header, 1 the title, the last the footer, and
        // everything between is a rule row. Every data row binds list.get(0), the activity
        // currently shown. Position 1 is only reached with a non-empty list, because an empty list
        // yields a count of 1.
        if (initData) {
            if (position == 0) {   //金额输入
                if (holder instanceof HeadViewHolder) {
                    if ( list != null && list.size() >0 ) {
                        bindHeadHolder((HeadViewHolder) holder, list.get(0));
                    }else {
                        bindHeadHolder((HeadViewHolder) holder,null);
                    }
                }
            } else if (position == 1) {  //标题
                if (holder instanceof RechargeAdapter.TitleViewHolder) {
                    bindTitleHolder((RechargeAdapter.TitleViewHolder)holder,list.get(0));
                }
            } else if (position == getItemCount() - 1) {   //最后一个固定值
                if (holder instanceof RechargeAdapter.FootViewHolder) {

                }
            } else {
                bindRuleHolder((RuleViewHolder) holder,list.get(0));
            }
        } else {
            // showType picks the status row: 1 is loading, 2 empty and 3 error. getItemViewType
            // uses the same mapping.
            if (showType == 2) {
                bindEmptyView(holder);
            } else if (showType == 1) {
                bindLoadingView(holder);
            } else if (showType == 3) {
                bindErrorView(holder);
            }
        }
    }

    private void bindTitleHolder(RechargeAdapter.TitleViewHolder holder,RechargeList list){
        holder.nameView.setText(list.getActivityName());

        // The arrow and the click-to-pick act only when rechargeInfo holds at least two activities
        // to choose between. With one or none, the row still gets a listener but clicking it does
        // nothing.
        if (rechargeInfo != null
                && rechargeInfo.getRechargeList() != null
                && rechargeInfo.getRechargeList().size() > 1) {
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && rechargeInfo != null) {
                    ArrayList<RechargeList> rechargeLists = rechargeInfo.getRechargeList();

                    if (rechargeLists != null && rechargeLists.size() > 1) {
                        listener.activitySelect(rechargeLists);
                    }
                }
            }
        });
    }

    private void bindRuleHolder(RuleViewHolder holder,RechargeList list){
        // A negative perLimitMoney or limitAmount shows the no-limit text. Otherwise the remaining
        // amount is the limit minus what has already been given, e.g. perLimitMoney 100 with
        // currentPerGive 30 shows 70.
        holder.personalBackOffView.setText(((list.perLimitMoney) >= 0 ? (MoneyUtils.rahToStr(list.perLimitMoney - list.currentPerGive) + "元") : "无限制"));
        holder.activityBackOffView.setText(list.limitAmount >= 0 ? (MoneyUtils.rahToStr(list.limitAmount - list.currentGive) + "元") : "无限制");

        List<RechargeChild> rules = list.rules;

        // Rows are rebuilt on every bind, because a recycled holder still carries the rule views
        // it added for an earlier bind.
        holder.ruleLayout.removeAllViews();

        if (rules != null && rules.size() > 0) {
            addRuleRows(holder.ruleLayout, list.rules);
        }
    }

    private void addRuleRows(LinearLayout recharegRuleLayout, List<RechargeChild> rules) {

        // Starting at -1 adds a row of column labels before the rules, so n rules produce n + 1
        // rows.
        for (int i = -1; i < rules.size(); i++) {
            View view = View.inflate(getContext(), R.layout.item_recharge_rule, null);

            TextView leftView = (TextView) view.findViewById(R.id.recharge_single_money);
            TextView rightView = (TextView) view.findViewById(R.id.recharge_max_give);

            if (i == -1) {
                leftView.setText("单笔充值金额");
                rightView.setText("最高赠送");
            } else {
                RechargeChild rechargeChild = rules.get(i);
                leftView.setText("≥" + MoneyUtils.rahToStr(rechargeChild.rechargeMoney) + "元");
                rightView.setText(MoneyUtils.rahToStr(rechargeChild.giveMoney) + "元");
            }

            recharegRuleLayout.addView(view);
        }
    }

    /**
     * Calls getSendMoney, which also updates selectedRule, then redraws the button, payable
     * amount, bonus and total credited. Below 10 the button is disabled with plain text. At 10 or
     * more it is enabled, and its text includes the bonus when the bonus is positive. Example:
     * inputMoney 200 matching a rule that gives 20 shows payable 200, bonus 20 and credited 220.
     */
    public void updateRechargeInfo(HeadViewHolder holder,RechargeList list){
        double sendMoney = getSendMoney(list);
        Resources res = context.getResources();

        if (inputMoney < 10) {
            holder.confirmButton.setEnabled(false);
            holder.confirmButton.setText("立即充值");
        } else {
            if (sendMoney > 0) {
                holder.confirmButton.setText("立即充值 (返现" + res.getString(R.string.money_symbol) + MoneyUtils.rahToStr(sendMoney) + ")");
            } else {
                holder.confirmButton.setText("立即充值");
            }

            holder.confirmButton.setEnabled(true);
        }

        holder.shouldPayView.setText("应付金额: " + res.getString(R.string.money_symbol) + MoneyUtils.rahToStr(inputMoney));

        // Adds a capped note when the bonus has reached the activity's maximum send amount.
        if (list != null && sendMoney >= list.getMaxSendMoney()) {
            holder.backOffMoneyView.setText("返现金额: " + res.getString(R.string.money_symbol) + MoneyUtils.rahToStr(sendMoney) + "（已达最大赠送金额）");
        } else {
            holder.backOffMoneyView.setText("返现金额: " + res.getString(R.string.money_symbol) + MoneyUtils.rahToStr(sendMoney));
        }
        holder.realInMoneyView.setText(" " + res.getString(R.string.money_symbol) + MoneyUtils.rahToStr(sendMoney + inputMoney));

    }


    /**
     * Each bind creates a fresh AmountWatcher for this holder and activity. It is attached only
     * while the input has focus, and gaining focus clears the field, so editing always starts from
     * an empty field.
     */
    private void bindHeadHolder(final HeadViewHolder holder,final RechargeList list){
        // sendMoney is computed at bind time only; the confirm click recomputes the bonus for the
        // amount typed since.
        final double sendMoney = getSendMoney(list);

        updateRechargeInfo(holder,list);

        final AmountWatcher watcher = new AmountWatcher(holder, list);

        holder.moneyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss the watcher is detached first, so the reformatting setText below
                // doesn't run afterTextChanged again. An amount under 10 shows a tip and resets
                // inputMoney to 0 but leaves the text as typed; otherwise the text is rewritten
                // through MoneyUtils.rahToStr.
                if (!hasFocus) {
                    holder.moneyInput.removeTextChangedListener(watcher);

                    String numStr = holder.moneyInput.getText().toString();

                    if (TextUtils.isEmpty(numStr)) {
                        holder.moneyInput.setText("");
                    } else {
                        double num = Double.valueOf(numStr);

                        if (num < 10) {
                            toast(context.getResources().getString(R.string.my_wallt_least),R.drawable.tip_wrong_xhdip);
                            inputMoney = 0.0d;
                        } else {
                            holder.moneyInput.setText(MoneyUtils.rahToStr(Double.valueOf(numStr)));
                        }
                    }
                } else {
                    // Attaching the watcher before clearing the field means the clear runs through
                    // afterTextChanged, which resets inputMoney to 0 and refreshes the totals.
                    holder.moneyInput.addTextChangedListener(watcher);
                    holder.moneyInput.setText("");
                }
            }
        });

        holder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ruleStr is read from selectedRule before getSendMoney runs again in the call
                // below; both reflect the same inputMoney. Empty strings are sent when there is no
                // activity or no matching rule.
                if (checkNum(inputMoney) && listener != null) {
                    String listStr = "";
                    String ruleStr = "";

                    if (list != null) {
                        listStr = String.valueOf(list.getId());
                    }

                    if (selectedRule != null) {
                        ruleStr = String.valueOf(selectedRule.id);
                    }

                    listener.recharge(inputMoney, getSendMoney(list), listStr, ruleStr);
                }
            }
        });
    }

    /**
     * Accepts amounts from minAmount to maxAmount inclusive. Outside that range it shows the
     * matching tip, with the bound filled into the format string, and returns false. For example,
     * 5 fails the minimum while 500000 passes.
     */
    public boolean checkNum(double num) {
        boolean flag = false;

        if (num < minAmount) {
            String tip = String.format(
                    context.getResources().getString(R.string.recharge_input_hit_min_account),
                    String.valueOf(minAmount));
            toast(tip,-1);
        } else if (num > maxAmount) {
            String tip = String.format(
                    context.getResources().getString(R.string.recharge_input_hit_max_account),
                    String.valueOf(maxAmount));

            toast(tip,-1);
        } else {
            flag = true;
        }
        return flag;
    }


    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, RechargeList dataObj, int position) {

    }

    /**
     * Content rows are always rule rows; onCreateViewHolder calls this only for
     * VIEW_HOLDER_CONTENT, and onBindViewHolder does its own binding, so bindAdapterView has
     * nothing to do.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new RuleViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_HOLDER_CONTENT) {
            viewHolder = createViewHolder(inflater.inflate(
                    R.layout.adapter_rechare_activity_info, parent, false), viewType);
        } else if (viewType == VIEW_HOLDER_EMPTY) {
            viewHolder = createEmptyViewHolder(inflater.inflate(
                    getEmptyViewId(), parent, false));
        } else if (viewType == VIEW_HOLDER_ERROR) {
            viewHolder = createNetErrorView(inflater.inflate(
                    getNetErrorViewId(), parent, false));
        } else if (viewType == VIEW_HOLDER_LOADING) {
            viewHolder = createLoadingViewHolder(inflater.inflate(
                    gerLoadingViewId(), parent, false));
        } else if (viewType == VIEW_HOLDER_HEAD) {
            View view = inflater.inflate(R.layout.recharge_recycle_head_top, parent, false);
            viewHolder = new HeadViewHolder(view);
        } else if (viewType == VIEW_HOLDER_TITLE) {
            View view = inflater.inflate(R.layout.adapter_recharge_activity_title, parent, false);
            viewHolder = new RechargeAdapter.TitleViewHolder(view);
        }  else if ( viewType == VIEW_HOLDER_FOOT ) {
            View view = inflater.inflate(R.layout.adapter_recharge_foot_text, parent, false);
            viewHolder = new RechargeAdapter.FootViewHolder(view);
        } else {
            viewHolder = createEmptyViewHolder(inflater.inflate(
                    getEmptyViewId(), parent, false));
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        if (initData) {

            if (position == 0) {
                return VIEW_HOLDER_HEAD;
            }

            if (position == 1) {
                return VIEW_HOLDER_TITLE;
            }

            if (position == getItemCount() - 1) {
                return VIEW_HOLDER_FOOT;
            }
            return VIEW_HOLDER_CONTENT;
        } else {
            // Status rows are used only while showStatusView is set.
            if (showStatusView) {
                if (showType == 2) {
                    return VIEW_HOLDER_EMPTY;
                } else if (showType == 1) {
                    return VIEW_HOLDER_LOADING;
                } else if (showType == 3) {
                    return VIEW_HOLDER_ERROR;
                }
            }
        }
        // Reached without data when the status view is off or showType is not 1, 2 or 3; position
        // 0 is then treated as a header.
        if (position == 0) {
            return VIEW_HOLDER_HEAD;
        }
        return super.getItemViewType(position);
    }

    public void setRechargeInfo(RechargeInfo rechargeInfo){
        this.rechargeInfo = rechargeInfo;
    }

    /**
     * Holds one activity's remaining personal and overall bonus limits, and the container that the
     * rule rows are inflated into.
     */
    private class RuleViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout ruleLayout;
        private TextView personalBackOffView;
        private TextView activityBackOffView;

        public RuleViewHolder(View itemView) {
            super(itemView);
            personalBackOffView = (TextView) itemView.findViewById(R.id.personal_back_off_tv);
            activityBackOffView = (TextView) itemView.findViewById(R.id.activity_back_off_tv);
            ruleLayout = (LinearLayout) itemView.findViewById(R.id.recharege_rule_layout);
        }
    }


    private class HeadViewHolder extends RecyclerView.ViewHolder{

        private EditText moneyInput;
        private TextView backOffMoneyView;
        private TextView shouldPayView;
        private TextView realInMoneyView;
        private TextView confirmButton;

        public HeadViewHolder(View itemView) {
            super(itemView);
            moneyInput = (EditText) itemView.findViewById(R.id.recharge_money);
            backOffMoneyView = (TextView) itemView.findViewById(R.id.back_off_money_tv);
            shouldPayView = (TextView) itemView.findViewById(R.id.should_pay_money_tv);
            realInMoneyView = (TextView) itemView.findViewById(R.id.real_in_money_tv);
            confirmButton = (TextView) itemView.findViewById(R.id.ok);
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder{

        private TextView typeView;
        private TextView nameView;
        private ImageView arrowView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            typeView = (TextView) itemView.findViewById(R.id.activity_type);
            nameView = (TextView) itemView.findViewById(R.id.activity_name);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow_down);
        }
    }

    private class FootViewHolder extends RecyclerView.ViewHolder{

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Turns each edit into inputMoney and refreshes the header. Each instance is tied to one
     * header holder and one activity.
     */
    private class AmountWatcher implements TextWatcher {
        private HeadViewHolder holder;
        private RechargeList rechargeList;

        public AmountWatcher(HeadViewHolder holder, RechargeList list) {
            this.holder = holder;
            this.rechargeList = list;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String str = String.valueOf(editable);

            double inputNum = 0;

            if (TextUtils.isEmpty(str)) {
                inputMoney = inputNum;
            } else {
                // Commas are removed only from the string that gets parsed; the field's own text
                // keeps them.
                str = str.replace(",", "");

                try {
                    // With more than two decimals, one character right after the second decimal is
                    // deleted from the editable, e.g. 12.345 becomes 12.34. The deletion makes
                    // this method run again on the shorter text. A leading point (index 0) is not
                    // trimmed.
                    int index = str.indexOf(".");

                    // keep at most two decimal places
                    if (index > 0 &&
                            str.length() - index - 1 > 2) {
                        editable.delete(index + 3, index + 4);
                        str = String.valueOf(editable);
                    }

                    inputNum = Double.parseDouble(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    editable.clear();
                    toast("请输入合法数字",-1);
                    inputMoney = 0.0d;
                    inputNum = 0.0d;
                }

                // Moves the cursor to the end, since a trim or clear above may have left it
                // elsewhere.
                holder.moneyInput.setSelection(holder.moneyInput.getText().toString().length());

                inputMoney = inputNum;
            }

            // updateRechargeInfo, called next, sets the enabled state again using its threshold of
            // 10, so its result is the one that remains.
            holder.confirmButton.setEnabled(inputMoney > 0);

            updateRechargeInfo(holder, rechargeList);
        }
    }

    /**
     * Walks the rules from the last one down and takes the first whose threshold the amount
     * reaches. This assumes rules are sorted by rising rechargeMoney. It also records that rule as
     * selectedRule, and clears it when no rule matches.
     */
    public double getSendMoney(RechargeList list) {
        double sendMoney = 0;

        if (list != null && list.rules != null) {
            double limit = 0;
            selectedRule = null;

            for (int i = list.rules.size() - 1; i >= 0; i--) {
                limit = list.rules.get(i).rechargeMoney;
                sendMoney = list.rules.get(i).giveMoney;

                if (inputMoney >= limit) {
                    selectedRule = list.rules.get(i);
                    break;
                } else {
                    sendMoney = 0;
                }
            }

            // Worked case: rules 100→10 and 500→60 with input 300. At i = 1 the threshold 500
            // isn't met, so the bonus resets to 0; at i = 0 the threshold 100 is met, giving 10. A
            // maximum of 0 or more caps the result, e.g. a rule giving 50 with a maximum of 30
            // yields 30. A null list or null rules returns 0 and leaves selectedRule unchanged.
            if (list.getMaxSendMoney() >= 0) {
                sendMoney = Math.min(sendMoney, list.getMaxSendMoney());
            }

            if (sendMoney <= 0) {
                sendMoney = 0;
            }
        }
        return sendMoney;
    }
}
