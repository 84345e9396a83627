/*
 * Shows a non-cancelable two-button prompt that asks the user to grant a permission in the system
 * app-details settings. Callers set it up through Builder, which fills in default texts and the
 * request code, then call show(); PromptDialog turns button taps into DialogInterface button codes
 * and hands them back to onClick. The positive button starts the settings screen for a result
 * through the host Activity or Fragment and then calls PermissionListener.onConfirm; the negative
 * button calls onCancel. Only the four texts and the request code go through Parcelable.
 */
package com.evrodor.location.inner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.location.ResourceIds;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.dialog6.LifecycleDialog;

public class AppSettingsDialog implements Parcelable, DialogInterface.OnClickListener {
    /**
     * Must be an Activity or a Fragment, which setHost enforces. It decides whose
     * startActivityForResult is used, so the settings result comes back to that host's
     * onActivityResult.
     */
    public Object host;
    /**
     * The Activity itself or the Fragment's context; show() and the positive click both depend on
     * it.
     */
    public Context context;
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    /**
     * Passed to startActivityForResult, so the host can recognise the settings result by this
     * value.
     */
    public final int requestCode;
    public PermissionListener listener;

    // 跳转到应用信息页面请求设置的 code
    public static final int DEFAULT_REQUEST_CODE = 16061;

