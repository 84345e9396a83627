package com.evrodor.doctor.module.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.session.UserSession;
import backend.BackendServer;

/** J28–J30: my name, my hospitals (set default), my invitation code and binding another's. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private BackendServer backend;

    @Before
    public void start() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        UserEntity user = new UserEntity();
        user.userId = 7;
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
    }

    @After
    public void stop() {
        backend.close();
    }

    /** Runs the main looper (and real time for network answers) until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }


    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void modifiedNameIsReturnedToTheProfile() {
        Intent intent = new Intent().putExtra("title", "姓名").putExtra("data", "请输入姓名");
        ModifyUserNameActivity screen = Robolectric.buildActivity(ModifyUserNameActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name_view)).setText("王医生");
        screen.findViewById(R.id.confirm_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("王医生", shadowOf(screen).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void switchingToAnotherHospitalPostsItAndLogsOut() throws Exception {
        backend.respond("user/hospital/getUserHospitalList", "{\"code\":\"00000\",\"data\":["
                + "{\"id\":2001,\"name\":\"朝阳区第一接种门诊\",\"defaultHospital\":true},"
                + "{\"id\":2002,\"name\":\"海淀区接种门诊\",\"defaultHospital\":false}]}");
        UserHospitalInfoActivity screen = Robolectric.buildActivity(UserHospitalInfoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder other = list.findViewHolderForAdapterPosition(1);
        assertEquals("海淀区接种门诊", ((TextView) other.itemView.findViewById(R.id.tv_hospital_name)).getText().toString());
        other.itemView.findViewById(R.id.switch_btn).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(dialog, screen.getString(R.string.ok2)).performClick();
        waitFor(() -> !UserSession.getInstance().isLoggedIn());
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("user/hospital/changeHospital") && r.body().contains("2002")));
        assertTrue(!UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void myInvitationCodeIsShown() throws Exception {
        UserInvitationCodeActivity screen = Robolectric.buildActivity(UserInvitationCodeActivity.class).setup().get();
        TextView code = screen.findViewById(R.id.invitation_code_text);
        waitFor(() -> code.getText().toString().contains("A1B2C3"));
        assertTrue(code.getText().toString().contains("A1B2C3"));
    }

    @Test
    public void bindingAnotherDoctorsCodePostsIt() throws Exception {
        BindInvitationCodeActivity screen = Robolectric.buildActivity(BindInvitationCodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_code)).setText("D4E5F6");
        screen.findViewById(R.id.tv_bind_code).performClick();
        waitFor(() -> screen.isFinishing());
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("user/invitationCode/submit") && r.body().contains("D4E5F6")));
        assertTrue(screen.isFinishing());
    }
}
