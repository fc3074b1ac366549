/*
 * Inflates or wraps the login layout and exposes its root plus the user name field, password field
 * and login button. inflate builds the tree and passes it to bind, and the private constructor
 * fetches each child through required, which throws a NullPointerException naming any absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvidex.musicplay.R;

import util.ViewFinder;

/**
 * Binding of layout/login: the user name and password fields and the login button.
 */
public final class LoginBinding {
    private final LinearLayout rootView;
    public final Button loginButton;
    public final EditText passwordEdit;
    public final EditText userEdit;

    private LoginBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.loginButton = required(rootView, R.id.loginButton);
        this.passwordEdit = required(rootView, R.id.passwordEdit);
        this.userEdit = required(rootView, R.id.userEdit);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. The view is added below when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new LoginBinding((LinearLayout) rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = ViewFinder.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
