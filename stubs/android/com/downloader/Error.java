// Stand-in for PRDownloader (not served): a failed download (the server's answer or the connection).
package com.downloader;

public class Error {
}
