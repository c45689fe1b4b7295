/*
 * Opens the buyer certification result screen with a passed status and no result text. It then
 * checks the three text views the screen fills: the result headline, an empty reason line, and a
 * category line built from the authCategory sent in the link.
 */
package com.valnonia.ui.userAuth;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The buyer's certification result: a passed certification whose server result text is missing still shows its page. */
@RunWith(RobolectricTestRunner.class)
public class UserAuthInActivityTest {

    @Test
    public void showsAPassedCertificationWithoutAResultText() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // As EasyBuyActivity opens it when the server sent no certificationResult: the key is left out of the link.
        UserAuthInActivity screen = Screens.open(Screens.link("UserAuthInActivity",
                "{\"authStatus\":\"1\",\"authCategory\":\"零售店\"}"));

        assertEquals("申请成功", ((TextView) screen.findViewById(R.id.auth_result_content)).getText().toString());
        // With no certificationResult key in the link, the reason view must hold an empty string
        // rather than any placeholder text.
        assertEquals("", ((TextView) screen.findViewById(R.id.auth_result_reason)).getText().toString());
        assertEquals("您正在申请零售店身份认证", ((TextView) screen.findViewById(R.id.applay_category_text)).getText().toString());
    }
}
