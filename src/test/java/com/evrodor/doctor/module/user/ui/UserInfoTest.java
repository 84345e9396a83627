package com.evrodor.doctor.module.user.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.session.UserSession;
import backend.BackendServer;

/** J28: the avatar picked on my profile is uploaded and the profile posts its new url. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private BackendServer backend;

    @Before
    public void start() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        UserEntity user = new UserEntity();
        user.userId = 7;
        user.realName = "王医生";
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
    }

    @After
    public void stop() {
        backend.close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2400);
        List<UserInfoAdapter.UserData> rows = screen.infoAdapter.getItems();
        int head = 0;
        while (rows.get(head).dataType != UserInfoAdapter.UserData.DATA_TYPE_1) {
            head++;
        }
        list.findViewHolderForAdapterPosition(head).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File photo = new File(screen.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("photo", photo.getPath()));

        waitFor(() -> backend.requests().stream().anyMatch(r -> r.path().equals("user/update")));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("upload")));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("user/update") && r.body().contains("_40x40.jpg")));
    }
}
