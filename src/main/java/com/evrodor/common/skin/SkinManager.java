/*
 * Keeps the current skin's parsed JSON config and its root directory, and applies config entries
 * to views. After registerListener, SkinPackManager events drive reloads: an available pack is
 * loaded through loadConfig (moved off the main thread), and a missing pack only fires the reload
 * callback. loadConfig posts reloadCallback, which SkinDataChangeObserver sets so that bound views
 * re-apply. apply takes a grayscale path when skins are enabled; otherwise it looks up the item
 * for the key and picks a skin class by view type.
 */
package com.evrodor.common.skin;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.evrodor.common.CommonApp;
import com.evrodor.common.skin.model.SkinItem;
import com.evrodor.common.util.GsonUtils;
import com.evrodor.common.widget.LottieButton;

import androidx.annotation.Nullable;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import app.util3.ThreadUtils;

import skin.widget.BackgroundSkin;
import skin.widget.GrayscaleLayerSkin;
import skin.widget.GrayscaleViewSkin;
import skin.widget.ImageSkin;
import skin.widget.LottieButtonSkin;
import skin.widget.TextColorSkin;

public class SkinManager {

    public static final SkinManager INSTANCE = new SkinManager();

    /**
     * Written only by loadConfig, and only when the file parses to a JSON object, so a missing or
     * unparsable file leaves the previous object in place.
     */
    public JsonObject config;
    public String rootDir;
    /**
     * Set by SkinDataChangeObserver's constructor; while it is null, reloads notify no one.
     */
    @Nullable
    public Runnable reloadCallback;

    public SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public SkinItem getItem(String itemKey) {
        return parseItem(itemKey, SkinItem.class);
    }

    /**
     * Returns null when no config is loaded, the key is absent, or the JSON does not match the
     * type. A parsed item receives the directory that the config came from.
     */
    public SkinItem parseItem(String itemKey, Class<? extends SkinItem> type) {
        if (config != null && config.has(itemKey)) {
            JsonElement item = config.get(itemKey);
            try {
                SkinItem skinItem = GsonUtils.fromJsonElement(item, type);
                skinItem.setRootDir(rootDir);

                return skinItem;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Not active until registerListener adds it to SkinPackManager.
     */
    public SkinPackManager.SkinListener registryListener = new SkinPackManager.SkinListener() {

        @Override
        public void onSkinMissing() {
            runReloadCallback();
        }

        @Override
        public void onSkinAvailable(String rootDir, String configFileName) {
            // On the main thread the load is handed to a background thread instead of being read inline;
            // other threads read the file directly.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ThreadUtils.runInBackground(() -> loadFrom(rootDir, configFileName));
            } else {
                loadFrom(rootDir, configFileName);
            }
        }

        private void loadFrom(String rootDir, String configFileName) {
            loadConfig(rootDir, configFileName);
        }

    };

    /**
     * Each call adds the same listener object again to SkinPackManager.
     */
    public void registerListener() {
        SkinPackManager.getInstance().addListener(registryListener);
    }

    /**
     * When skins are enabled, forceRefresh takes priority over loadOnce; with neither flag nothing
     * happens, and the item lookup is never reached. Otherwise a missing item leaves the view
     * untouched.
     */
    public void apply(SkinConfig config, View view) {
        if (SkinPackManager.getInstance().isSkinEnabled()) {
            try {
                if (config.forceRefresh) {
                    new GrayscaleLayerSkin(config).applyTo(view, null);
                } else if (config.loadOnce) {
                    new GrayscaleViewSkin(config).applyTo(view, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }
        SkinItem skinItem = getItem(config.itemKey);
        if (skinItem == null) {
            return;
        }
        try {
            // LottieButton is tested first, so it gets LottieButtonSkin even if it is also a
            // TextView or ImageView subtype. Views that match no branch get BackgroundSkin.
            if (view instanceof LottieButton) {
                LottieButtonSkin lottieButtonSkin = new LottieButtonSkin(config);
                lottieButtonSkin.applyTo((LottieButton) view, skinItem);
            } else if (view instanceof TextView) {
                TextColorSkin skin = new TextColorSkin(config);
                skin.applyTo((TextView) view, skinItem);
            } else if (view instanceof ImageView) {
                ImageSkin skin = new ImageSkin(config);
                skin.applyTo((ImageView) view, skinItem);
            } else {
                BackgroundSkin skin = new BackgroundSkin(config);
                skin.applyTo(view, skinItem);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * rootDir is updated before the file is checked, so it can point at a directory whose config
     * was never read.
     */
    public void loadConfig(String rootDir, String configFileName) {
        this.rootDir = rootDir;
        File configFile = new File(rootDir, configFileName);
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        if (configFile.exists()) {
            try {
                fileInputStream = new FileInputStream(configFile);
                bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                Gson gson = new Gson();
                try {
                    JsonElement elements = gson.fromJson(bufferedReader, JsonElement.class);
                    if (elements != null && elements.isJsonObject()) {
                        this.config = elements.getAsJsonObject();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                fileInputStream.close();
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs even when the file was missing or invalid, so observers re-apply with whatever
        // config is current.
        runReloadCallback();
    }

    /**
     * The callback goes through CommonApp.getInstance2().post instead of running on the caller's
     * thread, which after onSkinAvailable may be a background thread.
     */
    public final void runReloadCallback() {
        if (reloadCallback != null) {
            CommonApp.getInstance2().post(reloadCallback);
        }
    }

    public void setReloadCallback(@Nullable Runnable reloadCallback) {
        this.reloadCallback = reloadCallback;
    }
}
