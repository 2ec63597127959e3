/*
 * Keeps the user's profile, questionnaire answers and guide progress in one object, and converts
 * weights between unit systems. Most answers go through app.billing2.UserDataStore under
 * UserInfoKey(name, 2), and each getter maps the stored string or list back to an enum by its
 * value, falling back to a default or null when nothing matches. Guide flags and period values are
 * delegated params, the avatar URL lives in the account_manager prefs keyed by the anonymous id,
 * and motivation choices go to storage as a JSON array string. initialized, skipGuidePaywall and
 * isEnabled are plain fields, so they reset with each process, and the trailing members forward to
 * the getters under other names.
 */
package app.user

import app.config3.TagLogger
import app.common.DateUtils
import storage.sharedPrefs
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.util.Logger2
import app.util4.UserInfoKey
import numbers.round
import app.preferences.createBoolParam
import app.preferences.createIntParam
import app.preferences.createLongParam
import app.preferences.createStringParam
import app.workout.BodyPart
import account.AccountManager
import profile.ActivityLevel
import profile.ActivityPreference
import profile.AnswerOption
import profile.ChoiceKind
import profile.Gender
import profile.InjuredAreaSet
import profile.TrainingLevel
import units.UnitSystem
import java.util.Calendar
import org.json.JSONArray

object UserPrefs : PrefsHolder {
    private const val TAG = "UserPrefs"
    /**
     * Preference file that getPrefs hands out for this holder; of the stores here, only
     * setUserMotivateType writes to it directly.
     */
    val storage = sharedPrefs("mmkv.with.UserInfo")
    /**
     * Separate preference file that holds the per-user avatar URLs.
     */
    val accountManager = sharedPrefs("account_manager")

    var currentRoute by createStringParam("kMMKVKeyCurrentRoute", "")

    /** The account id that the app server gave; BoostManager stores it once and never overwrites it. */
    var accountId by createStringParam("accountId", "")

    //================= 页面流转数据 Begin =================

    var isGuideWelcomeFinish by createBoolParam("IsGuideWelcomeFinish", false)
    fun markGuideWelcomeFinish() {
        isGuideWelcomeFinish = true
    }

    var isGuideFinish by createBoolParam("IsGuideFinish", false)
    fun markGuideFinish() {
        isGuideFinish = true
    }

    /** Whether the signed-in account is new (the sign-up or sign-in answer's isNewUser, true after an e-mail sign-up); this session only. */
    var initialized = false

    /** Whether the guide's end goes past the paywall to main; nothing sets it yet, so the paywall shows. */
    var skipGuidePaywall = false

    var isGuideSubscribeFinish by createBoolParam("IsGuideSubscribeFinish", false)
    /**
     * Sets isGuideSubscribeFinish; nothing here writes periodDuration.
     */
    fun markPeriodDurationSet() {
        isGuideSubscribeFinish = true
    }

    /**
     * Defaults to 5 until a value is stored.
     */
    var periodDuration by createIntParam("UserPeriodDuration", 5)

    var lastPeriodDateTime by createLongParam("UserLastPeriodDate")

    /**
     * Plain in-memory flag, not persisted, so it is true again after each restart.
     */
    var isEnabled = true

    //================= 页面流转数据 End =================
    //======================================
    //================= 用户基本信息 Begin =================
    //====================================
    //用户名
    fun getUserName(): String {
        return app.billing2.UserDataStore.getValue(
            UserInfoKey("userName", 2), "", String::class.java
        ) as String
    }


    // 头像 URL
    fun setAvatarUrl(url: String) {
        // The key embeds the anonymous id, so each id keeps its own URL, and a URL saved under an
        // earlier id is no longer read once the id changes.
        val userId = AccountManager.anonymousId
        val key = "avatarUrl_$userId"
        accountManager.putString2(key, url)
    }

    fun getAvatarUrl(): String {
        val userId = AccountManager.anonymousId
        val key = "avatarUrl_$userId"
        // A missing or null value becomes an empty string, so callers never see null.
        val value = accountManager.getString2(key, "")
        return value ?: ""
    }

    // 账号邮箱
    fun getAccountEmail(): String {
        return app.billing2.UserDataStore.getValue(
            UserInfoKey("accountEmail", 2), "", String::class.java
        ) as String
    }

    fun setAccountEmail(email: String) {
        app.billing2.UserDataStore.putValue(
            UserInfoKey("accountEmail", 2), email
        )
    }

    //======================================
    //================= 问卷 Begin =================
    //====================================

