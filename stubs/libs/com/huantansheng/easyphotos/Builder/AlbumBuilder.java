// Stand-in for EasyPhotos (com.huantansheng.easyphotos): picks photos or videos through the system
// picker (ACTION_GET_CONTENT) from a headless fragment and hands them back as Photo entries.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {

    private static final String TAG = "com.huantansheng.easyphotos.AlbumBuilder";
    private static final int REQUEST_CODE = 0x3E7;

    private final FragmentActivity activity;
    final boolean isShowCamera;
    final boolean useWidth;
    final ImageEngine imageEngine;
    String fileProviderAuthority;
    int count = 1;
    String filter = "image";

    /**
     * isShowCamera, useWidth and imageEngine are only stored. This stub shows no album screen,
     * camera entry or thumbnails, whereas EasyPhotos opens its own album activity that uses them.
     */
    public AlbumBuilder(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        this.activity = activity;
        this.isShowCamera = isShowCamera;
        this.useWidth = useWidth;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** "video", "image" or "gif": the kind of media offered. */
    public AlbumBuilder filter(String type) {
        filter = type;
        return this;
    }

    /**
     * The system content picker runs here instead of EasyPhotos' own album, and
     * fileProviderAuthority is never read.
     */
    public void start(SelectCallback callback) {
        PickerFragment fragment = new PickerFragment();
        fragment.builder = this;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    /** Headless fragment that runs the system picker and turns its answer into Photo entries. */
    public static class PickerFragment extends Fragment {
        AlbumBuilder builder;
        SelectCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                remove();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("video".equals(builder.filter) ? "video/*" : "gif".equals(builder.filter) ? "image/gif" : "image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, builder.count > 1);
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    // The system picker does not cap the selection, so any picks past count are
                    // dropped without notice, while EasyPhotos stops the user at count.
                    for (int i = 0; i < clip.getItemCount() && uris.size() < builder.count; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    Photo photo = toPhoto(uri);
                    if (photo != null) {
                        photos.add(photo);
                    }
                }
            }
            SelectCallback cb = callback;
            remove();
            if (cb == null) {
                return;
            }
            if (photos.isEmpty()) {
                cb.onCancel();
            } else {
                // isOriginal is always false, because this stub offers no original-image toggle.
                cb.onResult(photos, false);
            }
        }

        private Photo toPhoto(Uri uri) {
            File file;
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                file = new File(uri.getPath());
            } else {
                // Picked content is copied into the cache directory, and path points at that copy
                // rather than at the media file itself as in EasyPhotos.
                file = new File(requireContext().getCacheDir(), "easyphotos_" + System.currentTimeMillis()
                        + "_" + uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_"));
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        return null;
                    }
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    return null;
                }
            }
            Photo photo = new Photo();
            photo.uri = uri;
            photo.name = file.getName();
            photo.path = file.getAbsolutePath();
            photo.type = requireContext().getContentResolver().getType(uri);
            photo.size = file.length();
            if ("video".equals(builder.filter)) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(photo.path);
                    String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    photo.duration = d == null ? 0 : Long.parseLong(d);
                } catch (RuntimeException e) {
                    photo.duration = 0;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                        // nothing held
                    }
                }
            }
            return photo;
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
