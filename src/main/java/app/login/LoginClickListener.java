package app.login;

import L7.C_2;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.O_2;

import com.calvidex.musicplay.MainActivity;

/**
 * Hands the fragment and both input fields to LoginAction; the fields themselves are passed, not
 * their text, so the typed values are read when that action runs.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment viewModel;
    public final EditText usernameField;
    public final EditText passwordField;

    public LoginClickListener(LoginFragment viewModel, EditText usernameField, EditText passwordField) {
        this.viewModel = viewModel;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        MainActivity instance = MainActivity.instance;
        // Nothing is started unless this check passes.
        if (android.support.v4.media.session.b_2.L()) {
            LoginFragment lifecycleOwner = this.viewModel;
            C_2.s(O_2.e(lifecycleOwner), null,
                    new LoginAction(lifecycleOwner, usernameField, passwordField, null), 3);
        }
    }
}