    //你的性别
    @JvmStatic fun getUserGender(): Gender {
        var userGenderValue = app.billing2.UserDataStore.getValue(
            UserInfoKey("userGender", 2), "NotToSay", String::class.java
        )

        // The stored default "NotToSay" and any unknown string both end as Gender.NotToSay, either
        // through a matching value or through the null fallback below.
        var userGender = Gender.values().find { it.value == userGenderValue }
        if (userGender == null) {
            userGender = Gender.NotToSay
        }

        return userGender
    }

    //你的年龄
    fun getAge(): Int? {
        val userMMKV = app.billing2.UserDataStore
        val key = UserInfoKey("userBirthday", 2)
        val time = userMMKV.getValue(key, 0L, Long::class.javaPrimitiveType!!) as Long?

        if (time == 0L) {
            return null
        }

        val pattern: String = DateUtils.DATE_PATTERN

        val userMMKV2 = app.billing2.UserDataStore
        val key2 = UserInfoKey("userBirthday", 2)
        val timeString = userMMKV2.getValue(key2, 0L, Long::class.javaPrimitiveType!!) as Long

        // 创建Calendar对象，用于解析日期
        val birthDayCalendar = Calendar.getInstance()

        // 获取当前日期
        val year: Int = birthDayCalendar.get(Calendar.YEAR)
        // Today's year, month and day are read before the calendar is moved to the birthday,
        // because the same Calendar instance is reused for both. Calendar months are zero-based.
        val month: Int = birthDayCalendar.get(Calendar.MONTH)
        val day: Int = birthDayCalendar.get(Calendar.DAY_OF_MONTH)

        birthDayCalendar.setTimeInMillis(timeString)
        val yearBirth: Int = birthDayCalendar.get(Calendar.YEAR)
        val monthBirth: Int = birthDayCalendar.get(Calendar.MONTH)
        val dayBirth: Int = birthDayCalendar.get(Calendar.DATE)

        val lastDayOfMonth = birthDayCalendar.getMaximum(Calendar.DAY_OF_MONTH)

        // 计算年龄
        var age: Int = 1 // 初始年龄

        // When the birth year is not before the current year, this block is skipped and the age
        // stays 1. Example: born 30 years ago in month index 4 and asked in month index 2,
        // monthDiff is -2, so the age drops to 29.
        if (year > yearBirth) {
            age = year - yearBirth
            var monthDiff = month - monthBirth
            val dayDiff = day - dayBirth

            // 处理负数的月份和天数
            if (monthDiff < 0) {
                age--
                monthDiff =
                    (12 - monthDiff) /** 负数经过上次相减已经变成正数了 所以这里还是加法 */
            }
            // After a negative month difference, monthDiff is set to a nonzero value, so this day
            // check can only subtract for a birthday later in the current month, and never a
            // second time.
            if (dayDiff < 0 && monthDiff == 0) {
                age--
            }
            // Ages are clamped to at least 1.
            if (age < 1) {
                age = 1
            }
        }

        return age
    }

    @JvmStatic fun getAgeOrDefault(): Int {
        // 25 is used only when no birthday is stored.
        return getAge() ?: 25
    }

    //你现在的体重
    fun setUserWeight(weight: Float) {
        app.billing2.UserDataStore.putValue(
            UserInfoKey("userWeight", 2), weight.toDouble()
        )
    }

    /**
     * The default depends on the stored gender: 78 for Male and 68 for every other gender,
     * NotToSay included. The value is stored as a Double and returned as a Float.
     */
    @JvmStatic fun getUserWeight(): Float {
        return app.billing2.UserDataStore.getValue(
            UserInfoKey("userWeight", 2),
            if (getUserGender() == Gender.Male) {
                78.0f
            } else {
                68.0f
            }.toDouble(),
            Double::class.javaPrimitiveType!!
        ).toFloat()
    }

    fun convertWeight(
        weight: Double,
        fromUnitSystem: UnitSystem = getUnitSystem(),
        toUnitSystem: UnitSystem = getUnitSystem(),
    ): Double {
        // Both unit systems default to the current one, so a call with only a weight returns it
        // unchanged.
        if (fromUnitSystem == toUnitSystem) {
            return weight
        }
        val weightInKgs = when (fromUnitSystem) {
            UnitSystem.Imperial -> weight * 0.45359237 // Convert pounds to kg
            UnitSystem.Metric -> weight
        }
        return when (toUnitSystem) {
            // Example: 150 lb becomes 68.0388555 kg, then 680.39 tenths, which rounds to 680,
            // giving 68.0.
            UnitSystem.Metric -> round(weightInKgs * 10) / 10.0 // Round kg to one decimal
            // The *10/10 cancels out, so pounds come out as a whole number. Example: 70 kg becomes
            // 154.32 lb, which rounds to 154.
            UnitSystem.Imperial -> round(weightInKgs * 10 / 10 / 0.45359237) // Convert kg to pounds
        }
    }

