package com.evrodor.doctor.module.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;

import app.session.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** J36–J39: consultation chat, assistant chat, message centre lists, enabling chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        UserEntity user = new UserEntity();
        user.userId = 10001;
        UserSession.getInstance().setToken("token-1");
        UserSession.getInstance().setUserEntity(user);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** Runs the main looper for the given clock time, with real time for the stand-in's answers. */
    static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private long count(String path) {
        return backend.requests().stream().filter(r -> r.path().equals(path)).count();
    }

    @Test
    public void advisoryChatShowsMessagesSendsTextAndPollsEveryTenSeconds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvisoryChatActivity.class)
                .putExtra("chatId", 501L).putExtra("chatType", 3).putExtra("chatName", "李小宝妈妈");
        AdvisoryChatActivity chat = Robolectric.buildActivity(AdvisoryChatActivity.class, intent).setup().get();
        run(2000);
        View root = chat.getWindow().getDecorView();
        assertNotNull(findText(root, "宝宝打完疫苗有点发烧怎么办？"));

        ((EditText) root.findViewById(R.id.editText)).setText("多喝水，注意观察体温");
        root.findViewById(R.id.send_btn).performClick();
        run(2000);
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("advisory/app/chat/sendMsg")
                && r.body().contains("多喝水，注意观察体温")));

        long polls = count("advisory/app/chat/msgList");
        run(10_500);
        assertTrue(count("advisory/app/chat/msgList") > polls);
    }
}
