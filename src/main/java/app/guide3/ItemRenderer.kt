/*
 * Renders one row of a selectable option list from the integer kind and the element of items at
 * the given index. g takes the item scope, the index, a Composer and change flags. It folds them
 * into a dirty mask and may skip the row. Otherwise it casts items[index] and selected to the
 * option type for that kind and builds an icon, text and a click lambda that passes the element to
 * onSelect. It then emits a TitledDialogHeader or, for kinds 1, 2, 4 and 5 when the secondary
 * style is not Rough, an ActionDialog with two instruction strings. Every row rendered through one
 * instance reads the same items, selected, enabled and onSelect.
 */
package app.guide3

import Z0.a
import M0.*
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import app.actions.SwitchLambda
import app.analytics.AnalyticsEventBuilder
import app.background.LevelServices
import app.choice.ChoiceUtils
import app.form2.ComposeUtils
import app.guide2.ActionDialog
import app.guide2.TitledDialogHeader
import profile.ActivityChoice
import profile.ActivityPreference
import profile.BendLevel
import profile.DailyLifeType
import profile.DayType
import profile.ExerciseLevel
import profile.Intensity
import app.guide5.GuideSelection
import app.billing.SharedUtils
import app.style.AppStyle
import app.ui.workout2.WorkoutComposables
import app.ui2.StringResources
import app.util9.AppUtils
import androidx.compose.runtime.Composer

/**
 * Item content for the selectable option lists; [kind] tells which option list the row belongs to.
 */
