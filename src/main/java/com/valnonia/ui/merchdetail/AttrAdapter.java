/*
 * Drives a quantity picker for goods attributes. Each row shows an attribute name, an optional
 * unit price, a stock level and an editable count with plus and minus buttons. The buttons only
 * rewrite the count text, and a TextWatcher on the field does all the checking: it strips leading
 * zeros, clamps to the purchase limit and to the row's stock, stores the result with setHasBuy and
 * toggles the buttons. Accepted changes send the whole list to the AttrCountListener. Callers set
 * the bought total with setAllStock and the layout with setAttrKind and setType before rows are
 * drawn.
 */
package com.valnonia.ui.merchdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.merchDetail.MerchAttribute;
import com.valnonia.utils.MoneyUtils;
import com.valnonia.core.utils.ToastUtils;

import java.util.ArrayList;

///商品属性adapter
public class AttrAdapter extends BaseAdapter {

    /**
     * 只有一个属性
     */
    public static final int ONE_ATTR = 0;

    /**
     * 两个属性
     */
    public static final int TWO_ATTR = 1;
    /**
     * 没有属性
     */
    public static final int NO_ATTR = 2;

    /**
     * 按sku单价显示
     */
    public static final int TYPE_SKU = 0;
    /**
     * 区间定价，不显示单价
     */
    public static final int TYPE_RANGE = 1;

    /**
     * Marker for mCanBuy meaning there is no purchase limit, so the limit check is skipped.
     */
    public static final int NO_LIMIT_SALE = -1;

    /**
     * 商品总库存
     */
    private long mAllStocks = 0;
    /**
     * 最大可购买数量
     */
    private long mCanBuy = NO_LIMIT_SALE;

    /**
     * 定义商品属性显示类型
     */
    private int type = 0;

    /**
     * Stays null until setCountChangeListener is called. notifyCountChange skips the call while it
     * is null.
     */
    private AttrCountListener mChangeListener = null;

    /**
     * Receives the full attribute list after a row's count is stored, with that row's hasBuy
     * already updated.
     */
    public interface AttrCountListener {
        void onCountChange(ArrayList<MerchAttribute> list);
    }

    /**
     * 属性种类，0显示主属性，1显示次属性，其他不显示
     */
    private int kindType = 0;
    /**
     * 所有商品购买总数
     */
    private long mAllBuyStock = 0;

    /**
     * Rows hold references to these items through the button tags and the watcher closure, and
     * they write counts straight back into them.
     */
    private ArrayList<MerchAttribute> attrList;

    private Context mContext;

    /**
     * Lives only as long as one getView call and its listeners. It is never stored as a view tag,
     * because rows are never reused.
     */
    public class ViewHolder {
        private ImageView add;
        private ImageView del;
        private TextView attr;
        private TextView hasStore;
        private EditText numEdit;
        private TextView price;


    }

    /**
     * attrList must not be null, because getCount and getView use it directly. The four plus and
     * minus drawables are loaded once here and shared by all rows.
     */
    public AttrAdapter(Context context, ArrayList<MerchAttribute> attrList, long stocks, long canBuy) {
        mContext = context;
        this.attrList = attrList;
        mAddDisableImg = mContext.getResources().getDrawable(R.drawable.add_disenable);
        mDelDisableImg = mContext.getResources().getDrawable(R.drawable.del_disenable);
        mAddEnableImg = mContext.getResources().getDrawable(R.drawable.add);
        mDelEnableImg = mContext.getResources().getDrawable(R.drawable.del);
        mAllStocks = stocks;
        // With canBuy equal to NO_LIMIT_SALE there is no limit. Any other value caps the sum of
        // counts across all rows.
        mCanBuy = canBuy;
    }

    /**
     * Swaps the list and redraws, but does not touch mAllBuyStock. The caller updates it with
     * setAllStock when the totals change.
     */
    public void updateList(ArrayList<MerchAttribute> attrList) {
        this.attrList = attrList;
        notifyDataSetChanged();
    }

