/*
 * A dialog pinned to the bottom of the screen, built by its Builder from a layout with a confirm
 * bar of positive and negative buttons and an optional custom content area. The Builder collects
 * texts, listeners, a text color and a custom view. create() inflates the layout, wires and hides
 * buttons, and puts the custom view into a slot of fixed height. The dialog keeps that layout, and
 * show() then sets the window to bottom gravity, full width and wrap height before setting the
 * content again.
 */
package com.valnonia.component.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;

public class BottomDialog3 extends Dialog {

  /**
   * Set by create through setContent; show passes it to the window each time.
   */
  private View contentView;

  public BottomDialog3(Context context) {
    super(context);
  }

  public BottomDialog3(Context context, int theme) {
    super(context, theme);
  }

  @Override public void show() {
    super.show();

    Window window = getWindow();
    if (window != null) {
      //设置Dialog方向属性
      window.setGravity(Gravity.BOTTOM);
      //设置Dialog宽度
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Gravity, size and content are applied on every show, after super.show.
      window.setContentView(contentView);
    }
  }

  protected void setContent(View contentView) {
    this.contentView = contentView;
  }

  public static class Builder {

    private Context context;
    private String positiveText = null;
    private String negativeText = null;
    /**
     * Opaque ARGB default for the positive text, replaced by setPositiveButtonColor.
     */
    private int positiveColor = 0xFFFF9600;
    /**
     * The constructor overwrites -1 with 240dp in pixels, e.g. 720px at density 3.
     */
    private int contentHeight = -1;
    private android.content.DialogInterface.OnClickListener positiveListener;
    private android.content.DialogInterface.OnClickListener negativeListener;
    private View contentView;

    public Builder(Context context) {
      this.context = context;
      contentHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
          context.getResources().getDisplayMetrics());
    }



    public Builder setContentView(View contentView) {
      this.contentView = contentView;
      return this;
    }

    public Builder setPositiveButton(int resID,
        android.content.DialogInterface.OnClickListener listener) {
      this.positiveText = (String) context.getText(resID);
      this.positiveListener = listener;
      return this;
    }

    public Builder setPositiveButtonColor(int color) {
      this.positiveColor = color;
      return this;
    }

    public Builder setPositiveButton(String text,
        android.content.DialogInterface.OnClickListener listener) {
      this.positiveText = text;
      this.positiveListener = listener;
      return this;
    }

    public Builder setNegativeButton(int resID,
        android.content.DialogInterface.OnClickListener listener) {
      this.negativeText = (String) context.getText(resID);
      this.negativeListener = listener;
      return this;
    }

    public Builder setNegativeButton(String text,
        android.content.DialogInterface.OnClickListener listener) {
      this.negativeText = text;
      this.negativeListener = listener;
      return this;
    }

    /**
     * Steps: inflate, wire buttons, hide the empty bar, insert custom content, then set the layout
     * as the content view.
     */
    @SuppressLint("Override") public BottomDialog3 create() {
      LayoutInflater inflater =
          (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      final BottomDialog3 dialog =
          new BottomDialog3(context, ComponentResources.Style.BottomGravityDialogStyle);
      View layout = inflater.inflate(ComponentResources.Layout.dialog_bottom_gravity, null);
      // Stored so show can set the same layout on the window again.
      dialog.setContent(layout);
      dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

      TextView positiveBtn = (TextView) layout.findViewById(ComponentResources.Id.button_submit);
      TextView negativeBtn = (TextView) layout.findViewById(ComponentResources.Id.button_cancel);

      // A button is shown only when its text was set, and the color applies only then. With text
      // but no listener, no click handler is attached here.
      if (positiveText != null) {
        positiveBtn.setTextColor(positiveColor);
        positiveBtn.setText(positiveText);
        if (positiveListener != null) {
          positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The listener gets the dialog and BUTTON_POSITIVE. Nothing here dismisses the
              // dialog, so the listener must do it if needed.
              positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
          });
        }
      } else {
        positiveBtn.setVisibility(View.GONE);
      }

      if (negativeText != null) {
        negativeBtn.setText(negativeText);
        if (negativeListener != null) {
          negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
          });
        }
      } else {
        negativeBtn.setVisibility(View.GONE);
      }

      // The confirm bar is hidden only when neither button text was set.
      if (negativeBtn.getVisibility() == View.GONE && positiveBtn.getVisibility() == View.GONE){
        layout.findViewById(ComponentResources.Id.confirm_bar).setVisibility(View.GONE);
      }

      // Without a custom view, the layout's own dialog_content_view children stay as inflated.
      if (contentView != null) {
        LinearLayout dialogContentView = (LinearLayout) layout.findViewById(ComponentResources.Id.dialog_content_view);

        ViewGroup.LayoutParams lp = dialogContentView.getLayoutParams();
        // The slot height is fixed at contentHeight whatever the custom view's size; old children
        // are removed and the new view fills the slot.
        lp.height = contentHeight;
        dialogContentView.setLayoutParams(lp);

        dialogContentView.removeAllViews();
        dialogContentView.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      }

      dialog.setContentView(layout);

      return dialog;
    }
  }
}
