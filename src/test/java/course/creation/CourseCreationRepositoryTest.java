package course.creation;

import static org.junit.Assert.assertArrayEquals;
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
        return backend.requests().stream().filter(r -> r.path().equals("hm/app/aliyun/checkConvertTask")).count();
    }

    private void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    @Test
    public void conversionIsPolledUntilFinished() throws Exception {
        backend.respond("hm/app/aliyun/docConvert", "{\"code\":\"00000\",\"data\":{\"key\":\"doc/a.pdf\",\"taskId\":\"t1\"}}");
        backend.respond("hm/app/aliyun/checkConvertTask", "{\"code\":\"00000\",\"data\":{\"finished\":false}}");
        AtomicReference<String[]> images = new AtomicReference<>();
        CourseCreationRepository.getInstance().convertDocument("http://127.0.0.1/files/a.pdf", new DataCallback<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                images.set(data);
            }

            @Override
            public void onError(String code, String message) {
                images.set(new String[]{"error " + code});
            }
        });
        runFor(3000);
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("hm/app/aliyun/docConvert")
                && r.body().contains("\"fileType\":\"pdf\"")));
        assertTrue("still polling", checks() >= 2);
        assertEquals(null, images.get());

        backend.respond("hm/app/aliyun/checkConvertTask",
                "{\"code\":\"00000\",\"data\":{\"finished\":true,\"imgList\":[\"p1.jpg\",\"p2.jpg\"]}}");
        runFor(3000);
        assertArrayEquals(new String[]{"p1.jpg", "p2.jpg"}, images.get());
        long done = checks();
        runFor(1500);
        assertEquals("polling stops once finished", done, checks());
    }
}
