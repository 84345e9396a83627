/*
 * Page records parsed from tracking JSON and reused through object pools. fromJson reads the
 * screen name and the activity name derived from it through ScreenHelper. It returns a plain
 * Screen, or for fragment screens a ScreenFragment that also carries the fragment and its parent
 * fragment. Each type takes instances from its own pool and is returned with recycle, which clears
 * the fields before release. Equality uses only activity and index, plus fragment and fragment
 * index for fragments, so screen name and title never decide identity.
 */
package app.screen;

import android.text.TextUtils;

import app.analytics.ObjectPool;
import gk.ScreenHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 页面信息（用于跟踪页面）
 */
public class Screen {

    /**
     * fromJson draws plain screens from this pool and recycle returns them, so a recycled Screen
     * can come back from a later fromJson with new values.
     */
    public static final ObjectPool<Screen> POOL = new ObjectPool<>(5);
    // 页面名称
    @NonNull
    public String screenName = "";
    // 页面标题
    @Nullable
    public String title;
    // activity Class
    @NonNull
    public String activity = "";
    // activity索引
    public int index;

    @Nullable
    public static String titleFromJson(JSONObject object) {
        return parseTitle(object);
    }

    @NonNull
    public static String toActivityName(@NonNull String activity, int index) {
        return ScreenHelper.toName(activity, index);
    }

    /**
     * optString gives "" for a missing key, so a missing, empty or "null" $title all become null.
     */
    @Nullable
    public static String parseTitle(JSONObject object) {
        String $title = object.optString("$title");
        if (PathCreator.isEmptyPart($title)) {
            $title = null;
        }
        return $title;
    }

    /**
     * Returns null when no screen name is found or no activity name can be derived from it; the
     * fragment check runs only after both succeed.
     */
    @Nullable
    public static Screen fromJson(JSONObject object) {
        String screenName = ScreenHelper.getScreenName(object);
        if (TextUtils.isEmpty(screenName)) {
            return null;
        }
        String activityName = ScreenHelper.getActivityName(screenName);
        if (TextUtils.isEmpty(activityName)) {
            return null;
        }
        if (ScreenHelper.isFragmentScreen(object)) {
            Objects.requireNonNull(activityName);
            return ScreenFragment.obtainFromJson(screenName, activityName, object);
        } else {
            // When the pool has nothing to hand out, a new instance is built. Every field is then
            // overwritten, so no values from a pooled object remain.
            Screen screen = POOL.acquire();
            if (screen == null) {
                screen = new Screen();
            }
            screen.screenName = screenName;
            screen.title = parseTitle(object);
            Objects.requireNonNull(activityName);
            screen.activity = activityName;
            screen.index = ScreenHelper.getIndex(object);
            return screen;
        }
    }

    public int getIndex() {
        return index;
    }

    @NonNull
    public String getActivity() {
        return activity;
    }

    /**
     * Combines activity and index through ScreenHelper.toName; ScreenStack keys its records by
     * this string.
     */
    @NonNull
    public String getActivityPath() {
        return toActivityName(activity, index);
    }

