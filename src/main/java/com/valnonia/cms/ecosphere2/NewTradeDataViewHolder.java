/*
 * Renders a block of trade figures as a two-column grid that does not scroll on its own, where
 * each cell shows a title with an icon and a formatted number. refreshUi takes the list from a
 * CMSNewTradeDisplay model. It builds the nested NewTradeAdapter on the first non-empty list and
 * afterwards hands each new list to notifyUI, which swaps the adapter's reference and redraws
 * every cell. afterView has to run before refreshUi, because it creates the grid that the adapter
 * is attached to. Each bind picks one of two number formats by the item's type.
 */
package com.valnonia.cms.ecosphere2;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.base.ICMSView;
import com.valnonia.cms.bean.CMSNewTradeDisplay;
import com.valnonia.component.widgets.NumberAnimTextView;
import com.valnonia.component.widgets.titletabView.GridItemDecoration;
import com.valnonia.core.bean.ecosphere.NewTradeDisplayData;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class NewTradeDataViewHolder extends CMSBaseViewHolder {

    private RecyclerView recyclerView;

    public NewTradeDataViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_new_eco_trade_data);
    }

    @Override
    protected void afterView(View view) {
        recyclerView = (RecyclerView) view.findViewById(AppResources.id.rv_ecosphereNewTrade);
        // Two spans per row, so a list of 5 items fills rows of 2, 2 and 1. Vertical scrolling is
        // switched off, so the grid does not take vertical scroll gestures itself and leaves
        // scrolling to whatever contains this holder.
        GridLayoutManager layoutManager = new GridLayoutManager(icmsView.getContext(),2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The divider drawable is loaded once here and handed to the grid's item decoration.
        Drawable itemDivider = icmsView.getContext().getResources().getDrawable(AppResources.Drawable2.linear_divider_custom);
        recyclerView.addItemDecoration(new GridItemDecoration(icmsView.getContext(), itemDivider));
        // Tells RecyclerView that adapter changes do not change its own size, so
        // notifyDataSetChanged redraws cells without re-measuring the grid itself.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Last list taken from the bound model; it may be null when the model carries none.
     */
    private ArrayList<NewTradeDisplayData> tradeList;
    /**
     * Created on the first non-empty list and kept for the life of the holder, so later binds only
     * swap data.
     */
    private NewTradeAdapter adapter;

    @Override
    protected void refreshUi(CMSBaseMode object, int position) {
        // Models of any other type leave the grid as it was.
        if(object instanceof CMSNewTradeDisplay){
            tradeList = ((CMSNewTradeDisplay)object).getData();
            // A null or empty list clears the rows of an existing adapter.
            if(StringUtils2.ListNotNull(tradeList)){
                if(adapter == null){
                    adapter = new NewTradeAdapter(icmsView,tradeList);
                    recyclerView.setAdapter(adapter);
                }else{
                    adapter.notifyUI(tradeList);
                }
            }else if(adapter != null){
                adapter.notifyUI(tradeList);
            }
        }
    }

    /**
     * Keeps a reference to the caller's list, not a copy, and reads it on every bind.
     */
    static class NewTradeAdapter extends RecyclerView.Adapter<NewTradeAdapter.NewTradeItemHolder> {
        ArrayList<NewTradeDisplayData> dataList;
        ICMSView icmsView;

        private OnItemClickListener2 listener;

        public void setOnItemClickLitener(OnItemClickListener2 listener) {
            this.listener = listener;
        }

        public NewTradeAdapter(ICMSView icmsView, ArrayList<NewTradeDisplayData> dataList) {
            this.dataList = dataList;
            this.icmsView = icmsView;
        }

        /**
         * Replaces the list reference, which may be null, and redraws all cells; getItemCount then
         * reports 0 for null.
         */
        public void notifyUI(ArrayList<NewTradeDisplayData> dataList) {
            this.dataList = dataList;
            this.notifyDataSetChanged();
        }

        @Override
        public NewTradeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but attachToRoot false, because
            // RecyclerView attaches item views itself.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_new_eco_trade_data, parent, false);
            NewTradeItemHolder itemHolder = new NewTradeItemHolder(convertView);
            itemHolder.titleView = (TextView) convertView.findViewById(AppResources.id.tv_new_eco_trade_data_title);
            itemHolder.numberView = (NumberAnimTextView) convertView.findViewById(AppResources.id.tv_new_eco_trade_data_numberAnim);
            return itemHolder;
        }

        @Override
        public void onBindViewHolder(NewTradeItemHolder holder, int position) {
            // An out-of-range position is caught and logged, and the cell falls to the blank
            // branch with an empty title and the number 0.
            NewTradeDisplayData data = null;
            try {
                data = dataList.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(data != null){
                holder.titleView.setText(data.getTitle());
                // Type 2 shows the payment icon with the number at two decimals, and every other
                // type shows the deal_count icon with whole numbers. Both branches set the icon,
                // so a recycled cell never keeps the other type's icon.
                if(data.getType() == 2){
                    setMoney(holder.numberView, data.getAmount(), data.getUnit());
                    Drawable investDrawable = icmsView.getContext().getResources().getDrawable(AppResources.Drawable2.payment);
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(investDrawable,null,null,null);
                }else{
                    Drawable countDrawable = icmsView.getContext().getResources().getDrawable(AppResources.Drawable2.deal_count);
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(countDrawable,null,null,null);
                    setCount(holder.numberView, data.getAmount(), data.getUnit());
                }
            }else{
                holder.titleView.setText("");
                holder.numberView.setText("0");
            }


        }

        /**
         * Same configuration as setMoney except for zero fraction digits; settings are applied
         * first and the number string last.
         */
        public void setCount(NumberAnimTextView numberAnimTextView, String count, String unit) {

            numberAnimTextView.setTextsize(true);

            numberAnimTextView.setHadThousands(false);

            // A null or empty unit resets the suffix to empty, so a recycled cell does not keep
            // the previous row's unit.
            if (!TextUtils.isEmpty(unit)) {
                numberAnimTextView.setPostfixString(unit);
            } else {
                numberAnimTextView.setPostfixString("");
            }
            numberAnimTextView.setFractionDigits(0);
            numberAnimTextView.setNumberString(count);

        }

        public void setMoney(NumberAnimTextView numberAnimTextView, String currencyNum, String unit) {

            numberAnimTextView.setTextsize(true);

            numberAnimTextView.setHadThousands(false);

            if (!TextUtils.isEmpty(unit)) {
                numberAnimTextView.setPostfixString(unit);
            } else {
                numberAnimTextView.setPostfixString("");
            }

            // Two fraction digits here, against zero in setCount.
            numberAnimTextView.setFractionDigits(2);

            numberAnimTextView.setNumberString(currencyNum);
        }


        @Override
        public int getItemCount() {
            // A null list counts as empty, which is how notifyUI(null) clears the grid.
            return dataList == null ? 0 : dataList.size();
        }

        public interface OnItemClickListener2 {
            void onItemClick(View view, int position);
        }

        class NewTradeItemHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            NumberAnimTextView numberView;

            public NewTradeItemHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
