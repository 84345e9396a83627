/*
 * Shows a dialog that asks the user to open this app's system detail settings and reports the
 * choice through PermissionCallback. Builder fills empty texts and the request code with defaults
 * before constructing the dialog. showDialog puts those texts into a ConfirmDialog, which forwards
 * each button press to onClick as positive or negative and then dismisses itself. On positive, the
 * host activity or fragment launches the settings screen for a result under requestCode. Parceling
 * keeps only the texts and the request code.
 */
package com.evrodor.common.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.dialog6.LifecycleDialog;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;

/**
 * 引导用户前往应用设置页的对话框，宿主可以是Activity或Fragment
 */
@Deprecated
public class AppSettingsDialog implements Parcelable, DialogInterface.OnClickListener {

	/**
	 * Used by build whenever no request code above zero was given.
	 */
	public static final int DEFAULT_REQUEST_CODE = 16061;

	public Context context;

	/**
	 * Must be an Activity or a Fragment; setHost rejects anything else and derives context from
	 * it.
	 */
	public Object host;
	public final String rationale;
	public final String title;
	public final String positiveText;
	public final String negativeText;
	public final int requestCode;
	public PermissionCallback callback;

	public AppSettingsDialog(@NonNull final Object activityOrFragment, @Nullable String rationale,
					  @Nullable String title, @Nullable String positiveButtonText,
					  @Nullable String negativeButtonText, int requestCode, PermissionCallback listener) {
		setHost(activityOrFragment);

		this.rationale = rationale;
		this.title = title;
		this.positiveText = positiveButtonText;
		this.negativeText = negativeButtonText;
		this.callback = listener;
		this.requestCode = requestCode;
	}

	public final void setHost(Object host) {
		this.host = host;
		if (host instanceof Activity) {
			this.context = ((Activity) host);
		} else if (host instanceof Fragment) {
			// The fragment must be attached, since getContext returns null otherwise and later
			// getString and dialog creation need a context.
			this.context = ((Fragment) host).getContext();
		} else {
			throw new IllegalStateException("Unknown object: " + host);
		}
	}

	@SuppressLint("ResourceType")
	public void showDialog() {

		ConfirmDialog dialog = new ConfirmDialog(context);

		dialog.titleView.setText(title);
		dialog.contentView.setText(rationale);
		dialog.submitButton.setText(positiveText);
		dialog.cancelButton.setText(negativeText);
		// Not cancelable, so only the two buttons close it, and each press reaches onClick below
		// through ConfirmDialog.
		dialog.setCancelable(false);
		dialog.setListener(this);
		dialog.show();
	}

	public final void startSettingsActivity(Intent intent) {
		// Activity hosts launch through context, which setHost made the same activity; fragment
		// hosts launch through the fragment so the result is delivered to it.
		if (host instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else if (host instanceof Fragment) {
			((Fragment) host).startActivityForResult(intent, requestCode);
		}
	}

	@TrackClick
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ClickTracker.trackDialogClick(dialog, which);
		// Any button other than positive, including ConfirmDialog's negative, is treated as
		// cancel.
		if (which == DialogInterface.BUTTON_POSITIVE) {

			// The package URI points the details screen at this app; onConfirm fires right after
			// the launch, not when the user comes back.
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
					.setData(Uri.fromParts("package", context.getPackageName(), null));
			startSettingsActivity(intent);

			if (this.callback != null) {
				this.callback.onConfirm();
			}

		} else {
			if (this.callback != null) {
				this.callback.onCancel();
			}
		}
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		// The four texts and the request code are written in this order, and the Parcel
		// constructor reads them back in the same order; host, context and callback are not
		// written.
		dest.writeString(this.rationale);
		dest.writeString(this.title);
		dest.writeString(this.positiveText);
		dest.writeString(this.negativeText);
		dest.writeInt(this.requestCode);
	}

	@Override
	public int describeContents() {
		return 0;
	}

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

	public AppSettingsDialog(Parcel in) {
		this.rationale = in.readString();
		this.title = in.readString();
		this.positiveText = in.readString();
		this.negativeText = in.readString();
		this.requestCode = in.readInt();
	}

	public static class Builder {

