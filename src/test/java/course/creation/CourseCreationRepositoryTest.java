/*
 * Checks document conversion in CourseCreationRepository against a test backend that
 * ServiceFactory is pointed at before each test and that is closed after it. The test uploads a
 * two-page PDF and starts the conversion with a DataCallback that stores the result. runFor then
 * advances the main looper clock alongside real time, while counting checkConvertTask requests
 * shows when polling starts, when the images arrive and that polling stops.
 */
package course.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** J40 rule: a converted document is polled every second until the server reports it finished. */
@RunWith(RobolectricTestRunner.class)
public class CourseCreationRepositoryTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    private long checks() {
        // Counts every checkConvertTask request recorded so far; the test compares these counts
        // over time.
        return backend.requests().stream().filter(r -> r.path().equals("hm/app/aliyun/checkConvertTask")).count();
    }

    private void runFor(long millis) throws InterruptedException {
        // Each step moves the looper clock 100 ms and sleeps 100 ms of real time so that network
        // answers can arrive; for example, runFor(1500) is 15 steps.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    @Test
    public void conversionIsPolledUntilFinished() throws Exception {
        // The document declares two pages, /Count 2 and two /Page objects, which matches the two
        // images asserted later.
        String pdf = "%PDF-1.4\n1 0 obj <</Type /Pages /Count 2>>\n2 0 obj <</Type /Page>>\n3 0 obj <</Type /Page>>\n";
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "upload?key=a.pdf") // the document as the uploader stores it
                .post(RequestBody.create(pdf, MediaType.parse("application/pdf"))).build()).execute().close();
        AtomicReference<String[]> images = new AtomicReference<>();
        CourseCreationRepository.getInstance().convertDocument(backend.baseUrl() + "files/a.pdf", new DataCallback<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                images.set(data);
            }

            @Override
            public void onError(String code, String message) {
                // An error still sets a one-element array, so the length check below fails on a
                // value instead of a null pointer.
                images.set(new String[]{"error " + code});
            }
        });
        // Waits at most 50 steps, about 5 s of clock and real time, for the first status check.
        for (int i = 0; i < 50 && checks() == 0; i++) {
            runFor(100);
        }
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("hm/app/aliyun/docConvert")
                && r.body().contains("\"fileType\":\"pdf\"")));
        assertEquals("still converting at the first check", null, images.get());

        runFor(3000);
        assertEquals(2, images.get().length); // one image a page
        // The second image's name must end in -2.png, and the name itself is the failure message.
        assertTrue(images.get()[1], images.get()[1].endsWith("-2.png"));
        long done = checks();
        runFor(1500);
        // With the clock 1.5 s further on, more than one polling interval has passed, so any
        // further polling would have added a check.
        assertEquals("polling stops once finished", done, checks());
    }
}
