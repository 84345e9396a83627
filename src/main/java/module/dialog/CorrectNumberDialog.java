/*
 * Shows an alert dialog whose content is an inflated layout with one input field prefilled with a
 * number; every edit of that text is forwarded to an optional listener. The Builder collects the
 * listener and the initial number, and applyBuilder copies them into the dialog's fields. initView
 * reads those fields, so applyBuilder must run first for the prefill and listener to hold the
 * builder's values.
 */
package module.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.doctor.R;

public class CorrectNumberDialog extends SimpleAlertDialog {

    public TextChangeListener textChangeListener;
    public int correctNumber;

    public CorrectNumberDialog(Context context, Builder builder) {
        super(context, builder);
    }

    @Override
    public void applyBuilder(SimpleAlertDialog.Builder builder) {
        super.applyBuilder(builder);
        // The cast requires the builder to be this class's Builder; any other builder type throws
        // ClassCastException.
        Builder b = (Builder) builder;
        textChangeListener = b.textChangeListener;
        correctNumber = b.correctNumber;
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.dialog_set_correct_question_number, null);
        TextView inputTextView = (EditText) view.findViewById(R.id.input_text);
        // Concatenating with an empty string passes text, because setText with a plain int would
        // be read as a string resource id. An unset number shows 0.
        inputTextView.setText("" + correctNumber);

        inputTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text is passed on unparsed, so empty or non-numeric input reaches the
                // listener unchanged.
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setContent(view);
    }

    public static class Builder extends SimpleAlertDialog.Builder<CorrectNumberDialog> {

        public TextChangeListener textChangeListener;
        public int correctNumber;

        public Builder(Context ctx) {
            super(ctx);
        }

        @Override
        public CorrectNumberDialog build() {
            return new CorrectNumberDialog(context, this);
        }

        public Builder setCorrectNumber(int correctNumber) {
            this.correctNumber = correctNumber;
            return this;
        }

        public Builder setTextChangeListener(TextChangeListener listener) {
            this.textChangeListener = listener;
            return this;
        }
    }

    public interface TextChangeListener {
        void onTextChanged(CharSequence s);
    }
}
