/*
 * Downloads a JSON list of promoted apps on a background thread and fills the shared
 * AppsData.packages and AppsData.icons lists from it. Then, on the UI thread, it builds an
 * AdsImageAdapter over the icons and sets it on the share screen's appsListView. loadApps runs
 * from doInBackground and showApps from onPostExecute, so the lists are fully built before the
 * adapter reads them.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorsarex.ads.adapter.AdsImageAdapter;
import com.promo.apps.data.AppsData;
import com.promo.apps.data.JsonFetcher;

public class FetchAppsTask extends AsyncTask<String, Integer, String> {
    final Editor_Share activity;
    JSONArray applications = null;

    public FetchAppsTask(Editor_Share activity) {
        this.activity = activity;
    }

    protected String loadApps(String... params) {
        try {
        	JSONObject json = new JsonFetcher().getJson(Editor_Creation.decrypt(CommandoApp.encryptedUrl) + CommandoApp.adsJsonPath);
        	// Both lists are replaced before the null check, so a null response leaves them empty
        	// instead of holding an earlier fetch.
        	AppsData.icons = new ArrayList();
        	AppsData.packages = new ArrayList();
        	
            if (json != null) {
                this.applications = json.getJSONArray("Applications");
                for (int i = 0; i < this.applications.length(); i++) {
                	json = this.applications.getJSONObject(i);                        		
                	// Package is added before Icon, so an entry without Package adds no icon
                	// that would lack its package before the exception stops the loop.
                	AppsData.packages.add(json.getString("Package"));
                	AppsData.icons.add(json.getString("Icon"));
                }
            }            
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    protected void showApps(String result){
	    try {
	    	// Any exception while building or attaching the adapter is swallowed, which leaves the
	    	// list view without it.
	    	this.activity.adsAdapter = new AdsImageAdapter(this.activity, R.layout.items_ads, AppsData.icons,this.activity);
	       	this.activity.appsListView.setAdapter(this.activity.adsAdapter);	
		} catch (Exception e) {
		}   	
	}
    
    @Override
	protected String doInBackground(String... params) {
		return loadApps(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showApps(result);
	}
	@Override
	protected void onPreExecute() {
				
		super.onPreExecute();
	}
}
