/*
 * Shows a single image resource in a cancelable dialog that closes on its OK button, a back press
 * or a touch outside. initView inflates the layout once and keeps the inflated root. show(int)
 * later reuses that root when it sets the window's content, so initView must have assigned
 * imageView and contentView before show(int) uses them.
 */
package com.valnonia.certification.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.certification.AppResources;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;

public class ImageDialog extends BaseDialog {
    private ImageView imageView;
    private TextView okButton;
    /**
     * Root of the inflated layout, kept so show(int) can set it as the window content again.
     */
    private View contentView;

    public ImageDialog(BaseActivity context) {
        super(context);
    }

    public ImageDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    protected ImageDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        contentView = View.inflate(getContext(), AppResources.layout.dialog_view_image, null);
        this.setContentView(contentView);

        imageView = (ImageView) findViewById(AppResources.id.image);
        okButton = (TextView) findViewById(AppResources.id.button_ok);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Calls super.show() before setting the image and window layout, so imageView must already be
     * assigned by then; the window is centred and stretched to full width, with its height
     * wrapping the content.
     */
    public void show(int imageResourceId) {
        super.show();

        imageView.setImageResource(imageResourceId);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(contentView);
    }
}
