/*
 * On afterViews the super call first sets up NormalActivity's title bar, content and initListener,
 * and only then does the first fragment go into the content frame and initData start, so loading
 * always begins with the placeholder already showing.
 */
package com.valnonia.component.baseui;

/**
 * Screen that loads its content: afterViews shows the first fragment (createFragment, usually a
 * LoadingFragment) and starts initData, whose result replaces it; subclasses call initListeners
 * themselves once the data they need is there.
 */
public abstract class LoadingActivity extends NormalActivity {

    protected abstract BaseUiFragment createFragment();

    protected abstract void initListeners();

    protected abstract void initData();

    @Override
    public void afterViews() {
        super.afterViews();
        addInitialFragment();
        initData();
    }

    protected void addInitialFragment() {
        BaseUiFragment fragment = createFragment();
        // A subclass may return null from createFragment to show no placeholder; initData still
        // runs.
        if (fragment != null) {
            addFragmentSimple(fragment);
        }
    }

    /** Shows the first fragment again, until initData's result replaces it. */
    protected void showLoading() {
        addInitialFragment();
    }
}
