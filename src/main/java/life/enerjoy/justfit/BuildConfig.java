package life.enerjoy.justfit;

/**
 * The build's constants, as the Android build generates them for the app's package: this build is a release build
 * (no debug logging paths).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "life.enerjoy.justfit";
    public static final String BUILD_TYPE = "release";
    /** The manifest names no versionName: empty. */
    public static final String VERSION_NAME = "";

    private BuildConfig() {
    }
}
