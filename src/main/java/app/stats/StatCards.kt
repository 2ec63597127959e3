package app.stats

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The quiz summary's stat cards (app.compose.LambdaDispatcher kind 17: BMI, pain areas, goal, session length): a card
 * in its colour (a packed Compose colour, graphics.H_2.e) with its title over its value, both white.
 */
object StatCards {
    @JvmStatic
    fun StatCard(modifier: Modifier, color: Long, title: String, value: String, composer: Composer, changed: Int) {
        composer.callComposable { StatCardContent(modifier, color, title, value) }
    }
}

@Composable
private fun StatCardContent(modifier: Modifier, color: Long, title: String, value: String) {
    Column(modifier.background(Color(color.toULong()), RoundedCornerShape(12.dp)).padding(12.dp)) {
        Text(text = title, color = Color.White, fontSize = 13.sp)
        Text(text = value, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}
