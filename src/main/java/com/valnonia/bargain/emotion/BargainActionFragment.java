/*
 * Hosts the bottom input bar of the bargain chat: a text field, an add button that toggles the
 * emotion panel, a send button, and a frame holding a child fragment. On startup the frame holds
 * ActionSelectFragment. BargainEvent 1 swaps in EmotionTabFragment, and BargainEvent 3 rebuilds
 * the keyboard, hides its panel and puts ActionSelectFragment back. Sending trimmed non-empty text
 * calls the message API and posts ActionEvent(1) on success. bindToContentView must be called
 * before the views are set up, because the keyboard is built from contentView.
 */
package com.valnonia.bargain.emotion;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.bargain.ActionEvent;
import com.valnonia.bargain.BargainEvent;
import com.valnonia.bargain.BargainItem;
import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.EmotionKeyboard;
import com.valnonia.bargain.api.MessageSendApiImpl;
import com.valnonia.component.widgets.ContainsEmojiEditText;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.base.DataCallback;

import de.greenrobot.event.EventBus;

public class BargainActionFragment extends BargainBaseFragment implements View.OnClickListener {

    /**
     * These saved-state keys are read back in onCreate.
     */
    public static final String HIDE_BAR_KEY = "hide bar's editText and btn";
    public static final String BIND_TO_EDITTEXT_KEY = "bind_to_edittext";
    TextView sendView;
    private ContainsEmojiEditText messageEditText;
    private ImageView addButton;
    private View contentView;
    private EmotionKeyboard emotionKeyboard;
    /**
     * When true, the emotion keyboard targets the bar's own edit text; when false, it treats
     * contentView as the edit text.
     */
    private boolean bindToEditText = true;
    private boolean hideBar = false;
    private BargainItem callback;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // This relies on activity having been set by the base onAttach. A host that is not a
            // BargainItem leaves callback null, which makes onClick ignore sends.
            callback = (BargainItem) activity;
        } catch (Exception e) {
        }
    }

    @Override public int getViewId() {
        return BargainResources.LayoutIds.fragment_main_action;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getChildFragmentManager();
        if (savedInstanceState != null) {
            // Each missing key keeps the field's current default.
            hideBar = savedInstanceState.getBoolean(HIDE_BAR_KEY, hideBar);
            bindToEditText = savedInstanceState.getBoolean(BIND_TO_EDITTEXT_KEY, bindToEditText);
        }
    }

    private void initViews(View view) {
        messageEditText = view.findViewById(BargainResources.ViewIds.bar_edit_text);
        addButton = view.findViewById(BargainResources.ViewIds.iv_add);
        sendView = view.findViewById(BargainResources.ViewIds.tv_send);
        EditText editText = view.findViewById(BargainResources.ViewIds.ed_focusa);
        //请求ed_focusa获取焦点
        editText.requestFocus();
    }

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        sendView.setOnClickListener(this);
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Non-empty text swaps the add button for send. Empty text swaps them back.
                // INVISIBLE keeps each view's layout space reserved.
                if (s.toString().length() > 0) {
                    addButton.setVisibility(View.INVISIBLE);
                    sendView.setVisibility(View.VISIBLE);
                } else {
                    addButton.setVisibility(View.VISIBLE);
                    sendView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override protected void afterViews() {
        // The keyboard looks its views up directly on view, so it does not depend on initViews. It
        // does read contentView, which bindToContentView must set first.
        setupEmotionKeyboard();
        initViews(view);
        // ActionSelectFragment is the initial content of the frame, and the BargainEvent handler
        // swaps this slot later.
        replace(BargainResources.ViewIds.frame, new ActionSelectFragment());
        bindListeners();
    }

    private void setupEmotionKeyboard() {
        // When bindToEditText is false, contentView is cast to EditText, so it must be a non-null
        // EditText or the cast fails.
        emotionKeyboard = EmotionKeyboard.with(getActivity(), getActivity())
        .setEmotionView(view.findViewById(BargainResources.ViewIds.ll_mfragment))
        .bindToContent(contentView)
        .bindToEditText(bindToEditText ? ((EditText) view.findViewById(BargainResources.ViewIds.bar_edit_text)) : (EditText) contentView)
        .bindToEmotionButton(view.findViewById(BargainResources.ViewIds.iv_add))
        .build();
    }

    public void bindToContentView(View content) {
        contentView = content;
    }

    //处理ui Event
    public void onEventMainThread(BargainEvent event) {
        // Type 1 comes from the emotion tap in ActionSelectFragment, and type 3 from the close
        // button in BargainListFragment. Other types do nothing.
        switch (event.getEventType()) {
            case 1:
                replace(BargainResources.ViewIds.frame, new EmotionTabFragment());
                break;
            case 3:
                // A new keyboard instance is built from the current views before its emotion
                // layout is hidden. After that, the action grid replaces the emotion tabs.
                setupEmotionKeyboard();
                if (emotionKeyboard != null) {
                    emotionKeyboard.hideEmotionLayout(false);
                }
                replace(BargainResources.ViewIds.frame, new ActionSelectFragment());
                break;
        }
    }

    // 工厂方法返回fragment 并传入参数bundle
    public static <T extends Fragment> T newInstance(Class c, Bundle bundle) {
        // Returns null if the class cannot be instantiated, so the class needs an accessible
        // no-argument constructor. The cast to T is unchecked, so a mismatched type fails only
        // where the caller assigns the result.
        T tFragment = null;
        try {
            tFragment = (T) c.newInstance();
            tFragment.setArguments(bundle);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return tFragment;
    }

    @Override public void onClick(View v) {
        if (v.getId() ==BargainResources.ViewIds.tv_send) {
            // Text made only of whitespace trims to empty and is not sent.
            if (callback != null
            && !TextUtils.isEmpty(messageEditText.getText().toString().trim())) {


                String msg = messageEditText.getText().toString().trim();
                // The field is cleared before the request starts, not after the server replies.
                messageEditText.setText("");

                // Success posts ActionEvent(1), which BargainListFragment answers by reloading the
                // conversation.
                new MessageSendApiImpl(new DataCallback(null,this) {
                    @Override public void onSuccess(IApiNetMode mData, int mSourceId) {
                        EventBus.getDefault().post(new ActionEvent(1));
                    }
                }).sendMesigeToNet(getToken(), callback.getStoreId(), 0, msg, "", ""
                , callback.getBargainId(), 0,0);
            }
        }
    }
}
