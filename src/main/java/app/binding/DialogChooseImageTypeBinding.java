/*
 * Gives typed access to the three text views of an image-source choice dialog: cancel, choose from
 * album, and take a picture. inflate builds the tree from the dialog layout and passes it to bind,
 * which must find all three children before it constructs the binding. The fields are final and
 * are set only once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class DialogChooseImageTypeBinding implements ViewBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChooseFromPhotoAlbum;

    @NonNull
    public final TextView tvTakeAPicture;

    @NonNull
    public final LinearLayout rootView;

    public DialogChooseImageTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvChooseFromPhotoAlbum,
            @NonNull TextView tvTakeAPicture) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvChooseFromPhotoAlbum = tvChooseFromPhotoAlbum;
        this.tvTakeAPicture = tvTakeAPicture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseImageTypeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run cancel, album, camera; if several are missing, only the first in this order
        // is reported, because the break leaves id at that value.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_choose_from_photo_album;
            TextView tvChooseFromPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseFromPhotoAlbum == null) {
                break missingId;
            }

            id = R.id.tv_take_a_picture;
            TextView tvTakeAPicture = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeAPicture == null) {
                break missingId;
            }

            return new DialogChooseImageTypeBinding((LinearLayout) rootView, tvCancel,
                    tvChooseFromPhotoAlbum, tvTakeAPicture);
        }
        // getResourceName turns the numeric id back into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChooseImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root gets no parent layout params and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseImageTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choose_image_type, parent, false);
        // parent is nullable in the signature but must be non-null whenever attachToParent is
        // true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
