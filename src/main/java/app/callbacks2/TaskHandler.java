package app.callbacks2;

import data.merge.MergeResult;

import java.util.HashMap;

public interface TaskHandler {
    String getName();

    MergeResult buildResult(final HashMap hashMap, final HashMap hashMap2);

    void apply(final HashMap hashMap);
}
