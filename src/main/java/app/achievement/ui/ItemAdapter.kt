/*
 * Renders the achievements section as a RecyclerView row that hosts a Compose view instead of
 * inflated XML. The view is built once in createBinding and reads viewModel.items as state, so it
 * redraws whenever that list changes rather than on each bind. The section shows a header row,
 * then a white rounded card of achievement cells separated by weighted spacers. Cells are always
 * 30% of the display width, and the card is padded with empty cells until it holds three.
 */
package app.achievement.ui

import life.enerjoy.justfit.R
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import android.app.Activity

import app.adapter2.ViewBindingDelegate

import com.bumptech.glide.f_2

import app.ui.helpers.clickableItem as clickableAction
import app.ui.helpers.clickableItem

import app.ui.images.CoilAsyncImage as rememberUrlPainter
import androidx.recyclerview.widget.RecyclerView
import ui.createComposeView
import androidx.compose.ui.unit.sp

import app.style.AppTextStyles

import app.config4.ResourceHelper

internal class ItemAdapter(private val activity: Activity, private val viewModel: AchievementViewModel) :
    ViewBindingDelegate(14, false) {

    /**
     * Left empty because the row's content comes from the collected view model state, not from the
     * bound item, so rebinding has nothing to update.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        val composeView = createComposeView(activity) {
            // collectAsState subscribes to the view model's items, and each new list value
            // triggers recomposition of everything below.
            val items by viewModel.items.collectAsState()
            // With an empty list nothing is emitted, so neither the header nor the card appears
            // until the list has entries.
            if (items.isEmpty()) return@createComposeView

            Column(Modifier.fillMaxWidth().padding(top = 30.dp)) {
                // Header
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.achievements),
                        style = AppTextStyles.primary.copy(color = Color.Black, fontSize = 17.sp)
                    )
                    // The weighted spacer takes the leftover width and pushes the subtitle text
                    // and icon to the end of the header.
                    Spacer(Modifier.weight(1f))
                    // The click handlers on the subtitle and icon are empty lambdas.
                    Text(
                        text = stringResource(R.string.achievements_sub),
                        modifier = Modifier.clickableAction {},
                        style = AppTextStyles.primary.copy(color = Color.Black, fontSize = 15.sp)
                    )
                    Image(
                        painter = painterResource(R.drawable.homepage_achievements_bg),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).clickableAction {}
                    )
                }

                // Items on a rounded card, padded with empty cells up to three
                Row(
                    Modifier.fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 13.dp)
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .padding(top = 13.dp)
                ) {
                    // The leading spacer and the one after each cell all have weight 1f, so they
                    // split the leftover width equally. For example, two items plus one empty cell
                    // give four spacers, each taking a quarter of that space.
                    Spacer(Modifier.weight(1f))
                    // Each element is cast to AchievementRecord, so any other type in the list
                    // throws a ClassCastException during composition.
                    items.forEach { item ->
                        renderItem(item as AchievementRecord) { selectedItem ->
                        }
                        Spacer(Modifier.weight(1f))
                    }
                    // For example, one item makes the range 1..2, which adds two empty cells so
                    // the card keeps its three-cell spacing. With three or more items, no empty
                    // cells are added.
                    if (items.size < 3) {
                        (1..(3 - items.size)).forEach { _ ->
                            addSpacer()
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        }
        // Width matches the parent and height wraps the content, so the Compose layout decides how
        // tall the row is.
        composeView.layoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ItemHolder(composeView)
    }

    @Composable
    fun renderItem(item: AchievementRecord, onClick: (AchievementRecord) -> Unit) {
        // Converts the display width to dp by dividing by pixels per dp, treating getDisplayWidth
        // as pixels. For example, 1080 px at 3 px per dp gives 1080 × 0.3 / 3 = 108 dp per cell.
        val dp2px = with(LocalDensity.current) { 1.dp.toPx() }
        // Each cell takes 30% of the display width
        val cellSize = (ResourceHelper.getDisplayWidth() * 0.3 / dp2px).toFloat()
        val achievement = item.achievement
        // The fixed cell width is what makes the one-line title ellipsize instead of widening the
        // cell.
        Column(
            modifier = Modifier.padding(bottom = 16.dp).width(cellSize.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A resource ID of 0 means no local drawable, so that case falls back to loading
            // doneIconUrl.
            if (achievement.imageRes != 0) {
                Image(
                    painter = painterResource(achievement.imageRes),
                    contentDescription = null,
                    modifier = a_2.x(Modifier.size(cellSize.dp), 0.9f).clickableItem { onClick(item) }
                )
            } else {
                Image(
                    painter = rememberUrlPainter(achievement.doneIconUrl),
                    contentDescription = null,
                    modifier = a_2.x(Modifier.size(cellSize.dp), 0.9f).clickableItem { onClick(item) }
                )
            }
            // Title
            Text(
                text = achievement.displayText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.primary.copy(color = Color.Black, fontSize = 11.sp)
            )
            // Subtitle
            Text(
                text = item.dateText,
                style = AppTextStyles.secondary.copy(color = Color.Black.copy(alpha = 0.4f), fontSize = 11.sp)
            )
        }
    }

    // Empty cell as wide as an item
    @Composable
    fun addSpacer() {
        // Repeats the same width calculation as renderItem so that empty cells line up with real
        // ones; if one formula changes, the other must change too.
        val dp2px = with(LocalDensity.current) { 1.dp.toPx() }
        val cellSize = (ResourceHelper.getDisplayWidth() * 0.3 / dp2px).toFloat()
        Spacer(Modifier.width(cellSize.dp))
    }
}
