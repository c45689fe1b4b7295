/*
 * Each test opens the scanner from a link and drives it directly: handleDecode gets a built
 * Result, surfaceCreated gets the preview's holder, and a click sends hand-typed text. Link type 4
 * selects the bar-code mode. CameraManager.get() is shared, so the frame read is that of the
 * screen whose surface was created last.
 */
package com.valnonia.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.SurfaceView;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.zxing.activity.CaptureActivity;
import com.valnonia.zxing.camera.CameraManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The scanner: there is no camera here, so the decoded text is handed to the screen as the decode
 * thread does; the screen gives it back, opens it, or says the scan failed. A bar-code scan frames a
 * wide, low strip, a QR scan a square, whichever scanned before.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /**
     * Runs before every test, so each one starts from a cleared StandIn.
     */
    @Before
    public void setUp() {
        StandIn.ensureStarted();
        StandIn.clear();
        // A silent phone: no beep, whose sound file the sandbox cannot play.
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * The format is QR even in the bar-code test, so the screen's mode there comes from the link
     * type and not from the format.
     */
    private static Result scanned(String text) {
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    @Test
    public void aBarCodeGoesBackToTheCaller() throws Exception {
        CaptureActivity screen = Screens.open(Screens.link("CaptureActivity", "{\"type\":\"4\"}"));
        screen.handleDecode(scanned("6901234567892"), null);

        ShadowActivity shadow = shadowOf(screen);
        // Type 4 returns the text to the caller with result code 10, under scan_result, and
        // finishes.
        assertEquals(10, shadow.getResultCode());
        assertEquals("6901234567892", shadow.getResultIntent().getStringExtra("scan_result"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aQrCodeOpensItsPageAndAnEmptyOneFails() throws Exception {
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        CaptureActivity screen = Screens.open(Screens.link("CaptureActivity", "{}"));
        screen.handleDecode(scanned("http://app.shop.example/p.html"), null);
        Intent web = shadowOf(screen).getNextStartedActivity();
        // The signed-in userId 42 is appended as a query parameter to the scanned address before
        // it is opened.
        assertEquals("http://app.shop.example/p.html?userId=42", web.getStringExtra("url"));

        // A text of one space counts as a failed scan.
        screen.handleDecode(scanned(" "), null);
        assertEquals("Scan failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBarCodeScanAfterAQrScanGetsAWideFrame() throws Exception {
        CaptureActivity qr = Screens.open(Screens.link("CaptureActivity", "{}"));
        // Calling surfaceCreated by hand sets up the frame that CameraManager.get() then returns.
        qr.surfaceCreated(((SurfaceView) qr.findViewById(R.id.preview_view)).getHolder());
        Rect square = CameraManager.get().getFramingRect();
        assertEquals(square.width(), square.height());

        // The second screen shares the same CameraManager, so its frame replaces the square one.
        CaptureActivity bar = Screens.open(Screens.link("CaptureActivity", "{\"type\":\"4\"}"));
        bar.surfaceCreated(((SurfaceView) bar.findViewById(R.id.preview_view)).getHolder());
        Rect wide = CameraManager.get().getFramingRect();
        // The bar-code frame is twice as wide as it is high; a width of 600 gives a height of 300.
        assertEquals(wide.width() / 2, wide.height());
    }

    /** Takes the hand-typed code (event 2002) as the screen that opened the scanner does. */
    public static class CodeListener {
        /**
         * Collects each type-2002 payload in arrival order and ignores other event types.
         */
        final List<Object> typed = new ArrayList<>();

        public void onEvent(EventBusObject event) {
            if (event.getType() == 2002) {
                typed.add(event.getObject());
            }
        }
    }

    @Test
    public void aCodeTypedByHandIsHandedOn() throws Exception {
        CodeListener listener = new CodeListener();
        // Registered before the screen opens, so the click's event is caught; the finally block
        // unregisters it even when an assertion fails.
        EventBus.getDefault().register(listener);
        try {
            CaptureActivity screen = Screens.open(Screens.link("CaptureActivity", "{}"));
            ((EditText) screen.findViewById(R.id.edit_code)).setText("A100");
            screen.findViewById(R.id.btn_code).performClick();
            // Exactly one event arrived, holding the typed text, and the screen closed after
            // sending it.
            assertEquals("[A100]", listener.typed.toString());
            assertTrue(screen.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
