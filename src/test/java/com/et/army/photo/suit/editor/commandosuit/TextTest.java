/*
 * Robolectric tests of the text screen and of how its result reaches the editor. styledText types
 * text and sets font, colour, size, shadow and gravity, checking each on the preview. The tests
 * then apply the text to the canvas, or finish with done and check that Editor_Main takes it as a
 * sticker on resume. The hand-off goes through statics (Editor_Main.hasPendingSticker and
 * CommandoApp.croppedBitmap). clear() resets the editor's two statics after each test.
 */
package com.et.army.photo.suit.editor.commandosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.libs.sticker.StickerView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {

    @After
    public void clear() {
        Editor_Main.photoBitmap = null;
        Editor_Main.hasPendingSticker = false;
    }

    /**
     * Counts nearly opaque, nearly pure red pixels, which is how the tests find the red text. The
     * thresholds leave room for anti-aliased edges.
     */
    private static int redPixels(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) > 200 && Color.red(pixel) > 240 && Color.green(pixel) < 30 && Color.blue(pixel) < 30) {
                    count++;
                }
            }
        }
        return count;
    }

    private static Editor_Text styledText() {
        Editor_Text text = Robolectric.buildActivity(Editor_Text.class).setup().get();
        EditText input = text.findViewById(R.id.inputText);
        input.append("Hello");
        input.append(" Sir");
        // Each append updates the preview at once, so the two appends show as one joined text.
        assertEquals("Hello Sir", text.previewText.getText().toString());
        Typeface before = text.previewText.getTypeface();
        GridView fonts = text.findViewById(R.id.gvFonts);
        assertEquals(15, fonts.getAdapter().getCount());
        // Clicks font position 2 of the 15. The preview's typeface object must then change.
        fonts.performItemClick(null, 2, 0);
        assertNotSame(before, text.previewText.getTypeface());
        // The colour is set on the field before the dialog opens, and pressing its positive button
        // applies that field to the preview.
        text.selectedColor = Color.RED;
        text.findViewById(R.id.btnTextColor).performClick();
        EditorTestBase.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, text.previewText.getCurrentTextColor());
        ((SeekBar) text.findViewById(R.id.sbTextSize)).setProgress(40);
        // Progress 40 gives a text size of exactly 40.
        assertEquals(40f, text.previewText.getTextSize(), 0.01);
        ((SeekBar) text.findViewById(R.id.sbShadowRadius)).setProgress(4);
        ((SeekBar) text.findViewById(R.id.sbShadowX)).setProgress(20);
        ((SeekBar) text.findViewById(R.id.sbShadowY)).setProgress(10);
        text.findViewById(R.id.btnShadowColor).performClick();
        EditorTestBase.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Shadow X progress 20 gives dx 5 and Y progress 10 gives dy -5. The shadow colour, chosen
        // in no dialog, is expected to be gray.
        assertEquals(4f, text.previewText.getShadowRadius(), 0.01);
        assertEquals(5f, text.previewText.getShadowDx(), 0.01);
        assertEquals(-5f, text.previewText.getShadowDy(), 0.01);
        assertEquals(Color.GRAY, text.previewText.getShadowColor());
        text.findViewById(R.id.btnGravity).performClick();
        AlertDialog gravity = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the gravity dialog without a choice is expected to give right alignment. Only
        // the horizontal gravity bits are compared.
        EditorTestBase.press(gravity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Gravity.RIGHT, text.previewText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        return text;
    }

    @Test
    public void textButtonOpensTheTextScreen() {
        Editor_Main.photoBitmap = TestFiles.solid(100, 100, Color.GRAY);
        Editor_Main editor = Robolectric.buildActivity(Editor_Main.class).setup().get();
        editor.findViewById(R.id.btn_suit_text).performClick();
        // The text button only has to start Editor_Text; nothing else on the editor is checked.
        assertEquals(Editor_Text.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyPutsTheStyledTextOnTheCanvasAndATapClearsItsHandles() throws Exception {
        Editor_Text text = styledText();
        text.findViewById(R.id.btnApply).performClick();
        // Apply hides the edit panel and adds one sticker to both the list and canvasLayout. It is
        // selected and held in the static currentSticker.
        assertEquals(View.GONE, text.findViewById(R.id.textEditPanel).getVisibility());
        assertEquals(1, text.stickers.size());
        assertEquals(1, text.canvasLayout.getChildCount());
        StickerView sticker = text.stickers.get(0);
        assertEquals(sticker, Editor_Text.currentSticker);
        Field inEdit = StickerView.class.getDeclaredField("inEdit");
        inEdit.setAccessible(true);
        assertTrue(inEdit.getBoolean(sticker));
        // A click on the canvas deselects the sticker, and closing the edit panel afterwards
        // leaves the panel hidden.
        text.canvasLayout.performClick();
        assertFalse(inEdit.getBoolean(sticker));
        text.findViewById(R.id.btnCloseEdit).performClick();
        assertEquals(View.GONE, text.findViewById(R.id.textEditPanel).getVisibility());
    }

    @Test
    public void doneBringsTheTextBackToTheEditorAsASticker() throws Exception {
        Editor_Main.photoBitmap = TestFiles.solid(100, 100, Color.GRAY);
        ActivityController<Editor_Main> editor = Robolectric.buildActivity(Editor_Main.class).setup();
        // The editor is paused first, so its later resume is what takes in the pending sticker.
        editor.pause();
        Editor_Text text = styledText();
        text.findViewById(R.id.btnApply).performClick();
        // Runs the work apply queued before the canvas click and done.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        text.canvasLayout.performClick();
        text.findViewById(R.id.btnTextDone).performClick();
        // Done may finish the screen only after queued work, so the test runs the looper until
        // isFinishing.
        TestFiles.waitFor(text::isFinishing);
        // Before the editor resumes, the text waits as the flag plus a croppedBitmap holding more
        // than 50 red pixels.
        assertTrue(Editor_Main.hasPendingSticker);
        assertTrue(redPixels(CommandoApp.croppedBitmap) > 50);
        editor.resume();
        // Resume consumes the flag and adds exactly one sticker, whose bitmap, read by reflection,
        // must hold the red text.
        assertFalse(Editor_Main.hasPendingSticker);
        assertEquals(1, editor.get().stickers.size());
        Field bitmap = StickerView.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        assertTrue(redPixels((Bitmap) bitmap.get(editor.get().stickers.get(0))) > 50);
    }
}
