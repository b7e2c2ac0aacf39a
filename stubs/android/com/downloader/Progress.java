// Stand-in for PRDownloader (not served): bytes received so far.
package com.downloader;

public class Progress {
    public final long currentBytes;

    public Progress(long currentBytes) {
        this.currentBytes = currentBytes;
    }
}