		public final Object host;
		public final Context context;
		public PermissionCallback listener;
		public String rationale;
		public String title;
		public String positiveText;
		public String negativeText;
		/**
		 * A value of -1 marks the code as unset; build replaces any value of zero or below with
		 * DEFAULT_REQUEST_CODE, so setRequestCode(0) yields 16061.
		 */
		public int requestCode = -1;

		public Builder(@NonNull Activity activity) {
			this.host = activity;
			this.context = activity;
		}

		public Builder(@NonNull Fragment fragment) {
			this.host = fragment;
			this.context = fragment.getContext();
		}

		@NonNull
		public AppSettingsDialog build() {
			// Null or empty texts fall back to string resources, except the title, which becomes
			// an empty string; build also writes these defaults back into the builder's fields.
			this.rationale = TextUtils.isEmpty(this.rationale) ? context.getString(R.string.request_msg) : this.rationale;
			this.title = TextUtils.isEmpty(this.title) ? "" : this.title;
			this.positiveText =
					TextUtils.isEmpty(this.positiveText) ? context.getString(R.string.to_grant_authorization) : this.positiveText;
			this.negativeText = TextUtils.isEmpty(this.negativeText) ? context.getString(R.string.cancel) : this.negativeText;
			this.requestCode = this.requestCode <= 0 ? DEFAULT_REQUEST_CODE : this.requestCode;

			return new AppSettingsDialog(host, rationale, title, positiveText, negativeText, requestCode, listener);
		}

		public Builder setListener(PermissionCallback listener) {
			this.listener = listener;
			return this;
		}

		@NonNull
		public Builder setNegativeTextRes(@StringRes int negativeText) {
			// The Res setters resolve their text at once through the host context.
			this.negativeText = context.getString(negativeText);
			return this;
		}

		@NonNull
		public Builder setNegativeText(@Nullable String negativeText) {
			this.negativeText = negativeText;
			return this;
		}

		@NonNull
		public Builder setPositiveTextRes(@StringRes int positiveText) {
			this.positiveText = context.getString(positiveText);
			return this;
		}

		@NonNull
		public Builder setPositiveText(@Nullable String positiveText) {
			this.positiveText = positiveText;
			return this;
		}

		@NonNull
		public Builder setRationaleRes(@StringRes int rationale) {
			this.rationale = context.getString(rationale);
			return this;
		}

		@NonNull
		public Builder setRationale(@Nullable String rationale) {
			this.rationale = rationale;
			return this;
		}

		@NonNull
		public Builder setRequestCode(int requestCode) {
			this.requestCode = requestCode;
			return this;
		}

		@NonNull
		public Builder setTitleRes(@StringRes int title) {
			this.title = context.getString(title);
			return this;
		}

		@NonNull
		public Builder setTitle(@Nullable String title) {
			this.title = title;
			return this;
		}
	}


	public static class ConfirmDialog extends LifecycleDialog implements View.OnClickListener {

		public final TextView titleView;
		public final TextView contentView;
		public final TextView cancelButton;
		public final TextView submitButton;
		public DialogInterface.OnClickListener listener;

		public ConfirmDialog(Context context) {
			super(context, R.style.AlertDialog);
			setContentView(R.layout.dialog_app_setting);

			// The title id comes from the banner library's R class, while the other ids come from
			// the app's R.
			titleView = findViewById(com.youth.banner.R.id.title);
			contentView = findViewById(R.id.content);
			cancelButton = findViewById(R.id.cancel);
			cancelButton.setOnClickListener(this);

			submitButton = findViewById(R.id.submit);
			submitButton.setOnClickListener(this);
		}

		public void setListener(DialogInterface.OnClickListener listener) {
			this.listener = listener;
		}

		@TrackClick
		@Override
		public void onClick(View v) {
			ClickTracker.trackViewOnClick(v);
			// Any view other than submit is reported as the negative button.
			if (v.getId() == R.id.submit) {
				if (listener != null) {
					listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
				}
			} else {
				if (listener != null) {
					listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
				}
			}
			// Dismisses after forwarding, so the listener runs while the dialog is still showing.
			dismissIfShowing();
		}
	}

	/**
	 * One method is called per button press: onConfirm after the settings screen is launched,
	 * onCancel for the other button.
	 */
	public interface PermissionCallback {

		void onConfirm();

		void onCancel();
	}
}
