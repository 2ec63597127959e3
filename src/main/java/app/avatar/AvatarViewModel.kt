package app.avatar

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Objects
import java.util.Calendar
import java.time.LocalDate
import app.beatmap.CursorUtil
import app.helpers.AppUtils as UnitConversions
import app.billing2.UserDataStore
import app.util4.UserInfoKey
import app.units.UnitValue
import app.units.UnitValuePair
import units.UnitSystem
import app.achievement.WsUserInfoStore
import app.ui2.StringResources
import app.ui2.getAvatarVersion
import app.util.Logger2
import app.config3.TagLogger
import app.user.UserPrefs
import app.main.ui.PremiumState
import account.AccountManager
import sync.UserInfoSync
import app.billing2.ContentStorage
import app.util6.AppUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AvatarViewModel : ViewModel() {
    // UI state for avatar
    /** The started pages that listen to this model (FragmentLifecycleObserver kind 0). */
    val listeners = mutableListOf<FragmentCallback>()

    val _uiState = MutableLiveData(UploadState.Idle)

    /** The upload state, URLs and upload under the names DispatchFunction kind 26 and ProfilePhotoFragment read. */
    val uiState: MutableLiveData<UploadState> get() = _uiState
    val remoteUrl get() = remoteUrlFlow
    val localUrl get() = localUrlFlow

    /** Uploads the local avatar file (PhotoUploadJob); DispatchFunction kind 26 sets Uploading first. */
    suspend fun uploadAvatar() = coroutineScope { PhotoUploadJob(this@AvatarViewModel).invoke(this) }

    // User state
    val _isLoading = MutableStateFlow(false)
    /** The loading flag that the profile attribute editors' Save buttons show while a remote update runs. */
    val isLoading: StateFlow<Boolean> get() = _isLoading

    /**
     * VIP state is read once at construction; after that, vipState is watched by userListener.
     */
    val _avatarUrl = MutableStateFlow(if (PremiumState.isVip()) WsUserInfoStore.prefs else UserPrefs.getPrefs() ?: "")

    val avatarUrlFlow = _avatarUrl.asStateFlow()

    /** The user's name as stored (UserPrefs.getUserName); the profile screen shows it. */
    private val _name = MutableStateFlow(UserPrefs.getUserName())
    val name = _name.asStateFlow()

    val _remoteUrl = MutableStateFlow(if (PremiumState.isVip()) WsUserInfoStore.avatarUrl else UserPrefs.getAvatarUrl())
    val remoteUrlFlow = _remoteUrl.asStateFlow()

    companion object {
        val accountStore = AppUtils.getPrefsByName("account_manager")

        @JvmStatic
        fun parseAvatarVersion(vm: AvatarViewModel, url: String) {
            val v = vm._avatarVersion
            // Only a non-negative long in the "v" query parameter counts, e.g. "a.png?v=7" gives
            // 7; a missing, non-numeric or negative value leaves the version as it is.
            val newV = Uri.parse(url).getQueryParameter("v")?.toLongOrNull()?.takeIf { it >= 0 }
            // An unchanged version skips both the store write and the emit.
            if (newV == null || v.value == newV) return
            accountStore.putLong("avatarVersion_" + AccountManager.anonymousId, newV)
            v.value = newV
            if (Logger2.enabled) {
                // debug logging
                TagLogger.logger
            }
        }

        @JvmStatic
        suspend fun fetchAvatarUrl(vm: AvatarViewModel): String? {
            // Null stored content returns null without starting the IO task.
            val remote = suspendCancellableCoroutine<String?> { continuation ->
                ContentStorage.getContent("avatar", AccountManager.uid) { _, content -> continuation.resume(content) }
            } ?: return null
            // SavePhotoCoroutine is the coroutine body run on the IO dispatcher
            return withContext(Dispatchers.IO, (SavePhotoCoroutine(0, null, remote) as suspend CoroutineScope.() -> String?))
        }

        @JvmStatic
        suspend fun storeAvatarFile(vm: AvatarViewModel, s: String): Any? {
            return suspendCancellableCoroutine<Any?> { continuation ->
                ContentStorage.saveContent("avatar", s, AccountManager.uid) { continuation.resume(it) }
            }
        }
    }

    val _avatarVersion = MutableStateFlow(StringResources.getAvatarVersion())
    val avatarVersionFlow = _avatarVersion.asStateFlow()

    val _localUrl = MutableStateFlow(if (PremiumState.isVip()) WsUserInfoStore.avatarUrl else UserPrefs.getAvatarUrl())
    val localUrlFlow = _localUrl.asStateFlow()

    val _isUploading = MutableLiveData(false)

    val _isRefreshing = MutableLiveData(false)

    /** Whether an avatar upload runs, and whether the avatar refreshes (the photo chooser's BooleanCallback clears them). */
    val isUploading: MutableLiveData<Boolean> get() = _isUploading
    val isRefreshing: MutableLiveData<Boolean> get() = _isRefreshing
    var _avatarFile: File? = null

    /** The photo file that the chooser's camera result reads first (ImagePickResultCallback kind 0). */
    var avatarFile: File?
        get() = _avatarFile
        set(value) { _avatarFile = value }

    var _url: String? = null

    val avatarChannel = Mutex()
    val versionChannel = Mutex()
    val cacheListener = StatusObserver(0, this)
    val loginListener = StatusObserver(1, this)
    val userListener = StatusObserver(2, this)

    init {
        AccountManager.loginStatus.observeForever(cacheListener)
        UserInfoSync.metaLock.observeForever(loginListener)
        PremiumState.vipLiveData.observeForever(userListener)
    }

    /**
     * Listeners added with observeForever are not tied to a lifecycle, so each one must be removed
     * here.
     */
    public override fun onCleared() {
        UserInfoSync.metaLock.removeObserver(loginListener)
        AccountManager.loginStatus.removeObserver(cacheListener)
        PremiumState.vipLiveData.removeObserver(userListener)
    }

    fun refreshAvatar() {
        if (Logger2.enabled) {
            // debug logging
            TagLogger.logger
        }
        viewModelScope.launch {
            if (PremiumState.isVip()) {
                // VIP and non-VIP refreshes lock separate mutexes, so refreshes of one kind run
                // one at a time.
                avatarChannel.withLock {
                    val synced = WsUserInfoStore.syncUserInfo()
                    if (synced) {
                        parseAvatarVersion(this@AvatarViewModel, WsUserInfoStore.avatarUrl)
                    }
                    // A local value that differs from remote is kept, and the synced url is only
                    // held in _url.
                    if (_localUrl.value != _remoteUrl.value) {
                        _url = WsUserInfoStore.avatarUrl
                        if (Logger2.enabled) {
                            // debug logging
                            TagLogger.logger
                        }
                    } else {
                        // Local and remote already match, so both follow the synced url without a
                        // version bump.
                        _url = null
                        updateAvatarPath(WsUserInfoStore.avatarUrl, false)
                    }
                    _avatarUrl.emit(WsUserInfoStore.prefs)
                }
            } else {
                versionChannel.withLock {
                    val path = fetchAvatarUrl(this@AvatarViewModel)
                    if (path != null) {
                        updateAvatarPath(path, false)
                        UserPrefs.setAvatarUrl(path)
                    }
                }
                // This is emitted outside the lock, even when nothing was fetched.
                _avatarUrl.emit(UserPrefs.getPrefs() ?: "")
            }
        }
    }

    suspend fun updateAvatarPath(path: String, bumpVersion: Boolean) {
        _remoteUrl.emit(path)
        _localUrl.emit(path)
        if (bumpVersion) {
            // The version goes up by one, e.g. 3 to 4, and is persisted before it is emitted.
            val version = _avatarVersion.value + 1
            accountStore.putLong("avatarVersion_" + AccountManager.anonymousId, version)
            _avatarVersion.emit(version)
        }
        if (Logger2.enabled) {
            // debug logging
            TagLogger.logger
            Objects.toString(_avatarVersion.value)
        }
    }

    /** Sets the local avatar (ClickDispatcher kind 9 leaving the photo screen, LoadCoroutine kind 0): saveAvatarUrl. */
    fun setAvatarUrl(url: String) = saveAvatarUrl(url)

    fun saveAvatarUrl(value: String) {
        // The old value is captured before the overwrite so it can be compared with the remote and
        // new values.
        val old = _localUrl.value
        _localUrl.value = value

        // The replaced local value goes to SavePhotoCoroutine only when it is neither the remote url
        // nor the new value.
        if (old != _remoteUrl.value && old != value) {
            // SavePhotoCoroutine is the coroutine body run on the IO dispatcher
            viewModelScope.launch(Dispatchers.IO, block = (SavePhotoCoroutine(1, null, old) as suspend CoroutineScope.() -> Unit))
        }

        if (Logger2.enabled) {
            // debug logging
            TagLogger.logger
            File(value).exists()
            File(value).length()
        }
    }

    /**
     * The profile attribute editors' saves (ProfileAttributeFragment), stored as ProfileSaveAction's save kinds store them:
     * for a VIP user the premium store and a remote update, otherwise the local preferences.
     */
    fun saveOption(age: Int) {
        if (PremiumState.isVip()) {
            WsUserInfoStore.userAge = age
            updateRemote(IntBodyUpdate(age, null))
        } else {
            // A birthday on 1 February of the year `age` years back, as ProfileSaveAction kind 4 stores it.
            val calendar = Calendar.getInstance()
            calendar.set(LocalDate.now().minusYears(age.toLong()).year, 1, 1)
            UserDataStore.putValue(UserInfoKey("userBirthday", 2), calendar.timeInMillis)
        }
    }

    fun saveRange(height: UnitValue) {
        val centimeters = CursorUtil.convertHeight(height, UnitSystem.Metric) / 10f
        if (PremiumState.isVip()) {
            WsUserInfoStore.setUnitSystem(height.unitSystem)
            WsUserInfoStore.userHeight = centimeters
            updateRemote(DoubleBodyUpdate(height, null, 1))
        } else {
            UserPrefs.setUserHeight(centimeters)
            UserPrefs.setUserUnitSystem(height.unitSystem)
        }
    }

    fun saveNumber(weight: UnitValue) {
        if (PremiumState.isVip()) {
            WsUserInfoStore.setUnitSystem(weight.unitSystem)
            WsUserInfoStore.userWeight = UnitConversions.toCentimeters(weight)
            updateRemote(DoubleBodyUpdate(weight, null, 0))
        } else {
            UserPrefs.setUserWeight(UnitConversions.toCentimeters(weight))
            UserPrefs.setUserUnitSystem(weight.unitSystem)
        }
    }

    fun savePair(pair: UnitValuePair) {
        val goal = UnitConversions.toCentimeters(UnitValue(pair.unitSystem, pair.goalValue))
        if (PremiumState.isVip()) {
            WsUserInfoStore.setUnitSystem(pair.unitSystem)
            WsUserInfoStore.goalWeight = goal
            updateRemote(FloatBodyUpdate(goal, null))
        } else {
            UserPrefs.setUserGoalWeight(goal)
            UserPrefs.setUserUnitSystem(pair.unitSystem)
        }
    }

    /** The stored name again (the Profile tab's view, after a sign-in's user data or a sign-out's cleared store). */
    fun reloadName() { _name.value = UserPrefs.getUserName() }

    /** The name editor's save: the name as UserPrefs.getUserName reads it. */
    fun saveName(name: String) {
        UserDataStore.putValue(UserInfoKey("userName", 2), name)
        _name.value = name
    }

    private fun updateRemote(update: suspend (Any?) -> Any?) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                update(this)
            } finally {
                _isLoading.value = false
            }
        }
    }
}