    /**
     * Applies no defaults; only Builder.build does that. setHost runs first and throws for a host
     * that is neither an Activity nor a Fragment.
     */
    public AppSettingsDialog(@NonNull Object host, @Nullable String title, @Nullable String message,
                             @Nullable String positiveText, @Nullable String negativeText, int requestCode,
                             PermissionListener listener) {
        setHost(host);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    /**
     * For example, passing a View or null throws IllegalStateException, and context keeps its
     * previous value.
     */
    public final void setHost(Object host) {
        this.host = host;
        if (host instanceof Activity) {
            this.context = (Activity) host;
        } else if (host instanceof Fragment) {
            this.context = ((Fragment) host).getContext();
        } else {
            throw new IllegalStateException("Unknown object: " + host);
        }
    }

    @SuppressLint("ResourceType")
    public void show() {
        PromptDialog promptDialog = new PromptDialog(context);
        promptDialog.messageView.setText(message);
        promptDialog.titleView.setText(title);
        promptDialog.positiveButton.setText(positiveText);
        promptDialog.negativeButton.setText(negativeText);
        // Back and outside taps cannot close the dialog, so it ends only through a button, and one
        // listener callback always follows.
        promptDialog.setCancelable(false);
        // Routes PromptDialog's button taps to onClick(DialogInterface, int) below.
        promptDialog.setClickListener(this);
        promptDialog.show();
    }


    /**
     * host and context are fixed when the Builder is created; setters store raw values, and
     * build() replaces missing ones with defaults.
     */
    public static class Builder {
        public final Object host;
        public final Context context;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public PermissionListener listener;
        /**
         * -1 marks "not set"; build() turns any value of 0 or below into DEFAULT_REQUEST_CODE.
         */
        public int requestCode = -1;


        public Builder(@NonNull Activity activity) {
            host = activity;
            context = activity;
        }

        public Builder(@NonNull Fragment fragment) {
            host = fragment;
            context = fragment.getContext();
        }

        @NonNull
        public AppSettingsDialog build() {
            // Null and "" both count as missing, so setTitle("") still produces the default title.
            title = TextUtils.isEmpty(title) ? "请在系统设置中开启权限" : title;
            // The message defaults to an empty string, so a built dialog never has a null message.
            message = TextUtils.isEmpty(message) ? "" : message;
            positiveText = TextUtils.isEmpty(positiveText) ? "去授权" : positiveText;
            negativeText = TextUtils.isEmpty(negativeText) ? "取消" : negativeText;
            // For example, setRequestCode(0) gives 16061, while setRequestCode(5) keeps 5.
            requestCode = requestCode <= 0 ? DEFAULT_REQUEST_CODE : requestCode;
            return new AppSettingsDialog(host, title, message, positiveText, negativeText, requestCode, listener);
        }

        @NonNull
        public Builder setTitleRes(@StringRes int titleRes) {
            // Resource setters resolve the string immediately through context, so a Fragment-based
            // Builder needs an attached fragment at the time of the call.
            title = context.getString(titleRes);
            return this;
        }

        @NonNull
        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        @NonNull
        public Builder setMessageRes(@StringRes int message) {
            this.message = context.getString(message);
            return this;
        }

        @NonNull
        public Builder setMessage(@Nullable String message) {
            this.message = message;
            return this;
        }

        @NonNull
        public Builder setPositiveTextRes(@StringRes int positiveTextRes) {
            this.positiveText = context.getString(positiveTextRes);
            return this;
        }

        @NonNull
        public Builder setPositiveText(@Nullable String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @NonNull
        public Builder setNegativeTextRes(@StringRes int negativeTextRes) {
            this.negativeText = context.getString(negativeTextRes);
            return this;
        }

        @NonNull
        public Builder setNegativeText(@Nullable String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @NonNull
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * Any host that is neither an Activity nor a Fragment starts nothing.
     */
    public final void startSettings(Intent intent) {
        if (host instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final Creator<AppSettingsDialog> CREATOR = new Creator<AppSettingsDialog>() {

        @Override
        public AppSettingsDialog createFromParcel(Parcel source) {
            return new AppSettingsDialog(source);
        }

        @Override
        public AppSettingsDialog[] newArray(int size) {
            return new AppSettingsDialog[size];
        }

    };

    /**
     * onConfirm runs after the settings screen has been started; onCancel runs on any other
     * button.
     */
    public interface PermissionListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    @TrackClick
    public void onClick(DialogInterface dialog, int which) {
        // The tap is tracked before it is handled, on both branches.
        ClickTracker.trackDialogClick(dialog, which);
        // Only BUTTON_POSITIVE opens settings; every other value, including BUTTON_NEGATIVE, is
        // treated as a cancel.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // 跳转到 app 详情界面，用户手动开启权限
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.getPackageName(), null));
            // The "package" URI built above, package:<this app's package name>, targets this app's
            // own details page.
            startSettings(intent);
            // This fires as soon as the screen is launched, so it does not tell whether the
            // permission was actually granted.
            if (listener != null) listener.onConfirm();
        } else {
            // 用户主动cancel
            if (listener != null) listener.onCancel();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters: title, message, positiveText, negativeText, then requestCode, exactly as the
     * Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.positiveText);
        dest.writeString(this.negativeText);
        dest.writeInt(this.requestCode);
    }

    /**
     * host, context and listener are not in the parcel and stay null here; setHost can attach a
     * host afterwards.
     */
    public AppSettingsDialog(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.positiveText = in.readString();
        this.negativeText = in.readString();
        this.requestCode = in.readInt();
    }

    /**
     * Inflates the prompt layout and looks up its four TextViews. Both buttons report to
     * onClick(View), which forwards a DialogInterface button code to clickListener and then closes
     * the dialog.
     */
    public static class PromptDialog extends LifecycleDialog implements View.OnClickListener {

        public DialogInterface.OnClickListener clickListener;

        public final TextView messageView;
        public final TextView titleView;
        public final TextView negativeButton;
        public final TextView positiveButton;

        public PromptDialog(Context context) {
            super(context, ResourceIds.StringRes.stringFirst);
            // Must run before the findViewById calls; otherwise the lookups find no views.
            setContentView(ResourceIds.LayoutRes.layoutMain);
            messageView = findViewById(ResourceIds.DrawableRes.fifthDrawable);
            titleView = findViewById(ResourceIds.DrawableRes.secondDrawable);
            negativeButton = findViewById(ResourceIds.DrawableRes.firstDrawable);
            // Both buttons use this dialog as their listener, so every tap goes through
            // onClick(View).
            negativeButton.setOnClickListener(this);
            positiveButton = findViewById(ResourceIds.DrawableRes.fourthDrawable);
            positiveButton.setOnClickListener(this);
        }

        public void setClickListener(DialogInterface.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        @TrackClick
        public void onClick(View v) {
            ClickTracker.trackViewOnClick(v);
            // Only the view with id fourthDrawable, the positive button, maps to BUTTON_POSITIVE;
            // any other view maps to BUTTON_NEGATIVE.
            if (v.getId() == ResourceIds.DrawableRes.fourthDrawable) {
                if (clickListener != null) {
                    clickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
            } else {
                if (clickListener != null) {
                    clickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
            // Runs after the callback on both branches, so the dialog closes whichever button was
            // tapped, even with no clickListener set.
            dismissIfShowing();
        }
    }
}
