/*
 * Callback for remote and local image path lists, with a separate completion method.
 */
package com.garvaza.cruise.util;

import java.util.List;

public interface ResultCallback {
    public void onResult(List<String> remoteImagePaths, List<String> localImagePaths);

    public void onComplete();
}
