package C0

import activity.template.ActivityTemplateConfig.LandingContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambda2.renderJoinButton

/** Restart of app.ui.lambda2.renderJoinButton (C0.q_2's form with a kind, 16): the join button again with the same arguments. */
fun q_2(modifier: Modifier, joinButton: LandingContent.JoinButton, onClick: Function0<Unit>, changed: Int, kind: Int): Function2<Composer, Int, Unit> =
    { composer, _ -> renderJoinButton(modifier, joinButton, onClick, composer, M0.b_2.C(changed or 1)) }
