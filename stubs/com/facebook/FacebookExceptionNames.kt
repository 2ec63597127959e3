// Library name: FacebookException.a is the Facebook SDK's FacebookException companion as compiled code reads it
// (a bare read that only loads the class; app.myplan.stage.StringValueHolder).
package com.facebook

val FacebookException.Companion.a: FacebookException.Companion get() = this
