/*
 * Shows a QR code for the stall given in the arguments or saved state, encoding a deep link that
 * carries its stall id. The image is built once the views exist, at 190 dp square converted to
 * pixels for the screen. A failure shows a toast, and an empty stall id leaves the image blank.
 */
package com.valnonia.store.employee.apply;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.QrCodeUtil;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

public class QrCodeFragment extends BaseUiFragment {
    private static final int QR_WIDTH = 190;
    private static final int QR_HEIGHT = 190;

    private String stallId;
    private ImageView qrImage;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle data;
        if (savedInstanceState == null) {
            data = getArguments();
        } else {
            data = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (data != null) {
            stallId = data.getString(ActivityExtraKey.STALL_ID.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The stall id is stored under the same key that loadExtraBundle reads back.
        bundle.putString(ActivityExtraKey.STALL_ID.toString(), stallId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_merchant_code;
    }

    @Override
    protected void afterViews() {
        qrImage = (ImageView) findViewById(StoreResources.IdRes2.image_code);
        generateQrCode();

    }

    private void generateQrCode() {
        try {
            if (!TextUtils.isEmpty(stallId)) {
                // Both dimensions are converted from dp to pixels, so the bitmap keeps the same
                // physical size across screen densities.
                Bitmap bitmap = QrCodeUtil.createQRImage("shopapp://staffApply?stallID=" + stallId, StringUtils2.dip2px(getContext(), QR_WIDTH),
                        StringUtils2.dip2px(getContext(), QR_HEIGHT), null);
                qrImage.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            toastInfo("生成二维码失败");
        }
    }
}
