// Library name: r.h_2 is AppCompat's AppCompatActivity (MultiHolder takes the activity whose window it styles;
// MainActivity hands itself in).
package r

typealias h_2 = androidx.appcompat.app.AppCompatActivity
