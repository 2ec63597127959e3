/*
 * Maps an integer kind, fixed at construction, to one of many unrelated one-argument actions that
 * invoke runs: transition specs for animated content, a keyframe curve, login and analytics side
 * effects, turning a stored login response into boost and program state, and reading or clearing
 * database tables into entity lists. Each branch first casts its argument to the type it expects,
 * so a caller must pair a kind with a matching argument or get a ClassCastException before any
 * side effect runs. Instances hold no state besides kind. Kinds 2 and 5 nest a kind-1 dispatcher
 * as an argument, and any kind outside 0 to 28 falls through to the graphics-layer branch.
 */
package app.lambdas

import account.AccountManager
import account.LoginState
import analytics.AnalyticsEventBuilder
import androidx.compose.animation.core.KeyframesSpec
import animation.addEntry
import animation.maxValue
import animation.resolution
import animation.Interpolators
import animation.tween
import app.beatmap.ColumnIndexUtil
import app.boost.BoostManager
import app.coroutine.context.DelayUtils
import app.dispatch5.DispatchingSuspendLambda
import app.guide5.GuideSelection
import app.json.AppUtils
import app.guide4.AppLogger
import app.coroutine5.AppserverBodyTypeToken
import app.util8.AppHelpers
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import features.AppFeatures as FeatureFlags
import deviceid.CustomerUserIdResult
import androidx.compose.ui.graphics.GraphicsLayerScope
import host.LambdaHost
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import life.enerjoy.testsolution.room.entity.AppForeverPrideTro
import life.enerjoy.testsolution.room.entity.EtInfo
import life.enerjoy.testsolution.room.entity.IssueMeta
import life.enerjoy.testsolution.room.entity.IssueRenewInfo
import life.enerjoy.testsolution.room.entity.NewGodEtInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import profile.AnswerOption
import profile.ChoiceKind
import profile.InjuredAreaSet
import sync.UserInfoSync
import androidx.compose.animation.AnimatedContentTransitionScope
import transition.AnimationSpecHelper
import ui.compose.CachePrinter
import syncstate.SyncResult as ExerciseItem

