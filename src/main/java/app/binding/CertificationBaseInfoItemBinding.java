package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.common.edittext.ClearEditText;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for one certification info row. All five children are required, including both valueEt
 * and valueTv.
 */
public final class CertificationBaseInfoItemBinding implements b_2 {
    @o0_2
    public final RelativeLayout root;

    @o0_2
    public final TextView nameTv;

    @o0_2
    public final TextView remarkTv;

    @o0_2
    public final ImageView tipsIv;

    @o0_2
    public final ClearEditText valueEt;

    @o0_2
    public final TextView valueTv;

    public CertificationBaseInfoItemBinding(@o0_2 RelativeLayout root, @o0_2 TextView nameTv,
            @o0_2 TextView remarkTv, @o0_2 ImageView tipsIv, @o0_2 ClearEditText valueEt,
            @o0_2 TextView valueTv) {
        this.root = root;
        this.nameTv = nameTv;
        this.remarkTv = remarkTv;
        this.tipsIv = tipsIv;
        this.valueEt = valueEt;
        this.valueTv = valueTv;
    }

    @Override
    @o0_2
    public RelativeLayout getRoot() {
        return root;
    }

    @o0_2
    public static CertificationBaseInfoItemBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static CertificationBaseInfoItemBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only when asked. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.certification_base_info_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static CertificationBaseInfoItemBinding bind(@o0_2 View rootView) {
        // Lookup order is name_tv, remark_tv, tips_iv, value_et, value_tv. Only the first missing
        // ID is reported, so fixing it can expose the next one on a later run.
        int id;
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = c_2.a(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.remark_tv;
            TextView remarkTv = c_2.a(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.tips_iv;
            ImageView tipsIv = c_2.a(rootView, id);
            if (tipsIv == null) {
                break missingId;
            }

            id = R.id.value_et;
            ClearEditText valueEt = c_2.a(rootView, id);
            if (valueEt == null) {
                break missingId;
            }

            id = R.id.value_tv;
            TextView valueTv = c_2.a(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws, even after every child was
            // found.
            return new CertificationBaseInfoItemBinding((RelativeLayout) rootView, nameTv, remarkTv,
                    tipsIv, valueEt, valueTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
