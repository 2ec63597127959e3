package app.auth.form

/** What a form's text field takes (ui.form.FormTextField's inputType, which picks the keyboard): an e-mail address. */
enum class EmailType {
    Email,
}
