/*
 * Opens MyImageLooksActivity on three comma-separated picture urls with image_pos "1", and checks
 * that the title counts from one over the number of urls.
 */
package com.valnonia.rate.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.valnonia.R;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An evaluation's pictures, opened at the tapped one: the title counts the position among them. */
@RunWith(RobolectricTestRunner.class)
public class MyImageLooksActivityTest {

    @Test
    public void opensAtTheTappedPicture() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Activity images = Screens.open(Screens.link("MyImageLooksActivity",
                new JSONObject().put("look_iamges", "{\"picUrl\":\"a.jpg,b.jpg,c.jpg\"}").put("image_pos", "1").toString()));

        // Position 1 counted from zero is the second of three pictures, so the title reads "2/3".
        assertEquals("2/3", ((ValnoNiaTitle) images.findViewById(R.id.valnonia_title)).getTitleText().getText().toString());
    }
}
