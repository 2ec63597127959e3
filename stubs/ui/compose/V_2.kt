// Stands in for compose-foundation's internal TextAnnotatorScope: b is the styled text that the link annotators
// replace in turn, starting from the scope's text (app.guide4.GuideActionHandler2 kind 3).
package ui.compose

import androidx.compose.ui.text.AnnotatedString

class V_2(var b: AnnotatedString?)
