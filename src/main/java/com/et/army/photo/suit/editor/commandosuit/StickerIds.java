/*
 * When one of these arrays is handed to StickerAdapter, its length is the cell count, and each
 * element both loads through Glide and becomes that cell's view id.
 */
package com.et.army.photo.suit.editor.commandosuit;

/**
 * Four fixed sets of drawable ids: A holds the 32 suits, B 32 others, C the 18 backgrounds, D 18 others.
 */
public class StickerIds {
	
	/**
	 * Index i holds suit_big numbered i + 1, so index 0 is suit_big_01 and index 31 is
	 * suit_big_32; final fixes only the array reference, not its elements.
	 */
	public static final int[] stickerSetA =new int[]{R.drawable.suit_big_01, R.drawable.suit_big_02, R.drawable.suit_big_03, R.drawable.suit_big_04, R.drawable.suit_big_05,
		R.drawable.suit_big_06, R.drawable.suit_big_07, R.drawable.suit_big_08, R.drawable.suit_big_09, R.drawable.suit_big_10,
		R.drawable.suit_big_11, R.drawable.suit_big_12, R.drawable.suit_big_13, R.drawable.suit_big_14, R.drawable.suit_big_15,
		R.drawable.suit_big_16, R.drawable.suit_big_17, R.drawable.suit_big_18, R.drawable.suit_big_19, R.drawable.suit_big_20,
		R.drawable.suit_big_21, R.drawable.suit_big_22, R.drawable.suit_big_23, R.drawable.suit_big_24, R.drawable.suit_big_25,
		R.drawable.suit_big_26, R.drawable.suit_big_27, R.drawable.suit_big_28, R.drawable.suit_big_29, R.drawable.suit_big_30,
		R.drawable.suit_big_31, R.drawable.suit_big_32};

	

	/**
	 * Written as int literals, not R fields: 32 consecutive values from 2130837868 to 2130837899,
	 * so index i holds 2130837868 + i, the same length as stickerSetA.
	 */
	public static final int[] stickerSetB =new int[]{2130837868, 2130837869, 2130837870, 2130837871, 2130837872,
		2130837873, 2130837874, 2130837875, 2130837876, 2130837877, 2130837878, 2130837879, 2130837880, 2130837881,
		2130837882, 2130837883, 2130837884, 2130837885, 2130837886, 2130837887, 2130837888, 2130837889, 2130837890,
		2130837891, 2130837892, 2130837893, 2130837894, 2130837895, 2130837896, 2130837897, 2130837898, 2130837899};
	
	
	/**
	 * Indices 0 to 17 hold background_01 through background_18, so index i holds the file numbered
	 * i + 1.
	 */
	public static final int[] stickerSetC =new int[]{R.drawable.background_01, R.drawable.background_02, R.drawable.background_03, R.drawable.background_04, R.drawable.background_05,
		R.drawable.background_06, R.drawable.background_07, R.drawable.background_08, R.drawable.background_09, R.drawable.background_10,
		R.drawable.background_11, R.drawable.background_12, R.drawable.background_13, R.drawable.background_14, R.drawable.background_15,
		R.drawable.background_16, R.drawable.background_17, R.drawable.background_18};
	
	
	/**
	 * Eighteen consecutive literal values from 2130837602 to 2130837619, with index i holding
	 * 2130837602 + i, matching stickerSetC in length.
	 */
	public static final int[] stickerSetD =new int[]{2130837602, 2130837603, 2130837604, 2130837605, 2130837606,
		2130837607, 2130837608, 2130837609, 2130837610, 2130837611, 2130837612, 2130837613, 2130837614, 2130837615,
		2130837616, 2130837617, 2130837618, 2130837619};
	
	

}
