/*
 * Checks the goods evaluation form against canned appraiseDetail, saveAppraise and uploadImages
 * answers. Setup signs in, builds the form with it_id 42 and a store name, and waits for the
 * detail request carrying the token. The tests then set a rating, labels, comment or pictures,
 * click submit and read the saveAppraise parameters. A low rating must not save without a reason,
 * and pictures must be uploaded before the save, which carries their returned addresses.
 */
package com.valnonia.ui.goodsEvaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/** ui's evaluation form: the item to evaluate from the server, then the rating, comment, labels and pictures sent. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateActivityTest {

    private static final String DETAIL = "/api/appraise/appraiseDetail.json";
    private static final String SAVE = "/api/appraise/saveAppraise.json";
    private static final String UPLOAD = "/interface/image/uploadImages.json";

    private GoodsEvaluateActivity form;

    @Before
    public void open() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The detail has two titles, for 5 and 4 stars, and two labels, ids 1 and 2, so the
        // default five-star rating and dropping a label can both be checked.
        StandIn.respond(DETAIL, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"itemId\":42,\"productName\":\"Tea\","
                + "\"attributeValueSku\":\"Green/500g\",\"title\":[{\"starNum\":5,\"title\":\"Great\"},{\"starNum\":4,\"title\":\"Good\"}],"
                + "\"prodLabel5\":[{\"labelId\":1,\"labelContent\":\"Fresh\"},{\"labelId\":2,\"labelContent\":\"Fast\"}]}}");
        StandIn.respond(SAVE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // No route reaches this form (its host belongs to rate's form), so it is opened by class with the router's link.
        Intent intent = Screens.link("GoodsEvaluateActivity", "{\"it_id\":\"42\",\"storeName\":\"Stall A\"}")
                .setClass(RuntimeEnvironment.getApplication(), GoodsEvaluateActivity.class);
        // Built directly with the link body's it_id and storeName; the detail request goes out
        // during setup.
        form = Robolectric.buildActivity(GoodsEvaluateActivity.class, intent).setup().get();
        StandInServer.Request detail = Screens.await(DETAIL);
        assertEquals("42", detail.params.get("it_id"));
        // uc_to must carry the token t1 given by the sign-in answer.
        assertEquals("t1", detail.params.get("uc_to"));
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheItemAndSendsAFiveStarEvaluationWithoutTheDroppedLabel() throws Exception {
        assertEquals("Tea", text(R.id.goods_name));
        assertEquals("Stall A", text(R.id.evaluate_stall_name));
        // The title matching the default rating of five stars is shown.
        assertEquals("Great", text(R.id.evaluate_show_));
        assertEquals("Fast", ((TextView) form.findViewById(R.id.evaluate_label2).findViewById(R.id.label_content)).getText().toString());

        // Clicking the second label, Fast with labelId 2, drops it, so ai_li must hold only
        // labelId 1.
        form.findViewById(R.id.evaluate_label2).performClick();
        form.findViewById(R.id.evaluate_submit).performClick();
        StandInServer.Request save = Screens.await(SAVE);
        assertEquals("5", save.params.get("ai_st"));
        assertEquals("1", save.params.get("ai_li"));
        // With nothing typed, the default comment text is sent.
        assertEquals("默认好评", save.params.get("ai_co"));
        assertEquals("Great", save.params.get("ai_ty"));

        // After a successful save, the form starts the evaluation centre screen and finishes
        // itself.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals("GoodsEvaluateCenterActivity", next.getData().getHost());
        assertTrue(form.isFinishing());
    }

    @Test
    public void sendsAFiveStarEvaluationOfAnItemWithoutLabels() throws Exception {
        // Clears the requests recorded in setup and registers a detail with one title and no
        // labels before building a second form.
        StandIn.requests().clear();
        StandIn.respond(DETAIL, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"itemId\":42,\"productName\":\"Tea\","
                + "\"title\":[{\"starNum\":5,\"title\":\"Great\"}],\"prodLabel5\":[]}}");
        Intent intent = Screens.link("GoodsEvaluateActivity", "{\"it_id\":\"42\",\"storeName\":\"Stall A\"}")
                .setClass(RuntimeEnvironment.getApplication(), GoodsEvaluateActivity.class);
        form = Robolectric.buildActivity(GoodsEvaluateActivity.class, intent).setup().get();
        Screens.await(DETAIL);

        // A real tap through the window, which also checks that the submit button is shown whole
        // and not covered.
        Screens.tap(form.findViewById(R.id.evaluate_submit));
        StandInServer.Request save = Screens.await(SAVE);
        assertEquals("5", save.params.get("ai_st"));
        // With no labels, ai_li is sent as an empty string.
        assertEquals("", save.params.get("ai_li"));
    }

    @Test
    public void lowRatingsNeedAReasonAndPicturesAreUploadedFirst() throws Exception {
        ((RatingBar) form.findViewById(R.id.evaluate_ratingbar)).setRating(2);
        // A two-star rating without a reason must not send a save; the 300 ms wait gives a wrongly
        // sent request time to reach the server.
        form.findViewById(R.id.evaluate_submit).performClick();
        Thread.sleep(300);
        for (StandInServer.Request request : StandIn.requests()) {
            assertFalse(request.path.equals(SAVE));
        }

        File picture = File.createTempFile("evaluate", ".jpg");
        // An empty temporary file is enough for a path in imageUrls; the upload answer is canned.
        new FileOutputStream(picture).close();
        form.imageUrls.add(picture.getAbsolutePath());
        ((TextView) form.findViewById(R.id.evaluate_problem_content)).setText("The leaves were broken and the tea tasted stale");
        // The upload answer keeps its list under Data with a capital D.
        StandIn.respond(UPLOAD, "{\"status\":\"1\",\"Data\":[\"http://img.example/a.jpg\"]}");
        form.findViewById(R.id.evaluate_submit).performClick();
        Screens.await(UPLOAD);
        // The upload must come first, and the save must carry the address the upload returned in
        // ai_ur.
        StandInServer.Request save = Screens.await(SAVE);
        assertEquals("http://img.example/a.jpg", save.params.get("ai_ur"));
        assertEquals("2", save.params.get("ai_st"));
        assertEquals("", save.params.get("ai_li"));
    }
}
