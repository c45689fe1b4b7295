/*
 * Specialises ActionSheet so that callers see ActionSheetDialog in their callbacks. The Builder
 * makes newSheet return an ActionSheetDialog. It wraps each typed listener in a base
 * ActionSheet.ActionSheetListener that casts the sheet back. Obtain a builder with createBuilder,
 * set one listener, then use the inherited builder steps.
 */
package com.valnonia.component.address;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.valnonia.component.dialog.ActionSheet;

/**
 * Action sheet whose listeners receive it as an ActionSheetDialog.
 */
public class ActionSheetDialog extends ActionSheet {

    public interface ActionSheetListener {
        void onDismiss(ActionSheetDialog actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheetDialog actionSheet, int index);
    }

    /** For screens that only care about the picked option. */
    public interface PhotoDialogListener {
        void onOtherButtonClick(ActionSheetDialog actionSheet, int index);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    public static class Builder extends ActionSheet.Builder {

        public Builder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager);
        }

        /**
         * Adapts a full listener; the casts hold because newSheet creates every sheet of this
         * builder as an ActionSheetDialog.
         */
        public Builder setListener(final ActionSheetListener listener) {
            setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    listener.onDismiss((ActionSheetDialog) actionSheet, isCancel);
                }

                @Override
                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                    listener.onOtherButtonClick((ActionSheetDialog) actionSheet, index);
                }
            });
            return this;
        }

        /**
         * Adapts an option-only listener; dismissal, whether cancelled or not, is dropped.
         */
        public Builder setListener(final PhotoDialogListener listener) {
            setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                }

                @Override
                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                    listener.onOtherButtonClick((ActionSheetDialog) actionSheet, index);
                }
            });
            return this;
        }

        @Override
        protected ActionSheet newSheet() {
            return new ActionSheetDialog();
        }
    }
}
