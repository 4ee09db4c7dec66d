/*
 * Asks the system media scanner to index one file. The constructor connects,
 * onMediaScannerConnected starts the scan of the stored absolute path, and onScanCompleted
 * disconnects, so callers such as SavePhotoTask can create it and keep no reference.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection connection;
    private String mimeType;
    private String path;
	final Editor_Main editor;

    public MediaScanClient(Editor_Main editor, Context context, File file, String mimeType) {
        this.editor = editor;
        this.path = file.getAbsolutePath();
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();

    }

    public void onMediaScannerConnected() {
        this.connection.scanFile(this.path, this.mimeType);
    }

    public void onScanCompleted(String path, Uri uri) {
        this.connection.disconnect();
    }
}
