/*
 * Defines the app's Compose colors: a set of ARGB constants, a layer of role-named getters that
 * return those constants, and helpers that turn config strings into colors. The getters have no
 * backing field and read the matching constant on each access. Parsing yields Color.Unspecified
 * for a null input or when no Color comes back.
 */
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
    val colorTransparent = Color.Transparent
    val colorDarkGray = Color(0xFF2F323A)
    val colorSecondaryGray = Color(0xFF6C7281)
    val colorOrange = Color(0xFFFF8A00)

    // 角色名：品牌色
    val primary get() = colorPink
    /**
     * Primary and primary would both compile to getPrimary on the JVM, so the explicit JvmName
     * avoids the clash. Accent, PrimaryText and Background do the same for the same reason.
     */
    @get:JvmName("getPrimaryAlias")
    val Primary get() = colorPink
    val colorPrimary get() = colorPink
    val brand get() = colorPink
    val accent get() = colorPink
    @get:JvmName("getAccentAlias")
    val Accent get() = colorPink
    val Orange get() = colorOrange
    val positive get() = colorGreen
    val negative get() = colorRed

    // 角色名：文字
    val text get() = colorDarkGray
    val textColor get() = colorDarkGray
    val textPrimary get() = colorDarkGray
    val primaryText get() = colorDarkGray
    @get:JvmName("getPrimaryTextAlias")
    val PrimaryText get() = colorDarkGray
    val title get() = colorDarkGray
    val titleColor get() = colorDarkGray
    val actionTextBlack get() = colorBlack
    val secondary get() = colorSecondaryGray

    // 角色名：背景
    val background get() = colorGray
    @get:JvmName("getBackgroundAlias")
    val Background get() = colorGray
    val cardBackground get() = Color.White
    val navigationBar get() = Color.White
    /**
     * The alpha byte 0x1A is 26 of 255, giving black at about 10% opacity.
     */
    val dividerColor = Color(0x1A000000)

    // 配置里的颜色字符串，空或解析失败时返回 Color.Unspecified
    fun colorOf(value: String?): Color = value?.toColor() ?: colorUnspecified

    // 颜色解析，解析失败时返回 Color.Unspecified
    fun String.toColor(): Color {
        // The text goes to android.graphics.Color.parseColor inside c_2.G, for example "#FF8A00"
        // becomes an opaque orange. Whatever G returns is cast to Color?, and null gives
        // Unspecified.
        val parsed = c_2.G { Color(android.graphics.Color.parseColor(this)) } as Color?
        return parsed ?: Color.Unspecified
    }
}
