/*
 * One LiveData observer for an AvatarViewModel that acts by kind. Kind 0 handles login-state
 * changes by fetching the avatar URL again. Kind 1 refreshes the avatar when the "JFUserInfo" key
 * arrives and the user is not VIP. Any other kind handles a Boolean by calling the host's
 * onCleared.
 */
package app.avatar

import account.LoginState
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import java.util.Objects
import kotlinx.coroutines.launch
import app.main.ui.PremiumState
import logging.Logger

class StatusObserver(

    private val kind: Int,

    private val host: AvatarViewModel

) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (kind) {

            0 -> {
                // The cast throws if the source sends another type, so each kind must be attached
                // to a source of the matching value type.
                value as LoginState
                if (Logger.enabled) {
                    Logger.d(Objects.toString(value))
                }
                host.viewModelScope.launch { AvatarViewModel.fetchAvatarUrl(host) }
            }

            1 -> {
                value as String
                // VIP users return before the key check, so this observer never refreshes the
                // avatar for them.
                if (PremiumState.isVip()) {
                    return
                }
                if (value == "JFUserInfo") {
                    host.viewModelScope.launch { host.refreshAvatar() }
                }
            }

            else -> {
                value as Boolean
                if (Logger.enabled) {
                    Logger.d(value.toString())
                }
                // Runs for both true and false; the value is only logged.
                host.onCleared()
            }
        }
    }
}
