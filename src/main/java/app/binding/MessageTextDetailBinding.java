/*
 * Binds the activity_message_text_detail layout, whose RelativeLayout root holds one
 * MessageTextView. inflate builds the tree and delegates to bind. bind finds msg_text among the
 * root's descendants and throws a NullPointerException naming it when it is absent, so a returned
 * binding always has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;

public final class MessageTextDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MessageTextView msgText;

  public MessageTextDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MessageTextView msgText) {
    this.rootView = rootView;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn layout_ attributes on the root element into layout
    // params, so the root is not attached and carries none of them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_text_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTextDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.msg_text;
      MessageTextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // The root is cast only after msg_text is found. A root that is not a RelativeLayout fails
      // with ClassCastException rather than with the missing-id message.
      return new MessageTextDetailBinding((RelativeLayout) rootView, msgText);
    }
    // getResourceName gives the full package:type/entry form, ending in id/msg_text here, so the
    // message names the absent child exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
