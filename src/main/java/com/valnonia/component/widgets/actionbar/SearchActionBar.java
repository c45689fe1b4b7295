/*
 * Turns the action bar into a search bar: a text field with a search icon, a reset icon and an
 * optional bottom divider, in a layout that keeps the left and right slots. Setup runs through the
 * base hooks, and bindViews attaches the editor and text listeners before readAttributes fills in
 * the hint, text, colors and size. Pressing the keyboard's search action reports the current text
 * and hides the keyboard, and the reset icon clears the field and reports it. Search events go to
 * the inherited listener, which must implement onActionBarSearchClick for them to be delivered.
 */
package com.valnonia.component.widgets.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.actionbar.click.onActionBarSearchClick;

public class SearchActionBar extends NormalActionBar {

    private LinearLayout mLlSearchContent;

    private ImageView mSearchIcon;

    private EditText mEditSearch;

    private ImageView mRestIcon;

    private View mSearchView;
    private View mViewDivider;


    public SearchActionBar(Context context) {
        super(context);
    }

    public SearchActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected View initView() {
        return View.inflate(getContext(), ComponentResources.Layout.widget_actionbar_search, null);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Found by the same id the two-slot bar uses for its second right slot; here only its
        // background is changed, as the outer search box.
        mSearchView = view.findViewById(ComponentResources.Id.actionbar_right_2);
        mLlSearchContent = (LinearLayout) view.findViewById(ComponentResources.Id.ll_search_content);
        mSearchIcon = (ImageView) view.findViewById(ComponentResources.Id.search_icon);
        mEditSearch = (EditText) view.findViewById(ComponentResources.Id.edit_search);
        mRestIcon = (ImageView) view.findViewById(ComponentResources.Id.search_reset);
        mViewDivider = view.findViewById(ComponentResources.Id.view_divider);
        // Only the reset icon needs a listener here; the left and right slots were registered by
        // the base bindViews.
        mRestIcon.setOnClickListener(this);
        // The listener stored in mActionBarClick must implement onActionBarSearchClick to receive
        // search events. The cast in onClick throws ClassCastException for any other listener type.
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; returning false for every other
                // action leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // instanceof is false for a null listener, so the keyboard is still hidden
                    // when nobody is listening.
                    if (mActionBarClick instanceof onActionBarSearchClick) {
                        ((onActionBarSearchClick) mActionBarClick).onSearchClick(mEditSearch.getText().toString());
                    }
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    /* hide keyboard */
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // Registered before readAttributes runs, so an initial search text set from attributes
        // also triggers it and shows the reset icon.
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the surrounding layout
                // does not shift. Example: typing "a" shows the icon, and deleting it hides the
                // icon again.
                if (TextUtils.isEmpty(s.toString())) {
                    mRestIcon.setVisibility(INVISIBLE);
                } else {
                    mRestIcon.setVisibility(VISIBLE);
                }
            }
        });
    }

    @Override
    protected void readAttributes(TypedArray array) {
        super.readAttributes(array);
        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchHitText)) {
            String hit = array.getString(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchHitText);
            mEditSearch.setHint(hit);
        }

        // Always applied, falling back to 0xFF999999, and used as the field's text-selection
        // highlight color.
        int hightColor = array.getColor(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchHitTextColor, 0xFF999999);
        mEditSearch.setHighlightColor(hightColor);
        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchResetIcon)) {
            Drawable drawable = array.getDrawable(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchResetIcon);
            mRestIcon.setImageDrawable(drawable);
        }

        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchIcon)) {
            Drawable drawable = array.getDrawable(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchIcon);
            mSearchIcon.setImageDrawable(drawable);
        }

        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchBackGround)) {
            Drawable drawable = array.getDrawable(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchBackGround);
            // Sets the outer box background, while the next attribute sets the inner content
            // background.
            mSearchView.setBackgroundDrawable(drawable);
        }

        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchBackGroundColor)) {
            // Read with getDrawable, so this attribute may hold a color or a drawable reference.
            Drawable drawable = array.getDrawable(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchBackGroundColor);
            mLlSearchContent.setBackgroundDrawable(drawable);
        }

        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchText)) {
            String text = array.getString(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchText);
            mEditSearch.setText(text);
        }

        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarBottomDivider)) {
            // Changes the divider only when the attribute is present; true shows it and false
            // removes it with GONE.
            boolean flag = array.getBoolean(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarBottomDivider, true);
            mViewDivider.setVisibility(flag ? VISIBLE : GONE);
        }

        //Set Edittext Color
        int color = array.getColor(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchTextColor, 0xFF333333);
        // Unlike the base text colors, the search text color and size are applied even when their
        // attributes are absent, using the fallbacks.
        mEditSearch.setTextColor(color);

        //Set Edittext Size
        float size = array.getDimension(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarSearchTextSize, 16.0F);
        // The 16.0F fallback is raw pixels, not sp, since it is passed straight through in PX
        // units; on a density-3 screen that is a third of the 48 px that 16sp would give.
        mEditSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置hit字符
     *
     * @param hit hit 字符
     */
    public void setHitText(String hit) {
        mEditSearch.setHint(hit);
    }

    /**
     * 设置搜索字符串
     *
     * @param text searchText
     */
    public void setSearchText(String text) {
        // Also fires the text watcher, so the reset icon follows whether the new text is empty.
        mEditSearch.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Left and right taps are forwarded as in the base class. Reset clears the field only
        // while a listener is set, and the watcher hides the reset icon before the listener is
        // told.
        int id = v.getId();
        if (id == ComponentResources.Id.actionbar_left) {
            if (mActionBarClick != null) {
                mActionBarClick.onActionbarLeftClick();
            }

        } else if (id == ComponentResources.Id.actionbar_right) {
            if (mActionBarClick != null) {
                mActionBarClick.onActionbarRightClick();
            }
        } else if (id == ComponentResources.Id.search_reset) {
            if (mActionBarClick != null) {
                mEditSearch.setText("");
                mEditSearch.requestFocus();
                ((onActionBarSearchClick) mActionBarClick).onResetClick(mEditSearch);
            }
        }
    }

    public void requestFocusFirst() {
        if (mEditSearch != null) {
            // Runs 500 ms later on the UI thread through the field's own message queue, then
            // focuses it and opens the soft keyboard.
            mEditSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mEditSearch != null) {
                        mEditSearch.requestFocus();
                        InputMethodManager manager = (InputMethodManager) mEditSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.showSoftInput(mEditSearch, 0);
                        try {
                            // Places the cursor after the last character: text "abc" gives
                            // position 3, and empty text gives 0.
                            mEditSearch.setSelection(mEditSearch.length() > 0 ? mEditSearch.length() : 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, 500);
        }
    }
}
