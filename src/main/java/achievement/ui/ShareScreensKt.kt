/*
 * Composable screens for sharing a dated badge card, plus a helper dialog that points the user to
 * the app's system settings. DateHeader draws the card: a full-bleed image, an account strip
 * across the top and the date and title along the bottom. ShareScreen shows that card twice, once
 * inside an AndroidView-hosted ComposeView and once as a clipped preview, over a gradient
 * backdrop, with a close icon and two share buttons. The account strip reads the login state from
 * AccountRepository and the name and avatar URL from UserPrefs, and AvatarImage loads that avatar
 * through Coil.
 */
package achievement.ui

import account.AccountManager as AccountRepository
import account.LoginState
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Precision
import coil.transform.CircleCropTransformation
import share.ShareActionButtons
import app.style.AppTextStyles
import app.user.UserPrefs
import util.avatarCacheVersion
import util.buildAvatarUrl

val contentLambda: @Composable () -> Unit = {
}

/**
 * Box stacks its children in order, so the account strip and the bottom text draw over the image.
 * The color argument only tints the account strip; the date and title are always white, the date
 * at 70% alpha.
 */
@Composable
fun DateHeader(imageRes: Int, titleText: String, dateText: String, color: Color) {
  Box(modifier = Modifier.fillMaxSize()) {
      Image(
    painter = painterResource(id = imageRes),
    contentDescription = null,
    modifier = Modifier.fillMaxSize()
  )
      // The account strip is pinned 16dp from the top and spans the full width.
      AccountSection(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = 16.0.dp),
    color = color
  )
      Column(
    modifier = Modifier
      .fillMaxWidth()
      .align(alignment = Alignment.BottomCenter),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
      Text(
    text = dateText,
    style = AppTextStyles.body.copy(color = Color.White.copy(alpha = 0.7.toFloat()), fontSize = 14.0.sp)
  )
      Text(
    text = titleText,
    modifier = Modifier.padding(top = 3.0.dp, bottom = 26.0.dp),
    textAlign = TextAlign.Center,
    style = AppTextStyles.headline.copy(color = Color.White, fontSize = 28.0.sp)
  )
  }
  }
}

/**
 * Renders the share screen. onShown fires once when the screen enters composition. Either share
 * button invokes onShareClick when it is non-null, and onBackPressed runs when the close icon is
 * tapped.
 */
@Composable
fun ShareScreen(
  titleText: String,
  dateText: String,
  backgroundColor: Color,
  imageRes: Int,
  onBackPressed: () -> Unit,
  onShareClick: (() -> Unit)?,
  onShareSuccess: (Any?) -> Unit,
  onShown: () -> Unit
) {
  val context = LocalContext.current
  // View that renders the badge, kept for the share actions
  var composeView: ComposeView? = remember { null }
  val timestamp = remember { System.currentTimeMillis().toString() }
  // The Unit key means this effect runs on the first composition only and is not restarted on
  // recomposition.
  LaunchedEffect(Unit) {
    onShown()
  }
  // Hosts a separate ComposeView that draws the same DateHeader, so the card also exists as a real
  // Android View. It uses the same horizontal padding and aspect ratio as the preview below, so
  // both keep the same proportions.
  AndroidView(
    factory = { viewContext ->
      ComposeView(viewContext).apply {
        setContent {
          DateHeader(imageRes, titleText, dateText, Color.White)
        }
        composeView = this
      }
    },
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 30.0.dp)
      .aspectRatio(0.745283f),
    update = { view ->
      composeView = view
    }
  )
  // verticalGradient spaces the three colors evenly, so backgroundColor fades to white by half
  // height and the lower half stays white.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(brush = Brush.verticalGradient(colors = listOf(backgroundColor, Color.White, Color.White)))
  )
  Box(
    modifier = Modifier
      .fillMaxSize()
      .statusBarsPadding()
      .navigationBarsPadding()
  ) {
      Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth()) {
          Text(
    text = stringResource(id = 2131953038),
    modifier = Modifier.align(alignment = Alignment.Center),
    style = AppTextStyles.body.copy(color = Color.White, fontSize = 18.0.sp)
  )
          // Tapping this icon at the end of the top bar calls onBackPressed; the tint forces it
          // white.
          Image(
    painter = painterResource(id = 2131231228),
    contentDescription = null,
    modifier = Modifier
      .align(alignment = Alignment.CenterEnd)
      .padding(end = 20.0.dp)
      .size(size = 34.0.dp)
      .clickable(onClick = {
        onBackPressed()
      }),
    colorFilter = ColorFilter.tint(Color.White)
  )
        }
        Spacer(modifier = Modifier.height(height = 76.0.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
          // aspectRatio is width divided by height, so a 300dp-wide card is about 402.5dp tall
          // (300 / 0.745283). The 24dp rounded clip keeps the image inside the corners.
          Box(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 30.0.dp)
      .aspectRatio(0.745283f)
      .clip(RoundedCornerShape(24.0.dp))
  ) {
            DateHeader(imageRes, titleText, dateText, Color.White)
          }
        }
        Spacer(modifier = Modifier.height(height = 49.0.dp))
        // Both buttons call the same onShareClick, and nothing happens when it is null.
        ShareActionButtons(
    onFirstClick = {
      onShareClick?.invoke()
    },
    onSecondClick = {
      onShareClick?.invoke()
    },
    firstIconRes = 2131231700,
    secondIconRes = 2131231702,
    tint = Color.Black
  )
        Spacer(modifier = Modifier.height(height = 70.0.dp))
      }
  }
}

