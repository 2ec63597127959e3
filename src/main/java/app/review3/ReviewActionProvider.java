/*
 * No-argument action bound to a Context, where kind chooses the behavior. Kind 0 opens a fixed web
 * page through a VIEW intent. Kinds 1 and 2 return DataStore files under an aqs folder. Kinds 3
 * and 4 return the cache directory after creating it, and any other kind returns a map view from
 * UiHelpers.
 */
package app.review3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import app.coroutines3.BitmapConfigs;
import androidx.datastore.DataStoreFile;
import app.ui.util.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.Logger2;

public final class ReviewActionProvider implements Function0 {

    public final int kind;
    public final Context context;

    public ReviewActionProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Context localContext = context;
        switch (i) {
            case 0: {
                int i3 = TrustpilotPromptDialog.NO_FLAGS;
                // A null context makes kind 0 do nothing except return Unit.
                if (localContext != null) {
                    // Any Throwable from parsing or starting the activity, such as an
                    // ActivityNotFoundException, is caught and turned into a discarded failure
                    // result, so kind 0 does not throw.
                    try {
                        Logger2 local = Logger2.instance;
                        Uri uri = Uri.parse("https://www.trustpilot.com/evaluate/example-app.example");
                        localContext.startActivity(new Intent("android.intent.action.VIEW", uri));
                        Unit i2 = Unit.INSTANCE;
                    } catch (Throwable local) {
                        Logger2 iLocal = Logger2.instance;
                        kotlin.ResultKt.createFailure(local);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Resolves the name against the context through DataStoreFile.dataStoreFile. Kinds
                // 1 and 2 differ only in the file name.
                return DataStoreFile.dataStoreFile(localContext, "aqs/sessionConfigsDataStore.data");
            }
            case 2: {
                return DataStoreFile.dataStoreFile(localContext, "aqs/sessionDataStore.data");
            }
            case 3: {
                Bitmap.Config[] i3 = BitmapConfigs.configs;
                File configs = localContext.getCacheDir();
                // If getCacheDir returns null, this branch throws IllegalStateException instead of
                // returning.
                if (configs != null) {
                    // The mkdirs result is not checked, so the directory is returned whether or
                    // not it was just created.
                    configs.mkdirs();
                    return configs;
                } else throw new IllegalStateException("cacheDir == null");
            }
            case 4: {
                Bitmap.Config[] i3 = BitmapConfigs.configs;
                File configs = localContext.getCacheDir();
                if (configs != null) {
                    configs.mkdirs();
                    return configs;
                } else throw new IllegalStateException("cacheDir == null");
            }
            default: {
                return UiHelpers.createMapView(localContext);
            }
        }
    }
}
