/*
 * Lays out form head tabs in a grid of four per row and tracks which one is selected. refreshUi
 * marks the first head selected when none is, then buildTable clears the container and inflates
 * one row per group of four. Each cell goes to bindCell, which styles it by its selection flag and
 * adds a click handler. A click resets the flags on the shared formArr, recolours the cells
 * through highlightTab, and reports the head to the host view with the data key and adapter
 * position. The flags live on the CMSFormDataHead objects, so the next rebind redraws every cell
 * from them.
 */
package com.valnonia.cms.form.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.form.CMSEcosphereFormHeadData;
import com.valnonia.cms.bean.form.CMSFormDataHead;

import java.util.ArrayList;

public class FormTableViewHolder extends CMSBaseViewHolder {
    /**
     * Holds one inflated row layout per group of up to four heads; buildTable empties it on every
     * bind.
     */
    private LinearLayout tableView;

    public FormTableViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.cms_form_table);
    }

    @Override
    protected void afterView(View rootView) {
        tableView = ((LinearLayout) rootView.findViewById(AppResources.id.table_view));
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        if (data instanceof CMSEcosphereFormHeadData) {
            final CMSEcosphereFormHeadData dataObj = (CMSEcosphereFormHeadData) data;
            if (dataObj != null) {
                final ArrayList<CMSFormDataHead> formArr = dataObj.getFormArr();
                // Setting the flag on the first head means at least one cell gets the selected
                // style even when the data arrives with nothing marked.
                if (formArr != null && formArr.size() > 0) {
                    //设置默认选择的
                    boolean isSelect = false;
                    for (CMSFormDataHead head : formArr) {
                        if (head.isSelect()) {
                            isSelect = true;
                            break;
                        }
                    }
                    if (!isSelect) {
                        formArr.get(0).setSelect(true);
                    }
                }
                // buildTable treats a null or empty formArr as no heads and leaves the table
                // empty.
                buildTable(formArr, dataObj, position);
            }
        }
    }

    private void buildTable(final ArrayList<CMSFormDataHead> formArr, final CMSEcosphereFormHeadData data, final int position) {
        // A null list counts as size 0. The container is cleared before the early return, so stale
        // rows from a recycled holder never remain.
        int size = formArr == null ? 0 : formArr.size();
        tableView.removeAllViews();
        if (size == 0) {
            return;
        }
        // row counts the full groups of four and last counts the leftover heads. Example: 6 heads
        // give row 1 and last 2, while 8 heads give row 2 and last 0.
        int row = size / 4;
        int last = size % 4;
        Context context = getIcmsView().getContext();
        TextView head1 = null, head2 = null, head3 = null, head4 = null;
        // In the divisible case the loop builds row - 1 full rows and the block after it builds
        // the final full row. With 8 heads the loop covers indices 0–3 and the final block covers
        // 4–7; with exactly 4 the loop runs zero times. Rows here get no bottom margin.
        if (last == 0) {//如果整除则最后一行
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int index = 0;
            for (int i = 0; i < row - 1; i++) {
                LinearLayout linearLayout = (LinearLayout) View.inflate(getIcmsView().getContext(), AppResources.layout.cms_form_table_row, null);
                final CMSFormDataHead dataHead1 = formArr.get(index);
                index++;
                final CMSFormDataHead dataHead2 = formArr.get(index);
                index++;
                final CMSFormDataHead dataHead3 = formArr.get(index);
                index++;
                final CMSFormDataHead dataHead4 = formArr.get(index);
                index++;
                head1 = (TextView) linearLayout.getChildAt(0);
                head2 = (TextView) linearLayout.getChildAt(1);
                head3 = (TextView) linearLayout.getChildAt(2);
                head4 = (TextView) linearLayout.getChildAt(3);
                bindCell(formArr, head1, dataHead1, data, position);
                bindCell(formArr, head2, dataHead2, data, position);
                bindCell(formArr, head3, dataHead3, data, position);
                bindCell(formArr, head4, dataHead4, data, position);
                tableView.addView(linearLayout, lp);
            }
            //最后一行
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout = (LinearLayout) View.inflate(context, AppResources.layout.cms_form_table_row, null);
            CMSFormDataHead dataHead1 = formArr.get(index);
            index++;
            CMSFormDataHead dataHead2 = formArr.get(index);
            index++;
            CMSFormDataHead dataHead3 = formArr.get(index);
            index++;
            CMSFormDataHead dataHead4 = formArr.get(index);
            index++;
            head1 = (TextView) linearLayout.getChildAt(0);
            head2 = (TextView) linearLayout.getChildAt(1);
            head3 = (TextView) linearLayout.getChildAt(2);
            head4 = (TextView) linearLayout.getChildAt(3);
            bindCell(formArr, head1, dataHead1, data, position);
            bindCell(formArr, head2, dataHead2, data, position);
            bindCell(formArr, head3, dataHead3, data, position);
            bindCell(formArr, head4, dataHead4, data, position);
            tableView.addView(linearLayout, layoutParams);
        } else {
            //行
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // In the non-divisible case the full rows share params with a 10dp bottom margin,
            // which separates them from the partial row below. The partial row uses its own params
            // without a margin.
            int dpValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            lp.bottomMargin = dpValue;
            for (int i = 0; i < row; i++) {
                int index = 0;
                // position_four is the start index of row i, and index steps through its four
                // cells, so row 1 reads indices 4–7.
                int position_four = i * 4;
                LinearLayout linearLayout = (LinearLayout) View.inflate(context, AppResources.layout.cms_form_table_row, null);
                final CMSFormDataHead dataHead1 = formArr.get(position_four + index);
                index++;
                final CMSFormDataHead dataHead2 = formArr.get(position_four + index);
                index++;
                final CMSFormDataHead dataHead3 = formArr.get(position_four + index);
                index++;
                final CMSFormDataHead dataHead4 = formArr.get(position_four + index);
                index++;
                head1 = (TextView) linearLayout.getChildAt(0);
                head2 = (TextView) linearLayout.getChildAt(1);
                head3 = (TextView) linearLayout.getChildAt(2);
                head4 = (TextView) linearLayout.getChildAt(3);
                bindCell(formArr, head1, dataHead1, data, position);
                bindCell(formArr, head2, dataHead2, data, position);
                bindCell(formArr, head3, dataHead3, data, position);
                bindCell(formArr, head4, dataHead4, data, position);
                tableView.addView(linearLayout, lp);
            }
            //最后一行
            int index_ = row * 4;// 0,1,2,3
            CMSFormDataHead dataHead1 = formArr.get(index_);
            index_++;
            CMSFormDataHead dataHead2 = null;
            // Cells past the leftover count stay null. With last 2, only dataHead1 and dataHead2
            // are read from indices row*4 and row*4+1, and bindCell hides cells 3 and 4.
            if (1 < last) {
                dataHead2 = formArr.get(index_);
                index_++;
            }
            CMSFormDataHead dataHead3 = null;
            if (2 < last) {
                dataHead3 = formArr.get(index_);
                index_++;
            }
            CMSFormDataHead dataHead4 = null;
            if (3 < last) {
                dataHead4 = formArr.get(index_);
                index_++;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout = (LinearLayout) View.inflate(context, AppResources.layout.cms_form_table_row, null);
            head1 = (TextView) linearLayout.getChildAt(0);
            head2 = (TextView) linearLayout.getChildAt(1);
            head3 = (TextView) linearLayout.getChildAt(2);
            head4 = (TextView) linearLayout.getChildAt(3);
            bindCell(formArr, head1, dataHead1, data, position);
            bindCell(formArr, head2, dataHead2, data, position);
            bindCell(formArr, head3, dataHead3, data, position);
            bindCell(formArr, head4, dataHead4, data, position);
            tableView.addView(linearLayout, layoutParams);
        }
    }

    /**
     * Assumes the row layout's first four children are TextViews. A null head makes the cell
     * INVISIBLE rather than GONE, so the remaining cells keep their quarter-width positions.
     */
    private void bindCell(final ArrayList<CMSFormDataHead> formArr, final TextView head, final CMSFormDataHead dataHead, final CMSEcosphereFormHeadData data, final int position) {
        Context context = getIcmsView().getContext();
        if (dataHead == null) {
            head.setVisibility(View.INVISIBLE);
            return;
        }
        head.setVisibility(View.VISIBLE);
        // The tag holds the bound head so the view carries its data.
        head.setTag(dataHead);
        head.setText(dataHead.getFormName());
        ColorStateList selectColor = context.getResources().getColorStateList(AppResources.color.selector_cms_form_tab_text_selected);
        ColorStateList colorStateList = context.getResources().getColorStateList(AppResources.color.selector_cms_form_tab_text);
        if (dataHead.isSelect()) {
            head.setTextColor(selectColor);
            // For the selected head the indicator drawable sits under the text. Its bounds start
            // at top -7, which moves the drawable up by 7 pixels relative to its slot.
            Drawable drawable = context.getResources().getDrawable(AppResources.drawable.shape_drawable_select_bg);
            int marginTop = -7;
            drawable.setBounds(0, marginTop, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            head.setCompoundDrawables(null, null, null, drawable);// 画在下边
            head.getPaint().setFakeBoldText(true);
        } else {
            head.setTextColor(colorStateList);
            head.getPaint().setFakeBoldText(false);
            head.setCompoundDrawables(null, null, null, null);
        }
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is changed in the data first so a later rebind draws the right state.
                // highlightTab then changes only the text colours right away; the bold text and
                // underline drawable update on the next buildTable.
                selectHead(formArr, dataHead);
                highlightTab(head);
                if (getIcmsView() != null) {
                    // The host receives the data key, adapter position and tapped head with code
                    // 0, and may reload content from that head.
                    getIcmsView().doSomething(data.getKey(), position, dataHead, 0);
                }
            }
        });

    }

    /**
     * Clears every flag before setting the tapped one, so exactly one head in formArr is selected
     * after a click.
     */
    private void selectHead(ArrayList<CMSFormDataHead> formArr, CMSFormDataHead _dataHead) {
        for (CMSFormDataHead head : formArr) {
            head.setSelect(false);
        }
        _dataHead.setSelect(true);
    }

    /**
     * Walks every row and cell of tableView, casting rows to LinearLayout and cells to TextView,
     * and resets each colour before giving the tapped view the selected colour list.
     */
    private void highlightTab(TextView textView) {
        Context context = getIcmsView().getContext();
        ColorStateList selectColor = context.getResources().getColorStateList(AppResources.color.selector_cms_form_tab_text_selected);
        ColorStateList colorStateList = context.getResources().getColorStateList(AppResources.color.selector_cms_form_tab_text);
        int childCount = tableView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout childAt = (LinearLayout) tableView.getChildAt(i);
            int tabChildCount = childAt.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {
                TextView view = (TextView) childAt.getChildAt(j);
                view.setTextColor(colorStateList);
            }
        }
        textView.setTextColor(selectColor);
    }
}
