/*
 * Reaches the service card through the plan search for doctor 10001. A search that finds nothing
 * offers the invite button, which starts the card. The test checks the clinic and doctor names and
 * lays the window out. It then shares the card and checks that the saved image matches the card
 * container's size. Last, it opens the share sheet, checks which targets are shown, and cancels
 * it.
 */
package com.evrodor.doctor.module.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ShareActivity;
import com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;
import run.Tap;

/** J21: the clinic service card shows the doctor and the clinic, and shares itself as an image through the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCardTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    /** The stand-in opens plans of doctor 10001 as a program (open type 2): a search that finds no order invites parents with the card. */
    @Test
    public void cardShowsDoctorAndClinicAndIsSharedAsImage() throws Exception {
        // The doctor must be loaded before the plan screen starts, so its search runs for doctor
        // 10001.
        app.loadDoctor();
        Activity plans = Robolectric.buildActivity(VaccinationPlanHomeActivity.class).setup().get();
        LoggedInApp.waitFor(() -> Tap.shown(plans.getWindow().getDecorView(), "李小宝") != null);
        ((TextView) Tap.shown(plans.getWindow().getDecorView(), plans.getString(R.string.program_search_hint))).setText("赵小明");
        Tap.on(plans.getWindow().getDecorView(), plans.getString(R.string.search));
        LoggedInApp.waitFor(() -> Tap.shown(plans.getWindow().getDecorView(), "邀请家长定制") != null);
        Tap.on(plans.getWindow().getDecorView(), "邀请家长定制");
        // The card is built from the intent that the invite button started.
        ServiceCardActivity card = Robolectric.buildActivity(ServiceCardActivity.class, shadowOf(plans).getNextStartedActivity()).setup().get();
        TextView clinic = card.findViewById(R.id.hospital_name);
        // The clinic name is filled asynchronously, so the wait ends once the text is not empty.
        LoggedInApp.waitFor(() -> clinic.getText().length() > 0);
        assertEquals("朝阳区社区卫生服务中心预防接种门诊", clinic.getText().toString());
        assertEquals("李医生", ((TextView) card.findViewById(R.id.name)).getText().toString());

        View screen = card.getWindow().getDecorView();
        // Gives the window a 720 by 1280 layout, so the container has a real size before it is
        // rendered into an image.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        card.findViewById(R.id.share_btn).performClick();
        // The share sheet is started for a result, so it is read from the started-for-result
        // record.
        Intent share = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The img extra is a file path that the card wrote; it is decoded here to check its size.
        Bitmap image = BitmapFactory.decodeFile(share.getStringExtra("img"));
        View shown = card.findViewById(R.id.container);
        // Sizes are compared as width-x-height strings, so a mismatch shows both sizes.
        assertEquals(shown.getWidth() + "x" + shown.getHeight(), image.getWidth() + "x" + image.getHeight());

        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, share).setup().visible().get();
        View sheetScreen = sheet.getWindow().getDecorView();
        assertTrue(LoggedInApp.findText(sheetScreen, "微信好友").isShown());
        assertTrue(LoggedInApp.findText(sheetScreen, "朋友圈").isShown());
        // The copy-link entry exists in the sheet but must be hidden when an image is shared.
        assertFalse(LoggedInApp.findText(sheetScreen, "复制链接").isShown());
        LoggedInApp.findText(sheetScreen, "取消").performClick();
        // Cancelling finishes the sheet asynchronously, so the test waits for isFinishing.
        LoggedInApp.waitFor(sheet::isFinishing);
        assertTrue(sheet.isFinishing());
    }
}