// One function object whose behaviour is picked by [kind].
class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    // Builds the variant that always throws when invoked.
    constructor(host: LambdaHost) : this(7)

    /**
     * The result is the chosen branch's last expression; branches whose body ends in an
     * assignment, an if without else or a call with no value (kinds 6, 8, 15, 16, 21 and the else
     * branch) return Unit to the caller.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Unary minus applies before the division, and Int division truncates toward zero: 5 gives
        // -2, -7 gives 3, 0 stays 0.
        0 -> (value as Int).let { -it / 2 }
        // Returns the Int unchanged; the cast still throws for null or any non-Int, and kinds 2
        // and 5 hand this variant to the spec helper as a function argument.
        1 -> (value as Int).let { it }
        2 -> (value as AnimatedContentTransitionScope<*>).let {
            // Uses the same tween(400, 6, null) arguments as kinds 3 to 5, so the four transition
            // variants share their timing settings; the scope itself is only type-checked, not
            // read.
            AnimationSpecHelper.slideIn(tween(400, 6, null), LambdaDispatcher(1))
        }
        3 -> (value as AnimatedContentTransitionScope<*>).let {
            // Scales out to 0.99f with the shared tween arguments; kind 4 scales in from the same
            // 0.99f so the enter and exit sides match.
            AnimationSpecHelper.scaleOut(0.99f, tween(400, 6, null))
        }
        4 -> (value as AnimatedContentTransitionScope<*>).let {
            // The fade and the scale each get their own tween built from equal arguments and are
            // joined with plus, so both run as one enter transition.
            AnimationSpecHelper.fadeIn(tween(400, 6, null), 12).plus(AnimationSpecHelper.scaleIn(0.99f, tween(400, 6, null)))
        }
        5 -> (value as AnimatedContentTransitionScope<*>).let {
            // Mirrors kind 2 with slideOut, again passing a kind-1 dispatcher so the Int it is
            // given comes back unchanged.
            AnimationSpecHelper.slideOut(tween(400, 6, null), LambdaDispatcher(1))
        }
        6 -> (value as LoginState).let {
            // Only LoginState.Login does anything; every other state falls through and the branch
            // returns Unit.
            if (it == LoginState.Login) {
                AccountManager.onLogin()
                // Runs after AccountManager.onLogin, so the data under this key is cleared only
                // once the login callback has returned.
                UserInfoSync.clearUserData("kAccountAnonymousID")
            }
        }


        // The variant built by the LambdaHost constructor lands here and never returns normally:
        // the argument, null included, goes uncast to buildError and the result is thrown.
        7 -> throw AnalyticsEventBuilder.buildError(value)
        // Fills the keyframe config in place; the generic Float argument is erased at runtime, so
        // only the KeyframesSpecConfig type itself is checked by the cast.
        8 -> (value as KeyframesSpec.KeyframesSpecConfig<Float>).let {
            // 1 * 10000 evaluates to 10000.
            it.maxValue = 1 * 10000
            it.resolution = 200

            // Five entries are added with rising first arguments .21, .22, .54, .87 and 1.0 and
            // rising second arguments .1, .175, .425, .65 and 1.0; each call's returned entry has
            // its value set to the shared default easing.
            it.addEntry(.21f, .1f).value = Interpolators.defaultEasing
            // This entry, unlike the other four, gets no easing assigned here.
            it.addEntry(.22f, .175f)
            it.addEntry(.54f, .425f).value = Interpolators.defaultEasing
            it.addEntry(.87f, .65f).value = Interpolators.defaultEasing
            it.addEntry(1.0f, 1.0f).value = Interpolators.defaultEasing;
        }
        // Kinds 9 to 12 only check the argument's type and hand the same object back; a mismatch
        // throws instead of returning.
        9 ->(value as InjuredAreaSet).let { it }
        10 ->(value as AnswerOption).let { it }

        11 ->(value as ChoiceKind).let { it }
        12 -> (value  as  GuideSelection).let { it }

        13 -> (value as String).let {
            // Logs the string as an event with a null second argument and returns Unit explicitly;
            // kinds 14 and 18 repeat this body.
            AppLogger.logEvent(it, null)
            Unit
        }
        14 -> (value as String).let {
            AppLogger.logEvent(it, null)
            Unit
        }
        15 -> (value as FeatureFlags).let {
            // Mutates the passed FeatureFlags object, turning both flags on; nothing is returned
            // but Unit.
            it.enabled = true
            it.extraEnabled = true
        }

        // The cast is to String?, so null is accepted here and the whole block is skipped, saving
        // nothing and returning Unit.
        16 -> (value as String?).let {
            if (it != null) {
                // A new Gson instance is created on every call of this branch.
                val gson = Gson()
                // Blank input is treated as no body; unparsable input too.
                val body = if (!it.isBlank()) {
                    // The type comes from AppserverBodyTypeToken, which tells Gson the generic
                    // target; any exception from parsing is swallowed and yields null, so a
                    // malformed string is handled like a blank one.
                    try { gson.fromJson<LoginResponseV2.Rights>(it, AppserverBodyTypeToken().type) } catch (e: Exception) {null}
                } else {
                    null
                }
                // Runs even when body is null, in which case null is passed as the account info.
                BoostManager.saveAccountIdIfAbsent(body?.accountInfo)
                // A ProgramResponseBody is built only when body, pathList and accountInfo are all
                // non-null; for example a body whose accountInfo is set but whose pathList is null
                // saves null here.
                BoostManager.saveProgramResponse(false, if(body != null && body.pathList != null && body.accountInfo != null) ProgramResponseBody(body.accountInfo, body.pathList)  else null)
                // Called between saving the program response and saving the boosts, so it is
                // issued after the first two saves.
                DelayUtils.launch(BoostManager, null, null, DispatchingSuspendLambda(CachePrinter(29), null, 23), 3)
                // Saved last; a null body passes null boosts.
                BoostManager.saveBoostResponse(body?.boosts)
            }

        }
        17 -> (value as ExerciseItem).let {

        }
        18 -> (value as String).let {
            AppLogger.logEvent(it, null)
            Unit
        }
        19 -> (value as ExerciseItem).let {

        }
        20 -> (value as Boolean).let {

        }

        21 -> (value as CustomerUserIdResult).let {
            // Passes the result's id and the application context from AppHelpers to the AppsFlyer
            // singleton; the branch returns Unit.
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(it.id,AppHelpers.getAppContext())
        }


        // Kinds 22, 23, 25, 26 and 27 share one shape: prepare a SELECT of the whole table,
        // resolve every column position by name once, step through all rows building one entity
        // each, and close the statement in finally.
        22 -> (value as SQLiteConnection).let { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM app_forever_issue_chances")
            try {
                // Positions are resolved before the first step so the row loop reads by index
                // only; a lookup that throws here fails the call before any row is read.
                val _columnIndexOfIdIssue: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_issue")
                val _columnIndexOfIdChance: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_chance")
                val _columnIndexOfChanceMode: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "chance_mode")
                val _columnIndexOfParameters: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "parameters")
                val _columnIndexOfIsDefault: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "is_default")
                val _columnIndexOfAssetCondition: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "asset_condition")
                // An empty table yields an empty list, not null.
                val _result: MutableList<AppForeverPrideTro> = mutableListOf()
                // step returns true while another row is available and false once the rows are
                // exhausted, which ends the loop.
                while (_stmt.step()) {
                    val _item: AppForeverPrideTro
                    val _tmpIdIssue: String
                    _tmpIdIssue = _stmt.getText(_columnIndexOfIdIssue)
                    val _tmpIdChance: String
                    _tmpIdChance = _stmt.getText(_columnIndexOfIdChance)
                    val _tmpChanceMode: String
                    _tmpChanceMode = _stmt.getText(_columnIndexOfChanceMode)
                    val _tmpParameters: String
                    _tmpParameters = _stmt.getText(_columnIndexOfParameters)
                    val _tmpIsDefault: Boolean
                    val _tmp: Int
                    // is_default is stored as an integer and any nonzero value counts as true: 1
                    // or -1 give true, 0 gives false.
                    _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
                    _tmpIsDefault = _tmp != 0
                    val _tmpAssetCondition: String
                    _tmpAssetCondition = _stmt.getText(_columnIndexOfAssetCondition)
                    // Arguments are positional and must follow AppForeverPrideTro's parameter
                    // order; all six columns are read as non-null.
                    _item = AppForeverPrideTro(_tmpIdIssue,_tmpIdChance,_tmpChanceMode,_tmpParameters,_tmpIsDefault,_tmpAssetCondition)
                    _result.add(_item)
                }
                // The list is the value of the try expression, so it is what the branch returns
                // once finally has closed the statement.
                _result
            } finally {
                // Closing in finally releases the statement both after a normal return and after a
                // throwing lookup or read.
                _stmt.close()
            }
        }
        23 -> (value as SQLiteConnection).let { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM et_infos")
            try {
                // Twelve columns are resolved for et_infos; the same twelve names are used again
                // for new_god_et_infos in kind 27.
                val _columnIndexOfId: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfIdEt: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_et")
                val _columnIndexOfBroken: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "broken")
                val _columnIndexOfEtKey: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "et_key")
                val _columnIndexOfEtInput: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "et_input")
                val _columnIndexOfEtMode: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "et_mode")
                val _columnIndexOfTime: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "time")
                val _columnIndexOfIdSen: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_sen")
                val _columnIndexOfEtIssues: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "et_issues")
                val _columnIndexOfArgs: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "args")
                val _columnIndexOfArgsEdition: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "args_edition")
                val _columnIndexOfIdLogin: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_login")
                val _result: MutableList<EtInfo> = mutableListOf()
                while (_stmt.step()) {
                    val _item: EtInfo
                    // Nullable columns are checked with isNull first so a SQL NULL becomes a
                    // Kotlin null instead of whatever getLong would return for it.
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfId).toInt()
                        _tmpId = _tmp
                    }
                    val _tmpIdEt: String?
                    if (_stmt.isNull(_columnIndexOfIdEt)) {
                        _tmpIdEt = null
                    } else {
                        _tmpIdEt = _stmt.getText(_columnIndexOfIdEt)
                    }
                    // Same rule as is_default: any nonzero integer reads as true.
                    val _tmpBroken: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfBroken).toInt()
                    _tmpBroken = _tmp_1 != 0
                    val _tmpEtKey: String
                    _tmpEtKey = _stmt.getText(_columnIndexOfEtKey)
                    // et_input is the only column read as a Double, and it keeps null when the
                    // stored value is NULL.
                    val _tmpEtInput: Double?
                    if (_stmt.isNull(_columnIndexOfEtInput)) {
                        _tmpEtInput = null
                    } else {
                        _tmpEtInput = _stmt.getDouble(_columnIndexOfEtInput)
                    }
                    val _tmpEtMode: String
                    _tmpEtMode = _stmt.getText(_columnIndexOfEtMode)
                    val _tmpTime: Long
                    // time is kept as a full Long, unlike id and args_edition, which are narrowed
                    // with toInt.
                    _tmpTime = _stmt.getLong(_columnIndexOfTime)
                    val _tmpIdSen: String?
                    if (_stmt.isNull(_columnIndexOfIdSen)) {
                        _tmpIdSen = null
                    } else {
                        _tmpIdSen = _stmt.getText(_columnIndexOfIdSen)
                    }
                    val _tmpEtIssues: String
                    _tmpEtIssues = _stmt.getText(_columnIndexOfEtIssues)
                    val _tmpArgs: String
                    _tmpArgs = _stmt.getText(_columnIndexOfArgs)
                    val _tmpArgsEdition: Int
                    _tmpArgsEdition = _stmt.getLong(_columnIndexOfArgsEdition).toInt()
                    val _tmpIdLogin: String?
                    if (_stmt.isNull(_columnIndexOfIdLogin)) {
                        _tmpIdLogin = null
                    } else {
                        _tmpIdLogin = _stmt.getText(_columnIndexOfIdLogin)
                    }
                    // Arguments are positional and must follow EtInfo's parameter order; id,
                    // id_et, et_input, id_sen and id_login may be null.
                    _item = EtInfo(_tmpId,_tmpIdEt,_tmpBroken,_tmpEtKey,_tmpEtInput,_tmpEtMode,_tmpTime,_tmpIdSen,_tmpEtIssues,_tmpArgs,_tmpArgsEdition,_tmpIdLogin)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Deletes every row of et_infos and returns the count reported by AppUtils.getTotalChangedRows.
        24 -> (value as SQLiteConnection).let { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM et_infos")
            // The DELETE returns no rows, so a single step executes it, and the changed-row count
            // is read only after that step.
            try {
                val _result: Int
                _stmt.step()
                _result = AppUtils.getTotalChangedRows(_connection)
                _result
            } finally {
                _stmt.close()
            }
        }
        25 -> (value as SQLiteConnection).let { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM issue_metas")
            try {
                // All four issue_metas columns are read as non-null text.
                val _columnIndexOfIdIssue: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_issue")
                val _columnIndexOfIssueMode: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "issue_mode")
                val _columnIndexOfIssueKey: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "issue_key")
                val _columnIndexOfIssueArgs: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "issue_args")
                val _result: MutableList<IssueMeta> = mutableListOf()
                while (_stmt.step()) {
                    val _item: IssueMeta
                    val _tmpIdIssue: String
                    _tmpIdIssue = _stmt.getText(_columnIndexOfIdIssue)
                    val _tmpIssueMode: String
                    _tmpIssueMode = _stmt.getText(_columnIndexOfIssueMode)
                    val _tmpIssueKey: String
                    _tmpIssueKey = _stmt.getText(_columnIndexOfIssueKey)
                    val _tmpIssueArgs: String
                    _tmpIssueArgs = _stmt.getText(_columnIndexOfIssueArgs)
                    // Arguments are positional and must follow IssueMeta's parameter order.
                    _item = IssueMeta(_tmpIdIssue,_tmpIssueMode,_tmpIssueKey,_tmpIssueArgs)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        26 -> (value as SQLiteConnection).let { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM issue_renew_infos")
            try {
                val _columnIndexOfIdIssue: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_issue")
                val _columnIndexOfIdChance: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_chance")
                // renew_ok_time is read as a full Long.
                val _columnIndexOfRenewOkTime: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "renew_ok_time")
                val _columnIndexOfIsDefault: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "is_default")
                val _result: MutableList<IssueRenewInfo> = mutableListOf()
                while (_stmt.step()) {
                    val _item: IssueRenewInfo
                    val _tmpIdIssue: String
                    _tmpIdIssue = _stmt.getText(_columnIndexOfIdIssue)
                    val _tmpIdChance: String
                    _tmpIdChance = _stmt.getText(_columnIndexOfIdChance)
                    val _tmpRenewOkTime: Long
                    _tmpRenewOkTime = _stmt.getLong(_columnIndexOfRenewOkTime)
                    val _tmpIsDefault: Boolean
                    val _tmp: Int
                    // Any nonzero integer reads as true, as in kind 22.
                    _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
                    _tmpIsDefault = _tmp != 0
                    // Arguments are positional and must follow IssueRenewInfo's parameter order.
                    _item = IssueRenewInfo(_tmpIdIssue,_tmpIdChance,_tmpRenewOkTime,_tmpIsDefault)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        27 -> (value as SQLiteConnection).let { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM new_god_et_infos")
            try {
                // Reads new_god_et_infos with the same column names, null checks and conversions
                // as kind 23 does for et_infos.
                val _columnIndexOfId: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfIdEt: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_et")
                val _columnIndexOfBroken: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "broken")
                val _columnIndexOfEtKey: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "et_key")
                val _columnIndexOfEtInput: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "et_input")
                val _columnIndexOfEtMode: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "et_mode")
                val _columnIndexOfTime: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "time")
                val _columnIndexOfIdSen: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_sen")
                val _columnIndexOfEtIssues: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "et_issues")
                val _columnIndexOfArgs: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "args")
                val _columnIndexOfArgsEdition: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "args_edition")
                val _columnIndexOfIdLogin: Int = ColumnIndexUtil.getColumnIndexOrThrow(_stmt, "id_login")
                val _result: MutableList<NewGodEtInfo> = mutableListOf()
                while (_stmt.step()) {
                    val _item: NewGodEtInfo
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfId).toInt()
                        _tmpId = _tmp
                    }
                    val _tmpIdEt: String?
                    if (_stmt.isNull(_columnIndexOfIdEt)) {
                        _tmpIdEt = null
                    } else {
                        _tmpIdEt = _stmt.getText(_columnIndexOfIdEt)
                    }
                    val _tmpBroken: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfBroken).toInt()
                    _tmpBroken = _tmp_1 != 0
                    val _tmpEtKey: String
                    _tmpEtKey = _stmt.getText(_columnIndexOfEtKey)
                    val _tmpEtInput: Double?
                    if (_stmt.isNull(_columnIndexOfEtInput)) {
                        _tmpEtInput = null
                    } else {
                        _tmpEtInput = _stmt.getDouble(_columnIndexOfEtInput)
                    }
                    val _tmpEtMode: String
                    _tmpEtMode = _stmt.getText(_columnIndexOfEtMode)
                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(_columnIndexOfTime)
                    val _tmpIdSen: String?
                    if (_stmt.isNull(_columnIndexOfIdSen)) {
                        _tmpIdSen = null
                    } else {
                        _tmpIdSen = _stmt.getText(_columnIndexOfIdSen)
                    }
                    val _tmpEtIssues: String
                    _tmpEtIssues = _stmt.getText(_columnIndexOfEtIssues)
                    val _tmpArgs: String
                    _tmpArgs = _stmt.getText(_columnIndexOfArgs)
                    val _tmpArgsEdition: Int
                    _tmpArgsEdition = _stmt.getLong(_columnIndexOfArgsEdition).toInt()
                    val _tmpIdLogin: String?
                    if (_stmt.isNull(_columnIndexOfIdLogin)) {
                        _tmpIdLogin = null
                    } else {
                        _tmpIdLogin = _stmt.getText(_columnIndexOfIdLogin)
                    }
                    // Arguments are positional and must follow NewGodEtInfo's parameter order, the
                    // same order used for EtInfo.
                    _item = NewGodEtInfo(_tmpId,_tmpIdEt,_tmpBroken,_tmpEtKey,_tmpEtInput,_tmpEtMode,_tmpTime,_tmpIdSen,_tmpEtIssues,_tmpArgs,_tmpArgsEdition,_tmpIdLogin)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Deletes every row of new_god_et_infos and returns the count reported by
        // AppUtils.getTotalChangedRows, read after step as in kind 24.
        28 -> (value as SQLiteConnection).let { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM new_god_et_infos")
            try {
                // A single step runs the DELETE before the count is read.
                _stmt.step()
                val _result_1: Int
                _result_1 = AppUtils.getTotalChangedRows(_connection)
                _result_1
            } finally {
                _stmt.close()
            }
        }
        else-> (value as GraphicsLayerScope).let {

            // Reached by every kind other than 0 to 28, negative ones included; it turns on
            // clipping for the given graphics layer and returns Unit.
            it.clip = true
        }
    }
}
