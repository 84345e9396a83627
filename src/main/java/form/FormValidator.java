/*
 * Collects fields, rules, an optional focus listener and a submit button through chained setters.
 * build then attaches one shared text watcher, and the focus listener if one is set, to every
 * field and validates once. Fields and rules sit in two parallel lists filled together by addRule,
 * so index i pairs a field with its rule. Each validate call stops at the first invalid field and,
 * when a button is set, enables it only if all rules passed.
 */
package form;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a form's submit button enabled only while no field breaks its rule. Each rule answers
 * true when its field is invalid, and all rules run again whenever a field's text changes.
 */
public class FormValidator {

    public interface Rule {
        boolean isInvalid(TextView view);
    }

    public final Activity activity;
    public final List<TextView> fields = new ArrayList<>();
    public final List<Rule> rules = new ArrayList<>();
    public View.OnFocusChangeListener focusListener;
    public View submitButton;

    public FormValidator(Activity activity) {
        this.activity = activity;
    }

    public static FormValidator with(Activity activity) {
        return new FormValidator(activity);
    }

    /**
     * Adding to both lists in one call keeps them the same length, which validate relies on when
     * it looks up rules by field position.
     */
    public FormValidator addRule(TextView field, Rule rule) {
        fields.add(field);
        rules.add(rule);
        return this;
    }

    public FormValidator setFocusListener(View.OnFocusChangeListener focusListener) {
        this.focusListener = focusListener;
        return this;
    }

    public FormValidator setSubmitButton(View submitButton) {
        this.submitButton = submitButton;
        return this;
    }

    /**
     * Fields and the focus listener must be set before build; a field added afterwards gets no
     * watcher or focus listener, though the next validate still checks its rule.
     */
    public FormValidator build() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validate();
            }
        };
        for (TextView field : fields) {
            field.addTextChangedListener(watcher);
            if (focusListener != null) {
                field.setOnFocusChangeListener(focusListener);
            }
        }
        validate();
        return this;
    }

    public boolean validate() {
        boolean valid = true;
        for (int i = 0; i < fields.size(); i++) {
            if (rules.get(i).isInvalid(fields.get(i))) {
                valid = false;
                break;
            }
        }
        if (submitButton != null) {
            submitButton.setEnabled(valid);
        }
        return valid;
    }
}
