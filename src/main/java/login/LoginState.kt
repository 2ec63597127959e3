package login

/**
 * The autologin's sign-in outcome that its confirm dialog waits for (AutologinConfirmDialog's ToastOnFailureObserver,
 * app.subscribe2.SwitchFunction1 kind 24): Success closes the dialog, Failure shows a toast before closing it.
 */
sealed class LoginState {
    object Success : LoginState()

    object Failure : LoginState()
}
