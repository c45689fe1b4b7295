package com.valnonia.store.openstore.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Gallery;
import android.widget.ImageView;

import com.valnonia.R;
import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The shop types of the store opening: each card of the gallery shows its own type's picture, big when chosen, small when not. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAdapterTest {

    @Test
    public void theCardNotChosenShowsItsOwnTypesPicture() throws Exception {
        Activity screen = Screens.open(Screens.link("SelectUserActivity", "{}"));
        ShadowLooper.idleMainLooper();
        Gallery gallery = screen.findViewById(R.id.gallery);
        assertEquals(R.drawable.icon_shop_240, picture(gallery, 0));
        assertEquals(R.drawable.icon_enterprise_160, picture(gallery, 1));

        // The enterprise card comes to the middle (where a swipe ends), so the personal card is no longer chosen.
        gallery.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.icon_enterprise_240, picture(gallery, 1));
        assertEquals(R.drawable.icon_shop_160, picture(gallery, 0));
    }

    private static int picture(Gallery gallery, int position) {
        ImageView logo = gallery.getChildAt(position - gallery.getFirstVisiblePosition()).findViewById(R.id.userLogo);
        return logo.getDrawable() == null ? 0 : shadowOf(logo.getDrawable()).getCreatedFromResId();
    }
}
