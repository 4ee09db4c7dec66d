/*
 * Single-method callback that AdIconClickListener invokes with the text of the tapped icon's tag.
 */
package com.lorsarex.ads.adapter;

/**
 * Told the package of the promoted app whose icon was tapped.
 */
public interface AdClickCallback {
    void onAdClick(String packageName);
}
