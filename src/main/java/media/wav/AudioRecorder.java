/*
 * A single shared instance owns one AudioRecord and a background thread that copies microphone
 * buffers into a temporary .pcm file in the cache folder "record". The status field drives the
 * whole flow: setFileName moves it to READY, start to START, pause to PAUSE, and save or stop end
 * at NO_READY through reset. The writer thread loops only while status is START, so changing
 * status before haltRecording is what ends each loop. The AudioRecord is created on the first
 * start and kept across takes until release frees it.
 */
package media.wav;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.evrodor.doctor.module.DoctorApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records the microphone (16 kHz, mono, 16-bit PCM) for one PPT page at a time. A take can be
 * paused and resumed; save writes it as a WAV file (WavHeader + PCM) and reports the page and the
 * file path through the ErrorListener given to start; stop drops the take.
 */
public class AudioRecorder {

    /**
     * STATUS_STOP lasts only while save or stop run, before reset returns to NO_READY; it stays
     * set only when the writer thread hits a write failure.
     */
    public enum RecordStatus {
        STATUS_NO_READY,
        STATUS_READY,
        STATUS_START,
        STATUS_PAUSE,
        STATUS_STOP
    }

    /**
     * These three values must agree with the header that writeWav builds: 16000 Hz, one channel,
     * 16 bits per sample.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object.
     */
    private static volatile AudioRecorder instance;

    private AudioRecord audioRecord;
    private int bufferSize;
    /**
     * volatile because the writer thread reads it on every loop turn, while pause, save and stop
     * change it on the caller's thread.
     */
    private volatile RecordStatus status = RecordStatus.STATUS_NO_READY;
    private String fileName;
    private File pcmFile;
    private Thread recordThread;
    private ErrorListener listener;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    public RecordStatus getStatus() {
        return status;
    }

