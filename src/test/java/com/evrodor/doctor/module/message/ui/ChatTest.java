/*
 * Drives the chat screens with the session and backend from the LoggedInApp rule for user 7. It
 * covers a consultation chat's messages, video playback, sending and polling; sending a photo;
 * quoting from a long-press popup; a group chat's info; the assistant's QR code; the system
 * message list; enabling chat; and sending an FAQ. Most tests build a chat from an intent carrying
 * chatId, chatType and chatName, let time pass with settle or waitFor, and then check the screen
 * or the requests the backend recorded, counted by path with count. After every test, stopBackend
 * tears down the shared InstantMessageService.
 */
package com.evrodor.doctor.module.message.ui;

import static com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanTest.tap;
import static run.LoggedInApp.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ActionButton;
import com.evrodor.doctor.module.base.service.message.InstantMessageService;
import com.evrodor.doctor.module.base.service.message.bean.ImageExtra;
import com.evrodor.doctor.module.message.widget.FaqView;
import com.evrodor.doctor.module.player.DVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import app.dialog.WxQrCodeDialogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import photopicker.PhotoItem;

import run.LoggedInApp;

/** J36–J39: consultation chat (a video message plays), assistant chat, message centre lists, enabling chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Provides user 7's session and the backend whose recorded requests the tests inspect.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Before
    public void startBackend() {
        // Runs for every test, because each Robolectric test gets a fresh application.
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        // The IM service is a process-wide singleton; each test's app starts it afresh (and each
        // test opens its own chat id, as the service keeps one poller a chat).
        InstantMessageService.getInstance().onDestroy();
    }

    /**
     * Counts every recorded request to exactly this path, repeats included. Comparing counts
     * before and after shows whether a new request went out.
     */
    private long count(String path) {
        return app.backend.requests().stream().filter(r -> r.path().equals(path)).count();
    }

    @Test
    public void advisoryChatShowsMessagesPlaysAVideoSendsTextAndPollsEveryTenSeconds() throws Exception {
        // Chat 501 of type 3, a parent's chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvisoryChatActivity.class)
                .putExtra("chatId", 501L).putExtra("chatType", 3).putExtra("chatName", "李小宝妈妈");
        AdvisoryChatActivity chat = Robolectric.buildActivity(AdvisoryChatActivity.class, intent).setup().get();
        LoggedInApp.settle(2000);
        View root = chat.getWindow().getDecorView();
        TextView received = findText(root, "宝宝打完疫苗有点发烧怎么办？");
        assertNotNull(received);

        // the parent's video message: its cover over the video's title, which a tap plays
        LoggedInApp.waitFor(() -> count("files/baby-video-cover.png") > 0);
        // The cover being fetched shows that the video message was bound on screen.
        assertTrue(count("files/baby-video-cover.png") > 0);
        tap(findText(chat.getWindow().getDecorView(), "宝宝接种后视频"));
        // The tap only starts the player screen; the intent must carry the served video's address.
        Intent opened = LoggedInApp.nextStarted(chat);
        assertEquals(MessageVideoActivity.class.getName(), opened.getComponent().getClassName());
        String video = opened.getStringExtra("messageVideoPlay");
        assertEquals(app.backend.baseUrl() + "files/baby-video.mp4", video);

        Map<String, String> headers = new HashMap<>(); // the device plays the served clip, 2 s long
        headers.put("allowCrossProtocolRedirects", "true");
        headers.put("Referer", "https://app.example");
        // MediaInfo(2000, 0) means a 2000 ms clip with no preparation delay, registered under the
        // address the player opens, so the player can reach the playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat.getApplicationContext(), Uri.parse(video), headers), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MessageVideoActivity player = Robolectric.buildActivity(MessageVideoActivity.class, opened).setup().get();
        DVideoPlayer view = player.findViewById(R.id.gsy_player);
        LoggedInApp.waitFor(() -> view.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, view.getCurrentState());
        // Stops the player so it does not keep running into the rest of the test.
        GSYVideoManager.releaseAllVideos();

        ((EditText) root.findViewById(R.id.editText)).setText("多喝水，注意观察体温");
        run.Tap.on(root, chat.getString(R.string.keyboard_send));
        LoggedInApp.settle(2000);
        // The reply counts as sent only if a sendMsg request carried its text.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("advisory/app/chat/sendMsg")
                && r.body().contains("多喝水，注意观察体温")));
        // the parent's question draws at the left, the doctor's own reply at the right
        TextView sent = findText(root, "多喝水，注意观察体温"); // the stand-in's copy of the sent message, sent by doctor 7
        assertNotNull(sent);
        int[] left = new int[2];
        int[] right = new int[2];
        received.getLocationInWindow(left);
        sent.getLocationInWindow(right);
        // The received message must start in the left quarter and the sent one end in the right
        // quarter. In a 720 px window the received x must be below 180 and the sent right edge
        // above 540.
        assertTrue(left[0] < root.getWidth() / 4 && right[0] + sent.getWidth() > root.getWidth() * 3 / 4);

        // Counts msgList requests so far; after 10.5 s of settling at least one more must go out,
        // matching a ten-second poll.
        long polls = count("advisory/app/chat/msgList");
        LoggedInApp.settle(10_500);
        // Waits up to 5 s of real time, in 100 ms steps, for the poll's request to arrive.
        for (int i = 0; i < 50 && count("advisory/app/chat/msgList") <= polls; i++) {
            Thread.sleep(100); // the poll's request on its way, in real time
        }
        assertTrue(count("advisory/app/chat/msgList") > polls);
    }

    @Test
    public void aSentPhotoOpensFromTheAddressTheStandInServesItUnder() throws Exception {
        // Granted up front so the album tool does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvisoryChatActivity.class)
                .putExtra("chatId", 504L).putExtra("chatType", 3).putExtra("chatName", "李小宝妈妈");
        AdvisoryChatActivity chat = Robolectric.buildActivity(AdvisoryChatActivity.class, intent).setup().get();
        LoggedInApp.settle(1000);
        chat.findViewById(R.id.tool_btn).performClick();
        LoggedInApp.settle(500);
        run.Tap.on(chat.getWindow().getDecorView(), chat.getString(R.string.keyboard_tool_album));
        // A one-element array lets the lambda store the captured request, since locals used in a
        // lambda must be effectively final.
        ShadowActivity.IntentForResult[] album = new ShadowActivity.IntentForResult[1];
        LoggedInApp.waitFor(() -> (album[0] = shadowOf(chat).getNextStartedActivityForResult()) != null);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // A real 64x48 JPEG, so whatever reads the picked file gets an image it can decode.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        PhotoItem item = new PhotoItem();
        item.path = photo.getPath();
        // photo_list carries an ArrayList of PhotoItem pointing at the written file, as the album
        // screen's result would.
        shadowOf(chat).receiveResult(album[0].intent, Activity.RESULT_OK, new Intent().putExtra("photo_list", new ArrayList<>(List.of(item))));
        LoggedInApp.waitFor(() -> chat.findViewById(R.id.mine_image_layout) != null && count("advisory/app/chat/sendMsg") > 0);
        LoggedInApp.settle(1500); // the stand-in's copy of the sent photo in place of the local one

        chat.findViewById(R.id.mine_image_layout).performClick();
        Intent opened = LoggedInApp.nextStarted(chat);
        assertEquals(MessageImageDetailActivity.class.getName(), opened.getComponent().getClassName());
        String url = ImageExtra.parse(opened.getStringExtra("data")).imageUrl;
        // The address must be under files/ on this server, and the server must hold an upload
        // under the name after files/ (6 characters skipped). So the photo was uploaded, not just
        // shown from its local path.
        assertTrue(url, url.startsWith(app.backend.baseUrl() + "files/") && app.backend.upload(url.substring(url.indexOf("files/") + 6)) != null);
        Robolectric.buildActivity(MessageImageDetailActivity.class, opened).setup();
        // The base URL is cut off because count compares request paths.
        LoggedInApp.waitFor(() -> count(url.substring(app.backend.baseUrl().length())) > 0);
        assertTrue(count(url.substring(app.backend.baseUrl().length())) > 0); // the image page loads the photo from there
    }

    @Test
    public void aLongPressedMessageIsQuotedFromItsToolPopup() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvisoryChatActivity.class)
                .putExtra("chatId", 504L).putExtra("chatType", 3).putExtra("chatName", "李小宝妈妈");
        AdvisoryChatActivity chat = Robolectric.buildActivity(AdvisoryChatActivity.class, intent).setup().windowFocusChanged(true).get();
        LoggedInApp.settle(1000);
        View root = chat.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.editText)).setText("请按时来接种");
        run.Tap.on(root, chat.getString(R.string.keyboard_send));
        LoggedInApp.waitFor(() -> count("advisory/app/chat/sendMsg") > 0);
        LoggedInApp.settle(1000);
        // The long press is on the sent message's text view itself.
        findText(root, "请按时来接种").performLongClick(); // the message, sent
        LoggedInApp.settle(100);
        View popup = null;
        // The popup is its own window, outside the activity's view tree, so every window the
        // window manager holds is searched; the last one showing 引用 is kept.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            popup = run.Tap.shown(window, "引用") != null ? window : popup;
        }
        assertNotNull("the tool popup shows 引用", popup);
        assertNotNull(run.Tap.shown(popup, "复制"));
        run.Tap.on(popup, "引用");
        // Quoting shows the message prefixed with 引用：.
        assertTrue(findText(root, "引用：请按时来接种").isShown());
    }

    /** J38 group info: a group chat's more button (the title bar's right icon; a parent's chat, type 3, has none) opens 群聊信息 with its members. */
    @Test
    public void moreButtonOpensTheGroupInfoWithItsMembers() throws Exception {
        // Type 4 is a group chat, which has the more button that a type 3 chat lacks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvisoryChatActivity.class)
                .putExtra("chatId", 505L).putExtra("chatType", 4).putExtra("chatName", "李小宝妈妈");
        AdvisoryChatActivity chat = Robolectric.buildActivity(AdvisoryChatActivity.class, intent).setup().visible().get();
        LoggedInApp.settle(1000);
        // A breadth-first walk: icons grows as children are appended, and the loop stops at the
        // first ActionButton in level order, which the stream below then picks.
        List<View> icons = new ArrayList<>(List.of(chat.getWindow().getDecorView()));
        for (int i = 0; i < icons.size() && !(icons.get(i) instanceof ActionButton); i++) {
            for (int c = 0; icons.get(i) instanceof ViewGroup && c < ((ViewGroup) icons.get(i)).getChildCount(); c++) {
                icons.add(((ViewGroup) icons.get(i)).getChildAt(c));
            }
        }
        View more = icons.stream().filter(v -> v instanceof ActionButton).findFirst().orElse(null);
        assertTrue(more != null && more.isShown());
        more.performClick();
        Intent opened = LoggedInApp.nextStarted(chat);
        assertEquals(GroupChatInfoActivity.class.getName(), opened.getComponent().getClassName());
        GroupChatInfoActivity info = Robolectric.buildActivity(GroupChatInfoActivity.class, opened).setup().visible().get();
        View root = info.getWindow().getDecorView();
        // Waits until the member list has loaded both members from the backend.
        LoggedInApp.waitFor(() -> run.Tap.shown(root, "李小宝妈妈") != null && run.Tap.shown(root, "王医生") != null);
        assertNotNull(run.Tap.shown(root, "王医生"));
    }

    @Test
    public void assistantChatShowsTheWeComQrCode() throws Exception {
        // Type 2 is the assistant chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssistantChatActivity.class)
                .putExtra("chatId", 502L).putExtra("chatType", 2).putExtra("chatName", "小助手");
        AssistantChatActivity chat = Robolectric.buildActivity(AssistantChatActivity.class, intent).setup().get();
        LoggedInApp.settle(1000);
        tap(findText(chat.getWindow().getDecorView(), chat.getString(R.string.add_wecom_assistant)));
        // The dialog's QR image loads from the backend, so the test waits for the dialog type
        // before checking the image.
        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WxQrCodeDialogHelper.QrCodeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WxQrCodeDialogHelper.QrCodeDialog && dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_qr_code)).getDrawable());
        // The QR image must have been fetched from the backend's files path, not bundled.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("files/wecom-qrcode.png")));
    }

    @Test
    public void systemMessageListShowsTheStandInsMessagesAndOpensOne() throws Exception {
        // Type 1 is the system message list; no chatName is passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class)
                .putExtra("chatId", 1L).putExtra("chatType", 1);
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup().get();
        LoggedInApp.waitFor(() -> findText(list.getWindow().getDecorView(), "您的执业证书审核已通过") != null);
        // The list request must ask for businessType 1; the key and value are matched as JSON
        // text.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("advisory/app/chat/msgList")
                && r.body().contains("\"businessType\":1")));
        TextView message = findText(list.getWindow().getDecorView(), "您的执业证书审核已通过");
        assertNotNull(message);

        // Two taps 100 ms apart, each a down at (5,5) followed by an up 50 ms later. They are
        // dispatched straight to the text view, so it receives real touch events rather than
        // performClick.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[] {t, t + 100}) {
            message.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 5, 5, 0));
            message.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageTextDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void enablingChatPostsTheAuthorizationOnceTheCertificateHasPassed() throws Exception {
        // Marks user 7 as certified, so the screen shows the passed state and allows enabling
        // chat.
        LoggedInApp.certify(7);
        ChatAuthorizeActivity auth = Robolectric.buildActivity(ChatAuthorizeActivity.class).setup().get();
        LoggedInApp.settle(500);
        // The passed text shows the screen read the certificate as passed before the button is
        // tapped.
        assertNotNull(findText(auth.getWindow().getDecorView(), auth.getString(R.string.text_is_passed)));
        auth.findViewById(R.id.tv_bottom_button).performClick();
        LoggedInApp.settle(2000);
        // Enabling must post user/openInoAdvisory.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/openInoAdvisory")));
    }

    @Test
    public void pickingAnFaqInTheChatSendsIt() throws Exception {
        // A chat id of its own, 503, because the service keeps one poller per chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvisoryChatActivity.class)
                .putExtra("chatId", 503L).putExtra("chatType", 3).putExtra("chatName", "李小宝妈妈");
        AdvisoryChatActivity chat = Robolectric.buildActivity(AdvisoryChatActivity.class, intent).setup().get();
        LoggedInApp.settle(1000);
        chat.findViewById(R.id.tool_btn).performClick();
        LoggedInApp.settle(1000);
        ((View) findText(chat.getWindow().getDecorView(), chat.getString(R.string.keyboard_tool_faq)).getParent()).performClick();
        LoggedInApp.settle(2000);
        // The FAQ list lives in a dialog held by faqLoader, so it is searched from that dialog's
        // window rather than the activity's.
        View panel = chat.faqLoader.getDialog().getWindow().getDecorView();
        String faq = "接种后低热多为正常反应，多喝水，注意观察，超过38.5℃请及时就医。";
        View card = findText(panel, faq);
        // Climbs from the FAQ text to its FaqView card, whose click selects it; submit_btn then
        // sends the selection.
        while (!(card instanceof FaqView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        panel.findViewById(R.id.submit_btn).performClick();
        LoggedInApp.settle(2000);
        // The picked FAQ must be sent as a chat message with its full text.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("advisory/app/chat/sendMsg") && r.body().contains(faq)));
    }
}
