/*
 * Five fixed arrays of drawable ids, one per sticker category, each holding three entries. Index n
 * of an array holds the drawable numbered n + 1; for example, index 0 of capStickers is
 * sticker_cap_1. Any grid built from one of these arrays therefore has exactly three cells.
 */
package com.et.army.photo.suit.editor.commandosuit;

/**
 * The drawable ids of the five sticker categories of the sticker dialog.
 */
public class ImageCatalog {
    public static final int[] capStickers = {R.drawable.sticker_cap_1, R.drawable.sticker_cap_2, R.drawable.sticker_cap_3};
    public static final int[] hairStickers = {R.drawable.sticker_hair_1, R.drawable.sticker_hair_2, R.drawable.sticker_hair_3};
    public static final int[] mustacheStickers = {R.drawable.sticker_mustache_1, R.drawable.sticker_mustache_2, R.drawable.sticker_mustache_3};
    public static final int[] policeStickers = {R.drawable.sticker_police_1, R.drawable.sticker_police_2, R.drawable.sticker_police_3};
    public static final int[] sunglassesStickers = {R.drawable.sticker_sunglasses_1, R.drawable.sticker_sunglasses_2, R.drawable.sticker_sunglasses_3};
}
