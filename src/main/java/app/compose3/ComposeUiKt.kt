/*
 * Builds the Compose preview screen for a stats card, with save and share actions and a dialog
 * that leads to the app's settings page. ViewerScreen composes StatsRow twice with the same
 * arguments. One copy sits in an AndroidView-hosted ComposeView whose reference is kept in
 * `playable` for saveViewImage and shareViewImage. The other is the visible card, clipped to
 * rounded corners. StatsRow stacks two images, the login-dependent AccountSection header and
 * number columns placed by fractions of the screen width. iconResFor and colorFor turn attrId into
 * the drawable and the text colour shared by every copy, including AlertTrigger's.
 */
package app.compose3

import account.AccountManager
import account.LoginState
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.form2.ComposeUtils
import app.style.AppTextStyles
import app.ui.UiUtils
import app.user.UserPrefs
import M0.callComposable
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

/**
 * The 40dp-wide box minus 12dp padding on each side leaves a 16dp image area.
 */
val placeholderLambda: @Composable () -> Unit = {
    Box(Modifier.width(40.dp)) {
        Image(painterResource(life.enerjoy.justfit.R.drawable.belcho), contentDescription = null, modifier = Modifier.fillMaxSize().padding(12.dp))
    }
}
@Composable
fun RemoteAvatar(url: String) {
    // The same version goes into both the URL and the cache keys, so a new version misses the
    // cache instead of reusing an older image.
    val version = UiUtils.imageVersion()
    val imageUrl = UiUtils.buildImageUrl(url, version)
    val avatarSize = 21.dp
    Image(rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).apply {
        this.data(imageUrl)
        this.crossfade(false)
        // Both keys are built from the raw url, not imageUrl: for url u and version v the key is
        // "u#v=v".
        this.memoryCacheKey(url + "#v=" + version)
        this.diskCacheKey(url + "#v=" + version)
        this.transformations(CircleCropTransformation())
        // The role drawable shows while loading and on load failure, so the 21dp slot is never
        // left blank.
        this.placeholder(life.enerjoy.justfit.R.drawable.role)
        error(life.enerjoy.justfit.R.drawable.role)
    }.build()), contentDescription = null, modifier = Modifier.size(avatarSize))
}
@Composable
fun TextActionButton(
    text: String,
    iconRes: Int,
    onClick: () -> Unit,
    itemBackgroundColor: Color
) {
    // Despite its name, buttonShape is the label's font size; iconSpace becomes the dp gap between
    // icon and label.
    val buttonShape = 11.sp
    val textStyle = AppTextStyles.label
    val iconSpace = 9
    Column(modifier = Modifier.width(64.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Only the icon reacts to clicks; the label below it does not.
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.clickable { onClick() })
        // itemBackgroundColor is used as the text colour here.
        Text(text, Modifier.padding(top = iconSpace.dp), style = textStyle.copy(color = itemBackgroundColor, fontSize = buttonShape))
    }
}
@Composable
fun SaveMoreButtons(
    modifier: Modifier = Modifier,
    onSaveClick: () -> Unit,
    onMoreClick: () -> Unit,
    saveIconRes: Int,
    moreIconRes: Int,
    itemBackgroundColor: Color = Color.White
) {
    val buttonSpace = 32.dp
    // The modifier parameter is not applied to the layout
    Column(modifier = Modifier.fillMaxWidth()) {
        // The two weight(1f) spacers split the leftover width equally, centring the pair: 64dp +
        // 32dp + 64dp = 160dp of fixed content.
        Row {
            Spacer(Modifier.weight(1f))
            val saveText = stringResource(life.enerjoy.justfit.R.string.menu_viewer_btn_save)
            TextActionButton(text = saveText, iconRes = saveIconRes, onClick = onSaveClick, itemBackgroundColor = itemBackgroundColor)
            Spacer(Modifier.width(buttonSpace))
            // The second button is labelled with the share string but calls onMoreClick.
            TextActionButton(text = stringResource(life.enerjoy.justfit.R.string.menu_viewer_btn_share), iconRes = moreIconRes, onClick = onMoreClick, itemBackgroundColor = itemBackgroundColor)
            Spacer(Modifier.weight(1f))
        }
    }
}
@Composable
fun AccountSection(
    modifier: Modifier,
    textColor: Color
) {
    val avatarVisibleWidth = 20.dp
    val observeStateOf = ComposeUtils.observeStateOf(AccountManager.loginStatus)
    // Only LoginState.Login shows the avatar and name row; every other state takes the centred
    // layout below.
    if (observeStateOf.value == LoginState.Login) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(avatarVisibleWidth))
            RemoteAvatar(UserPrefs.avatarUrl())
            // A null display name is rendered as empty text rather than skipped.
            Text(UserPrefs.displayName() ?: "", Modifier.padding(start = 3.dp),
                style = AppTextStyles.title.copy(color = textColor, fontSize = 12.sp))
            Spacer(Modifier.weight(1f))
            // At 45dp wide, aspectRatio 3.2222223 gives a height of about 13.97dp.
            Image(painterResource(2131231294), contentDescription = null,
                modifier = Modifier.padding(end = 18.dp).width(45.dp).aspectRatio(3.2222223f),
                colorFilter = ColorFilter.tint(textColor))
        }
    } else {
        // The logged-out branch centres the same tinted image with no end padding.
        Box(modifier = modifier.fillMaxWidth()) {
            Image(painterResource(2131231294), contentDescription = null,
                modifier = Modifier.align(Alignment.Center).width(45.dp).aspectRatio(3.2222223f),
                colorFilter = ColorFilter.tint(textColor))
        }
    }
}
@Composable
fun StatsRow(
    deleteIcon: Int,
    attrName: Int,
    attrPrompt: Int,
    attrType: Int,
    attrScore: Int,
    textColor: Color
) {
    // Paddings scale with screen width: at 360dp, start 28.8dp, end 58.68dp, bottom 23.04dp, and
    // the score block sits 89.28dp from the bottom.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    Box(modifier = Modifier
        .fillMaxSize()) {
        // Box children draw in order, so the second image covers deleteIcon and the header and
        // text draw on top of both.
        Image(painterResource(deleteIcon), contentDescription = null, modifier = Modifier.fillMaxSize())
        Image(painterResource(2131231255), contentDescription = null, modifier = Modifier.fillMaxSize())
        AccountSection(Modifier.fillMaxWidth().padding(top = 16.dp), textColor)
        val startPadding = (screenWidthDp * 0.08).dp
        val numberStyle = AppTextStyles.number.copy(color = Color.White, fontSize = 32.sp)
        val captionStyle = AppTextStyles.caption.copy(color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
        Row(modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(start = startPadding, end = (screenWidthDp * 0.163).dp, bottom = (screenWidthDp * 0.064).dp)) {
            Column {
                // The Int is shown through a string template; equal weights between the three
                // columns keep their gaps even.
                Text("""$attrName""", style = numberStyle)
                Text(stringResource(2131953164), style = captionStyle)
            }
            Spacer(Modifier.weight(1f))
            Column {
                Text(
                    """$attrPrompt""",
                    style = numberStyle
                )
                Text(stringResource(2131953165), style = captionStyle)
            }
            Spacer(Modifier.weight(1f))
            Column {
                Text(
                    """$attrType""",
                    style = numberStyle
                )
                Text(stringResource(2131953167), style = captionStyle)
            }
        }
        Column(modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(start = startPadding, bottom = (screenWidthDp * 0.248).dp)) {
            Text(
                """$attrScore""",
                style = AppTextStyles.number.copy(color = Color.White, fontSize = 83.sp)
            )
            // Singular label for 0 and 1, plural otherwise
            val scoreLabel = if (attrScore != 0 && attrScore != 1) {
                // Negative scores such as -1 also take this first string.
                stringResource(2131953037)
            } else {
                stringResource(2131953036)
            }
            Text(scoreLabel, style = AppTextStyles.number.copy(color = Color.White, fontSize = 19.sp))
        }
    }
}
/**
 * Values 1 to 6 map to anim_0 to anim_5; 0, 7 or negative values fall back to anim_0, the same as
 * 1.
 */
