/*
 * Opens BindingAccountAndRetrievePwdActivity through its route link and gives username_edt focus.
 * It then checks that the field's tag still holds the prompt 请输入您的手机号 while the field has focus.
 */
package com.valnonia.ui.mime.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingAccountAndRetrievePwdActivityTest {

    @Test
    public void opensByItsRouteAndKeepsTheFieldsHintWhileItHasFocus() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Activity screen = Screens.open(Screens.link("BindingAccountAndRetrievePwdActivity", "{}"));
        EditText username = (EditText) screen.findViewById(R.id.username_edt);
        // Focus is requested first because the tag is checked in the focused state.
        username.requestFocus();
        assertEquals("请输入您的手机号", username.getTag());
    }
}
