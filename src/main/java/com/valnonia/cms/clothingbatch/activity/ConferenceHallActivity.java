/*
 * Hosts a ConferenceHallFragment in its content frame and implements TitleView so the title bar
 * text can be set from outside. A title that fails StringUtils2.StringNotNull leaves the bar
 * unchanged.
 */
package com.valnonia.cms.clothingbatch.activity;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.clothingbatch.fragment.ConferenceHallFragment;
import com.valnonia.cms.clothingbatch.presenter.TitleView;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.StringUtils2;

public class ConferenceHallActivity extends ValnoNiaActivity implements TitleView {


    @Override
    public int getViewId() {
        return AppResources.layout.activity_conference_hall;
    }

    @Override
    public void afterViews() {
        ConferenceHallFragment conferenceHallFragment = new ConferenceHallFragment();
       // The fragment is added with back-stack support and an empty tag.
       replaceWithBackStack(conferenceHallFragment, AppResources.id.fl_content_conference_hall, "");
    }

    @Override
    public void setTitle(String title) {
        if (StringUtils2.StringNotNull(title)) {
            titleBar.init(title, true);
        }
    }
}
