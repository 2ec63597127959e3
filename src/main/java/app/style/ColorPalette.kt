package app.style

import androidx.compose.ui.graphics.Color
import com.bumptech.glide.c_2

object ColorPalette {
    // 常量定义
    val colorPink = Color(0xFFF0003A)
    val colorRed = Color(0xFFFF0000)
    val colorGreen = Color(0xFF008545)
    val colorDarkGreen = Color(0xFF00552C)
    val colorMint = Color(0xFF0ADA8E)
    val colorBlack = Color.Black
    val colorUnspecified = Color.Unspecified
    val colorGray = Color(0xFFFBFBFB)

    // 颜色解析，解析失败时返回 Color.Unspecified
    fun String.toColor(): Color {
        val parsed = c_2.G { Color(android.graphics.Color.parseColor(this)) } as Color?
        return parsed ?: Color.Unspecified
    }
}
