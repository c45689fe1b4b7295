package com.valnonia.component.baseui;

/**
 * Screen that loads its content: afterViews shows the first fragment (createFragment, usually a
 * LoadingFragment), then sets the listeners and starts initData, whose result replaces it.
 */
public abstract class LoadingActivity extends NormalActivity {

    protected abstract BaseUiFragment createFragment();

    protected abstract void initListeners();

    protected abstract void initData();

    @Override
    public void afterViews() {
        super.afterViews();
        addInitialFragment();
        initListeners();
        initData();
    }

    protected void addInitialFragment() {
        BaseUiFragment fragment = createFragment();
        if (fragment != null) {
            addFragmentSimple(fragment);
        }
    }

    /** Shows the first fragment again, until initData's result replaces it. */
    protected void showLoading() {
        addInitialFragment();
    }
}
