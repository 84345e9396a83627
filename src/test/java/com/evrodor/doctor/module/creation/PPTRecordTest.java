/*
 * Checks that a page's narration is recorded, saved as a WAV file and uploaded, and that
 * confirming returns the PPT with that voice. Before each test a BackendServer starts,
 * ServiceFactory's common URL points at it, and ShadowAudioRecord gets a source that paces reads
 * like a live 16 kHz microphone. The test starts and completes a recording on the first of two
 * pages. It checks the AudioRecorder singleton's status, the single .wav file in the cache's
 * record folder, its RIFF/WAVE header and the single upload request. Confirming must put a
 * voiceUrl on the first page of the returned JSON. After each test the backend is closed and the
 * source cleared.
 */
package com.evrodor.doctor.module.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evrodor.common.util.GsonUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.service.creation.param.PPTParam;
import com.evrodor.doctor.module.creation.ui.activity.PPTRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import media.wav.AudioRecorder;

/** J43 voice-over: a page's narration is recorded, saved as a WAV and uploaded; confirm returns it in the PPT. */
@RunWith(RobolectricTestRunner.class)
public class PPTRecordTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        // The microphone gives 16-bit mono samples at 16 kHz in real time (32 bytes a millisecond).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeps one millisecond per 32 bytes asked for; for example, a 3200-byte read
                    // takes 100 ms. max(1, ...) keeps very small reads from returning without any
                    // pause.
                    Thread.sleep(Math.max(1, size / 32));
                } catch (InterruptedException e) {
                    // readInByteArray cannot throw InterruptedException, so an interrupt is
                    // reported as zero bytes read.
                    return 0;
                }
                // Reports the whole request as read without writing into data, so the recording
                // holds whatever the buffer already contained.
                return size;
            }
        });
        // Runs after start() because baseUrl() needs the running server; the app's requests then
        // go to this backend.
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.close();
        // Clears the pacing source so later tests do not read through a sleeping microphone.
        ShadowAudioRecord.clearSource();
    }

    /**
     * Unlike the other tests' helpers, each 100 ms looper step sleeps a full 100 ms of real time,
     * so the recording thread captures about as much audio as fake time passes. For example,
     * runFor(500) gives about half a second of sound.
     */
    private void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    @Test
    public void recordedPageIsSavedAsWavAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PPTParam param = new PPTParam();
        param.contentArr = new ArrayList<>();
        // Both pages have only an image and no voiceUrl, so any voiceUrl seen after confirm must
        // come from this recording.
        for (int i = 1; i <= 2; i++) {
            PPTParam.Content page = new PPTParam.Content();
            page.imgUrl = "http://127.0.0.1/files/page-" + i + ".jpg";
            param.contentArr.add(page);
        }
        // The activity reads its PPT as a JSON string under "resource", and the result comes back
        // in the same form.
        Intent intent = new Intent(app, PPTRecordActivity.class).putExtra("resource", GsonUtils.toJson(param));
        PPTRecordActivity activity = Robolectric.buildActivity(PPTRecordActivity.class, intent).setup().get();

        activity.findViewById(R.id.start_record_btn_layout).performClick();
        runFor(500);
        // AudioRecorder is a singleton, so its status is shared with anything else that records in
        // the same process.
        assertEquals(AudioRecorder.RecordStatus.STATUS_START, AudioRecorder.getInstance().getStatus());
        activity.findViewById(R.id.complete_btn_layout).performClick();
        runFor(2000);

        assertEquals(AudioRecorder.RecordStatus.STATUS_NO_READY, AudioRecorder.getInstance().getStatus());
        // listFiles returns null if the record folder was never created, which would make the
        // length check throw.
        File[] takes = new File(app.getCacheDir(), "record").listFiles((dir, name) -> name.endsWith(".wav"));
        assertEquals(1, takes.length);
        byte[] wav = Files.readAllBytes(takes[0].toPath());
        // A WAV file opens with "RIFF" at bytes 0–3 and "WAVE" at bytes 8–11; bytes 4–7 hold the
        // chunk size, which is not checked.
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(wav, 8, 4, "US-ASCII"));
        assertEquals(1, backend.requests().stream().filter(r -> r.path().equals(BackendServer.UPLOAD)).count());

        activity.findViewById(R.id.confirm_btn).performClick();
        // The result intent is read right after the click, so confirm must call setResult without
        // waiting on the looper.
        String resource = shadowOf(activity).getResultIntent().getStringExtra("resource");
        PPTParam saved = GsonUtils.fromJsonOrNull(resource, PPTParam.class);
        assertEquals(2, saved.contentArr.size());
        assertTrue(resource, saved.contentArr.get(0).voiceUrl != null);
    }
}
