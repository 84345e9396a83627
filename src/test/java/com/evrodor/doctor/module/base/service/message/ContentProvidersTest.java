/*
 * Exercises two content providers through the application's ContentResolver. InstantMessageDao
 * stores messages received for two chats, then reads back the highest id and a page for one of
 * them, which shows rows are kept per chat. The analytics provider is reached by URIs built from
 * the package name. An event row and a login id are inserted, and each is read back from its own
 * URI.
 */
package com.evrodor.doctor.module.base.service.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.evrodor.doctor.module.base.service.message.model.MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J9: the IM provider (im.db) and the analytics provider, as the manifest declares them, through a ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Builds a text message whose extra is the given text and whose createTime string ends with
     * the id, so for ids 1 to 9 a larger id sorts later.
     */
    private static MessageModel message(long id, String text) {
        MessageModel model = new MessageModel();
        model.id = id;
        model.msgType = "text";
        model.msgExtra = text;
        model.createTime = "2024-05-0" + id;
        return model;
    }

    @Test
    public void imProviderStoresMessagesAndPagesThemOldestFirst() {
        InstantMessageDao dao = new InstantMessageDao(resolver);
        List<MessageModel> received = new ArrayList<>();
        for (long id = 1; id <= 3; id++) {
            received.add(message(id, "m" + id));
        }
        dao.insertRemoteMessage(9, 1, received);
        // A message for chat 8 with id 4 is stored too; the maximum of 3 below shows it does not
        // count for chat 9.
        dao.insertRemoteMessage(8, 1, List.of(message(4, "other chat")));

        assertEquals(Long.valueOf(3), dao.getMessageMaxId(9, 1));
        List<MessageInfo> page = dao.getMessagePage(9, 1, 2, 10);
        assertEquals(2, page.size());
        assertEquals("m1", page.get(0).extra);
        assertEquals("m2", page.get(1).extra);
    }

    @Test
    public void analyticsProviderKeepsEventsAndValues() {
        String authority = "content://" + RuntimeEnvironment.getApplication().getPackageName() + ".SensorsDataContentProvider/";
        ContentValues event = new ContentValues();
        event.put("data", "{\"event\":\"app_start\"}");
        event.put("created_at", 1000L);
        Uri row = resolver.insert(Uri.parse(authority + "events"), event);
        // The inserted row's id is the URI's last segment, which is also used as the failure
        // message.
        assertTrue(row.getLastPathSegment(), Long.parseLong(row.getLastPathSegment()) > 0);

        ContentValues loginId = new ContentValues();
        loginId.put("events_login_id", "7");
        resolver.insert(Uri.parse(authority + "events_login_id"), loginId);

        try (Cursor events = resolver.query(Uri.parse(authority + "events"), null, null, null, null);
             Cursor login = resolver.query(Uri.parse(authority + "events_login_id"), null, null, null, null)) {
            assertTrue(events.moveToFirst());
            assertEquals("{\"event\":\"app_start\"}", events.getString(events.getColumnIndex("data")));
            assertTrue(login.moveToFirst());
            assertEquals("7", login.getString(0));
        }
    }
}
