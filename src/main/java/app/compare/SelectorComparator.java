/*
 * Comparator whose ordering rule is chosen by kind, with source holding that rule's data: an
 * extractor array, a two-argument function, a codec policy or a score function.
 */
package app.compare;

import app.ui.util.ImageSource;

import android.media.MediaCodec;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.score.ScoreFunction;
import app.policy.CodecPolicy;
import app.codec.CodecCandidate;

public final class SelectorComparator implements Comparator {

    public final int kind;
    public final Object source;

    public SelectorComparator(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int result = 0;
                // Tries each extractor in turn with nulls first; the first non-zero comparison
                // decides, and an empty array or all ties give 0.
                for (Function1 extractor : (Function1[]) this.source) {
                    int r = NullSafeComparator.compareNullable((Comparable) extractor.invoke(obj), (Comparable) extractor.invoke(obj2));
                    if (r != 0) {
                        result = r;
                        break;
                    }
                }
                return result;
            case 1:
                // Delegates entirely to the function, which must return a Number.
                return ((Number) ((Function2) this.source).invoke(obj, obj2)).intValue();
            case 2:
                CodecPolicy policy = (CodecPolicy) this.source;
                CodecCandidate first = (CodecCandidate) obj;
                CodecCandidate second = (CodecCandidate) obj2;
                policy.getClass();
                Class codecClass1 = first.descriptor.codecClass;
                // Ranks ImageSource as 0, MediaCodec as 2 and any other class as 1, so ascending
                // order puts ImageSource candidates first and MediaCodec last.
                int group1 = codecClass1 == MediaCodec.class ? 2 : codecClass1 == ImageSource.class ? 0 : 1;
                Class codecClass2 = second.descriptor.codecClass;
                int group2 = codecClass2 == MediaCodec.class ? 2 : codecClass2 == ImageSource.class ? 0 : 1;
                return group1 - group2;
            default:
                // The arguments are swapped to sort by score, highest first: scores 3 and 5 give 5
                // - 3 = 2, so the higher-scored second argument sorts first.
                return ((ScoreFunction) this.source).score(obj2) - ((ScoreFunction) this.source).score(obj);
        }
    }
}
