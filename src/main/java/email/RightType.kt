package email

/** The top bar's right action under the sign-in screens' name (SignInFragment imports SheetSpec as RightType). */
typealias RightType = SheetSpec
