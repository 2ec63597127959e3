package app.compose

import app.json.MultiEntityInsertAdapter
import pushdao.PushDao_Impl

/**
 * The push DAO's insert adapter as SwitchLambda kinds 10/11 reach it (Room's generated field): the `push` table's
 * INSERT OR REPLACE (MultiEntityInsertAdapter 7, as ActivitiesDao_Impl holds its table's).
 */
val PushDao_Impl.insertAdapter: MultiEntityInsertAdapter
    get() = MultiEntityInsertAdapter(7)