    /**
     * 设置属性显示类型
     */
    public void setType(int type) {
        // Only read in getView, so the new type shows on the next redraw.
        this.type = type;
    }

    @Override
    public int getCount() {
        return attrList.size();
    }

    @Override
    public Object getItem(int index) {
        // Returns the live item, so changes made through it show on the next redraw.
        return attrList.get(index);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated for every call and convertView is ignored. Each row therefore
        // gets its own fresh TextWatcher and listeners, and watchers never pile up on reused
        // views.
        final ViewHolder holder = new ViewHolder();
        // Inflated without a parent, so layout parameters on the XML root element are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.second_attr_item, null);
        holder.add = (ImageView) view.findViewById(R.id.add);
        holder.del = (ImageView) view.findViewById(R.id.del);
        holder.attr = (TextView) view.findViewById(R.id.attr);
        holder.hasStore = (TextView) view.findViewById(R.id.hasStore);
        holder.numEdit = (EditText) view.findViewById(R.id.numEdit);
        holder.price = (TextView) view.findViewById(R.id.price);
        final MerchAttribute attribute = attrList.get(position);
        // Range pricing hides the per-item price. Any other type shows the unit price.
        if (type == TYPE_RANGE) {
            //有区间定价
            holder.price.setVisibility(View.GONE);
        } else {
            //单价
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText(MoneyUtils.rahToStr(attribute.getProductPrice()));
        }
        //购买数目
        String buyNum = "" + attribute.getHasBuy();
        // The text is set before the watcher is attached, so this initial value skips the limit
        // and stock checks and does not notify the listener.
        holder.numEdit.setText(buyNum);
        //edittext输入逻辑
        holder.numEdit.addTextChangedListener(new TextWatcher() {

            // Belongs to this row's watcher only. It starts at 0 and is refreshed from the current
            // text before each change.
            private int tempNum = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence temp, int start, int count, int after) {
                try {
                    // This remembers the count shown before the edit so afterTextChanged can work
                    // out the difference. Text that is not a number, such as an empty field, keeps
                    // the previous value.
                    tempNum = Integer.valueOf(temp.toString());
                } catch (Exception e) {

                }
            }

            public void afterTextChanged(Editable s) {
                String numTemp = s.toString();
                String num = numTemp;
                // Leading zeros are stripped by rewriting the text. That rewrite fires this
                // watcher again, and the stock and limit checks run on the cleaned value in that
                // second pass.
                if (!"0".equals(numTemp) && numTemp.startsWith("0")) {
                    //去掉开头的0
                    num = numTemp.replaceAll("^(0+)", "");
                    holder.numEdit.setText(num);
                    setEditTextSelectedPos(holder, num);
                } else {
                    // An emptied field counts as 0 for the checks but keeps its empty text. The
                    // plus and minus buttons also read empty as 0.
                    if (TextUtils.isEmpty(numTemp)) {
                        num = "0";
                    }
                    long count = 0;
                    if (!TextUtils.isEmpty(num)) {
                        // This can throw on a number too large for a long, because the field text
                        // is not range checked here.
                        count = Long.valueOf(num);
                    }
                    // The running total counts this row's change as the new count minus the value
                    // before the edit, so a row going from 3 to 5 with 10 already bought gives 12.
                    // mAllBuyStock is only updated through setAllStock, never by this watcher.
                    long allBuy = mAllBuyStock + (count - tempNum);
                    // A negative total, as when the counts drop below what mAllBuyStock held, is
                    // floored at 0 before it is compared with the limit.
                    if (allBuy < 0) {
                        allBuy = 0;
                    }
                    if (mCanBuy != NO_LIMIT_SALE
                            && allBuy > mCanBuy) {
                        //总购买量大于最大可购买量
                        long canBuy;
                        // With several rows, the row is clamped to the quota left after what the
                        // other rows already bought. For example, a limit of 20 with 15 bought in
                        // other rows leaves 5. A single row may take the whole limit.
                        if (attrList.size() > 1) {
                            canBuy = mCanBuy - (mAllBuyStock - tempNum);
                            if (canBuy < 0) {
                                canBuy = 0;
                            }
                        } else {
                            // With a single row the clamp is the whole limit, regardless of
                            // mAllBuyStock.
                            canBuy = mCanBuy;
                        }
                        String tempStock = "" + canBuy;
                        // setText runs this watcher again synchronously, so the nested pass on the
                        // clamped text finishes before the setHasBuy call below.
                        holder.numEdit.setText(tempStock);
                        setEditTextSelectedPos(holder, tempStock);
                        attribute.setHasBuy(canBuy);
                        ToastUtils.toastShow(mContext, mContext.getResources().getString(R.string.max_buy_alert));
                    } else {
                        // The stock check runs only when the purchase limit is not exceeded, so an
                        // over-limit entry is clamped to the limit first, and the nested pass then
                        // compares that value with the stock.
                        long stock = attribute.getStock();
                        // Typing more than the row's stock clamps the field to the stock. Setting
                        // the text again re-enters this watcher, which then takes the
                        // equal-to-stock branch.
                        if (count > stock) {
                            //全部购买
                            addDisable(holder);
                            String alert = mContext.getResources().getString(R.string.all_buy);
                            ToastUtils.toastShow(mContext, alert);
                            String stockStr = "" + stock;
                            holder.numEdit.setText(stockStr);
                            setEditTextSelectedPos(holder, stockStr);
                            attribute.setHasBuy(stock);
                            addDisable(holder);
                            // The nested pass from setText above has already stored the stock and
                            // notified once, so the listener hears this change twice.
                            notifyCountChange();
                        } else {
                            // Within stock the plus button is re-enabled. It is disabled again
                            // just below when the count equals the stock exactly, for example 5 of
                            // 5.
                            addEnable(holder);
                            attribute.setHasBuy(count);
                            notifyCountChange();
                            // Zero disables minus, so the user cannot go below 0 with the button.
                            if (count == 0) {
                                //不能再减少
                                delDisable(holder);
                            } else {
                                delEnable(holder);
                            }
                            if (count == stock) {
                                //全部购买
                                String alert = mContext.getResources().getString(R.string.all_buy);
                                ToastUtils.toastShow(mContext, alert);
                                addDisable(holder);
                            }
                        }

                    }
                }
            }
        });

