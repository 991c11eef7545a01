/* Stand-in for the IM SDK's public API (not served here): a file body. No IM server runs here, so
 * the media id is the path of the sender's file on this machine, and downloading copies it into
 * the temporary folder; a file no longer there gets status MediaLoader.NO_SERVER. */
package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.concurrent.TaskExecutor;
import cn.jpush.im.android.utils.MediaLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileContent extends MediaContent {
    private final String fileName;

    public FileContent(String mediaId, String fileName) {
        super(mediaId);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /** Loads the file off the main thread, telling the message's progress callback as it goes. */
    public void downloadFile(final Message message, final DownloadCompletionCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File source = new File(getMediaId());
                if (!source.isFile()) {
                    complete(mainHandler, callback, MediaLoader.NO_SERVER, "no IM server", null);
                    return;
                }
                File folder = new File(System.getProperty("java.io.tmpdir"), "im_files");
                folder.mkdirs();
                File target = new File(folder, fileName);
                try {
                    copy(source, target, mainHandler, message.getOnContentDownloadProgressCallback());
                } catch (IOException e) {
                    target.delete();
                    complete(mainHandler, callback, MediaLoader.NO_SERVER, e.toString(), null);
                    return;
                }
                setLocalPath(target.getPath());
                complete(mainHandler, callback, 0, "", target);
            }
        });
    }

    private static void copy(File source, File target, Handler mainHandler, final ProgressUpdateCallback progress) throws IOException {
        final long length = source.length();
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    if (progress != null) {
                        final double share = (double) done / length;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.onProgressUpdate(share);
                            }
                        });
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static void complete(Handler mainHandler, final DownloadCompletionCallback callback, final int status, final String description, final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(status, description, file);
            }
        });
    }
}
