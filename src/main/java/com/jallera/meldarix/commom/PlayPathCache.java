/*
 * A lazily created singleton that keeps a list of play paths, saved as JSON under the cache key
 * "play_path". The constructor reloads the saved list; addPath adds a path if there is room and it
 * is not already there, then saves the whole list again.
 */
package com.jallera.meldarix.commom;

import android.text.TextUtils;

import com.jallera.meldarix.utils.CacheHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PlayPathCache {

    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_FAILED = 1;

    public static final class SingletonHolder {
        static final PlayPathCache INSTANCE = new PlayPathCache();
    }

    public static PlayPathCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private List<String> paths = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Used as the list's capacity in savePath: with the value 1 at most one path is ever stored.
     */
    private final int cacheVersion = 1;

    private PlayPathCache() {
        String cacheKey = "play_path";
        String value = CacheHelper.readCache(cacheKey);
        if (!TextUtils.isEmpty(value)) {
            // An empty or missing cache entry leaves the list empty, and a JSON list that parses
            // to empty adds nothing.
            List<String> pathList = gson.fromJson(value, new TypeToken<List<String>>() {
            }.getType());
            if (pathList != null && !pathList.isEmpty()) {
                paths.addAll(pathList);
            }
        }
    }

    private void savePath(String path) {
        if (paths.size() < cacheVersion && !paths.contains(path)) {
            paths.add(path);
            CacheHelper.saveCache("play_path", gson.toJson(paths));
        }
    }

    public List<String> getPaths() {
        return paths;
    }

    /**
     * Returns 200 whenever the path is in the list after the attempt, whether it was just added or
     * already stored. It returns 1 for an empty path, or when the list is full with another path:
     * with "a" stored, addPath("a") gives 200 and addPath("b") gives 1.
     */
    public int addPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return STATUS_FAILED;
        }
        savePath(path);
        if (getPaths().contains(path)) {
            return STATUS_SUCCESS;
        } else {
            return STATUS_FAILED;
        }
    }
}
