package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

/**
 * Holds the two required views of fragment_creation_my_science. bind either finds both or throws.
 */
public final class FragmentCreationMyScienceBinding implements k5.b_2 {
    @j.o0_2
    public final RelativeLayout rootView;
    @j.o0_2
    public final EmptyView emptyView;
    @j.o0_2
    public final LazyListView lazyList;

    public FragmentCreationMyScienceBinding(@j.o0_2 RelativeLayout rootView,
            @j.o0_2 EmptyView emptyView, @j.o0_2 LazyListView lazyList) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.lazyList = lazyList;
    }

    @Override
    @j.o0_2
    public RelativeLayout getRoot() {
        return rootView;
    }

    @j.o0_2
    public static FragmentCreationMyScienceBinding inflate(@j.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j.o0_2
    public static FragmentCreationMyScienceBinding inflate(@j.o0_2 LayoutInflater inflater, @j.q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds the root itself if asked, so bind always sees the inflated
        // root. A null parent with attachToParent set to true throws at addView.
        View root = inflater.inflate(R.layout.fragment_creation_my_science, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.o0_2
    public static FragmentCreationMyScienceBinding bind(@j.o0_2 View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the exception names the view that failed first.
            id = R.id.empty_view;
            EmptyView emptyView = (EmptyView) k5.c_2.a(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.lazy_list;
            LazyListView lazyList = (LazyListView) k5.c_2.a(rootView, id);
            if (lazyList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new FragmentCreationMyScienceBinding((RelativeLayout) rootView, emptyView, lazyList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