class ItemRenderer(
    val items: List<Any>,
    val selected: Any?,
    val enabled: Boolean,
    val onSelect: (Any) -> Unit,
    val kind: Int
) : Pb.d_2 {

    /**
     * Returns Unit on every path, whether or not a row is emitted. index and flags must be Numbers
     * and composer must be a Composer, or the casts below throw ClassCastException. lazyItem is
     * cast to a nullable LazyItemScope, so a null scope passes the cast.
     */
    override fun g(lazyItem: Any?, index: Any?, composer: Any?, flags: Any?): Any? {
        lazyItem as LazyItemScope?
        composer as Composer
        // position is both the list index and a value given to composer.d. If it is outside the
        // bounds of items, the lookup in the chosen branch throws IndexOutOfBoundsException.
        val position = (index as Number).toInt()
        val changedFlags = (flags as Number).toInt()

        // Fold the scope and index change state into the flags the composer uses to decide on skipping
        var dirty = changedFlags
        // The scope check runs only when the caller left bits 1 and 2 of the flags empty. It adds
        // 4 when composer.f reports true and 2 otherwise, so flags 0 with a false result gives 2.
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.f(lazyItem)) 4 else 2) or changedFlags
        }
        // The same applies to bits 4 and 5 and the position: 32 when composer.d reports true, 16
        // otherwise. With flags 0 and both checks false, dirty becomes 2 or 16, which is 18.
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or if (composer.d(position)) 32 else 16
        }
        // (dirty and 0x93) equals 146 only when bits 1, 4 and 7 are set and bit 0 is clear. Bit 7
        // can only come from the incoming flags, so flags 0 always yield true as the second
        // argument. With flags 128 and both checks false, dirty is 146 and the second argument is
        // false.
        if (!composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            // When O returns false, R is called and the method returns before any branch runs, so
            // nothing below is evaluated for this row.
            composer.R()
            return Unit
        }

        // Kind 0 is DayType, 1 is BendLevel, 2 is ActivityChoice, 3 is DailyLifeType, 4 is
        // ExerciseLevel, 5 is ActivityPreference and 6 is GuideSelection. Any other value falls to
        // the Intensity branch. If kind does not match the element type of items, the cast in the
        // branch throws ClassCastException.
        when (kind) {

            0 -> {
                val item = items[position] as DayType
                // Every branch opens with composer.W and a constant and ends with one matching
                // p(false). Nested calls close the inner one first. Every key passed to W in this
                // method is different from the others.
                composer.W(1796082472)

                // The change check covers both the callback and the element's ordinal, so a
                // different onSelect or a different constant at this index leads to a new click
                // lambda.
                val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                var onClick = composer.L()
                // A new lambda is built and handed to h0 only when the check reports a change or L
                // returned M0.m_2.a. Otherwise the lambda returned by L is reused, so the row
                // invokes whatever onSelect was captured at the last rebuild.
                if (onClickChanged || onClick === M0.m_2.a) {
                    onClick = { onSelect(item) }
                    composer.h0(onClick)
                }

                // enabled reaches the header as showCheckMark. Rows of this kind have no subtitle
                // and no unselected-click handler.
                TitledDialogHeader(
                    modifier = d_2.d(Z0.n_2.a, 68f),
                    iconResId = when (item.ordinal) {
                        // There is one icon per DayType ordinal, 0 through 9. A higher ordinal
                        // throws NoWhenBranchMatchedException, so a new constant needs an entry
                        // here and one in the title table.
                        0 -> 2131231075
                        1 -> 2131231076
                        2 -> 2131231078
                        3 -> 2131231077
                        4 -> 2131231079
                        5 -> 2131231084
                        6 -> 2131231083
                        7 -> 2131231082
                        8 -> 2131231081
                        9 -> 2131231080
                        else -> throw NoWhenBranchMatchedException()
                    },
                    title = when (item.ordinal) {
                        // Titles are keyed by the same ordinals as the icons above. The two tables
                        // must stay aligned so that each row's icon and label match.
                        0 -> AppUtils.getLocalizedString(2131951851)
                        1 -> AppUtils.getLocalizedString(2131951858)
                        2 -> AppUtils.getLocalizedString(2131951853)
                        3 -> AppUtils.getLocalizedString(2131951855)
                        4 -> AppUtils.getLocalizedString(2131951857)
                        5 -> AppUtils.getLocalizedString(2131951856)
                        6 -> AppUtils.getLocalizedString(2131951852)
                        7 -> AppUtils.getLocalizedString(2131951854)
                        8 -> AppUtils.getLocalizedString(2131951850)
                        9 -> AppUtils.getLocalizedString(2131951859)
                        else -> throw NoWhenBranchMatchedException()
                    },
                    subtitle = null,
                    isSelected = item == selected as DayType?,
                    showCheckMark = enabled,
                    showHorizontalDivider = false,
                    onClick = onClick as () -> Unit,
                    onClickUnselected = null,
                    composer = composer,
                    changed = 6,
                    mask0 = 328
                )

                // This closes the group opened for kind 0.
                composer.p(false)
            }

            1 -> {
                // A null selected passes the cast and marks no row as selected. A non-null value
                // of another type throws ClassCastException.
                val activeLevel = selected as BendLevel?
                val item = items[position] as BendLevel
                composer.W(-1823470295)

                // The style is read each time this branch runs, so the Rough check is made again
                // on every pass rather than fixed once for the list.
                val isRough = LevelServices.getSecondary().getStyle() == AppStyle.Rough
                // The same modifier serves as the header modifier in both layouts below.
                val titleHeaderModifier = d_2.f(80f, 0.0F, 2, a_2.l(Z0.n_2.a, 20f, 6.5f, 20f, 6.5f))

                // The Rough layout is a single header with the icon and label from ComposeUtils
                // and no instruction text.
                if (isRough) {
                    composer.W(-1823439668)
                    val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                    var onClick = composer.L()
                    if (onClickChanged || onClick === M0.m_2.a) {
                        onClick = { onSelect(item) }
                        composer.h0(onClick)
                    }
                    // The check mark follows enabled, and selection is an equality test against
                    // the cast selected value.
                    TitledDialogHeader(
                        modifier = titleHeaderModifier,
                        iconResId = ComposeUtils.getStatusIcon(item),
                        title = ComposeUtils.getStatusLabel(item),
                        subtitle = null,
                        isSelected = activeLevel == item,
                        showCheckMark = enabled,
                        showHorizontalDivider = false,
                        onClick = onClick as () -> Unit,
                        onClickUnselected = null,
                        composer = composer,
                        changed = 0,
                        mask0 = 328
                    )
                    composer.p(false)
                } else {
                    // The non-Rough layout adds two instruction strings per level to the same
                    // icon, label, selection state and click lambda.
                    composer.W(-1822776454)

                    val iconResId = ComposeUtils.getStatusIcon(item)
                    val titleText = ComposeUtils.getStatusLabel(item)
                    val isSelected = activeLevel == item
                    val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                    var onClick = composer.L()
                    if (onClickChanged || onClick === M0.m_2.a) {
                        onClick = { onSelect(item) }
                        composer.h0(onClick)
                    }
                    val instructionModifier = a_2.m(Z0.n_2.a, 20f, 0.0F, 20f, 0.0F, 10)
                    // Only BendLevel ordinals 0 to 2 have instruction text. A further constant
                    // throws NoWhenBranchMatchedException here and in the second table.
                    val firstInstruction = when (item.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131951916)
                        1 -> AppUtils.getLocalizedString(2131951919)
                        2 -> AppUtils.getLocalizedString(2131951922)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val secondInstruction = when (item.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131951915)
                        1 -> AppUtils.getLocalizedString(2131951918)
                        2 -> AppUtils.getLocalizedString(2131951921)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // enabled becomes canClick here, and canClickIfActive is false for every
                    // ActionDialog in this method.
                    ActionDialog(
                        headerModifier = titleHeaderModifier,
                        iconResId = iconResId,
                        headerTitle = titleText,
                        isActive = isSelected,
                        canClick = enabled,
                        canClickIfActive = false,
                        clickModifier = onClick as () -> Unit,
                        actionsModifier = instructionModifier,
                        titleText = firstInstruction,
                        text = secondInstruction,
                        composer = composer,
                        mask0 = 0x6000000,
                        mask1 = 72
                    )
                    composer.p(false)
                }

                // This closes the outer group for kind 1. The inner pair was already closed in
                // whichever layout branch ran.
                composer.p(false)
            }

            // This branch has the same structure as kind 1, with icon and label taken from
            // ChoiceUtils for ActivityChoice.
            2 -> {
                val activeChoice = selected as ActivityChoice?
                val item = items[position] as ActivityChoice
                composer.W(-1489386599)

                // The Rough check is evaluated here independently of the kind 1 branch.
                val isRough = LevelServices.getSecondary().getStyle() == AppStyle.Rough
                val titleHeaderModifier = d_2.f(80f, 0.0F, 2, a_2.l(Z0.n_2.a, 20f, 6.5f, 20f, 6.5f))

                if (isRough) {
                    composer.W(-1489356344)
                    val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                    var onClick = composer.L()
                    if (onClickChanged || onClick === M0.m_2.a) {
                        onClick = { onSelect(item) }
                        composer.h0(onClick)
                    }
                    TitledDialogHeader(
                        modifier = titleHeaderModifier,
                        iconResId = ChoiceUtils.getIconResId(item),
                        title = ChoiceUtils.getLabelText(item),
                        subtitle = null,
                        isSelected = activeChoice == item,
                        showCheckMark = enabled,
                        showHorizontalDivider = false,
                        onClick = onClick as () -> Unit,
                        onClickUnselected = null,
                        composer = composer,
                        changed = 0,
                        mask0 = 328
                    )
                    composer.p(false)
                } else {
                    composer.W(-1488685070)

                    val iconResId = ChoiceUtils.getIconResId(item)
                    val titleText = ChoiceUtils.getLabelText(item)
                    val isSelected = activeChoice == item
                    val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                    var onClick = composer.L()
                    if (onClickChanged || onClick === M0.m_2.a) {
                        onClick = { onSelect(item) }
                        composer.h0(onClick)
                    }
                    val instructionModifier = a_2.m(Z0.n_2.a, 20f, 0.0F, 20f, 0.0F, 10)
                    // Instruction texts exist for three ActivityChoice ordinals. Anything beyond
                    // ordinal 2 throws NoWhenBranchMatchedException.
                    val firstInstruction = when (item.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131951905)
                        1 -> AppUtils.getLocalizedString(2131951908)
                        2 -> AppUtils.getLocalizedString(2131951911)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val secondInstruction = when (item.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131951904)
                        1 -> AppUtils.getLocalizedString(2131951907)
                        2 -> AppUtils.getLocalizedString(2131951910)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // The arguments mirror the kind 1 ActionDialog, so both lists lay out their
                    // rows alike.
                    ActionDialog(
                        headerModifier = titleHeaderModifier,
                        iconResId = iconResId,
                        headerTitle = titleText,
                        isActive = isSelected,
                        canClick = enabled,
                        canClickIfActive = false,
                        clickModifier = onClick as () -> Unit,
                        actionsModifier = instructionModifier,
                        titleText = firstInstruction,
                        text = secondInstruction,
                        composer = composer,
                        mask0 = 0x6000000,
                        mask1 = 72
                    )
                    composer.p(false)
                }

                // This closes the outer group for kind 2.
                composer.p(false)
            }

            // DailyLifeType rows always use the plain header, with no Rough check and no
            // instruction text.
            3 -> {
                val item = items[position] as DailyLifeType
                composer.W(-439770637)

                val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                var onClick = composer.L()
                if (onClickChanged || onClick === M0.m_2.a) {
                    onClick = { onSelect(item) }
                    composer.h0(onClick)
                }

                TitledDialogHeader(
                    modifier = d_2.d(Z0.n_2.a, 80f),
                    iconResId = when (item.ordinal) {
                        // Four ordinals are mapped. Unlike most tables here, an unmapped ordinal
                        // throws IllegalArgumentException with a message instead of
                        // NoWhenBranchMatchedException.
                        0 -> 2131231100
                        1 -> 2131231101
                        2 -> 2131231102
                        3 -> 2131231103
                        else -> throw IllegalArgumentException("Please check dayLikeTypeIcon input")
                    },
                    title = when (item.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131951983)
                        1 -> AppUtils.getLocalizedString(2131951984)
                        2 -> AppUtils.getLocalizedString(2131951985)
                        3 -> AppUtils.getLocalizedString(2131951986)
                        else -> throw IllegalArgumentException("Please check dayLikeTypeTitle input")
                    },
                    subtitle = null,
                    isSelected = item == selected as DailyLifeType?,
                    showCheckMark = enabled,
                    showHorizontalDivider = false,
                    onClick = onClick as () -> Unit,
                    onClickUnselected = null,
                    composer = composer,
                    changed = 6,
                    mask0 = 328
                )

                // This closes the group opened for kind 3.
                composer.p(false)
            }

            // A null selected marks no ExerciseLevel row as selected.
            4 -> {
                val activeLevel = selected as ExerciseLevel?
                val item = items[position] as ExerciseLevel
                composer.W(-1929153561)

                val isRough = LevelServices.getSecondary().getStyle() == AppStyle.Rough
                // These are the same calls and numbers as in kinds 1 and 2, but nested in the
                // opposite order, so the two forms need not give the same result.
                val titleHeaderModifier = a_2.l(d_2.f(80f, 0.0F, 2, Z0.n_2.a), 20f, 6.5f, 20f, 6.5f)

                if (isRough) {
                    composer.W(-1929126654)
                    val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                    var onClick = composer.L()
                    if (onClickChanged || onClick === M0.m_2.a) {
                        onClick = { onSelect(item) }
                        composer.h0(onClick)
                    }
                    // Icon and name come from WorkoutComposables for both layouts.
                    TitledDialogHeader(
                        modifier = titleHeaderModifier,
                        iconResId = WorkoutComposables.getIconRes(item),
                        title = WorkoutComposables.getDisplayName(item),
                        subtitle = null,
                        isSelected = activeLevel == item,
                        showCheckMark = enabled,
                        showHorizontalDivider = false,
                        onClick = onClick as () -> Unit,
                        onClickUnselected = null,
                        composer = composer,
                        changed = 0,
                        mask0 = 328
                    )
                    composer.p(false)
                } else {
                    composer.W(-1928382840)

                    val iconResId = WorkoutComposables.getIconRes(item)
                    val titleText = WorkoutComposables.getDisplayName(item)
                    val isSelected = activeLevel == item
                    val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                    var onClick = composer.L()
                    if (onClickChanged || onClick === M0.m_2.a) {
                        onClick = { onSelect(item) }
                        composer.h0(onClick)
                    }
                    val instructionModifier = a_2.m(Z0.n_2.a, 20f, 0.0F, 20f, 0.0F, 10)
                    // Three ExerciseLevel ordinals carry instruction pairs. Each ordinal's first
                    // and second string must stay on the same row of the two tables.
                    val firstInstruction = when (item.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131952089)
                        1 -> AppUtils.getLocalizedString(2131952086)
                        2 -> AppUtils.getLocalizedString(2131952092)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val secondInstruction = when (item.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131952088)
                        1 -> AppUtils.getLocalizedString(2131952085)
                        2 -> AppUtils.getLocalizedString(2131952091)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    ActionDialog(
                        headerModifier = titleHeaderModifier,
                        iconResId = iconResId,
                        headerTitle = titleText,
                        isActive = isSelected,
                        canClick = enabled,
                        canClickIfActive = false,
                        clickModifier = onClick as () -> Unit,
                        actionsModifier = instructionModifier,
                        titleText = firstInstruction,
                        text = secondInstruction,
                        composer = composer,
                        mask0 = 0x6000000,
                        mask1 = 72
                    )
                    composer.p(false)
                }

                // This closes the outer group for kind 4.
                composer.p(false)
            }

            // ActivityPreference has four ordinals, one more than the other two-layout kinds.
            5 -> {
                val activePreference = selected as ActivityPreference?
                val item = items[position] as ActivityPreference
                composer.W(1852959055)

                // The style check is repeated here exactly as in kinds 1, 2 and 4.
                val isRough = LevelServices.getSecondary().getStyle() == AppStyle.Rough
                val titleHeaderModifier = a_2.l(d_2.f(80f, 0.0F, 2, Z0.n_2.a), 20f, 6.5f, 20f, 6.5f)

                if (isRough) {
                    composer.W(1852983358)
                    val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                    var onClick = composer.L()
                    if (onClickChanged || onClick === M0.m_2.a) {
                        onClick = { onSelect(item) }
                        composer.h0(onClick)
                    }
                    // The icon lookup receives whether this row is selected, so changing the
                    // selection can change the icon as well as the check state.
                    TitledDialogHeader(
                        modifier = titleHeaderModifier,
                        iconResId = SharedUtils.getIconResId(item, item == activePreference),
                        title = SharedUtils.getLabelText(item),
                        subtitle = null,
                        isSelected = activePreference == item,
                        showCheckMark = enabled,
                        showHorizontalDivider = false,
                        onClick = onClick as () -> Unit,
                        onClickUnselected = null,
                        composer = composer,
                        changed = 1572864,
                        mask0 = 264
                    )
                    composer.p(false)
                } else {
                    composer.W(1853814344)

                    // The same selection-dependent icon is used in the non-Rough layout.
                    val iconResId = SharedUtils.getIconResId(item, item == activePreference)
                    val titleText = SharedUtils.getLabelText(item)
                    val isSelected = activePreference == item
                    val instructionModifier = a_2.m(Z0.n_2.a, 20f, 0.0F, 20f, 0.0F, 10)
                    // Ordinals 0 to 3 are covered. A fifth constant throws
                    // NoWhenBranchMatchedException.
                    val firstInstruction = when (item.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131952103)
                        1 -> AppUtils.getLocalizedString(2131952106)
                        2 -> AppUtils.getLocalizedString(2131952109)
                        3 -> AppUtils.getLocalizedString(2131952112)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val secondInstruction = when (item.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131952102)
                        1 -> AppUtils.getLocalizedString(2131952105)
                        2 -> AppUtils.getLocalizedString(2131952108)
                        3 -> AppUtils.getLocalizedString(2131952111)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Here the click lambda is prepared after the strings rather than before. The
                    // same change check decides whether it is rebuilt.
                    val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                    var onClick = composer.L()
                    if (onClickChanged || onClick === M0.m_2.a) {
                        onClick = { onSelect(item) }
                        composer.h0(onClick)
                    }

                    ActionDialog(
                        headerModifier = titleHeaderModifier,
                        iconResId = iconResId,
                        headerTitle = titleText,
                        isActive = isSelected,
                        canClick = enabled,
                        canClickIfActive = false,
                        clickModifier = onClick as () -> Unit,
                        actionsModifier = instructionModifier,
                        titleText = firstInstruction,
                        text = secondInstruction,
                        composer = composer,
                        mask0 = 102236160,
                        mask1 = 8
                    )
                    composer.p(false)
                }

                // This closes the outer group for kind 5.
                composer.p(false)
            }

            // GuideSelection rows are matched by key rather than by element equality.
            6 -> {
                val item = items[position] as GuideSelection
                composer.W(-302147024)

                // The title is resolved from the element's title field through StringResources,
                // not from a fixed table.
                val title = StringResources.getString(item.title, 0, composer)
                // In this kind selected must be a String? holding a key. A GuideSelection passed
                // as selected throws ClassCastException.
                val isSelected = item.key == selected as String?
                val onClickChanged = composer.f(onSelect) or composer.f(item)
                // The change check above compares the whole item instead of an ordinal, so any
                // change to the element at this index leads to a new click lambda.
                var onClick = composer.L()
                if (onClickChanged || onClick === M0.m_2.a) {
                    onClick = { onSelect(item) }
                    composer.h0(onClick)
                }

                // This is the only kind with no icon and with a non-null onClickUnselected, which
                // is built from SwitchLambda(item, 4) through U0.e_2.d.
                TitledDialogHeader(
                    modifier = d_2.d(d_2.c(Z0.n_2.a, 1.0F), 100f),
                    iconResId = null,
                    title = title,
                    subtitle = null,
                    isSelected = isSelected,
                    showCheckMark = enabled,
                    showHorizontalDivider = false,
                    onClick = onClick as () -> Unit,
                    onClickUnselected = U0.e_2.d(-100467782, SwitchLambda(item, 4), composer),
                    composer = composer,
                    changed = 100663302,
                    mask0 = 74
                )

                // This closes the group opened for kind 6.
                composer.p(false)
            }

            else -> {
                // Every kind outside 0 to 6 lands here, so items must then hold Intensity values.
                val item = items[position] as Intensity
                composer.W(1833322856)

                // Each string lookup sits in its own replace group
                val title = when (item.ordinal) {
                    // Each of the three ordinals reads its title inside its own W and p pair. Any
                    // other ordinal throws the value returned by
                    // AnalyticsEventBuilder.missingBranch for this composer.
                    0 -> {
                        composer.W(1060191520)
                        val text = StringResources.getString(2131952096, 6, composer)
                        composer.p(false)
                        text
                    }
                    1 -> {
                        composer.W(1060195040)
                        val text = StringResources.getString(2131952098, 6, composer)
                        composer.p(false)
                        text
                    }
                    2 -> {
                        composer.W(1060198688)
                        val text = StringResources.getString(2131952100, 6, composer)
                        composer.p(false)
                        text
                    }
                    else -> throw AnalyticsEventBuilder.missingBranch(composer, 1060190262, false)
                }
                // Intensity is the only kind with a subtitle. Its table mirrors the title table,
                // ordinal for ordinal.
                val subtitle = when (item.ordinal) {
                    0 -> {
                        composer.W(-362615105)
                        val text = StringResources.getString(2131952095, 6, composer)
                        composer.p(false)
                        text
                    }
                    1 -> {
                        composer.W(-362611489)
                        val text = StringResources.getString(2131952097, 6, composer)
                        composer.p(false)
                        text
                    }
                    2 -> {
                        composer.W(-362607745)
                        val text = StringResources.getString(2131952099, 6, composer)
                        composer.p(false)
                        text
                    }
                    else -> throw AnalyticsEventBuilder.missingBranch(composer, -362616357, false)
                }
                // A null selected leaves every Intensity row unselected.
                val isSelected = item == selected as Intensity?
                val onClickChanged = composer.f(onSelect) or composer.d(item.ordinal)
                var onClick = composer.L()
                if (onClickChanged || onClick === M0.m_2.a) {
                    onClick = { onSelect(item) }
                    composer.h0(onClick)
                }

                TitledDialogHeader(
                    modifier = d_2.d(Z0.n_2.a, 80f),
                    iconResId = when (item.ordinal) {
                        // There are three icons, aligned with the title and subtitle ordinals
                        // above.
                        0 -> 2131231085
                        1 -> 2131231086
                        2 -> 2131231087
                        else -> throw NoWhenBranchMatchedException()
                    },
                    title = title,
                    subtitle = subtitle,
                    isSelected = isSelected,
                    showCheckMark = enabled,
                    showHorizontalDivider = false,
                    onClick = onClick as () -> Unit,
                    onClickUnselected = null,
                    composer = composer,
                    changed = 6,
                    mask0 = 320
                )

                // This closes the group opened for the Intensity branch.
                composer.p(false)
            }
        }
        // This is reached after any branch completes. The skip path returned Unit earlier.
        return Unit
    }
}