private fun iconResFor(modelRes: Int): Int = when (modelRes) {
    1 -> life.enerjoy.justfit.R.drawable.anim_0
    2 -> life.enerjoy.justfit.R.drawable.anim_1
    3 -> life.enerjoy.justfit.R.drawable.anim_2
    4 -> life.enerjoy.justfit.R.drawable.anim_3
    5 -> life.enerjoy.justfit.R.drawable.anim_4
    6 -> life.enerjoy.justfit.R.drawable.anim_5
    else -> life.enerjoy.justfit.R.drawable.anim_0
}
/**
 * Only 2 yields black text; every other value gives white.
 */
private fun colorFor(i: Int): Color = when (i) {
    2 -> Color.Black
    else -> Color.White
}

@Composable
fun ViewerScreen(
    attrId: Int,
    name: Int,
    prompt: Int,
    scaleType: Int,
    model: Int,
    onBackHandler: (() -> Unit)?,
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    val buttonPadding = 20.dp

    // factory and update store the hosted ComposeView here and the click lambdas read it when
    // clicked, so it is null until the AndroidView has been created.
    var playable: ComposeView? = remember<ComposeView?> { null }
    // Computed once while this composable stays in composition, so repeated saves during one visit
    // pass the same name.
    val fileName = remember { System.currentTimeMillis().toString() }

    // Off-screen view holding the card that gets saved or shared
    AndroidView(
        factory = { viewContext ->
            ComposeView(viewContext).apply {
                setContent {
                    // Arguments must match the visible card's call below, or the saved or shared
                    // image will differ from the preview.
                    StatsRow(iconResFor(attrId), name, prompt, scaleType, model, colorFor(attrId))
                }
            }.also { playable = it }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .aspectRatio(0.745283f),
        update = { playable = it }
    )

    Box(modifier = Modifier
        .fillMaxSize()) {
        // The image data is the drawable id from iconResFor, passed through
        // BackgroundTransformation and cropped to fill the screen.
        Image(rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).apply {
            this.data(iconResFor(attrId))
            this.transformations(BackgroundTransformation(LocalContext.current))
        }.build()), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }

    // Insets padding keeps the controls clear of the system bars while the background above draws
    // edge to edge.
    Box(modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
        .navigationBarsPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(life.enerjoy.justfit.R.string.menu_viewer_btn_preview), Modifier.align(Alignment.Center),
                    style = AppTextStyles.title.copy(color = Color.White, fontSize = 18.sp))
                // The header's end image is tinted white and calls onBackPressed.
                Image(painterResource(2131231228), contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = buttonPadding)
                        .size(34.dp)
                        .clickable { onBackPressed() },
                    colorFilter = ColorFilter.tint(Color.White))
            }
            // Weights 76, 49 and 70 split the free height, about 39%, 25% and 36% of it.
            Spacer(Modifier.weight(76f))
            Box(modifier = Modifier.fillMaxWidth()) {
                // On a 360dp screen the card is 300dp wide after 30dp side padding; 300 / 0.745283
                // gives about 402.5dp of height.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
                    .aspectRatio(0.745283f)
                    .clip(RoundedCornerShape(24.dp))) {
                    StatsRow(iconResFor(attrId), name, prompt, scaleType, model, colorFor(attrId))
                }
            }
            Spacer(Modifier.weight(49f))
            // The item colour is left at its white default; the two icons are passed as raw
            // resource ids.
            SaveMoreButtons(
                onSaveClick = { saveViewImage(context, playable, fileName, onBackHandler) },
                onMoreClick = { shareViewImage(context, playable, onBackHandler) },
                saveIconRes = 2131231701,
                moreIconRes = 2131231703
            )
            Spacer(Modifier.weight(70f))
        }
    }
}
/**
 * The positive button opens the system app-details settings for a package: URI built from this
 * app's package name; Cancel only dismisses.
 */
fun showPermissionDialog(context: Context) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle("Permission required")
    builder.setMessage("You need to go to Settings to allow the necessary permissions.")
    builder.setPositiveButton("OK") { _, _ ->
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
    builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
    builder.create().show()
}

/**
 * ViewerScreen's off-screen card in compiled form (ComposeViewFactory sets it as the saved view's content): the stats
 * card for the icon index, kcal, minutes, sets and days, in the icon's text colour.
 */
internal class AlertTrigger(
    private val attrId: Int,
    private val name: Int,
    private val prompt: Int,
    private val scaleType: Int,
    private val model: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * changed is ignored and StatsRow receives the same arguments as ViewerScreen's two cards,
     * keeping this rendering identical to them.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.callComposable { StatsRow(iconResFor(attrId), name, prompt, scaleType, model, colorFor(attrId)) }
    }
}
