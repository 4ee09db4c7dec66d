/*
 * Two raw static lists shared across the app; whatever fills them must keep them the same length
 * so that index i pairs an icon URL with its package.
 */
package com.promo.apps.data;

import java.util.ArrayList;

/**
 * The promoted apps last fetched: icon URLs and store packages, the same index naming one app.
 */
public class AppsData {
    public static ArrayList icons = new ArrayList();
    public static ArrayList packages = new ArrayList();
}