        holder.add.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                String num = holder.numEdit.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                // An empty field is read as 0, so the first click sets it to 1.
                long count = Long.valueOf(num);
                count++;
                // The row's attribute is read from the button tag, which is set further down in
                // getView before the view is returned.
                MerchAttribute temp = (MerchAttribute) view.getTag();
                long stock = temp.getStock();
                // The plus button only changes the text, and the watcher applies the stock and
                // purchase-limit checks.
                if (count > stock) {
                    // At the stock limit the click only shows the all-bought toast and leaves the
                    // text alone. For example, with stock 5 and 5 in the field, the field stays at
                    // 5.
                    String alert = mContext.getResources().getString(R.string.all_buy);
                    ToastUtils.toastShow(mContext, alert);
                } else {
                    String countText = "" + count;
                    holder.numEdit.setText(countText);
                    setEditTextSelectedPos(holder, countText);
                }
            }
        });

        holder.del.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                String num = holder.numEdit.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                long count = Long.valueOf(num);
                count--;
                MerchAttribute temp = (MerchAttribute) view.getTag();
                // The count never goes below 0. At 0 the click does nothing.
                if (count >= 0) {
                    String countText = "" + count;
                    holder.numEdit.setText(countText);
                    setEditTextSelectedPos(holder, countText);
                }
            }
        });
        // Both buttons carry this row's attribute so their click handlers can read it from the
        // clicked view.
        holder.add.setTag(attribute);
        holder.del.setTag(attribute);
        // kindType picks which attribute name is shown. Any value other than ONE_ATTR or TWO_ATTR
        // hides both the name and the price.
        if (kindType == TWO_ATTR) {
            holder.attr.setText(attribute.getSecondAttr());
        } else if (kindType == ONE_ATTR) {
            holder.attr.setText(attribute.getMainAttr());
        } else {
            holder.attr.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
        }
        // Rows with more than 10 in stock show plenty, rows with 1 to 10 show low stock, and rows
        // with 0 or less are shown as sold out. A sold-out row has its plus button, minus button
        // and input disabled.
        if (attribute.getStock() > 10) {
            holder.hasStore.setText(mContext.getResources().getString(R.string.has_store));
        } else if (attribute.getStock() <= 10 && attribute.getStock() > 0) {
            holder.hasStore.setText(mContext.getResources().getString(R.string.store_nervous));
        } else {
            // A fresh row starts in the layout's enabled state, so only a sold-out row needs this
            // step to turn its buttons and field off.
            addAndDelDisable(holder);
            holder.hasStore.setText(mContext.getResources().getString(R.string.out_store));
        }
        //购买数为0时不能再减少
        if ("0".equals(holder.numEdit.getText().toString())) {
            // This runs after the stock branch, so a row with stock but a count of 0 still starts
            // with its minus button disabled.
            delDisable(holder);
        }
        return view;
    }

    private Drawable mDelDisableImg;
    private Drawable mAddDisableImg;


    private Drawable mAddEnableImg;
    private Drawable mDelEnableImg;

    //库存为0，禁用加减和输入
    private void addAndDelDisable(ViewHolder holder) {
        addDisable(holder);
        delDisable(holder);

        // Disabling the field stops typing as well. The new background shows that the row is
        // disabled.
        holder.numEdit.setEnabled(false);
        holder.numEdit.setBackgroundResource(R.drawable.text_disable);
    }

    //库存不为0，启用加减和输入
    private void addAndDelEnable(ViewHolder holder) {
        addEnable(holder);
        delEnable(holder);
        holder.numEdit.setEnabled(true);
        holder.numEdit.setBackgroundResource(R.drawable.text);
    }

    //有库存才让点击
    private void addEnable(ViewHolder holder) {
        holder.add.setImageDrawable(mAddEnableImg);
        holder.add.setEnabled(true);
    }

    private void addDisable(ViewHolder holder) {
        holder.add.setImageDrawable(mAddDisableImg);
        holder.add.setEnabled(false);
    }

    //购买数大于0才让点击
    private void delEnable(ViewHolder holder) {
        holder.del.setImageDrawable(mDelEnableImg);
        holder.del.setEnabled(true);
    }

    private void delDisable(ViewHolder holder) {
        holder.del.setImageDrawable(mDelDisableImg);
        holder.del.setEnabled(false);
    }


    /**
     * Sends the whole list to the listener, not just the row that changed, so the listener can
     * recompute totals.
     */
    private void notifyCountChange() {
        if (mChangeListener != null) {
            mChangeListener.onCountChange(attrList);
        }
    }

    /**
     * Can be set at any time. Rows already drawn call the listener through notifyCountChange,
     * which reads the field at call time.
     */
    public void setCountChangeListener(AttrCountListener listener) {
        this.mChangeListener = listener;
    }

    /**
     * Only ONE_ATTR and TWO_ATTR show a name. It takes effect on the next redraw.
     */
    public void setAttrKind(int kind) {
        this.kindType = kind;
    }

    /**
     * Sets the total already bought across all rows, which the limit check in the watcher uses as
     * its starting point.
     */
    public void setAllStock(long stock) {
        // Each watcher pass reads this value but never writes it, so the caller must keep it
        // current as counts change in other rows.
        mAllBuyStock = stock;
    }

    /**
     * Moves the cursor to the end of the text after it is set from code. Any failure here is
     * ignored.
     */
    private void setEditTextSelectedPos(ViewHolder holder, String str) {
        try {
            // setSelection throws when the index is past the current text. This can happen when a
            // nested watcher pass has already shortened the field. For example, 0099 is rewritten
            // to 99 and then clamped to 5, and the outer call then asks for position 2.
            holder.numEdit.setSelection(str.length());
        } catch (Exception e) {

        }
    }


}