    //你的身高
    fun setUserHeight(height: Float) {
        app.billing2.UserDataStore.putValue(
            UserInfoKey("userHeight", 2), height.toDouble()
        )
    }

    /**
     * Gender-based default as in getUserWeight: 177 for Male and 165 otherwise.
     */
    @JvmStatic fun getUserHeight(): Float {
        return app.billing2.UserDataStore.getValue(
            UserInfoKey("userHeight", 2),
            if (getUserGender() == Gender.Male) {
                177.0f
            } else {
                165.0f
            }.toDouble(),
            Double::class.javaPrimitiveType!!
        ).toFloat()
    }

    /**
     * The plan stages the user finished, is in and picked (MyPlanSettingViewModel's stage states), as stored user info
     * (stage numbers); nothing in the code stores them yet, so each is empty until then.
     */
    @JvmStatic fun getFinishedStages(): List<Int> = stageNumbers("userFinishedStages")

    @JvmStatic fun getCurrentStages(): List<Int> = stageNumbers("userCurrentStages")

    @JvmStatic fun getSelectedStages(): List<Int> = stageNumbers("userSelectedStages")

    /**
     * Entries that are not numbers are dropped, and the rest are truncated to Int. A missing key
     * gives an empty list.
     */
    private fun stageNumbers(key: String): List<Int> =
        app.billing2.UserDataStore.getValue(UserInfoKey(key, 2), listOf<Any?>(), List::class.java)
            .mapNotNull { (it as? Number)?.toInt() }

    //您想锻炼的身体部位
    fun setUserExerciseParts(inputList: List<BodyPart>) {
        // An empty input removes the key instead of storing an empty list, so a later read falls
        // back to the empty default.
        if (inputList.isEmpty()) {
            app.billing2.UserDataStore.remove(
                UserInfoKey("userExerciseParts", 2)
            )
        } else {
            val convertedList = inputList.map { it.value }
            app.billing2.UserDataStore.putValue(
                UserInfoKey("userExerciseParts", 2), convertedList
            )
        }
    }

    @JvmStatic fun getUserExerciseParts(): ArrayList<BodyPart> {
        val value = app.billing2.UserDataStore.getValue(
            UserInfoKey(
                "userExerciseParts",
                2
            ), listOf<Any?>(), List::class.java
        )
        // Stored values with no matching BodyPart are skipped, so the result can be shorter than
        // what was stored.
        val filterValue = value.mapNotNullTo(ArrayList()) { key ->
            BodyPart.values().find { it.value == key }
        }
        return filterValue
    }


    fun setUserInjuriesAreas(inputList: List<InjuredAreaSet>) {
        // Same empty-removes rule as setUserExerciseParts.
        if (inputList.isEmpty()) {
            app.billing2.UserDataStore.remove(
                UserInfoKey("userInjuriesAreas", 2)
            )
        } else {
            val convertedList = inputList.map { it.value }
            app.billing2.UserDataStore.putValue(
                UserInfoKey("userInjuriesAreas", 2), convertedList
            )
        }
    }

    fun getUserInjuriesAreas(): ArrayList<InjuredAreaSet> {
        val value = app.billing2.UserDataStore.getValue(
            UserInfoKey(
                "userInjuriesAreas",
                2
            ), listOf<Any?>(), List::class.java
        )
        // Unknown stored values are dropped, as in getUserExerciseParts.
        val filterValue = value.mapNotNullTo(ArrayList()) { key ->
            InjuredAreaSet.values().find { it.value == key }
        }
        return filterValue
    }


    //您非常期望的目标
    @JvmStatic fun getUserMainGoal(): AnswerOption? {
        var value = app.billing2.UserDataStore.getValue(
            UserInfoKey("userMainGoal", 2), "", String::class.java
        )
        // Returns null when no AnswerOption has the stored value.
        return AnswerOption.values().find { it.value == value }
    }

    //你的目标体重
    fun setUserGoalWeight(goalWeight: Float) {
        app.billing2.UserDataStore.putValue(
            UserInfoKey("userGoalWeight", 2), goalWeight.toDouble()
        )
    }

    /**
     * Returns 0 when no goal weight is stored.
     */
    @JvmStatic fun getUserGoalWeight(): Float {
        return app.billing2.UserDataStore.getValue(
            UserInfoKey("userGoalWeight", 2),
            0.0,
            Double::class.javaPrimitiveType!!
        ).toFloat()
    }

