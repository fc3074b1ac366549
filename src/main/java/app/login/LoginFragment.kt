/*
 * Inflates the login layout and gives its button a LoginClickListener that holds this fragment and
 * both input fields; the binding exists only between onCreateView and onDestroyView.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import databinding.LoginBinding

class LoginFragment : Fragment(){

    var binding: LoginBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = LoginBinding.inflate(inflater, container, false)
        val btn = binding!!.loginButton
        val user = binding!!.userEdit
        val pwd = binding!!.passwordEdit
        btn.setOnClickListener(LoginClickListener(this, user, pwd))

        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // itself is kept.
        binding = null

    }
}
