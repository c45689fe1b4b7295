/*
 * Fills a PictureAndTextEditorView with plain text and reads getmContentList twice. The second
 * result must still hold the text once, so reading the list does not add to it. A new editor must
 * start with empty text.
 */
package com.valnonia.component.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The text and image editor hands back its content as text and image pieces. */
@RunWith(RobolectricTestRunner.class)
public class PictureAndTextEditorViewTest {

    @Test
    public void textWithoutImagesIsHandedBackOnceAndANewEditorStartsEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PictureAndTextEditorView editor = new PictureAndTextEditorView(activity);
        editor.setText("hello");
        // The first call's result is dropped; only what a repeated call returns is checked.
        editor.getmContentList();
        assertEquals(Arrays.asList("hello"), editor.getmContentList());

        assertEquals("", new PictureAndTextEditorView(activity).getText().toString());
    }
}
