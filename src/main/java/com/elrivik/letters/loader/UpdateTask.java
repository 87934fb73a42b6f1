/*
 * Fetches the list of available sticker packs on a background thread and hands the parsed list, or
 * an error, to an UpdateListener on the main thread. It first reads an encrypted asset and
 * decrypts it with CryptoUtils into AppConfig.baseUrl, then derives dataUrl from that. Other code,
 * such as DownloadTask, reads these shared fields later. It then POSTs the app's package name to
 * dataUrl, reads the whole response as text, and passes it to StickerParser.parseStickers.
 */
package com.elrivik.letters.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.elrivik.common.AppConfig;
import com.elrivik.core.CryptoUtils;
import com.elrivik.core.StickerParser;
import com.elrivik.letters.model.StickerData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class UpdateTask extends AsyncTask<String, String, String> {

    Context context;
    AppConfig settings = AppConfig.getInstance();
    ArrayList<StickerData> stickerData;
    UpdateListener listener;
    /**
     * The asset name that readAsset opens. It is assigned at the start of doInBackground, so
     * readAsset depends on that step having run.
     */
    public String fileName;
    String responseText;

    public UpdateTask(Context context, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            fileName = "update.json";
            // The server base URL is stored encrypted in the assets
            settings.baseUrl = decrypt(readAsset(context));

            settings.dataUrl = settings.baseUrl + "data.php";

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The server receives the package name as the form field "app", URL-encoded in the
            // POST body.
            nameValuePairs.add(new BasicNameValuePair("app", context.getPackageName()));

            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost fromServer = new HttpPost(settings.dataUrl);
            fromServer.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(fromServer);
            InputStream is = response.getEntity().getContent();
            // The response is decoded as ISO-8859-1. readLine drops line endings, so each line
            // gets "\n" appended back, which leaves a trailing newline.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            is.close();
            responseText = sb.toString();
            // The raw text is also kept in responseText after the parse.
            stickerData = StickerParser.parseStickers(context, responseText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // stickerData is still null after a failure. Both callbacks run on the main thread.
        if (stickerData == null) {
            listener.onError();
        } else {
            listener.onUpdatesLoaded(stickerData);
        }
    }

    public String decrypt(String encryptedText) {
        String clearText = "";
        try {
            // On any exception the empty string set above is returned instead of an exception
            // being thrown.
            clearText = CryptoUtils.decrypt("YourSecKey", encryptedText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clearText;
    }

    /**
     * Reads the whole asset named by fileName into a UTF-8 String, taking available() as its
     * length. It returns an empty string on IOException.
     */
    public String readAsset(Context context) {
        String json = "";

        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
        return json;

    }

    /**
     * onPostExecute calls exactly one of these per task run.
     */
    public interface UpdateListener {
        void onUpdatesLoaded(ArrayList<StickerData> stickerData);

        void onError();
    }

}
