/*
 * Shows a grid of four chat actions (camera, photo, emotion, merchants) and turns each tap into an
 * EventBus event or an activity launch. The merchants entry appears only when a stall id is stored
 * in preferences, and only then does a tap open the sale activity with that id. When a UrlEvent
 * carrying a file path arrives, the image's size is read without decoding pixels, the file is
 * uploaded, and the first returned URL is sent as a chat message. A successful send posts
 * ActionEvent(1) so that listeners can reload the conversation.
 */
package com.valnonia.bargain.emotion;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.valnonia.bargain.ActionEvent;
import com.valnonia.bargain.BargainEvent;
import com.valnonia.bargain.BargainItem;
import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.StateEvent;
import com.valnonia.bargain.UrlEvent;
import com.valnonia.bargain.api.MessageSendApiImpl;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.ui.CommonDialogView;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ActionSelectFragment extends BargainBaseFragment implements View.OnClickListener {
    private BargainItem callback;
    private LinearLayout cameraLayout;
    private LinearLayout photoLayout;
    private LinearLayout emotionLayout;
    private LinearLayout merchantsLayout;
    /**
     * Read from preferences in afterViews; null or empty hides the merchants entry.
     */
    private String stallId;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // super.onAttach runs first because it assigns activity. If the host does not
            // implement BargainItem, the exception is swallowed and callback stays null, so
            // sendImageMessage sends nothing.
            callback = (BargainItem) activity;
        } catch (Exception e) {
        }
    }

    @Override public int getViewId() {
        return BargainResources.LayoutIds.fragment_bargain_action_select;
    }

    @Override protected void afterViews() {
        // stallId must be loaded before initViews, which sets the merchants row visibility from
        // it.
        loadStallId();
        initViews();
        bindClicks();
    }

    private void loadStallId() {
        stallId = AppPreferences.getStallId(getActivity());
    }

    private void initViews() {
        cameraLayout = (LinearLayout) findViewById(BargainResources.ViewIds.ll_camera);
        photoLayout = (LinearLayout) findViewById(BargainResources.ViewIds.ll_photo);
        emotionLayout = (LinearLayout) findViewById(BargainResources.ViewIds.ll_emotion);
        merchantsLayout = (LinearLayout) findViewById(BargainResources.ViewIds.ll_merchs);

        if (!TextUtils.isEmpty(stallId)) {
            merchantsLayout.setVisibility(View.VISIBLE);
        } else {
            merchantsLayout.setVisibility(View.GONE);
        }
    }

    private void bindClicks() {
        cameraLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        emotionLayout.setOnClickListener(this);
        merchantsLayout.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == BargainResources.ViewIds.ll_camera) {
            EventBus.getDefault().post(new StateEvent(1));
        } else if (id ==BargainResources.ViewIds.ll_photo) {
            EventBus.getDefault().post(new StateEvent(2));
        } else if (id ==BargainResources.ViewIds.ll_emotion) {
            EventBus.getDefault().post(new BargainEvent(1));
        } else if (id ==BargainResources.ViewIds.ll_merchs) {
            // The row is hidden when the id is empty, so this null check is the only guard the
            // click itself needs.
            if (stallId != null) {
                HashMap<String, String> obj = new HashMap<>();
                obj.put("me_id", stallId);
                // The target activity's name comes from a string resource, and the stall id
                // travels under the "me_id" key.
                startClass(getActivity().getResources().getString(BargainResources.StringIds.SaleingActivity), obj);
            }
        }
    }

    /**
     * Delivered on the main thread by EventBus's onEventMainThread naming rule, once
     * BargainBaseFragment.onCreate has registered this fragment. Events 54366 and 54367 are
     * handled identically, and any other type is ignored.
     */
    public void onEventMainThread(UrlEvent urlEvent) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (urlEvent.getEventType() == 54366) {
            String path = urlEvent.getEventUrl();
            // With inJustDecodeBounds set, decodeFile allocates no bitmap and only fills outWidth
            // and outHeight. If decoding fails, outWidth is -1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            uploadImage(path, options.outWidth, options.outHeight);
        }
        if (urlEvent.getEventType() == 54367) {
            String path = urlEvent.getEventUrl();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            uploadImage(path, options.outWidth, options.outHeight);
        }
    }

    private void uploadImage(String imageUrl, final int originalWidth, final int originalHeight) {
        HashMap<String, String> parameters = new HashMap<>();
        LinkedHashMap<String, String> fileParameters = new LinkedHashMap<>();
        // The single file entry is keyed by "0", because a non-null string always occurs in itself
        // at index 0.
        fileParameters.put(String.valueOf(imageUrl.indexOf(imageUrl)), imageUrl);
        parameters.put("token", getToken());
        ApiManager.getInstance()
        .getISystemNetApi(new ImageUploadCallback((CommonDialogView) getActivity()) {
            @Override public void onSuccess(ArrayList<String> response, int resultId) {
                // An empty or null response list ends the flow here, and no message is sent.
                if (StringUtils2.ListNotNull(response)) {
                    sendImageMessage(response, originalWidth, originalHeight);
                }
            }
        })
        .upLoadFile(parameters, fileParameters);
    }

    private void sendImageMessage(ArrayList<String> fileName, int width, int height) {
        // Without a BargainItem host there is no store or bargain id, so nothing is sent. Only the
        // first uploaded URL is used, together with the original pixel size read earlier.
        if (callback != null && fileName != null && fileName.size() > 0) {
            // Passes 3 as the numeric argument, where the text send in BargainActionFragment
            // passes 0 and a 0x0 size. Success posts ActionEvent(1), which makes
            // BargainListFragment reload from page 1.
            new MessageSendApiImpl(new DataCallback(null,this) {
                @Override public void onSuccess(IApiNetMode mData, int mSourceId) {
                    EventBus.getDefault().post(new ActionEvent(1));
                }
            }).sendMesigeToNet(getToken(), callback.getStoreId(), 3, fileName.get(0), "", ""
            , callback.getBargainId(), width, height);
        }
    }
}
