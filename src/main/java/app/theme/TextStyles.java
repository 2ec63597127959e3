package app.theme;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;


import com.bumptech.glide.d_2;

import graphics.H_2;

/**
 * Text styles built once in the static block. fontFamily must be created before the styles that
 * reference it.
 */
public abstract class TextStyles {

    public static final TextStyle headline;

    public static final TextStyle title;

    public static final TextStyle subtitle;

    public static final TextStyle body;

    public static final TextStyle bodyBold;

    public static final TextStyle label;

    public static final TextStyle caption;

    public static final TextStyle button;

    public static final TextStyle small;

    public static final SpanStyle emphasis;

    static {
        // One font family is shared by every style (its weights: thin W100 .. black W900, as the font files are named). The first and fifth entries use the same
        // resource, once with null and once with FontWeight.Companion.getW400().
        FontFamily fontFamily = ThemeFonts.family(new Font[]{
                d_2.h(2131296265, null, 14),
                d_2.h(2131296268, FontWeight.Companion.getW100(), 12),
                d_2.h(2131296261, FontWeight.Companion.getW200(), 12),
                d_2.h(2131296262, FontWeight.Companion.getW300(), 12),
                d_2.h(2131296265, FontWeight.Companion.getW400(), 12),
                d_2.h(2131296263, FontWeight.Companion.getW500(), 12),
                d_2.h(2131296266, FontWeight.Companion.getW600(), 12),
                d_2.h(2131296258, FontWeight.Companion.getW700(), 12),
                d_2.h(2131296259, FontWeight.Companion.getW800(), 12),
                d_2.h(2131296256, FontWeight.Companion.getW900(), 12)});
        // All N_2 styles share the font family, the trailing 16777176 and the default arguments.
        // Only color, size and the s value differ; for example, headline is 24 with FontWeight.Companion.getW700() and title
        // is 18 with FontWeight.Companion.getW600().
        headline = ThemeFonts.textStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(24), FontWeight.Companion.getW700(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        ThemeFonts.textStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(24), FontWeight.Companion.getW600(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        title = ThemeFonts.textStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(18), FontWeight.Companion.getW600(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        // subtitle and button use white (graphics.Colors.White) as their color instead of ColorTokens.darkGray.
        subtitle = ThemeFonts.textStyle(graphics.Colors.White, android.support.v4.media.session.a_2.o(24), FontWeight.Companion.getW600(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        body = ThemeFonts.textStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(14), FontWeight.Companion.getW500(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        bodyBold = ThemeFonts.textStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(14), FontWeight.Companion.getW600(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        label = ThemeFonts.textStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(15), FontWeight.Companion.getW400(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        caption = ThemeFonts.textStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(15), FontWeight.Companion.getW500(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        ThemeFonts.textStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(13), FontWeight.Companion.getW500(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        button = ThemeFonts.textStyle(graphics.Colors.White, android.support.v4.media.session.a_2.o(14), FontWeight.Companion.getW400(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        small = ThemeFonts.textStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(12), FontWeight.Companion.getW400(), null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        // emphasis is an F_2 with its own color and size 12, and takes 65496 as its trailing
        // argument.
        emphasis = ThemeFonts.spanStyle(H_2.d(4293920314L), android.support.v4.media.session.a_2.o(12), FontWeight.Companion.getW400(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65496);
    }
}
