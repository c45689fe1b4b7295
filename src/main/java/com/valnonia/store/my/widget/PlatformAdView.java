/*
 * Shows one platform announcement in a fold layout and remembers, per announcement, in preferences
 * whether it has been folded away. setData decides whether the fold layout or the "more" label is
 * visible. When the fold layout reports a height of exactly zero through showHight, the
 * announcement is marked as seen and the view switches to the "more" label. Taps on "more" or on
 * the detail button open a WebView page for the current announcement.
 */
package com.valnonia.store.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.foldview.HorizontalFlipFoldLayout;
import com.valnonia.core.bean.store.my.PlatformAnnouncementDetailBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.R;

/**
 * 平台公告
 */
public class PlatformAdView extends LinearLayout implements View.OnClickListener, HorizontalFlipFoldLayout.FloadHightListener {

    /**
     * UI
     */
    private TextView moreLabel;
    private View dividerView;
    private HorizontalFlipFoldLayout foldLayout;
    private TextView titleText;
    private TextView timeText;
    private TextView messageText;
    private Button detailButton;

    /**
     * context
     */
    private Context context;

    /**
     * 是否显示平台公告
     */
    private boolean showAnnouncement;
    /**
     * Last bean given to setData, possibly null; read by the click handler and the fold callback.
     */
    private PlatformAnnouncementDetailBean announcement;

    public PlatformAdView(Context context) {
        this(context, null);
    }

    public PlatformAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlatformAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflated with this view as root, so the children attach directly; the fold layout stays
        // hidden until setData decides otherwise.
        View view = View.inflate(this.context, R.layout.my_store_manager_standard_layout, this);
        moreLabel = (TextView) view.findViewById(R.id.tv_manager_standard_more);
        foldLayout = (HorizontalFlipFoldLayout) view.findViewById(R.id.view_fold_layout);
        titleText = (TextView) view.findViewById(R.id.tv_platform_announcement_name);
        timeText = (TextView) view.findViewById(R.id.tv_platform_announcement_time);
        messageText = (TextView) view.findViewById(R.id.tv_platform_announcement_message);
        detailButton = (Button) view.findViewById(R.id.btn_platform_announcement_detail);
        dividerView = view.findViewById(R.id.title_divde);
        foldLayout.setVisibility(GONE);
        moreLabel.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        foldLayout.setListener(this);
    }

    /**
     * 是否显示平台公告
     */
    private void setShowAnnouncement(PlatformAnnouncementDetailBean bean) {
        // The key is derived from the news id, so each announcement is tracked separately. A
        // stored 0 shows it and 1 hides it; any other value leaves showAnnouncement at its
        // previous value.
        if (bean != null) {
            String announcementKey = AppPreferences.getAnnouncementKey(bean.getNewsId());
            int letf = AppPreferences.getIntValue(context, announcementKey);
            if (letf == 0) {//说明公告没有被点击，有数字则为点击
                showAnnouncement = true;
            } else if (letf == 1) {
                showAnnouncement = false;
            }
        } else {
            showAnnouncement = false;
        }
    }

    /**
     * With an announcement to show, the texts are filled, the fold layout is shown and "more" is
     * hidden, leaving the divider as it was. With a null bean the "more" label keeps its current
     * visibility.
     */
    public void setData(PlatformAnnouncementDetailBean bean) {
        this.announcement = bean;
        setShowAnnouncement(announcement);
        if (announcement != null) {
            if (showAnnouncement) {
                titleText.setText(StringUtils2.replaceNull(bean.getTitle()));
                messageText.setText(StringUtils2.replaceNull(bean.getNewDigest()));
                // The creation time is formatted with DateUtils.DATE_PATTERN.
                timeText.setText(DateUtils.covertDateToString(bean.getCreateTime(), DateUtils.DATE_PATTERN));
                foldLayout.setVisibility(View.VISIBLE);
                foldLayout.invalidate();
                moreLabel.setVisibility(GONE);
            } else {
                foldLayout.setVisibility(View.GONE);
                moreLabel.setVisibility(VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            }
        } else {
            //隐藏公告折叠视图，显示分隔线
            foldLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_manager_standard_more || id == R.id.btn_platform_announcement_detail) {
            // The view's context must itself be a BaseActivity; otherwise, or without an
            // announcement, the tap does nothing.
            if (announcement != null && context instanceof BaseActivity) {
                String url = "https://cms-h5.news.example/#/platformNews?ne_ni=" + announcement.getNewsId();
                ((BaseActivity)context).startClass(context.getString(R.string.WebViewActivity), MapUtils.getHashObj(new String[]{"url", url}));
            }
        }
    }

    @Override
    public void showHight(float hight) {
        if (context != null) {
            if (hight == 0) {
                if (announcement != null) {
                    String announcementKey = AppPreferences.getAnnouncementKey(announcement.getNewsId());
                    AppPreferences.setIntValue(context, announcementKey, 1);
                }
                if (moreLabel != null) {
                    moreLabel.setVisibility(VISIBLE);
                    foldLayout.setVisibility(GONE);
                }
                dividerView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 公告折叠布局
     */
    public HorizontalFlipFoldLayout getViewFoldLayout() {
        return foldLayout;
    }

    public boolean isShowAnnouncement() {
        return showAnnouncement;
    }

    /**
     * Changes only the flag, not any visibility; the next setData call recomputes it from
     * preferences.
     */
    public void setShowAnnouncement(boolean showAnnouncement) {
        this.showAnnouncement = showAnnouncement;
    }

}
