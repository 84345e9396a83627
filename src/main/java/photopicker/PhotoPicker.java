package photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Base of the photo pickers: knows its owner (an activity, a fragment or a view inside an
 * activity), starts a pick through pickOfType/pickWithCount and turns the album's result into a
 * list of PhotoItem for the owner.
 */
public abstract class PhotoPicker {

    /** Request code of a pick by type (see PhotoPickDelegate). */
    public static final int REQUEST_PICK_TYPE = 10002;
    /** Request code used when the caller names none. */
    public static final int REQUEST_PICK_COUNT = 10001;

    public final PhotoPickCallback owner;
    public Context context;
    public Activity activity;
    public int requestCode = REQUEST_PICK_COUNT;

    public PhotoPicker(PhotoPickCallback owner) {
        this.owner = owner;
        if (owner instanceof Activity) {
            context = (Activity) owner;
        } else if (owner instanceof Fragment) {
            context = ((Fragment) owner).getActivity();
        } else if (owner instanceof View) {
            context = ((View) owner).getContext();
        }
        activity = findActivity(context);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Starts the album for its result: from a fragment owner, which then gets the result itself (its host activity
     * hands none on), else from the activity.
     */
    public void startForResult(Intent intent, int requestCode) {
        if (owner instanceof Fragment) {
            ((Fragment) owner).startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Opens the album for one photo of the given type. */
    public abstract void pickOfType(int type);

    /** Opens the album for up to count photos; the result comes back under this.requestCode. */
    public abstract void pickWithCount(int count, int requestCode);

    public void startPick(int type) {
        pickOfType(type);
    }

    public void pickPhotos(int count, int requestCode) {
        this.requestCode = requestCode;
        pickWithCount(count, requestCode);
    }

    public void pickFromAlbum(int count) {
        pickPhotos(count, REQUEST_PICK_COUNT);
    }

    /** A grid asking for count more photos. */
    public void notifyCountChanged(int count) {
        pickFromAlbum(count);
    }

    /** A web page asking for up to mode photos. */
    public void onPhotoPickMode(int mode) {
        pickFromAlbum(mode);
    }

    /** Progress of a multi-photo pick; the album reports none, so nothing is shown. */
    public void onPhotoPickProgress(int progress, int total) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The album returns either "photo_list" (a multi-pick) or "photo" (the path of one cropped
     * photo). Other request codes and cancelled picks are ignored.
     */
    @SuppressWarnings("unchecked")
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode && requestCode != REQUEST_PICK_TYPE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || owner == null) {
            return;
        }
        ArrayList<PhotoItem> photos = (ArrayList<PhotoItem>) data.getSerializableExtra("photo_list");
        if (photos == null) {
            String path = data.getStringExtra("photo");
            if (path == null) {
                return;
            }
            PhotoItem item = new PhotoItem();
            item.path = path;
            photos = new ArrayList<>();
            photos.add(item);
        }
        owner.onPhotosPicked(requestCode, photos);
    }

    public interface PhotoPickCallback {
        void onPhotosPicked(int requestCode, ArrayList<PhotoItem> photos);
    }
}
