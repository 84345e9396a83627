/*
 * Binds the fragment_scanner layout, giving typed access to a FrameLayout root that holds a
 * CameraX PreviewView, a ViewfinderView, a flash TextView and a result ImageView. inflate creates
 * the tree and calls bind, which resolves the four children in turn and fails fast on the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mlkit.vision.barcode.ViewfinderView;
import com.evrodor.doctor.R;

public final class FragmentScannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView ivFlash;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ViewfinderView viewfinderView;

    public FragmentScannerBinding(@NonNull FrameLayout rootView, @NonNull TextView ivFlash,
                                  @NonNull ImageView ivResult, @NonNull PreviewView previewView,
                                  @NonNull ViewfinderView viewfinderView) {
        this.root = rootView;
        this.ivFlash = ivFlash;
        this.ivResult = ivResult;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters to the inflated root. Attaching is done by
        // addView afterwards, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScannerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out on null, leaving id set to the first missing child. For example,
        // if iv_flash and iv_result exist but previewView does not, the exception names
        // previewView.
        missingId:
        {
            id = R.id.iv_flash;
            // findChildViewById is generic, so the result is typed by the assignment without a
            // cast. A view of another type with this id fails with ClassCastException at runtime.
            TextView ivFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.viewfinderView;
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // Only reached when all four children resolved. The root must be a FrameLayout or the
            // cast throws.
            return new FragmentScannerBinding((FrameLayout) rootView, ivFlash, ivResult, previewView,
                    viewfinderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
