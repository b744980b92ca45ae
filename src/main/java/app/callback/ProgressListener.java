package app.callback;

/**
 * Reports each progress change through onProgress.
 */
public interface ProgressListener {
    /**
     * 進捗変化コールバック
     * @param value 進捗率
     */
    public void onProgress(int value);
}
