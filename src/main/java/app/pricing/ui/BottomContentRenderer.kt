/*
 * Emits one Compose call inside a column. invoke receives the column scope, the composer and the
 * change flags, then either calls f_2.h with arguments built from the stored fields or tells the
 * composer to skip its group. The constructor fixes every input, so one instance always builds the
 * same arguments. set only picks a when branch, and every branch, including values above 3, runs
 * the same steps. Calls must come from a composer, since the flags and the skip depend on its
 * group state.
 */
package app.pricing.ui

import coil.request.shouldExecute
import androidx.compose.foundation.layout.a_2
import com.bumptech.glide.f_2
import modifier.ModifierCompanion
import androidx.compose.runtime.Composer
import subscribe.SkusInfo
import subscribe.UiScaleInfo
import androidx.compose.foundation.layout.ColumnScope

/**
 * Fields are read on each invoke and never changed: state supplies paddingScale, config supplies
 * selectedSkuItemInfo, sku, onClick and onDismiss are passed through as they are, and set chooses
 * the branch.
 */
class BottomContentRenderer(
    val state: UiScaleInfo,
    val config: SkusInfo,
    val sku: Boolean,
    val onClick: () -> Unit,
    val onDismiss: () -> Unit,
    val set: Int
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * The three parameters must be a ColumnScope, a Composer and an Int, in that order; a null or
     * any other type makes the casts throw before anything is emitted.
     */
    override fun invoke(t1: Any?, t2: Any?, t3: Any?): Any {
        when (set) {
            0 ->{
                @Suppress("NAME_SHADOWING") val scope = t1 as ColumnScope
                @Suppress("NAME_SHADOWING") val composer = t2 as Composer
                val changed = t3 as Int
                // Only the low bit of changed goes in as the first argument, and the second is
                // false just when bit 0 is clear and bit 4 is set: changed 16 gives false, while
                // 17 or 0 give true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // f and f2 make the third argument of a_2.m equal to paddingScale times 6 plus
                    // 4, so a paddingScale of 2 gives 16 and a paddingScale of 0 gives 4.
                    val f = 4
                    val f2 = 6
                    // The composer is handed on, so the nested call joins the same composition;
                    // the trailing 0 and 24 go to f_2.h as they are.
                    f_2.h(
                        a_2.m(
                            ModifierCompanion.instance,
                            0.0f,
                            (this.state.paddingScale * f2) + f,
                            0.0f,
                            0.0f,
                            13
                        ),
                        this.config.selectedSkuItemInfo,
                        this.state.paddingScale,
                        0L,
                        false,
                        this.sku,
                        this.onClick,
                        this.onDismiss,
                        composer,
                        0,
                        24
                    )
                } else {
                    // When shouldExecute returns false, skipToGroupEnd makes the composer keep
                    // what this group emitted last time instead of calling f_2.h again.
                    composer.skipToGroupEnd()
                }
            }
            // Same steps as branch 0; any change must be repeated in every branch to keep them
            // alike.
            1 ->{
                @Suppress("NAME_SHADOWING") val scope = t1 as ColumnScope
                @Suppress("NAME_SHADOWING") val composer = t2 as Composer
                val changed = t3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val f = 4
                    val f2 = 6
                    f_2.h(
                        a_2.m(
                            ModifierCompanion.instance,
                            0.0f,
                            (this.state.paddingScale * f2) + f,
                            0.0f,
                            0.0f,
                            13
                        ),
                        this.config.selectedSkuItemInfo,
                        this.state.paddingScale,
                        0L,
                        false,
                        this.sku,
                        this.onClick,
                        this.onDismiss,
                        composer,
                        0,
                        24
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 ->{
                @Suppress("NAME_SHADOWING") val scope = t1 as ColumnScope
                @Suppress("NAME_SHADOWING") val composer = t2 as Composer
                val changed = t3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val f = 4
                    val f2 = 6
                    f_2.h(
                        a_2.m(
                            ModifierCompanion.instance,
                            0.0f,
                            (this.state.paddingScale * f2) + f,
                            0.0f,
                            0.0f,
                            13
                        ),
                        this.config.selectedSkuItemInfo,
                        this.state.paddingScale,
                        0L,
                        false,
                        this.sku,
                        this.onClick,
                        this.onDismiss,
                        composer,
                        0,
                        24
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 ->{
                @Suppress("NAME_SHADOWING") val scope = t1 as ColumnScope
                @Suppress("NAME_SHADOWING") val composer = t2 as Composer
                val changed = t3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val f = 4
                    val f2 = 6
                    f_2.h(
                        a_2.m(
                            ModifierCompanion.instance,
                            0.0f,
                            (this.state.paddingScale * f2) + f,
                            0.0f,
                            0.0f,
                            13
                        ),
                        this.config.selectedSkuItemInfo,
                        this.state.paddingScale,
                        0L,
                        false,
                        this.sku,
                        this.onClick,
                        this.onDismiss,
                        composer,
                        0,
                        24
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else ->{
                // Values of set other than 0 to 3, including negatives, land here and behave like
                // the numbered branches.
                @Suppress("NAME_SHADOWING") val scope = t1 as ColumnScope
                @Suppress("NAME_SHADOWING") val composer = t2 as Composer
                val changed = t3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val f = 4
                    val f2 = 6
                    f_2.h(
                        a_2.m(
                            ModifierCompanion.instance,
                            0.0f,
                            (this.state.paddingScale * f2) + f,
                            0.0f,
                            0.0f,
                            13
                        ),
                        this.config.selectedSkuItemInfo,
                        this.state.paddingScale,
                        0L,
                        false,
                        this.sku,
                        this.onClick,
                        this.onDismiss,
                        composer,
                        0,
                        24
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned because this Function3 declares Any as its result, so every branch ends
        // without a value of its own.
        return Unit

    }
}