    @NonNull
    public String getScreenName() {
        return screenName;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Resets the fields to their defaults before release. The object must not be used afterwards,
     * because the pool can hand it out again.
     */
    public void recycle() {
        this.screenName = "";
        this.title = null;
        this.activity = "";
        this.index = 0;
        POOL.release(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rules out equality between a plain Screen and a ScreenFragment.
        if (o == null || getClass() != o.getClass()) return false;
        Screen screen = (Screen) o;
        return Objects.equals(activity, screen.activity) &&
                index == screen.index;
    }

    @Override
    public int hashCode() {
        return Objects.hash(activity, index);
    }

    @NonNull
    @Override
    public String toString() {
        return "Screen{" +
                "\n\t\tmScreenName='" + screenName + '\'' +
                ", \n\t\t\tmTitle='" + title + '\'' +
                ", \n\t\t\tmActivity='" + getActivityPath() + '\'' +
                "\n\t" +
                '}';
    }

    /**
     * 记录界面和fragment的信息
     */
    public static final class ScreenFragment extends Screen {

        /**
         * A separate pool, so pooled fragments are never handed out as plain screens.
         */
        public static final ObjectPool<ScreenFragment> FRAGMENT_POOL = new ObjectPool<>(50);

        // 当前的Fragment
        @NonNull
        public String fragment;
        // 当前fragment索引
        public int fragmentIndex;
        // 父Fragment
        @Nullable
        public String parentFragment;
        // 父Fragment索引
        public int parentIndex;
        // 当前fragment是否为根页面
        public boolean rootFragment;

        public static ScreenFragment obtainFromJson(String screenName, String activityName, JSONObject object) {
            return create(screenName, activityName, object);
        }

        @NonNull
        public static String toFragmentName(@NonNull String fragment, int index) {
            return ScreenHelper.toName(fragment, index);
        }

        /**
         * Fills every field on a pooled or new instance. requireNonNull throws
         * NullPointerException when ScreenHelper finds no fragment name in screenName. A missing
         * or empty parent fragment marks the fragment as root.
         */
        public static ScreenFragment create(
                @NonNull String screenName,
                @NonNull String activityName,
                JSONObject object) {
            ScreenFragment screen = FRAGMENT_POOL.acquire();
            if (screen == null) {
                screen = new ScreenFragment();
            }
            screen.screenName = screenName;
            screen.title = Screen.titleFromJson(object);
            screen.activity = activityName;
            screen.index = ScreenHelper.getIndex(object);

            // 根据screenName获取fragment
            String fragment = ScreenHelper.getFragmentName(screenName);
            Objects.requireNonNull(fragment);

            screen.fragment = fragment;
            screen.fragmentIndex = ScreenHelper.getFragmentIndex(object);

            screen.parentFragment = ScreenHelper.getParentFragment(object);
            screen.parentIndex = ScreenHelper.getParentIndex(object);
            screen.rootFragment = TextUtils.isEmpty(screen.parentFragment);
            return screen;

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) {
                return false;
            }
            Class<?> myCls = this.getClass();
            Class<?> otherCls = o.getClass();
            // Both objects must be exactly ScreenFragment. Title, screen name and parent are
            // ignored in the comparison.
            if (ScreenFragment.class != myCls || myCls != otherCls) {
                return false;
            }
            ScreenFragment that = (ScreenFragment) o;
            return Objects.equals(activity, that.activity) &&
                    index == that.index &&
                    Objects.equals(fragment, that.fragment) &&
                    fragmentIndex == that.fragmentIndex;
        }

        @Override
        public int hashCode() {
            return Objects.hash(activity, index, fragment, fragmentIndex);
        }

        @Override
        public void recycle() {
            // Clears the fragment fields as well and releases to FRAGMENT_POOL instead of POOL.
            this.screenName = "";
            this.title = null;
            this.activity = "";
            this.index = 0;
            this.fragment = "";
            this.fragmentIndex = 0;
            this.parentFragment = null;
            this.parentIndex = 0;
            this.rootFragment = false;
            FRAGMENT_POOL.release(this);
        }

        public int getFragmentIndex() {
            return fragmentIndex;
        }

        @NonNull
        public String getFragment() {
            return fragment;
        }

        @NonNull
        public String getFragmentPath() {
            return toFragmentName(fragment, fragmentIndex);
        }

        public int getParentIndex() {
            return parentIndex;
        }

        @Nullable
        public String getParentFragment() {
            return parentFragment;
        }

        @Nullable
        public String getParentFragmentPath() {
            // Null for a root fragment; otherwise the parent name and index are combined the same
            // way as in getFragmentPath.
            if (isRootFragment()) {
                return null;
            }
            return toFragmentName(parentFragment, parentIndex);
        }

        public boolean isRootFragment() {
            return rootFragment;
        }

        @NonNull
        @Override
        public String toString() {
            return "Screen.Fragment{" +
                    "\n\t\tmScreenName='" + screenName + '\'' +
                    ", \n\t\t\tmTitle='" + title + '\'' +
                    ", \n\t\t\tmActivity='" + getActivityPath() + '\'' +
                    ", \n\t\t\tmFragment='" + getFragmentPath() + '\'' +
                    ", \n\t\t\tisRootFragment=" + rootFragment +
                    ", \n\t\t\tmParentFragment='" + getParentFragmentPath() + '\'' +
                    "\n\t" +
                    '}';
        }
    }
}
