/*
 * Tests the Boost tab's list rules on BoostManager's shared state. dedupeBoosts filters a parsed
 * list; prependMiniGame and findBoostById then work on boostListFlow. The test saves that flow and
 * restores it in finally, because BoostManager is shared by every test in the run.
 */
package app.boost

import json.GsonUtils
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class BoostListRulesTest {

    /** Paid content not bought and boosts whose time ran out (unless paused) stay off the Boost tab; an id shows once. */
    @Test
    fun lockedAndExpiredBoostsStayOffTheList() {
        val boosts: List<BoostInfo> = GsonUtils.createGson().fromJson(
            """[{"boost_id":"locked","asset_name":"pack","status":"unpaid","valid_seconds":60,"detail":{"recipeslist":[]}},
            {"boost_id":"bought","asset_name":"pack","status":"purchased","valid_seconds":60,"detail":{"recipeslist":[]}},
            {"boost_id":"expired","status":"free_now","valid_seconds":0,"detail":{"recipeslist":[]}},
            {"boost_id":"paused","status":"free_now","status_v2":"paused","valid_seconds":0,"detail":{"recipeslist":[]}},
            {"boost_id":"paid_training","asset_name":"w","status":"unpaid","valid_seconds":60,"program_id":"W1"},
            {"boost_id":"bought","status":"free_now","valid_seconds":60,"program_id":"W2"}]""",
            WorkoutListTypeToken().type,
        )
        // Of six entries, "locked" and "paid_training" are unpaid with an asset name, and
        // "expired" has zero seconds, so all three are dropped. "paused" stays despite zero
        // seconds. The second "bought" loses to the first, so the order of the input decides which
        // duplicate is kept.
        val shown = BoostManager.dedupeBoosts(boosts)
        assertEquals(listOf("bought", "paused"), shown.map { it.boostId })

        // a recipe set is found by id only among the shown boosts, and only as a recipe set
        val before = BoostManager.boostListFlow.value
        // The shown list, with the mini game put in front, is written into the shared flow that
        // findBoostById reads.
        BoostManager.boostListFlow.value = BoostManager.prependMiniGame(shown)
        // The finally restores the shared flow even when an assertion fails, so later tests see
        // the old list.
        try {
            assertEquals("bought", BoostManager.findBoostById("bought")?.boostId)
            assertNull(BoostManager.findBoostById("locked"))
            // The id "workout_game" is not found after prependMiniGame.
            assertNull(BoostManager.findBoostById("workout_game"))
        } finally {
            BoostManager.boostListFlow.value = before
        }
    }
}
