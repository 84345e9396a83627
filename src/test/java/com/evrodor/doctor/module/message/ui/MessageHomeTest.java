/*
 * Drives the message centre home under Robolectric for the logged-in user 10001. A routed intent
 * from an authorize screen starts the home, and the test waits for both lists to render from the
 * recording backend. It then checks the unread badges, taps the mark-all-read action and polls
 * until the badges hide. Finally it clicks the system row and checks the intent that row starts.
 * The play service is bound before each test, and the instant-message singleton is destroyed after
 * it.
 */
package com.evrodor.doctor.module.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.InstantMessageService;

import app.router.ChatRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import run.LoggedInApp;
import run.Tap;

/** J38: the message centre home, reached by its route; 全部已读 reads both lists again, their unread counts cleared. */
@RunWith(RobolectricTestRunner.class)
public class MessageHomeTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    @Before
    public void startBackend() {
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        InstantMessageService.getInstance().onDestroy();
    }

    /**
     * Finds the row by its label text, steps up to the label's direct parent and returns that
     * parent's unread badge. The label and badge must share one parent, and the label must already
     * be on screen.
     */
    private static View unread(View root, String row) {
        return ((View) LoggedInApp.findText(root, row).getParent()).findViewById(R.id.tv_unread_count);
    }

    @Test
    public void homeShowsSubscriptionsWithUnreadCountsAndChatsMarksAllReadAndOpensSystemMessages() throws Exception {
        ChatAuthorizeActivity from = Robolectric.buildActivity(ChatAuthorizeActivity.class).setup().get();
        ChatRouter.openHome(from);
        // The route only starts an activity, so the intent is read from the shadow and used to
        // build the home, carrying the route's extras into it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        MessageHomeActivity home = Robolectric.buildActivity(MessageHomeActivity.class, intent).setup().get();
        View root = home.getWindow().getDecorView();
        // Both lists load asynchronously, so the test waits until a subscription row and a chat
        // row are both present before checking anything.
        LoggedInApp.waitFor(() -> LoggedInApp.findText(root, "关于端午节门诊时间调整的通知") != null
                && LoggedInApp.findText(root, "李小宝妈妈的群聊") != null);
        assertNotNull(LoggedInApp.findText(root, "关于端午节门诊时间调整的通知"));
        assertNotNull(LoggedInApp.findText(root, "李小宝妈妈的群聊"));
        View system = (View) LoggedInApp.findText(root, "系统消息").getParent();
        // The system row shows its count as text, while the interaction row is expected with its
        // badge gone rather than showing a number.
        assertEquals("3", ((TextView) system.findViewById(R.id.tv_unread_count)).getText().toString());
        assertEquals(View.GONE, ((View) LoggedInApp.findText(root, "互动消息").getParent()).findViewById(R.id.tv_unread_count).getVisibility());

        // 全部已读: once the stand-in has taken it, both lists are read again at once, cleared (the clock stands: no poll comes)
        Tap.on(root, home.getString(R.string.message_all_read));
        // Polls at most 100 times, about 5 s in all: idle runs the UI work posted to the main
        // looper, and the 50 ms sleep gives the backend's reply time to arrive between rounds.
        for (int i = 0; i < 100 && unread(root, "系统消息").getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, unread(root, "系统消息").getVisibility()); // the header rows are bound afresh
        // Chat rows use their own badge id, so the chat list is checked apart from the
        // subscription header rows.
        assertEquals(View.GONE, ((View) LoggedInApp.findText(root, "李小宝妈妈的群聊").getParent()).findViewById(R.id.chat_unread_count).getVisibility());
        // Proves the clear came from a request actually sent to the backend, not only from a local
        // rebind.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("msgcenter/app/message/markAllRead")));

        // Clicks the row view captured before mark-all-read, so that view must still be the one
        // bound on screen.
        system.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, since the system row must pass chatType 1.
        assertEquals(1, opened.getIntExtra("chatType", 0));
    }
}
