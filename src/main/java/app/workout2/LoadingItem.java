/*
 * Value holder for one loading-screen entry made of three resource ids. Equality, hashing and the
 * text form all depend on exactly those three ids.
 */
package app.workout2;

import com.appsflyer.internal.KeyedComposer;

import coil.request.StringFormatter;
import app.text.HashCombiner;

public final class LoadingItem {
    public final int imageRes;
    public final int titleRes;
    public final int subtitleRes;

    public LoadingItem(int imageRes, int titleRes, int subtitleRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }

    /**
     * Two items are equal only when image, title and subtitle ids all match, checked in that
     * order. Any object that is not a LoadingItem, including null, is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingItem)) {
            return false;
        }
        LoadingItem loadingItem = (LoadingItem) other;
        int ownImageRes = this.imageRes;
        int otherImageRes = loadingItem.imageRes;
        if (ownImageRes != otherImageRes) {
            return false;
        }
        int ownTitleRes = this.titleRes;
        int otherTitleRes = loadingItem.titleRes;
        if (ownTitleRes != otherTitleRes) {
            return false;
        }
        int ownSubtitleRes = this.subtitleRes;
        int otherSubtitleRes = loadingItem.subtitleRes;
        return ownSubtitleRes == otherSubtitleRes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so ids 1, 2 and 3 start from 1 * 31 = 31. That
        // value is combined with the title id by KeyedComposer.combineHash, and the subtitle's
        // hash is then added. Equal items therefore produce equal hashes.
        int imageRes = Integer.hashCode(this.imageRes) * 31;
        int combined = KeyedComposer.combineHash(this.titleRes, imageRes, 31);
        return Integer.hashCode(this.subtitleRes) + combined;
    }

    @Override
    public final String toString() {
        // The image and title ids are placed after their labels by StringFormatter.start.
        // HashCombiner.append then adds the subtitle id and the closing parenthesis.
        StringBuilder start = StringFormatter.start(this.imageRes, this.titleRes, "LoadingItem(imageRes=", ", titleRes=", ", subtitleRes=");
        return HashCombiner.append(this.subtitleRes, ")", start);
    }
}
