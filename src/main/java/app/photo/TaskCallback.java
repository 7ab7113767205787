/*
 * Hooks the photo tasks call: onProgress with a saved image's index, and onComplete at the end.
 */
package app.photo;

public interface TaskCallback {
    void onProgress(int i);
    void onComplete();
}
