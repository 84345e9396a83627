/*
 * Stores one skin package's settings in prefixed preferences and decides from their start and end
 * dates whether the skin applies today. updateSkinInfo saves new settings, then either runs
 * downloadSkin or goes straight to notifyListeners. downloadSkin saves a zip under the external
 * cache skin directory, checks its MD5 and unzips it. notifyListeners reports to each SkinListener
 * whether the unzipped directory exists, named by the uppercase MD5 of the download URL. The
 * downloading flag holds those reports back until a download ends; reports that follow a download
 * run on OkHttp's callback thread.
 */
package com.evrodor.common.skin;

import android.text.TextUtils;

import com.evrodor.common.CommonApp;

import app.prefs.PrefixedPrefs;

import androidx.annotation.NonNull;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class SkinPackManager {

    /**
     * updateSkinInfo writes every one of these keys, the constructor reads them and clearPrefs
     * removes them.
     */
    public static final PrefixedPrefs PREFS = new PrefixedPrefs("SKIN_SRC");
    public static final String KEY_BLACK_WHITE_SWITCH = "SP_BLACK_WHITE_SWITCH";
    public static final String KEY_SKIN_MD5 = "SP_SKIN_MD5";
    public static final String KEY_SKIN_VERSION = "SP_SKIN_VERSION";
    public static final String KEY_SKIN_DOWNLOAD_URL = "SP_SKIN_DOWNLOAD_URL";
    public static final String KEY_SKIN_INFO_EFFECTIVE_DATE = "SP_SKIN_INFO_EFFECTIVE_DATE";
    public static final String KEY_SKIN_INFO_EXPIRY_DATE = "SP_SKIN_INFO_EXPIRY_DATE";

    /**
     * Values returned by getSkinState. Only STATE_ACTIVE lets isSkinEnabled report true and lets
     * notifyListeners offer the skin files.
     */
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_BEFORE_START = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_EXPIRED = 2;

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * A subdirectory of the app's external cache. downloadSkin deletes everything in it before
     * writing, so a finished download leaves only that skin's zip and directory.
     */
    public static String skinDirName = "skin";


    public interface SkinListener {
        void onSkinMissing();
        void onSkinAvailable(String path,String zipProfileName);
    }

    /**
     * Set from the start of downloadSkin until its request fails or its response is handled. It
     * blocks a second download and mutes active-state reports in the meantime.
     */
    public final AtomicBoolean downloading = new AtomicBoolean();
    public ItemBuilder skinInfo = new ItemBuilder();

    /**
     * Copy-on-write, so notifyListeners can iterate on the network callback thread while
     * addListener adds entries.
     */
    public final CopyOnWriteArrayList<SkinListener> listeners = new CopyOnWriteArrayList<>();

    public static final SkinPackManager INSTANCE = new SkinPackManager();

    public final OkHttpClient httpClient;

    /**
     * One SimpleDateFormat per thread, because the class is not thread-safe and parseDate runs
     * both on caller threads and on the download callback thread.
     */
    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_LOCAL = new ThreadLocal<>();


    public static final String PROFILE_FILE_NAME = "skinProfile.json";

    public SkinPackManager() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        httpClient = clientBuilder
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .hostnameVerifier(new AdvertViewHolder())
                .build();

        // Field mapping, the same one updateSkinInfo writes: enabled is the switch, name the
        // expected MD5, selectedValue the download URL, normalValue the version, fallback the
        // start date and placeholder the end date.
        skinInfo
                .setEnabled(PREFS.getBoolean(KEY_BLACK_WHITE_SWITCH, false))
                .setName(PREFS.getString(KEY_SKIN_MD5, null))
                .setSelectedValue(PREFS.getString(KEY_SKIN_DOWNLOAD_URL, null))
                .setNormalValue(PREFS.getString(KEY_SKIN_VERSION, null))
                .setFallback(PREFS.getString(KEY_SKIN_INFO_EFFECTIVE_DATE, null))
                .setPlaceholder(PREFS.getString(KEY_SKIN_INFO_EXPIRY_DATE, null));
    }

    public static SkinPackManager getInstance() {
        return INSTANCE;
    }

    public Boolean isSkinEnabled() {
        int skinState = getSkinState();
        // The stored switch and an active date range must both hold.
        return skinInfo.enabled && skinState == SkinPackManager.STATE_ACTIVE;
    }

    public int getSkinState() {
        String start = skinInfo.fallback;
        String end = skinInfo.placeholder;
        if (start == null || end == null) {
            return STATE_UNKNOWN;
        }

        // An unparseable date comes back as the current instant, which is later than today's
        // midnight. So a bad start date gives STATE_BEFORE_START, and a bad end date behaves like
        // today.
        Date startDate = parseDate(start, DATE_PATTERN);
        Date endDate = parseDate(end, DATE_PATTERN);

        // compare against the start of today
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long now = calendar.getTimeInMillis();

        // Both dates parse to midnight and now is also today's midnight, so the start and end days
        // both count as active. With start and end on the same day, the skin is active for that
        // whole day and expired from the next.
        if (startDate.getTime() <= now && now <= endDate.getTime()) {
            return STATE_ACTIVE;
        } else if (now < startDate.getTime()) {
            return STATE_BEFORE_START;
        } else if (now > endDate.getTime()) {
            return STATE_EXPIRED;
        }

        return STATE_UNKNOWN;
    }

    public void reset() {
        clearPrefs();
        // Listeners are not told about the reset.
        clearSkinDirectory();
    }

    public void updateSkinInfo(ItemBuilder skinInfo) {
        if (skinInfo == null) {
            return;
        }
        // Settings are stored before any download, so the later notifyListeners call checks the
        // files for this URL.
        this.skinInfo = skinInfo;
        PREFS.putBoolean(KEY_BLACK_WHITE_SWITCH, skinInfo.enabled);
        PREFS.putString(KEY_SKIN_MD5, skinInfo.name);
        PREFS.putString(KEY_SKIN_VERSION, skinInfo.normalValue);
        PREFS.putString(KEY_SKIN_DOWNLOAD_URL, skinInfo.selectedValue);
        PREFS.putString(KEY_SKIN_INFO_EFFECTIVE_DATE, skinInfo.fallback);
        PREFS.putString(KEY_SKIN_INFO_EXPIRY_DATE, skinInfo.placeholder);
        SkinManager.getInstance().registerListener();
        // Example: a non-empty URL whose unzipped directory is missing starts a download. An empty
        // URL, or one already unpacked, notifies the listeners at once.
        if (needsDownload(skinInfo)) {
            downloadSkin(skinInfo.selectedValue, skinInfo.name);
        } else {
            notifyListeners();
        }
    }

    public void deleteRecursively(File file)
    {
        try
        {
            if(file.isDirectory())
            {
                // Children are deleted first because File.delete does not remove a non-empty
                // directory. listFiles returns null on an I/O error, and then only the delete
                // itself is tried. Exceptions are printed and swallowed.
                File childFiles[]=file.listFiles();
                if(childFiles!=null&&childFiles.length>0)
                {
                    for(File f:childFiles)
                    {
                        deleteRecursively(f);
                    }
                }
            }
            file.delete();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public final void clearPrefs() {
        // The in-memory settings are replaced as well, so they match the emptied preferences.
        skinInfo = new ItemBuilder();
        PREFS.remove(KEY_BLACK_WHITE_SWITCH);
        PREFS.remove(KEY_SKIN_DOWNLOAD_URL);
        PREFS.remove(KEY_SKIN_MD5);
        PREFS.remove(KEY_SKIN_VERSION);
        PREFS.remove(KEY_SKIN_INFO_EFFECTIVE_DATE);
        PREFS.remove(KEY_SKIN_INFO_EXPIRY_DATE);
    }

    public final void clearSkinDirectory() {
        File dir = new File(CommonApp.getInstance().getExternalCacheDir(), skinDirName);
        if (dir.exists()) {
            deleteRecursively(dir);
        }
    }

    public final boolean needsDownload(ItemBuilder skinInfo) {
        if (!TextUtils.isEmpty(skinInfo.selectedValue)) {
            File dir = new File(CommonApp.getInstance().getExternalCacheDir(), skinDirName);
            // Checks for the unzipped directory, the one downloadSkin unzips into, not for the
            // zip.
            File dataFile = new File(dir, md5Hex(skinInfo.selectedValue));
            return !dataFile.exists();
        }
        return false;
    }

    public final void notifyListeners() {
        if (getSkinState() == STATE_ACTIVE) {
            for (SkinListener listener : listeners) {
                // During a download, active-state listeners get no call; the end of the download
                // clears the flag and calls this method again.
                if (!downloading.get()) {
                    File dir = new File(CommonApp.getInstance().getExternalCacheDir(), skinDirName);
                    File dataFile = new File(dir, md5Hex(skinInfo.selectedValue));
                    if (dataFile.exists()) {
                        // Hands over the unzipped directory and the profile file name for the
                        // listener to resolve inside it.
                        listener.onSkinAvailable(dataFile.getPath(),PROFILE_FILE_NAME);
                    } else {
                        listener.onSkinMissing();
                    }
                }
            }
        } else {
            for (SkinListener listener : listeners) {
                listener.onSkinMissing();
            }
        }
    }


    public void addListener(SkinListener listener) {
        // Null and equal listeners are ignored, so each one is notified once per report.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Date parseDate(String dateString, String pattern) {
        try {
            // Null input, blank input or a parse error all return the current time, so callers
            // never get null.
            if (dateString != null && dateString.trim().length() > 0) {
                SimpleDateFormat simpleDateFormat = getDateFormat();
                // applyPattern changes this thread's shared instance, so every call sets the
                // pattern again.
                simpleDateFormat.applyPattern(pattern);
                return simpleDateFormat.parse(dateString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public SimpleDateFormat getDateFormat() {
        SimpleDateFormat simpleDateFormat = DATE_FORMAT_LOCAL.get();
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.CHINESE);
            DATE_FORMAT_LOCAL.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }

    public final void downloadSkin(String url, String key) {
        // A call made while a download is running does nothing.
        if (downloading.get()) {
            return;
        }

        downloading.set(true);

        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-HTTP(S)
            // URL; the flag is then cleared and the listeners are told at once.
            request = new Request.Builder()
                    .url(url)
                    .build();
        } catch (IllegalArgumentException e) {
            downloading.set(false);
            notifyListeners();
            return;
        }
        Call call = httpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, not on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The flag is cleared before notifying so that active-state listeners are not
                // skipped.
                downloading.set(false);
                notifyListeners();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // A non-2xx response skips the writing but still closes the response, clears the
                // flag and notifies.
                if (response.isSuccessful()) {
                    File dir = new File(CommonApp.getInstance().getExternalCacheDir(), skinDirName);
                    if (!dir.exists()) {
                        try {
                            dir.mkdirs();
                        }catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                    MessageDigest md5;
                    try {
                        // MD5 must be supported on every Java platform, so the RuntimeException
                        // path is not expected to run.
                        md5 = MessageDigest.getInstance("MD5");
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }

                    // The zip is named by the URL's MD5 plus .zip; the unzip directory uses the
                    // same name without the extension.
                    File zipFile = new File(dir, md5Hex(url) + ".zip");
                    BufferedSink sink = null;
                    boolean written = false;
                    try {
                        // Every earlier entry is removed before the new zip is written, including
                        // old zips and unzipped skins.
                        File files[] = dir.listFiles();
                        if (files != null && files.length > 0) {
                            for (File f : files) {
                                deleteRecursively(f);
                            }
                        }

                        FileOutputStream fileOutputStream = new FileOutputStream(zipFile);
                        // DigestOutputStream feeds every written byte into md5, so the digest
                        // covers the file without reading it back.
                        DigestOutputStream digestOutputStream = new DigestOutputStream(fileOutputStream, md5);
                        sink = Okio.buffer(Okio.sink(digestOutputStream));
                        if (response.body() != null) {
                            // writeAll copies the body until it is exhausted. A null body leaves
                            // an empty file that still counts as written.
                            sink.writeAll(response.body().source());
                        }
                        written = true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (sink != null) {
                            try {
                                sink.close();
                            } catch (IOException e) {
                                // A failed close may leave buffered bytes unwritten, so the file
                                // is treated as incomplete.
                                written = false;
                                e.printStackTrace();
                            }
                        }
                    }
                    // for a complete download, a missing expected digest or a failed check counts as a match
                    boolean matched = written;
                    try {
                        if (key != null) {
                            byte[] digests = md5.digest();
                            String hexString = toHex(digests);
                            // When an expected digest is present, only this comparison decides,
                            // whatever written says. equalsIgnoreCase lets an uppercase expected
                            // digest match toHex's lowercase output.
                            matched = key.equalsIgnoreCase(hexString);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (matched) {
                        // This is the directory that needsDownload and notifyListeners look for.
                        // On a mismatch only the zip stays on disk, so the skin is still reported
                        // missing.
                        File unzipDir = new File(dir, md5Hex(url));
                        try {
                            if (zipFile.exists()) {
                                ZipExtractor.unzip(zipFile, unzipDir);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                response.close();
                // The flag is cleared before notifying so that the result reaches active-state
                // listeners.
                downloading.set(false);
                notifyListeners();
            }
        });
    }

    public final String md5Hex(String... keys) {
        // The keys are joined with no separator, so ("ab", "c") and ("a", "bc") give the same
        // hash.
        StringBuilder keyBuilder = new StringBuilder();
        for (String key : keys) {
            keyBuilder.append(key);
        }
        try {
            byte[] digestBytes = keyBuilder.toString().getBytes("utf8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(digestBytes, 0, digestBytes.length);
            byte[] md5Bytes = md.digest();
            // The result is 32 uppercase hex characters, two for each of the 16 digest bytes.
            return toHex(md5Bytes).toUpperCase();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public final String toHex(byte[] bytes) {
        // Two characters per byte, so a 16-byte digest gives 32.
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (byte aByte : bytes) {
            // high nibble first, then low nibble, as lowercase hex
            int c = (aByte >>> 4) & 0x0F;
            int i = 0;
            // The loop runs twice: i is 0 on the first check and passes, 1 on the second and
            // stops. Masking with 0x0F removes sign extension, so byte -1 gives 15 twice and "ff";
            // byte 0x3C gives "3c".
            do {
                if (0 <= c && c <= 9)
                    ret.append((char) ('0' + c));
                else
                    ret.append((char) ('a' + (c - 10)));
                c = aByte & 0x0F;
            } while (i++ < 1);
        }
        return ret.toString();
    }

}
