/*
 * Binds item_cynelin_care_statistics_info, pairing its root with a ShapeView and a TextView found
 * beneath it. Both inflate overloads lead into bind. bind looks up line_mark and then
 * tv_statistics, and throws a NullPointerException naming whichever is missing first. When both
 * are present, it casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.evrodor.doctor.R;

/**
 * Binding for item_cynelin_care_statistics_info. Its root must be a FrameLayout.
 */
public final class ItemCynelinCareStatisticsInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The generic lookup result is assigned to a ShapeView local, so the view with id line_mark must
   * be a ShapeView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeView lineMark;

  @NonNull
  public final TextView tvStatistics;

  public ItemCynelinCareStatisticsInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeView lineMark, @NonNull TextView tvStatistics) {
    this.rootView = rootView;
    this.lineMark = lineMark;
    this.tvStatistics = tvStatistics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCynelinCareStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCynelinCareStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that parent even when it is
    // not attached.
    View root = inflater.inflate(R.layout.item_cynelin_care_statistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCynelinCareStatisticsInfoBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.line_mark;
      ShapeView lineMark = ViewBindings.findChildViewById(rootView, id);
      if (lineMark == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      // This cast is where the FrameLayout requirement is enforced: any other root type throws
      // ClassCastException.
      return new ItemCynelinCareStatisticsInfoBinding((FrameLayout) rootView, lineMark,
          tvStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resolved name to the fixed prefix, giving for example the prefix followed
    // by a package:id/tv_statistics style name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
