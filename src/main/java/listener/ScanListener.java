package listener;

/**
 * Told by FileScanTask how a scan goes: {phase, count or message}, then once when it has finished.
 */
public interface ScanListener {
    void onProgress(String[] progress);

    void onScanFinished();
}
