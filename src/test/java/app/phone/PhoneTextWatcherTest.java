/*
 * Checks PhoneTextWatcher on a real EditText. As text is set, it is reduced to digits and
 * regrouped 3-4-4 with spaces. The callback receives the bare digits and whether they form a full
 * mobile number. mobile and valid hold the values from the most recent callback.
 */
package app.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone field of the login forms: grouped as typed, digits and validity handed on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneTextWatcherTest {

    private String mobile;
    private boolean valid;

    /**
     * Each test gets a fresh field and watcher; the callback writes into this test's fields, so
     * the assertions read its last report.
     */
    private EditText field() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        PhoneTextWatcher watcher = new PhoneTextWatcher();
        watcher.setCallback(new PhoneCallback() {
            @Override
            public void onResult(String m, boolean v) {
                mobile = m;
                valid = v;
            }
        });
        field.addTextChangedListener(watcher);
        return field;
    }

    @Test
    public void elevenDigitsAreGroupedAndValid() {
        EditText field = field();
        field.setText("13812345678");
        assertEquals("138 1234 5678", field.getText().toString());
        assertEquals("13812345678", mobile);
        assertTrue(valid);
    }

    @Test
    public void shortOrMixedInputIsNotAMobile() {
        EditText field = field();
        // Worked example: "138-1234x" loses the "-" and the "x", which leaves 1381234 (7 digits).
        // That is shown as "138 1234" and reported invalid, because it falls short of 11 digits.
        field.setText("138-1234x");
        assertEquals("138 1234", field.getText().toString());
        assertEquals("1381234", mobile);
        assertFalse(valid);
    }
}
