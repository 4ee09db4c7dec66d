package com.et.army.photo.suit.editor.commandosuit;

import android.os.AsyncTask;

import com.lorsarex.ads.adapter.AdsImageAdapter;
import com.promo.apps.data.AppsData;
import com.promo.apps.data.JsonFetcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationsLoadTask extends AsyncTask<String, Void, String> {
  JSONArray applications = null;
  final Editor_Slash editor;

  public ApplicationsLoadTask(Editor_Slash slash) {
    editor = slash;
  }

  protected void onPreExecute() {
  }

  protected String doInBackground(String... params) {
    try {
      // The request URL is the decrypted base followed by the apps JSON path.
      JSONObject json = new JsonFetcher().getJson(Editor_Creation.decrypt(CommandoApp.encryptedUrl) + CommandoApp.appsJsonPath);
      // The lists are replaced before parsing, so a null response leaves them empty and a parse
      // error keeps any entries added so far.
      AppsData.icons = new ArrayList();
      AppsData.packages = new ArrayList();
      if (json != null) {
        this.applications = json.getJSONArray("Applications");
        // Icons and packages are appended in the same pass, so index i refers to the same app in
        // both lists; Package goes first, so an entry without it adds no icon either.
        for (int i = 0; i < this.applications.length(); i++) {
          JSONObject application = this.applications.getJSONObject(i);
          AppsData.packages.add(application.getString("Package"));
          AppsData.icons.add(application.getString("Icon"));
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Always returns null; the results are read from AppsData instead.
    return null;
  }

  protected void onPostExecute(String result) {
    try {
      // Runs on the UI thread, and any exception here is swallowed, leaving the list without this
      // adapter.
      editor.adsAdapter = new AdsImageAdapter(editor, R.layout.items_ads, AppsData.icons, editor);
      editor.adsListView.setAdapter(this.editor.adsAdapter);
    } catch (Exception e) {
    }
  }
}
