/*
 * Runs one of two file jobs as a coroutine body chosen by kind. Kind 0 decodes a Base64 string and
 * writes the bytes to a cache JPEG named after the anonymous account id, returning its path or
 * null. Kind 1 treats the string as a path and deletes that file. create copies kind and string
 * into a fresh instance bound to the new continuation, and invoke builds one and runs
 * invokeSuspend with Unit. Neither branch suspends, so the result comes straight back.
 */
package app.avatar;

import android.content.Context;
import android.util.Base64;

import account.AccountManager;
import kotlinx.coroutines.CoroutineScope;
import app.config3.TagLogger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.mainthread.MainThreadHelper;
import app.util.FileUtils;
import app.util.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

public final class SavePhotoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Holds Base64 photo data for kind 0 but a file path for kind 1.
     */
    public final String encodedPhoto;

    public SavePhotoCoroutine(int kind, Continuation continuation, String str) {
        super(2, continuation);
        this.kind = kind;
        this.encodedPhoto = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                return new SavePhotoCoroutine(0, continuation, encodedPhoto);
            }
            default: {
                return new SavePhotoCoroutine(1, continuation, encodedPhoto);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0: {
                return ((SavePhotoCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((SavePhotoCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(obj);
                try {
                    byte[] bArrDecode = null;
                    // An empty string writes an empty file rather than going through the decoder.
                    if (encodedPhoto.length() == 0) {
                        bArrDecode = new byte[0];
                    } else {
                        try {
                            // A malformed string leaves the bytes null, so the write below throws
                            // and the outer catch returns null.
                            bArrDecode = Base64.decode(encodedPhoto, 2);
                        } catch (IllegalArgumentException unused) {
                        }
                    }
                    Context mainContext = MainThreadHelper.getMainContext();
                    File cacheDir = mainContext.getCacheDir();
                    String anonymousId = AccountManager.INSTANCE.getAnonymousId();
                    // With cache dir /c and id abc the path is /c/photo/cropped_abc.jpg, so the
                    // same id reuses the same path.
                    StringBuilder outputFilePath = new StringBuilder();
                    outputFilePath.append(cacheDir);
                    outputFilePath.append("/photo/cropped_");
                    outputFilePath.append(anonymousId);
                    outputFilePath.append(".jpg");
                    String outputFilePath2 = outputFilePath.toString();
                    File fileCreateFile = FileUtils.INSTANCE.createFile(outputFilePath2);
                    // The stream truncates any existing file at that path before writing.
                    FileOutputStream fileOutputStream = new FileOutputStream(fileCreateFile);
                    try {
                        fileOutputStream.write(bArrDecode);
                    } catch (Throwable th) {
                        // On a write failure the stream is closed with the original error kept,
                        // then the error goes on to the outer catch.
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th2;
                        }
                    }
                    // Reached only after a successful write; the failure path closes the stream
                    // through closeFinally instead.
                    fileOutputStream.close();
                    if (TagLogger.enabled) {
                        TagLogger logger = Logger2.tagLogger;
                        Objects.toString(fileCreateFile);
                        logger.getClass();
                    }
                    return outputFilePath2;
                } catch (Exception e2) {
                    if (TagLogger.enabled) {
                        Logger2.tagLogger.getClass();
                    }
                    return null;
                }
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FileUtils.INSTANCE.deleteFile(encodedPhoto);
                return Unit.INSTANCE;
            }
        }
    }

}
