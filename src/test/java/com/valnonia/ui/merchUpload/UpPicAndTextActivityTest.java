/*
 * Checks under Robolectric that the goods description editor stays usable when a picture in the
 * description can't be loaded. The screen opens through the EditTestActivity link with a
 * description holding text around an img tag. The test then waits until the edit box becomes
 * visible and expects the text before the picture to be in it.
 */
package com.valnonia.ui.merchUpload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The goods description editor, opened from the upload form with the description typed there earlier. */
@RunWith(RobolectricTestRunner.class)
public class UpPicAndTextActivityTest {

    @Test
    public void aPictureThatCannotBeLoadedLeavesTheDescriptionEditable() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The img tag sits between two pieces of text; its source is never answered here, so
        // loading it cannot succeed.
        UpPicAndTextActivity screen = Screens.open(Screens.link("EditTestActivity",
                "{\"decs_product_info\":\"Soft silk <img src=\\\"http://imagehost.example/gone.jpg\\\"/> scarf\",\"my_stype_desc\":\"local\"}"));

        EditText box = (EditText) screen.findViewById(R.id.pic_text_ed);
        // Polls up to 100 times, sleeping 50 ms and running queued main-looper work each pass,
        // about five seconds in all, until the box turns visible.
        for (int i = 0; i < 100 && box.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, box.getVisibility());
        // The box's full text is the failure message, so a mismatch shows what was actually
        // loaded.
        assertTrue(box.getText().toString(), box.getText().toString().startsWith("Soft silk "));
    }
}
