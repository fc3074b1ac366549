/*
 * Turns a login button click into a coroutine. When the app-wide MainActivity instance is enabled,
 * it launches a LoginAction built from the fragment and the two text fields in the fragment's
 * lifecycle scope; otherwise the click is ignored.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.calvidex.musicplay.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // When disabled, nothing is launched and no work is queued for later, so repeated taps
        // start nothing.
        if (instance.enabled) {
            LoginFragment lifecycleOwner = this.viewModel;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new LoginAction(lifecycleOwner, usernameField, passwordField));
        }
    }
}
