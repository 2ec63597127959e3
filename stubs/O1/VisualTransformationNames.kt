// Library names: Compose text input's visual transformations under the short names that app.auth.form.LoginFormContent
// uses: VisualTransformation, PasswordVisualTransformation (masked with the default bullet), D_2.a None.
package O1

import androidx.compose.ui.text.input.VisualTransformation

object D_2 {
    @JvmField val a: VisualTransformation = VisualTransformation.None
}
