/*
 * Supplies locale and server settings through a single shared instance. The server URL, signature
 * and encryption values are read from RemoteConfig under a fixed "App", "Server", "Parrot" path
 * plus the setting name. The app version and client id are fixed strings.
 */
package config;

import app.config.remote.RemoteConfig;
import app.home.loader.DownloadRequest;
import i18n.LocaleConfig;

import java.util.List;


public final class AppConfig implements LocaleConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    /** The one instance (the heart-rate check's camera bind reads it so). */
    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** True in a debuggable build of the app (its manifest's android:debuggable). */
    public boolean isDebug() {
        // Masks the application flags with FLAG_DEBUGGABLE, so the result is true only when that
        // bit is set.
        return (app.mainthread.MainThreadHelper.getMainContext().getApplicationInfo().flags
                & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
    /**
     * Assigned once in the static block below; getDefaultLanguage reads it at call time.
     */
    public static final DownloadRequest defaultLanguage;

    @Override
    public String getApiUrl() {
        return RemoteConfig.getString("App", "Server", "Parrot", "ApiUrl");
    }

    @Override
    public String getSignatureKey() {
        return RemoteConfig.getString("App", "Server", "Parrot", "SignatureKey");
    }

    @Override
    public String getSignatureVersion() {
        return RemoteConfig.getString("App", "Server", "Parrot", "SignatureVersion");
    }

    @Override
    public String getS3Url() {
        return RemoteConfig.getString("App", "Server", "Parrot", "S3Url");
    }

    @Override
    public String getEncryptionKey() {
        return RemoteConfig.getString("App", "Server", "Parrot", "EncryptionKey");
    }

    @Override
    public String getEncryptionVersion() {
        return RemoteConfig.getString("App", "Server", "Parrot", "EncryptionVersion");
    }

    @Override
    public String getAppVersion() {
        return "1.0.0";
    }

    @Override
    public String getClientId() {
        return "sampleapp_android";
    }

    @Override
    public List<DownloadRequest> getSupportedLanguages() {
        // Builds an eleven-entry read-only list on each call, with FollowSystem first and then ten
        // fixed languages.
        return kotlin.collections.CollectionsKt.listOf(new DownloadRequest[]{DownloadRequest.FollowSystem, DownloadRequest.English, DownloadRequest.Chinese,
                DownloadRequest.ChineseTraditional, DownloadRequest.German, DownloadRequest.Japanese, DownloadRequest.Korean,
                DownloadRequest.Italian, DownloadRequest.Spanish, DownloadRequest.Portuguese, DownloadRequest.French});
    }

    @Override
    public DownloadRequest getDefaultLanguage() {
        return defaultLanguage;
    }

    static {
        // FollowSystem, which is also the first entry of the supported list.
        defaultLanguage = DownloadRequest.FollowSystem;
    }
}