    fun getUserWorkoutsEachTimeType(): TrainingEachTimeType {
        val value = app.billing2.UserDataStore.getValue(
            UserInfoKey("userWorkoutsEachTimeType", 2), "", String::class.java
        )

        // An unset or unknown value gives TrainingEachTimeType.defaultTime instead of null.
        return TrainingEachTimeType.values().find { it.value == value } ?: TrainingEachTimeType.defaultTime
    }

    /**
     * WorkoutsHistory 的个数
     */
    fun getUserWorkoutsHistoryCount(): Int {
        val value = app.billing2.UserDataStore.getValue(
            UserInfoKey("userWorkoutsHistoryCount", 2), 0, Int::class.javaPrimitiveType!!
        ) as Int
        // Logs only when TagLogger.enabled is on, and this is the only place TAG is used.
        if (TagLogger.enabled) Logger2.d(TAG,"userWorkoutsHistoryCount:$value")
        return value
    }

    //你训练水平
    fun setUserFitnessLevel(level: TrainingLevel?) {
        // A null level is stored as an empty string, which getUserFitnessLevel maps back to null
        // unless a TrainingLevel has that value.
        app.billing2.UserDataStore.putValue(
            UserInfoKey("userFitnessLevel", 2), level?.value ?: ""
        )
    }

    fun getUserFitnessLevel(): TrainingLevel? {
        var value = app.billing2.UserDataStore.getValue(
            UserInfoKey("userFitnessLevel", 2), "", String::class.java
        )

        return TrainingLevel.values().find { it.value == value }
    }

    //你了解锻炼类型
    fun getUserAboutWorkoutType(): ActivityPreference? {
        var value = app.billing2.UserDataStore.getValue(
            UserInfoKey("userAboutWorkoutType", 2), "", String::class.java
        )

        return ActivityPreference.values().find { it.value == value }
    }

    //你锻炼的频率
    @JvmStatic fun getUserActivityLevel(): ActivityLevel? {
        var value = app.billing2.UserDataStore.getValue(
            UserInfoKey("userActivityLevel", 2), "", String::class.java
        )

        return ActivityLevel.values().find { it.value == value }
    }

    //你认为对自己来说最有效的动力
    fun setUserMotivateType(inputList: List<ChoiceKind>) {
        if (inputList.isEmpty()) {
            // Unlike the other answers, this list goes to storage rather than UserDataStore, as a
            // JSON array string of the choice values.
            storage.remove2("UserMotivateType")
        } else {
            val convertedList = JSONArray(inputList.map { it.value }).toString()
            storage.putString2(
                "UserMotivateType", convertedList
            )
        }
    }

    //当前系统计量单位
    fun getUnitSystem(): UnitSystem {
        val value = app.billing2.UserDataStore.getValue(
            UserInfoKey("userUnitSystem", 2), "", String::class.java
        ) as String?

        return try {
            if (value != null) {
                // Names are matched by valueOf, so the empty-string default or any stale name
                // throws and is caught below.
                UnitSystem.valueOf(value)
            } else {
                // A missing value and an unparsable one both give Imperial.
                UnitSystem.Imperial
            }
        } catch (e: Exception) {
            UnitSystem.Imperial
        }
    }

    fun setUserUnitSystem(value: UnitSystem) {
        // Stores the enum name, which is what valueOf in getUnitSystem parses back.
        app.billing2.UserDataStore.putValue(
            UserInfoKey("userUnitSystem", 2), value.name
        )

    }

    // The same values under the names other pages read them by
    /** The signed-in e-mail (SettingsMenuAction's logout/delete events and dialogs). */
    fun getEmail(): String = getAccountEmail()

    var accountEmail: String
        /**
         * Explicit JVM names are needed because the default accessor names would clash with the
         * getAccountEmail and setAccountEmail functions above.
         */
        @JvmName("accountEmailValue") get() = getAccountEmail()
        @JvmName("accountEmailUpdate") set(value) = setAccountEmail(value)

    /** The sign-in answer's isNewUser: the same session flag as initialized. */
    var newUser: Boolean
        get() = initialized
        set(value) {
            // Writes through to initialized, so the flag is shared and, like initialized, lasts
            // only for this session.
            initialized = value
        }

    /** The account's login state (AccountManager's). */
    val loginStatus get() = AccountManager.loginStatus

    /**
     * This alias and the three below forward unchanged, so age() returns 25 when no birthday is
     * stored.
     */
    fun gender(): Gender = getUserGender()

    fun age(): Int = getAgeOrDefault()

    fun avatarUrl(): String = getAvatarUrl()

    fun displayName(): String = getUserName()

    /**
     * Returns storage, not the account_manager file.
     */
    override fun getPrefs(): SharedPrefs {
        return storage
    }
}
