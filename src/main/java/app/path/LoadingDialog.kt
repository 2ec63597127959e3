package app.path

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

/**
 * One item of a path's section on the path's loading page, in compiled form (app.guide.ComposeLambda kind 10): its
 * picture and title; a tap calls [onClick].
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun LoadingDialogFragment(modifier: Modifier, item: PathConfig.Section.Item, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.callComposable {
        Column(modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp)) {
            if (item.url.isNotEmpty()) AsyncImage(model = item.url, contentDescription = item.title, modifier = Modifier.fillMaxWidth())
            Text(item.title, Modifier.padding(top = 6.dp), fontSize = 15.sp)
        }
    }
