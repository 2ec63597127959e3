/*
 * Contract for a titled task that builds a MergeResult from two string-keyed maps and submits one
 * map.
 */
package app.callbacks2;

import data.merge.MergeResult;

import java.util.HashMap;

public interface TaskHandler {
    String getTitle();

    MergeResult buildResult(final HashMap<String, Object> hashMap, final HashMap<String, Object> hashMap2);

    void submit(final HashMap<String, Object> hashMap);
}
