/*
 * Red-packet dialog that loads a remote activity image, rounds its corners and shows a packet
 * count. Taps on the image or its action text go to an OrderRedPacketListener. initView binds the
 * views and fills the bottom area with a generated white rounded bitmap once; show(url, packetNum)
 * then starts the image load and sets the count. The image and the action text both dismiss before
 * notifying the listener, while the close button only dismisses.
 */
package com.valnonia.component.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.valnonia.component.R;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.BitmapFilletUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.StringUtils2;

public class OrderRedPacketDialog extends BaseDialog implements View.OnClickListener {


    private ImageView activityImage;
    private TextView getPacketText;
    private ImageView closeButton;
    private OrderRedPacketListener listener;
    private TextView packetNumText;
    private ImageView bottomImage ;

    public OrderRedPacketDialog(BaseActivity context) {
        super(context);
    }

    public OrderRedPacketDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderRedPacketDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(R.layout.dialog_order_red);

        // Neither the back key nor an outside touch closes it, leaving the close button and the
        // two action views.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        activityImage = findViewById(R.id.iv_orderred_activity_image);
        closeButton = findViewById(R.id.iv_close_dialog);
        packetNumText = findViewById(R.id.tv_red_packet_num);
        getPacketText = findViewById(R.id.tv_get_red_packet);
        bottomImage = findViewById(R.id.iv_bottom_content) ;


        activityImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        getPacketText.setOnClickListener(this);

        //1.创建一个白色位图
        Bitmap roundConcerImage = Bitmap.createBitmap(335, 139, Bitmap.Config.ARGB_8888);
        roundConcerImage.eraseColor(Color.WHITE);
        //2.修改圆角位图
        bottomImage.setImageBitmap(BitmapFilletUtils.fillet(847120, roundConcerImage,  20));

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Close only dismisses; the other two views dismiss and then call goToRedPacket, so they
        // behave the same.
        if (id == R.id.iv_close_dialog) {
            dismiss();
        } else if (id == R.id.tv_get_red_packet) {
            dismiss();
            if (null != listener) {
                listener.goToRedPacket();
            }
        } else if (id == R.id.iv_orderred_activity_image) {
            dismiss();
            if (null != listener) {
                listener.goToRedPacket();
            }
        }
    }


    /**
     * @param activityImageUrl 活动的图片url
     * @param packetNum 红包数
     *
     * */
    public void show(final String activityImageUrl, String packetNum) {
        // The dialog is shown before the load starts, so the activity image appears when the
        // asynchronous load completes.
        super.show();

        ImageLoader.displayWithListener(activityImageUrl, activityImage, new BitmapImageViewTarget(activityImage) {
            @Override
            protected void setResource(Bitmap resource) {
                // super.setResource displays the raw bitmap first, and the processed one below
                // then replaces it.
                super.setResource(resource);
                if (null != resource) {
                    final Bitmap originalBitmap;
                    // PNG detection is a substring check on the URL: a.png?x=1 and b.PNG match,
                    // but c.Png does not. Matching images go through ImageUtils.saveJPGAfter
                    // first.
                    if (StringUtils2.StringNotNull(activityImageUrl) && (activityImageUrl.contains(".png") || activityImageUrl.contains(".PNG"))) {
                       originalBitmap  = ImageUtils.saveJPGAfter(resource);
                    } else {
                        originalBitmap = resource;
                    }

                    // Scaled to 335 by 256 before rounding, the same width as the bottom bitmap.
                    Bitmap backgroundImage = ImageUtils.scaleBitmap(originalBitmap,335,256);
                    activityImage.setImageBitmap(BitmapFilletUtils.fillet(547120, backgroundImage,  20));

                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // On failure the loading_picture drawable stands in for the activity image.
                activityImage.setImageResource(R.drawable.loading_picture);
            }
        });

        // A count rejected by StringUtils2.StringNotNull shows as blank text.
        packetNumText.setText(!StringUtils2.StringNotNull(packetNum) ? "" : packetNum);
    }

    public void setOnGetRedPacketListener(OrderRedPacketListener listener) {
        this.listener = listener;
    }


    public interface OrderRedPacketListener {
        void goToRedPacket();
    }

}
