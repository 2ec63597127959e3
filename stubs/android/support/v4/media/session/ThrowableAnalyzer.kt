// Library name: the Facebook SDK's ExceptionAnalyzer.execute (analyze a throwable the SDK's crash shield caught).
package android.support.v4.media.session

object ThrowableAnalyzer {
    @JvmStatic fun analyze(e: Throwable?) {
        if (e != null) com.facebook.internal.instrument.ExceptionAnalyzer.execute(e)
    }
}