/**
 * Draws the avatar as a 21dp circle, showing the same drawable while loading and on error.
 */
@Composable
fun AvatarImage(url: String?) {
  val version = avatarCacheVersion()
  val data = buildAvatarUrl(url, version)
  // Adding the cache version to both the memory and disk cache keys means a new version misses
  // earlier cached entries and loads again.
  val request = ImageRequest.Builder(LocalContext.current)
    .data(data)
    .precision(Precision.EXACT)
    .memoryCacheKey(url + "#v=" + version)
    .diskCacheKey(url + "#v=" + version)
    .transformations(CircleCropTransformation())
    .placeholder(2131231556)
    .error(2131231556)
    .build()
  Image(
    painter = rememberAsyncImagePainter(model = request),
    contentDescription = null,
    modifier = Modifier.size(size = 21.0.dp)
  )
}

/**
 * collectAsState recomposes this strip whenever the login status changes. Only the Login state
 * shows the avatar and name; any other state shows just the centered logo.
 */
@Composable
private fun AccountSection(modifier: Modifier, color: Color) {
  val loginState = AccountRepository.accountLoginStatus.collectAsState()
  if (loginState.value === LoginState.Login) {
        Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
  ) {
      Spacer(modifier = Modifier.width(width = 20.0.dp))
      AvatarImage(url = UserPrefs.getAvatarUrl())
        Text(
    text = UserPrefs.getUserName() ?: "",
    modifier = Modifier.padding(start = 3.0.dp),
    style = AppTextStyles.body.copy(color = color, fontSize = 12.0.sp))
      // The weighted spacer takes up the remaining width, pushing the logo to the end of the row.
      Spacer(modifier = Modifier.weight(weight = 1.0.toFloat()))
        // With width 45dp, this ratio gives a height of about 13.97dp (45 / 3.2222223).
        Image(
    painter = painterResource(id = 2131231294),
    contentDescription = null,
    modifier = Modifier
      .padding(end = 18.0.dp)
      .width(width = 45.0.dp)
      .aspectRatio(3.2222223f),
    colorFilter = ColorFilter.tint(color)
  )
  }
  } else {
      Box(modifier = modifier.fillMaxWidth()) {
        Image(
    painter = painterResource(id = 2131231294),
    contentDescription = null,
    modifier = Modifier
      .align(alignment = Alignment.Center)
      .width(width = 45.0.dp)
      .aspectRatio(3.2222223f),
    colorFilter = ColorFilter.tint(color)
  )
  }
  }
}


/**
 * Shows a two-button dialog. OK opens this app's details page in system settings, and Cancel only
 * dismisses the dialog. The appcompat AlertDialog needs a context with an AppCompat theme, so the
 * argument should be a themed Activity.
 */
fun showPermissionDialog(activity: Context) {
  AlertDialog.Builder(activity)
    .setTitle("Permission required")
    .setMessage("You need to go to Settings to allow the necessary permissions.")
    .setPositiveButton("OK") { _, _ ->
      activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
      )
    }
    .setNegativeButton("Cancel") { dialog, _ ->
      dialog.dismiss()
    }
    .show()
}
