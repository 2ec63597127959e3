// Library name: r.h_2 is AppCompat's AppCompatActivity (MultiHolder takes the activity whose window it styles;
// MainActivity hands itself in).
package r

typealias h_2 = androidx.appcompat.app.AppCompatActivity

/** AppCompat's AlertDialog.Builder (MyPlanDetailFunction1's download-failed dialog); a() = show(). */
typealias e_2 = androidx.appcompat.app.AlertDialog.Builder

fun androidx.appcompat.app.AlertDialog.Builder.a(): androidx.appcompat.app.AlertDialog = show()
