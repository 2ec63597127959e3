// Library name: compose-ui's Painter under the short name compiled code types it by (app.plan.recommend.OnboardingContentLambda's
// checkbox painters from h.a_2.E = painterResource).
package l1

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
