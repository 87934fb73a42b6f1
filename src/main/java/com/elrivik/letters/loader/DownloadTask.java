/*
 * Downloads one sticker pack as a zip on a background thread, unpacks it into the app's files
 * directory, and reports progress, success or failure to a DownloadListener on the main thread.
 * The zip URL is built from AppConfig.baseUrl, which UpdateTask assigns, so UpdateTask must run
 * first. The archive is written to stickerpacks/<packName>.zip, extracted into
 * stickerpacks/<packName>/, and deleted in onPostExecute whether or not the download worked. An
 * exception in the background step only sets the failed flag, which onPostExecute turns into
 * onError.
 */
package com.elrivik.letters.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.elrivik.common.AppConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadTask extends AsyncTask<String, String, String> {

    Context context;
    String packName;
    File zipFile;
    AppConfig settings = AppConfig.getInstance();

    DownloadListener listener;
    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs on the main
     * thread after doInBackground returns.
     */
    boolean failed;

    public DownloadTask(Context context, String packName, DownloadListener listener) {
        this.context = context;
        this.packName = packName;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Reports 0 on the main thread before any bytes are fetched, so the listener can reset its
        // progress display.
        listener.onProgress(0);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            File folder = new File(context.getFilesDir().getAbsolutePath(), "stickerpacks");
            if (!folder.exists()) {
                // Creates filesDir/stickerpacks, including parents, on first use.
                folder.mkdirs();
            }
            String pathToStoreFile = folder.getPath() + File.separator + packName + ".zip";
            // Example: for packName "abc" the URL is baseUrl + "abc/abc.zip", because
            // File.separator is "/" on Android.
            String url = settings.baseUrl + packName + File.separator + packName + ".zip";
            URL storageURL = new URL(url);
            URLConnection connection = storageURL.openConnection();
            connection.connect();
            // The length is -1 when the server sends none. It comes from this first connection,
            // while the bytes are read through a second stream opened by openStream.
            int fileLength = connection.getContentLength();
            zipFile = new File(pathToStoreFile);
            InputStream input = new BufferedInputStream(storageURL.openStream());
            OutputStream output = new FileOutputStream(zipFile);
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // Progress is published only for a known length. After 512 of 2048 bytes,
                // total*100/fileLength gives 25, and total is a long so the multiplication does
                // not overflow on large files.
                if (fileLength > 0) {
                    publishProgress("" + (int) ((total * 100) / fileLength));
                }
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            String endPointToUnzip = context.getFilesDir().getAbsolutePath()
                    + File.separator
                    + "stickerpacks"
                    + File.separator
                    + packName;
            // Extraction also runs on the background thread, after the streams are closed, so the
            // whole zip is on disk.
            unzip(context, pathToStoreFile, endPointToUnzip);
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        }

        // The result is not used, because the outcome is carried by failed.
        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        super.onProgressUpdate(progress);
        // Progress travels as a String because that is the task's progress type, so it is parsed
        // back to an int here.
        listener.onProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // zipFile is null if the failure came before it was assigned. The catch absorbs that,
            // so the listener is always told.
            if (zipFile.exists()) {
                zipFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same flag covers download and extraction errors, and the listener gets exactly one
        // of onError or onComplete.
        if (failed) {
            listener.onError();
        } else {
            listener.onComplete();
        }

    }

    /**
     * Decompress a compressed file to a specified directory
     *
     * @param context            context whose files directory is the default destination.
     * @param compressedFilePath compressed file to decompress.
     * @param destinationDir     directory to decompress compressed file into.
     *                           If left empty, the app's files directory is used.
     */
    public void unzip(Context context, String compressedFilePath, String destinationDir) throws IOException {
        String destination = (destinationDir == null || destinationDir.length() == 0) ? context.getFilesDir().getAbsolutePath() : destinationDir;
        extractZip(new FileInputStream(compressedFilePath), destination);
    }

    /**
     * Decompress zip file from specified input stream.
     *
     * @param zipData              stream with the zip data.
     * @param destinationPath      directory to extract the entries into.
     */
    public void extractZip(InputStream zipData, String destinationPath) throws IOException {
        // first create directories
        createDirectory(destinationPath, "");
        byte[] buffer = new byte[1024];
        ZipInputStream zis = new ZipInputStream(zipData);
        ZipEntry ze = zis.getNextEntry();
        while (ze != null) {
            // Entries whose resolved path falls outside the destination are skipped without being
            // written.
            if (!isWithinDirectory(destinationPath, ze.getName())) {
                zis.closeEntry();
            } else if (ze.isDirectory()) {
                // Directory entries create that folder along with any missing parents.
                createDirectory(destinationPath, ze.getName());
            } else {
                // first check if file exists
                File f = new File(destinationPath, ze.getName());
                // A file already on disk is left as it is and its entry data is not read, so
                // re-extracting a pack keeps the existing copies.
                if (!f.exists()) {
                    FileOutputStream fos = new FileOutputStream(destinationPath + File.separator + ze.getName());
                    int len;
                    while ((len = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    // close output stream and zip entry
                    zis.closeEntry();
                    fos.close();
                }

            }
            // getNextEntry skips any unread data of the current entry, so skipped and existing
            // entries need no further reading.
            ze = zis.getNextEntry();
        }
        // close extracted zip file
        zis.close();
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. With base /d/pack, the
     * entry "../x.png" becomes /d/x.png and is rejected, and the appended separator stops a
     * sibling such as /d/pack2 from matching.
     */
    private boolean isWithinDirectory(String destinationPath, String entryName) throws IOException {
        String base = new File(destinationPath).getCanonicalPath();
        String target = new File(destinationPath, entryName).getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    /**
     * Does nothing when the directory already exists, and mkdirs creates missing parents.
     */
    private void createDirectory(String destinationPath, String zipDirName) {
        File f1 = new File(destinationPath, zipDirName);
        if (!f1.isDirectory()) {
            f1.mkdirs();
        }
    }

    /**
     * AsyncTask invokes all three callbacks on the main thread.
     */
    public interface DownloadListener {
        void onProgress(int progress);

        void onComplete();

        void onError();
    }
}
