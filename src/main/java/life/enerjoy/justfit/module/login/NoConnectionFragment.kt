package life.enerjoy.justfit.module.login

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import life.enerjoy.justfit.R

/**
 * The no-connection page that SignInFragment.showConnectionError opens (action_global_no_connection_fragment, after it
 * posts NetworkEvents.connectionError): it tells the user to check the connection.
 */
class NoConnectionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.main_error_connection)
        }
}
