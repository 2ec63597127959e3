// Library names: foundation layout's short names as compiled code imports them from layout; the same
// objects as q0's (v_2 Column and e0_2 Row measure policies, r_2 Box, m_2 Arrangement, g_2 Spacer and
// paddings, h0_2/x_2 Row/Column weights) and MeasurePolicy (the type of the policies); MeasurePolicy as
// the Row policy's type (app.auth.form.LoginFormContent).
package layout

typealias v_2 = q0.v_2
typealias e0_2 = q0.e0_2
typealias r_2 = q0.r_2
typealias m_2 = q0.m_2
typealias g_2 = q0.g_2
typealias h0_2 = q0.h0_2
typealias x_2 = q0.x_2
