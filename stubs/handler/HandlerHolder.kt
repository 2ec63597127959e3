// Library name: androidx.activity's OnBackPressedCallback as BackHandler's enabled setter
// reaches it (app.auth.form.MultiActionFunction kind 3): enabled is its isEnabled (`import handler.enabled`).
package handler

import androidx.activity.OnBackPressedCallback

var OnBackPressedCallback.enabled: Boolean
    get() = isEnabled
    set(value) {
        isEnabled = value
    }
