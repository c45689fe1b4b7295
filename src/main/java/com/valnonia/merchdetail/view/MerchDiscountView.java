/*
 * Shows the product's service tags as rows in a LinearLayout, under an optional title.
 * updataMerchDiscount rebuilds the container: each non-null MerchServer inflates a row with its
 * title and description, followed by a white spacer 7dp high. afterViews must run first, because
 * it binds the views and works out the spacer height. Until then, setTitle and updataMerchDiscount
 * do nothing.
 */
package com.valnonia.merchdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;

import java.util.ArrayList;

/**
 * 商品标签列表
 */
public class MerchDiscountView extends ViewBase {

    TextView title;
    LinearLayout discountView;

    /**
     * Spacer height in pixels, set in afterViews and zero before it.
     */
    int dp_7;

    public MerchDiscountView(Context context) {
        super(context);
    }

    public MerchDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_merch_discount;
    }

    @Override
    public void afterViews(View rootView) {
        dp_7 = DensityUtils.dip2px(getContext(), 7.0F);

        title = (TextView) ButterKnife.findById(rootView, R.id.title);
        discountView = (LinearLayout) ButterKnife.findById(rootView, R.id.discount_view);
    }

    public void setTitle(String string) {
        // When StringUtils2 rejects the string, the previous title stays.
        if (null != title && StringUtils2.StringNotNull(string)) {
            title.setText(string);
        }
    }

    /**
     * tag泡泡的更新
     */
    public void updataMerchDiscount(ArrayList<MerchServer> merchServerses) {
        // removeAllViews runs only inside this check, so a list rejected by ListNotNull keeps the
        // old rows.
        if (null != discountView && StringUtils2.ListNotNull(merchServerses)) {
            discountView.removeAllViews();
            View itemView, line;
            for (MerchServer merchServer : merchServerses) {
                itemView = createView(merchServer);
                if (null != itemView) {
                    discountView.addView(itemView);
                    // A spacer follows every row, including the last one, so the list ends with a
                    // gap.
                    line = createline();
                    if (null != line) {
                        discountView.addView(line);
                    }
                }
            }
        }
    }

    /**
     * 创建标签
     * @param merchServers ：标签内容
     */
    public View createView(MerchServer merchServers) {
        View view = null;
        if (null != merchServers && null != getContext()) {
            // The row is inflated with no parent, so layout_* attributes on the XML root are not
            // applied.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_merch_discount, null);

            TextView tag = (TextView) view.findViewById(R.id.tag);
            tag.setText(String.valueOf(merchServers.getTitle()));
            TextView msg = (TextView) view.findViewById(R.id.msg);
            msg.setText(String.valueOf(merchServers.getDesc()));
        }
        return view;
    }

    public View createline() {
        View view = null;

        if (null != getContext()) {
            // The spacer fills the parent's width and is dp_7 pixels tall.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp_7);
            view = new View(getContext());
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(getResources().getColor(R.color.white));
        }
        return view;
    }
}
