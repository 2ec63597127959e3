// Library name: AppCompat's AppCompatActivity (MultiHolder takes the activity whose window it styles;
// MainActivity hands itself in).
package r

fun androidx.appcompat.app.AlertDialog.Builder.a(): androidx.appcompat.app.AlertDialog = show()
