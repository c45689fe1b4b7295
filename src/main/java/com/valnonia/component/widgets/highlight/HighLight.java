/*
 * Builds a first-use guide laid over an anchor view. Callers configure it fluently and add
 * targets, usually inside setOnLayoutCallback once the anchor has sizes, then call show. Each
 * addHighLight measures the target against the anchor at once and appends a ViewPosInfo to
 * viewRects, which HightLightView draws from. show puts one HightLightView over the whole anchor
 * and remove takes it off. The hightLightView field is also the "showing" state that show, next
 * and remove check.
 */
package com.valnonia.component.widgets.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.valnonia.component.widgets.highlight.interfaces.HighLightInterface;
import com.valnonia.component.widgets.highlight.view.HightLightView;

import java.util.ArrayList;
import java.util.List;

/**
 * First-use guide: darkens the anchor (by default the activity's content) except round the added
 * target views, each with a tip layout beside it. A tap removes the guide (autoRemove) or, in
 * next mode, moves to the next target.
 */
public class HighLight {

    /**
     * Filled by an OnPosCallback. HightLightView treats a left or top margin of 0 as unset.
     */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    /**
     * layoutId -1 means no tip layout is inflated. rectF is the target in anchor coordinates.
     */
    public static class ViewPosInfo {
        public int layoutId = -1;
        public RectF rectF;
        public View view;
        public View tipView;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    /** Fills the tip margins from the space right of / below the target and its rectangle. */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Cuts the target's hole into the mask bitmap. */
    public interface LightShape {
        void shape(Bitmap bmp, ViewPosInfo viewPosInfo);
    }

    private final Context context;
    private View anchor;
    private boolean rootAnchor;
    private final List<ViewPosInfo> viewRects = new ArrayList<>();
    private boolean intercept = true;
    /**
     * With the default true, any tap on the layer removes the guide.
     */
    private boolean autoRemove = true;
    private boolean next;
    private HightLightView hightLightView;
    private HighLightInterface.OnClickCallback clickCallback;
    private HighLightInterface.OnRemoveCallback removeCallback;
    private HighLightInterface.OnShowCallback showCallback;
    private HighLightInterface.OnNextCallback nextCallback;

    public HighLight(Context context) {
        this.context = context;
        // Only an Activity context gives a default anchor. Otherwise anchor stays null, and
        // addHighLight and show do nothing until anchor() is called.
        if (context instanceof Activity) {
            anchor = ((Activity) context).findViewById(android.R.id.content);
        }
    }

    /** A root view as anchor (view.getRootView()) stands for the window's root once it is attached. */
    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        // A view with no parent at this point is taken to be a root and is swapped for the
        // window's root in setOnLayoutCallback.
        this.rootAnchor = anchor != null && anchor.getParent() == null;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        this.next = true;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight setOnRemoveCallback(HighLightInterface.OnRemoveCallback removeCallback) {
        this.removeCallback = removeCallback;
        return this;
    }

    public HighLight setOnShowCallback(HighLightInterface.OnShowCallback showCallback) {
        this.showCallback = showCallback;
        return this;
    }

    public HighLight setOnNextCallback(HighLightInterface.OnNextCallback nextCallback) {
        this.nextCallback = nextCallback;
        return this;
    }

    /**
     * Calls back once the anchor is laid out in the window, when targets can be measured; a root
     * anchor taken before its view was attached (a fragment's own root) is then the window's root,
     * so the guide lies over the screen.
     */
    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback layoutCallback) {
        if (anchor != null) {
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call so the callback runs once; otherwise every later
                    // layout would run it again and add the targets twice.
                    anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (rootAnchor) {
                        // Once attached, getRootView returns the window's root, so the guide
                        // covers the whole screen and not only the detached view.
                        anchor = anchor.getRootView();
                    }
                    layoutCallback.onLayouted();
                }
            });
        }
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        // The id is looked up only inside the anchor; an id it does not find adds nothing.
        View view = anchor != null ? anchor.findViewById(viewId) : null;
        return view != null ? addHighLight(view, decorLayoutId, onPosCallback, lightShape) : this;
    }

    /** Like addHighLight with a layout, the tip being the given view. */
    public HighLight addHighLight(View view, View tipView, OnPosCallback onPosCallback, LightShape lightShape) {
        // -1 keeps addTips from inflating a layout, which would overwrite the tip view set next.
        addHighLight(view, -1, onPosCallback, lightShape);
        // The same guard the called method uses, so the last entry is the one just added exactly
        // when this is true.
        if (view != null && anchor != null) {
            viewRects.get(viewRects.size() - 1).tipView = tipView;
        }
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        if (view == null || anchor == null) {
            return this;
        }
        int[] anchorPos = new int[2];
        int[] viewPos = new int[2];
        // Positions and sizes are read now, so calling this before layout records an empty
        // rectangle at the origin.
        anchor.getLocationInWindow(anchorPos);
        view.getLocationInWindow(viewPos);
        ViewPosInfo info = new ViewPosInfo();
        info.layoutId = decorLayoutId;
        info.view = view;
        // Example: anchor at (0, 75) in the window and a 200×100 view at (40, 275) give rectF (40,
        // 200, 240, 300).
        info.rectF = new RectF(viewPos[0] - anchorPos[0], viewPos[1] - anchorPos[1],
                viewPos[0] - anchorPos[0] + view.getWidth(), viewPos[1] - anchorPos[1] + view.getHeight());
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        viewRects.add(info);
        return this;
    }

    public HightLightView getHightLightView() {
        return hightLightView;
    }

    public HighLight show() {
        // Only one layer at a time. An anchor that is null or not a ViewGroup cannot hold it, so
        // nothing happens.
        if (hightLightView != null || !(anchor instanceof ViewGroup)) {
            return this;
        }
        // HightLightView keeps this very list and reads it on every layout and draw.
        hightLightView = new HightLightView(context, viewRects, next);
        hightLightView.setClickable(intercept);
        hightLightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
                if (autoRemove) {
                    // A tap never calls next. In next mode, stepping by tap needs autoRemove false
                    // and a click callback that calls next.
                    remove();
                }
            }
        });
        ((ViewGroup) anchor).addView(hightLightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showCallback != null) {
            showCallback.onShow(hightLightView);
        }
        return this;
    }

    /** Next mode: shows the next target, or removes the guide after the last. */
    public HighLight next() {
        if (hightLightView == null) {
            // Called before show, it just shows the guide at its first target.
            return show();
        }
        // showNext returns false at the last target, so a next after the last one removes the
        // guide.
        if (hightLightView.showNext()) {
            ViewPosInfo info = hightLightView.getCurrentViewPosInfo();
            if (nextCallback != null && info != null) {
                nextCallback.onNext(hightLightView, info.view, info.tipView);
            }
        } else {
            remove();
        }
        return this;
    }

    public void remove() {
        if (hightLightView == null) {
            return;
        }
        if (hightLightView.getParent() instanceof ViewGroup) {
            ((ViewGroup) hightLightView.getParent()).removeView(hightLightView);
        }
        // Cleared so a later show builds a fresh layer, and another remove returns early without
        // firing the callback again.
        hightLightView = null;
        if (removeCallback != null) {
            removeCallback.onRemove();
        }
    }
}
