/*
 * Inflates the edit bar layout into itself and routes its two buttons to a single
 * OnKeyEditClickListener. The other methods read, set, clear, focus and hide the text field.
 */
package com.evrodor.common.keyborad;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.binding.KeyBoradEditViewBinding;

/**
 * The edit bar at the bottom of KeyboardLayout: the text field, the send button (hands the text to
 * onTextInput, then clears the field) and the tool button (opens the board through onEditClick).
 */
public class KeyBoardEditView extends FrameLayout {

    public interface OnKeyEditClickListener {
        void onEditClick();

        void onTextInput(CharSequence text);
    }

    public final KeyBoradEditViewBinding binding;
    /**
     * This field is public and is also set through setOnKeyEditClick. With it null, the tool
     * button does nothing and the send button only clears the field.
     */
    public OnKeyEditClickListener listener;

    public KeyBoardEditView(Context context) {
        super(context);
        // Passing true as the last argument adds the inflated layout as a child of this view.
        binding = KeyBoradEditViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.sendBtn.setOnClickListener(v -> onSendClick());
        binding.toolBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditClick();
            }
        });
    }

    private void onSendClick() {
        CharSequence text = getText();
        // The listener receives the text even when it is empty or blank.
        if (listener != null) {
            listener.onTextInput(text);
        }
        // The field is cleared only when the text has a non-whitespace character. Sending two
        // spaces hands them to the listener but leaves them in the field.
        if (!TextUtils.isEmpty(text) && text.toString().trim().length() > 0) {
            clearInput();
        }
    }

    public void setOnKeyEditClick(OnKeyEditClickListener listener) {
        this.listener = listener;
    }

    public CharSequence getText() {
        return binding.editText.getText();
    }

    public void setText(CharSequence text) {
        binding.editText.setText(text);
        // Moves the cursor after the last character; a null text skips this step.
        if (text != null) {
            binding.editText.setSelection(text.length());
        }
    }

    public void clearInput() {
        binding.editText.setText(null);
    }

    public void requestInputFocus() {
        binding.editText.requestFocus();
    }

    public EditText getEditText() {
        return binding.editText;
    }

    public void setHint(CharSequence hint) {
        binding.editText.setHint(hint);
    }

    public void setKeyboardEditViewVisibility(boolean visible) {
        // GONE frees the bar's space in its parent, which INVISIBLE would keep.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
