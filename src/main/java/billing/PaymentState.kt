package billing

/** Whether the user pays, as the debug menu shows it (DebugTestFragment): not known yet, a member, not a member. */
enum class PaymentState { NOT_SET, VIP, NOT_VIP }
