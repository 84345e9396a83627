/*
 * Resolves the activity or fragment that owns a context or view, and fills a JSON object with a
 * clicked view's id name, class, text and position path. fillElementInfo calls idName and
 * elementPath to build those values. The lookup methods work on their own and return null when
 * nothing is found.
 */
package app.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

/**
 * Finds the page (activity, fragment) of a context or view and describes a clicked view for
 * analytics: "$element_id" (id name), "$element_type" (class), "$element_content" (text) and
 * "$element_path" ("Class[index]/..." from the content root down to the view).
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * Walks down the wrapper chain one base context at a time until an Activity turns up. Activity
     * is itself a ContextWrapper, so the check sits inside the loop. A null context, or a chain
     * that ends in a base which is not a ContextWrapper, yields null.
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Nullable
    public static Activity getActivity(@Nullable View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    /**
     * Gives the same result as getActivity(View); findFragment likewise equals getFragment, so
     * each find and get pair can be used interchangeably.
     */
    @Nullable
    public static Activity findActivity(@Nullable View view) {
        return getActivity(view);
    }

    @Nullable
    public static Fragment getFragment(@Nullable View view) {
        if (view == null) {
            return null;
        }
        try {
            return FragmentManager.findFragment(view);
        } catch (IllegalStateException e) {
            // the view belongs to no fragment
            return null;
        }
    }

    @Nullable
    public static Fragment findFragment(@Nullable View view) {
        return getFragment(view);
    }

    /**
     * Hands the view's fragment, or null, to the consumer.
     */
    public static void withFragment(@NonNull View view, @NonNull Consumer<Fragment> consumer) {
        consumer.accept(getFragment(view));
    }

    /**
     * Keys are only added, so entries already in properties stay unless a key here overwrites
     * them. A JSONException stops the filling part way and leaves the keys written so far in
     * place.
     */
    public static void fillElementInfo(@NonNull View view, @NonNull JSONObject properties) {
        try {
            String id = idName(view);
            if (id != null) {
                properties.put("$element_id", id);
            }
            properties.put("$element_type", view.getClass().getName());
            // A TextView, EditText included, contributes only non-empty text, and its content
            // description is not read even when the text is empty. Any other view falls back to
            // its content description.
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) {
                    properties.put("$element_content", text.toString());
                }
            } else if (view.getContentDescription() != null) {
                properties.put("$element_content", view.getContentDescription().toString());
            }
            properties.put("$element_path", elementPath(view));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the path upward from the view and prepends each part, stopping below the content view
     * or at the root. Example: a Button that is child 1 of a LinearLayout, which is child 0 of the
     * content view, first gives "Button[1]" and then "LinearLayout[0]/Button[1]". The content view
     * itself gives an empty string.
     */
    @NonNull
    private static String elementPath(@NonNull View view) {
        StringBuilder path = new StringBuilder();
        View current = view;
        while (current != null && current.getId() != android.R.id.content) {
            ViewParent parent = current.getParent();
            int index = parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(current) : 0;
            String part = current.getClass().getSimpleName() + "[" + index + "]";
            path.insert(0, path.length() == 0 ? part : part + "/");
            current = parent instanceof View ? (View) parent : null;
        }
        return path.toString();
    }

    /**
     * Returns null for views without an id and for ids that are not resource entries, such as
     * those from View.generateViewId, where getResourceEntryName throws. In both cases no
     * $element_id is written.
     */
    @Nullable
    private static String idName(@NonNull View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }
}
