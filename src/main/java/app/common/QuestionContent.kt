package app.common

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose2.Question2

/**
 * One guide question as a row in compiled form (app.guide.ComposeLambda kind 4): the question's label; a tap calls
 * [onClick].
 */
@Suppress("UNUSED_PARAMETER")
fun questionContent(modifier: Modifier, question: Question2, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.callComposable {
        Text(
            question.getLabel(),
            modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp),
            fontSize = 16.sp,
        )
    }