    /**
     * Names the next take (without extension) and makes the recorder ready for it.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        // A leftover .pcm file of the same name is deleted, so the new take does not append to old
        // audio.
        this.pcmFile = new File(getRecordDir(), fileName + ".pcm");
        if (pcmFile.exists()) {
            pcmFile.delete();
        }
        status = RecordStatus.STATUS_READY;
    }

    /**
     * Starts a new take after setFileName, or resumes a paused one. consumer, if given, also gets
     * every buffer read.
     */
    @SuppressLint("MissingPermission")
    public void start(BufferConsumer consumer, ErrorListener listener) {
        // NO_READY here means setFileName has not been called since the last save or stop.
        if (status == RecordStatus.STATUS_NO_READY || pcmFile == null) {
            throw new IllegalStateException("录音尚未初始化，请检查是否禁止了录音权限");
        }
        if (status == RecordStatus.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        this.listener = listener;
        if (audioRecord == null) {
            // A non-positive size is replaced by a tenth of a second of audio: 16000 * 2 / 10 =
            // 3200 bytes, which is 1600 two-byte samples.
            bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
            if (bufferSize <= 0) {
                bufferSize = SAMPLE_RATE * 2 / 10;
            }
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        }
        audioRecord.startRecording();
        // Status must be START before the thread runs, because writePcm leaves its loop as soon as
        // it sees any other status.
        status = RecordStatus.STATUS_START;
        // Each start or resume gets a new thread; the previous one was already joined by
        // haltRecording.
        recordThread = new Thread(() -> writePcm(consumer), "AudioRecorder");
        recordThread.start();
    }

    private void writePcm(BufferConsumer consumer) {
        byte[] buffer = new byte[bufferSize];
        // Appends, so a resumed take continues the same file.
        try (OutputStream out = new FileOutputStream(pcmFile, true)) {
            while (status == RecordStatus.STATUS_START) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // Non-positive reads are skipped without ending the loop; only a status change
                // ends it.
                if (read > 0) {
                    out.write(buffer, 0, read);
                    if (consumer != null) {
                        consumer.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            // A write failure ends the take: STOP makes hasUnsavedRecord false, so save refuses it
            // afterwards.
            status = RecordStatus.STATUS_STOP;
        }
    }

    public void pause() {
        if (status != RecordStatus.STATUS_START) {
            throw new IllegalStateException("没有在录音");
        }
        // Status changes first so the writer loop exits; the .pcm file is kept, and a later start
        // appends to it.
        status = RecordStatus.STATUS_PAUSE;
        haltRecording();
    }

    /**
     * A take has been started (and maybe paused) but neither saved nor stopped.
     */
    public boolean hasUnsavedRecord() {
        return status == RecordStatus.STATUS_START || status == RecordStatus.STATUS_PAUSE;
    }

    /**
     * Ends the take, writes it as <fileName>.wav and reports (page, path) to the listener.
     */
    public void save(int page) {
        if (!hasUnsavedRecord()) {
            throw new IllegalStateException("没有可保存的录音");
        }
        status = RecordStatus.STATUS_STOP;
        haltRecording();
        // The WAV shares the base name of the .pcm, e.g. setFileName("page3") gives
        // record/page3.pcm and then record/page3.wav.
        File wavFile = new File(getRecordDir(), fileName + ".wav");
        try {
            writeWav(pcmFile, wavFile);
        } catch (IOException e) {
            // State is reset even on failure, so setFileName is needed again before the next take.
            reset();
            throw new IllegalStateException("录音保存失败");
        }
        pcmFile.delete();
        reset();
        // The listener given to the last start is called after the reset, so it can call
        // setFileName and start again at once.
        if (listener != null) {
            listener.onRecordingSaved(page, wavFile.getAbsolutePath());
        }
    }

    /**
     * Drops the current take.
     */
    public void stop() {
        status = RecordStatus.STATUS_STOP;
        haltRecording();
        if (pcmFile != null) {
            pcmFile.delete();
        }
        reset();
    }

    /**
     * Leaves the page's screen: an unsaved take is dropped and the microphone is freed.
     */
    public void release(int page) {
        // stop runs first so that the writer thread has ended before the AudioRecord it reads from
        // is freed.
        stop();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        listener = null;
    }

    private void haltRecording() {
        // Only a recording AudioRecord is stopped; after a pause it is already stopped.
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
        Thread thread = recordThread;
        recordThread = null;
        if (thread != null) {
            try {
                // Waits up to one second for the writer's last read and write, so the .pcm file is
                // complete before writeWav reads it.
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void reset() {
        status = RecordStatus.STATUS_NO_READY;
        pcmFile = null;
        fileName = null;
    }

    private static void writeWav(File pcm, File wav) throws IOException {
        // The data size is the .pcm length in bytes, e.g. one second of audio is 16000 samples * 2
        // bytes = 32000.
        int dataSize = pcm.exists() ? (int) pcm.length() : 0;
        WavHeader header = new WavHeader();
        header.fmtSize = 16;
        header.audioFormat = 1;
        header.channels = 1;
        header.sampleRate = SAMPLE_RATE;
        header.bitsPerSample = 16;
        // blockAlign = 1 * 16 / 8 = 2 bytes per frame, and byteRate = 16000 * 2 = 32000 bytes per
        // second.
        header.blockAlign = (short) (header.channels * header.bitsPerSample / 8);
        header.byteRate = header.sampleRate * header.blockAlign;
        header.dataSize = dataSize;
        // The RIFF size counts the 36 header bytes after its own field plus the data, e.g. 32000
        // data bytes give 32036.
        header.riffSize = dataSize + 36;
        try (OutputStream out = new FileOutputStream(wav)) {
            out.write(header.toByteArray());
            // An empty take still gets a header, with a zero data size and no samples.
            if (dataSize > 0) {
                try (InputStream in = new FileInputStream(pcm)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
            }
        }
    }

    private static File getRecordDir() {
        // The folder is created on demand at each call, so deleting it between takes does no harm.
        File dir = new File(DoctorApp.getInstance3().getCacheDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
