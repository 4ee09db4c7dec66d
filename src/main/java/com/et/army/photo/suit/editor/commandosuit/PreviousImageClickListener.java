/*
 * Steps the editor's suit preview back one page: it decrements editor.pageIndex, holds it at 0,
 * and shows the suit_big drawable for the resulting index, with an "End" toast on the first page.
 * The mapping from index to image is a chain of comparisons, so adding a suit page means adding a
 * branch here.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;
import android.widget.Toast;

class PreviousImageClickListener implements View.OnClickListener {

    final Editor_Main editor;

    PreviousImageClickListener(Editor_Main editor_Main) {
        editor = editor_Main;
    }

    @Override
    public void onClick(View v) {

        // pageIndex is shared editor state that this listener only lowers; an index still above 31
        // after the decrement matches no branch and leaves the image unchanged.
        editor.pageIndex--;

        // Pressing on page 0 gives -1, which is reset to 0, so the first suit is shown again
        // instead of the index going below the range.
        if (editor.pageIndex == -1) {
            editor.pageIndex = 0;
        }

        // The toast fires whenever the index ends at 0, both on the step from 1 and on every
        // further press at 0.
        if (editor.pageIndex == 0) {
            editor.suitImage.setImageResource(R.drawable.suit_big_01);
            Toast.makeText(editor.getApplicationContext(), "End", Toast.LENGTH_SHORT).show();
        } else if (editor.pageIndex == 1) {
            // Indices 1 to 31 map to suit_big_NN, with NN one higher and zero-padded; for example,
            // index 5 before the click becomes 4 and shows suit_big_05.
            editor.suitImage.setImageResource(R.drawable.suit_big_02);
        } else if (editor.pageIndex == 2) {
            editor.suitImage.setImageResource(R.drawable.suit_big_03);
        } else if (editor.pageIndex == 3) {
            editor.suitImage.setImageResource(R.drawable.suit_big_04);
        } else if (editor.pageIndex == 4) {
            editor.suitImage.setImageResource(R.drawable.suit_big_05);
        } else if (editor.pageIndex == 5) {
            editor.suitImage.setImageResource(R.drawable.suit_big_06);
        } else if (editor.pageIndex == 6) {
            editor.suitImage.setImageResource(R.drawable.suit_big_07);
        } else if (editor.pageIndex == 7) {
            editor.suitImage.setImageResource(R.drawable.suit_big_08);
        } else if (editor.pageIndex == 8) {
            editor.suitImage.setImageResource(R.drawable.suit_big_09);
        } else if (editor.pageIndex == 9) {
            editor.suitImage.setImageResource(R.drawable.suit_big_10);
        } else if (editor.pageIndex == 10) {
            editor.suitImage.setImageResource(R.drawable.suit_big_11);
        } else if (editor.pageIndex == 11) {
            editor.suitImage.setImageResource(R.drawable.suit_big_12);
        } else if (editor.pageIndex == 12) {
            editor.suitImage.setImageResource(R.drawable.suit_big_13);
        } else if (editor.pageIndex == 13) {
            editor.suitImage.setImageResource(R.drawable.suit_big_14);
        } else if (editor.pageIndex == 14) {
            editor.suitImage.setImageResource(R.drawable.suit_big_15);
        } else if (editor.pageIndex == 15) {
            editor.suitImage.setImageResource(R.drawable.suit_big_16);
        } else if (editor.pageIndex == 16) {
            editor.suitImage.setImageResource(R.drawable.suit_big_17);
        } else if (editor.pageIndex == 17) {
            editor.suitImage.setImageResource(R.drawable.suit_big_18);
        } else if (editor.pageIndex == 18) {
            editor.suitImage.setImageResource(R.drawable.suit_big_19);
        } else if (editor.pageIndex == 19) {
            editor.suitImage.setImageResource(R.drawable.suit_big_20);
        } else if (editor.pageIndex == 20) {
            editor.suitImage.setImageResource(R.drawable.suit_big_21);
        } else if (editor.pageIndex == 21) {
            editor.suitImage.setImageResource(R.drawable.suit_big_22);
        } else if (editor.pageIndex == 22) {
            editor.suitImage.setImageResource(R.drawable.suit_big_23);
        } else if (editor.pageIndex == 23) {
            editor.suitImage.setImageResource(R.drawable.suit_big_24);
        } else if (editor.pageIndex == 24) {
            editor.suitImage.setImageResource(R.drawable.suit_big_25);
        } else if (editor.pageIndex == 25) {
            editor.suitImage.setImageResource(R.drawable.suit_big_26);
        } else if (editor.pageIndex == 26) {
            editor.suitImage.setImageResource(R.drawable.suit_big_27);
        } else if (editor.pageIndex == 27) {
            editor.suitImage.setImageResource(R.drawable.suit_big_28);
        } else if (editor.pageIndex == 28) {
            editor.suitImage.setImageResource(R.drawable.suit_big_29);
        } else if (editor.pageIndex == 29) {
            editor.suitImage.setImageResource(R.drawable.suit_big_30);
        } else if (editor.pageIndex == 30) {
            editor.suitImage.setImageResource(R.drawable.suit_big_31);
        } else if (editor.pageIndex == 31) {
            editor.suitImage.setImageResource(R.drawable.suit_big_32);
        }
    }
}
