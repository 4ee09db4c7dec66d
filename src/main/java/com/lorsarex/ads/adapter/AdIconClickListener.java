/*
 * Reads the adapter's callback field at click time rather than at construction. The tapped view's
 * tag must be non-null, because toString is called on it directly.
 */
package com.lorsarex.ads.adapter;

import android.view.View;

/**
 * Passes the package stored as the tapped icon's tag to the adapter's callback.
 */
class AdIconClickListener implements View.OnClickListener {
    final AdsImageAdapter adapter;

    AdIconClickListener(AdsImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onAdClick(view.getTag().toString());
    }
}
