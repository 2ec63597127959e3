package app.guide2

import M0.*

class DisposableEffectFactory(
    @JvmField val paragraphSource: M0.b0_2,
    @JvmField val textStyle: M0.U0_2,
    @JvmField val fontSize: Float,
    @JvmField val anchor: app.coroutine.context.C_2,
    @JvmField val density: n0.o0_2,
    @JvmField val mode: Int,
) : Function1<M0.I, SnapOffsetEffect> {
    override operator fun invoke(
        scope: M0.I,
    ): SnapOffsetEffect = when (mode) {
        0 -> SnapOffsetEffect(
            paragraphSource,
            textStyle,
            fontSize,
            anchor,
            density,
            0,
        )

        else -> SnapOffsetEffect(
            paragraphSource,
            textStyle,
            fontSize,
            anchor,
            density,
            1,
        )
    }
}
