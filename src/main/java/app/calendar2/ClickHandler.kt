/*
 * Provides one click listener that is shared by several unrelated views, where kind decides how
 * target is cast and what a click does. Kind 0 resolves a calendar day, 1 toggles a date picker's
 * selector, 2 sends an alert dialog's button message, 3 edits track-selection overrides, 4 runs a
 * pending deep link, and any other value collapses a toolbar's expanded action view. Each branch
 * casts target without checking it, so kind and target must be paired correctly or the click
 * throws ClassCastException.
 */
package app.calendar2

import collections.Conversions
import android.os.Message
import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.Toolbar
import androidx.media3.ui.TrackSelectionView
import app.util10.DateUtils
import com.google.android.material.datepicker.MaterialCalendar
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import media.tracks
import alert.ContinuationForPostRaw
import deeplink.PendingDeepLink
import mediaui.AvatarFetchContinuation
import java.util.Calendar

class ClickHandler (val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val t = target as CalendarView2
                // Only clicks on a DayView act, and only while the calendar has a listener set.
                if (v is DayView && t.listener != null) {
                    try {
                        val value = v.value
                        // Builds midnight of the clicked day from the month's start date;
                        // value.day counts from zero, so day 14 becomes DAY_OF_MONTH 15 at
                        // 00:00:00.
                        val calendar = DateUtils.toCalendar(t.month.startDate)
                        calendar.set(Calendar.DAY_OF_MONTH, value.day + 1)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        val time = calendar.time
                        // The adapter takes no action on the clicked day.
                        t.listener as CalendarAdapter
                    } catch (e: Exception) {
                        // Any failure, including a listener that is not a CalendarAdapter, is
                        // printed and swallowed.
                        e.printStackTrace()
                    }
                }
            }

            1 -> {
                val t = target as MaterialCalendar<*>
                // Swaps selector values 2 and 1; any other value is left unchanged.
                if (t.calendarSelector == 2) {
                    t.setSelector(1)
                } else if (t.calendarSelector == 1) {
                    t.setSelector(2)
                }
            }

            2 -> {
                val t = target as ContinuationForPostRaw
                var m: Message? = null
                val positive = t.positiveMessage
                // Checks the positive, negative and neutral buttons in that order, and a button
                // counts only when its message is non-null; Message.obtain sends a copy, so the
                // stored message stays reusable.
                if (v !== t.positiveButton || positive == null) {
                    val negative = t.negativeMessage
                    if (v !== t.negativeButton || negative == null) {
                        val neutral = t.neutralMessage
                        if (v === t.neutralButton && neutral != null) {
                            m = Message.obtain(neutral)
                        }
                    } else {
                        m = Message.obtain(negative)
                    }
                } else {
                    m = Message.obtain(positive)
                }
                m?.sendToTarget()
                // Runs whether or not a button message was sent, passing the dialog to the handler
                // with what set to 1.
                t.handler.obtainMessage(1, t.dialog)
                    .sendToTarget()
            }

            3 -> {
                val t = target as TrackSelectionView
                val trackSelectionDialog = t.overrides
                val tag = v.tag
                // The disabled and default views both drop every override and differ only in the
                // isDisabled flag.
                if (v === t.disabledView) {
                    t.isDisabled = true
                    trackSelectionDialog.clear()
                } else if (v === t.defaultView) {
                    t.isDisabled = false
                    trackSelectionDialog.clear()
                } else {
                    t.isDisabled = false
                    // Any other view must carry a tag of this type, which supplies the track's
                    // group and its index.
                    val trackIndex = tag as AvatarFetchContinuation
                    val trackGroupInfo = trackIndex.group
                    val trackGroup: TrackGroup = trackGroupInfo.mediaGroup
                    val trackIndex1: Int = trackIndex.index
                    val trackSelection =
                        trackSelectionDialog[trackGroup]
                    // With no override for this group yet, overrides for other groups are cleared
                    // first unless multiple overrides are allowed, then the group gets a
                    // single-track override.
                    if (trackSelection == null) {
                        if (!t.allowMultipleOverrides && trackSelectionDialog.isNotEmpty()) {
                            trackSelectionDialog.clear()
                        }
                        trackSelectionDialog[trackGroup] = TrackSelectionOverride(
                            trackGroup,
                            Conversions.intToList(trackIndex1)
                        )
                    } else {
                        val trackSelectionIndices =
                            ArrayList(trackSelection.tracks)
                        // A checked track is treated as already selected and gets removed, while
                        // an unchecked track gets added.
                        val isEnabled =
                            (v as CheckedTextView).isChecked
                        val isCurrentlyEnabled =
                            t.allowAdaptiveSelections && trackGroupInfo.adaptiveSupported
                        // A group may keep several tracks when adaptive selection is allowed and
                        // supported, or when multiple overrides are allowed and there is more than
                        // one group.
                        val multipleOverride =
                            isCurrentlyEnabled
                                    || t.allowMultipleOverrides && t.trackGroups.size > 1
                        // Removing the last index drops the group's override entirely instead of
                        // keeping an empty one; a checked track with multipleOverride false leaves
                        // everything unchanged.
                        if (isEnabled && multipleOverride) {
                            trackSelectionIndices
                                .remove(trackIndex1)
                            if (trackSelectionIndices.isEmpty()) {
                                trackSelectionDialog.remove(trackGroup)
                            } else {
                                trackSelectionDialog[trackGroup] =
                                    TrackSelectionOverride(
                                        trackGroup,
                                        trackSelectionIndices
                                    )
                            }
                        } else if (!isEnabled) {
                            // Example: with tracks [0, 2], clicking unchecked track 1 gives [0, 2,
                            // 1] when adaptive selection applies, and [1] otherwise.
                            if (isCurrentlyEnabled) {
                                trackSelectionIndices.add(trackIndex1)
                                trackSelectionDialog[trackGroup] =
                                    TrackSelectionOverride(
                                        trackGroup,
                                        trackSelectionIndices
                                    )
                            } else {
                                trackSelectionDialog[trackGroup] = TrackSelectionOverride(
                                    trackGroup,
                                    Conversions.intToList(trackIndex1)
                                )
                            }
                        }
                    }
                }
                // Called after every kind-3 click, so the views always reflect the updated
                // overrides.
                t.updateViewStates()
            }

            4 -> {
                (target as PendingDeepLink).execute()
            }

            else -> {
                (target as Toolbar).mExpandedMenuPresenter?.currentExpandedItem?.collapseActionView()
            }
        }
    }

}
