/*
 * Drives the activity_find_pwd layout through FindPwdBinding with a PasswordResetViewModel set.
 * Text typed into the phone, code and password inputs flows back into the model's observable
 * fields. The submit button's enabled state follows whether all three fields are filled.
 * executePendingBindings runs after each change because binding updates are otherwise deferred.
 */
package app.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.databinding.FindPwdBinding;

import com.tortevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The password reset form: what is typed goes back into the view model, and submit is enabled
 * only once phone, code and password are all filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetFormBindingTest {

    @Test
    public void typingAllThreeFieldsEnablesSubmit() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.R.style.Theme_Material_Light));
        FindPwdBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_find_pwd, null, false);
        PasswordResetViewModel model = new PasswordResetViewModel(null, true);
        binding.setViewModel(model);
        // Flushes the initial bindings so the disabled state can be checked before any typing.
        binding.executePendingBindings();
        assertFalse(binding.submitButton.isEnabled());

        // With phone and code typed but no password, two of the three fields are filled, so submit
        // must stay disabled.
        binding.phoneInput.setText("13800000000");
        binding.codeInput.setText("1234");
        binding.executePendingBindings();
        // Shows the typed phone number has reached the model, not just the view.
        assertEquals("13800000000", model.phoneNumber.get());
        assertFalse(binding.submitButton.isEnabled());

        binding.passwordInput.setText("secret1");
        binding.executePendingBindings();
        assertEquals("secret1", model.password.get());
        // All three fields are now non-empty, so submit enables.
        assertTrue(binding.submitButton.isEnabled());

        // Emptying one field after all three were filled must disable submit again, so the state
        // is recomputed on every change.
        binding.codeInput.setText("");
        binding.executePendingBindings();
        assertFalse(binding.submitButton.isEnabled());
    }
}
