package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util6.AppUtils

/**
 * The profile's member header as app.util6.AppUtils.MemberHeader lays it out: the avatar (a tap runs the primary action),
 * the member's info and status lines as the membership store posts them (a tap runs the secondary action) and, when
 * showBadge is set, the badge. A value not posted yet shows nothing.
 */
@Composable
fun MemberHeaderContent(
    vm: ProfileViewModel,
    showBadge: Boolean,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    badge: Any?,
    info: Any?,
    status: Any?,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppUtils.AvatarImage(Modifier.size(64.dp), vm, onPrimaryClick)
        Column(Modifier.padding(start = 12.dp).clickable(onClick = onSecondaryClick)) {
            if (info != null) Text(info.toString())
            if (status != null) Text(status.toString())
        }
        if (showBadge && badge != null) Text(badge.toString(), Modifier.padding(start = 8.dp))
    }
}
