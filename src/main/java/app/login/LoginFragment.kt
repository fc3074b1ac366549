package app.login

import I1.v_2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import databinding.LoginBinding

class LoginFragment : v_2(){

    var binding: LoginBinding? = null
    override fun w(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        // attachToParent is false, so the returned root is attached by the caller, not here.
        binding = LoginBinding.inflate(inflater, container, false)
        val btn = binding!!.loginButton
        val user = binding!!.userEdit
        val pwd = binding!!.passwordEdit
        btn.setOnClickListener(LoginClickListener(this, user, pwd))

        return binding!!.root

    }

    override fun y() {
        super.y()
        // Once binding is null, the binding!! reads in w would throw until w runs again.
        binding = null

    }
}
