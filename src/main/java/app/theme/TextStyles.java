package app.theme;

import J1.F_2;
import androidx.compose.ui.text.TextStyle;

import N1.l_2;
import N1.s;
import N1.w_2;

import app.util7.AppUtilsKt;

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

    public static final TextStyle label;

    public static final TextStyle caption;

    public static final TextStyle button;

    public static final TextStyle small;

    public static final F_2 emphasis;

    static {
        // One font family is shared by every style. The first and fifth entries use the same
        // resource, once with null and once with s.v.
        l_2 fontFamily = AppUtilsKt.combineStyles(new w_2[]{
                d_2.h(2131296265, null, 14),
                d_2.h(2131296268, s.e, 12),
                d_2.h(2131296261, s.f, 12),
                d_2.h(2131296262, s.i, 12),
                d_2.h(2131296265, s.v, 12),
                d_2.h(2131296263, s.w, 12),
                d_2.h(2131296266, s.X, 12),
                d_2.h(2131296258, s.Y, 12),
                d_2.h(2131296259, s.Z, 12),
                d_2.h(2131296256, s.j0, 12)});
        // All N_2 styles share the font family, the trailing 16777176 and the default arguments.
        // Only color, size and the s value differ; for example, headline is 24 with s.Y and title
        // is 18 with s.X.
        headline = new TextStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(24), s.Y, null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        new TextStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(24), s.X, null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        title = new TextStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(18), s.X, null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        // subtitle and button use white (graphics.Colors.White) as their color instead of ColorTokens.darkGray.
        subtitle = new TextStyle(graphics.Colors.White, android.support.v4.media.session.a_2.o(24), s.X, null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        body = new TextStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(14), s.w, null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        label = new TextStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(15), s.v, null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        caption = new TextStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(15), s.w, null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        new TextStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(13), s.w, null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        button = new TextStyle(graphics.Colors.White, android.support.v4.media.session.a_2.o(14), s.v, null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        small = new TextStyle(ColorTokens.darkGray, android.support.v4.media.session.a_2.o(12), s.v, null, fontFamily, 0L, 0, 0L, null, null, 16777176);
        // emphasis is an F_2 with its own color and size 12, and takes 65496 as its trailing
        // argument.
        emphasis = new F_2(H_2.d(4293920314L), android.support.v4.media.session.a_2.o(12), s.v, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65496);
    }
}
