/*
 * Opens other pages by page name with a raw HashMap of parameters: plainly, with int flags, or for
 * a result tied to requestCode. getPageParams hands back a raw HashMap for the current page.
 */
package com.valnonia.core.contract;

import java.util.HashMap;

/**
 * The route calls of a page of the ui generation.
 */
public interface ActivityNavigator {

    void goToMainActivity(int index);

    void goToLoginActivity();

    void goToDefActivity();

    void startClass(String pageName, HashMap params);

    void startClassWithFlag(String pageName, HashMap params, int... flags);

    void startClassForResult(String pageName, HashMap params, int requestCode);

    HashMap getPageParams();
}
