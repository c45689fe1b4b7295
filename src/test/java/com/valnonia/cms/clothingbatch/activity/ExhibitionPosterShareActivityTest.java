/*
 * Opens the exhibition poster screen from a link carrying the exhibition name and checks that the
 * name is on the poster and that tapping close finishes the activity. Its view ids come from
 * AppResources rather than R.
 */
package com.valnonia.cms.clothingbatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exhibition poster (from a web page's share): the exhibition's name on the poster; close ends it. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionPosterShareActivityTest {

    @Test
    public void showsTheExhibitionAndCloses() throws Exception {
        Activity poster = Screens.open(Screens.link("ExhibitionPosterShareActivity",
                "{\"exhibitionName\":\"Autumn fair\",\"faceUrl\":\"\",\"qrUrl\":\"\"}"));

        assertEquals("Autumn fair", ((TextView) poster.findViewById(AppResources.id.tv_exhibition_name)).getText().toString());
        poster.findViewById(AppResources.id.iv_close).performClick();
        // isFinishing is true after finish() has been called, so the close tap must have finished
        // the screen.
        assertTrue(poster.isFinishing());
    }
}
