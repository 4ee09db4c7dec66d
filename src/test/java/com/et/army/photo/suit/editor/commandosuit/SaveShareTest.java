/*
 * Robolectric tests of saving and sharing. A helper drives the editor from a solid-colour photo
 * through picking a sticker and pressing save, then checks the written JPEG and the intent this
 * starts. The tests open Editor_Share with that intent to exercise share, delete and the store
 * links. Editor_Main.photoBitmap is static and is set before each editor is built, so clear()
 * resets it after every test. Native graphics mode lets the tests compare real decoded pixels.
 */
package com.et.army.photo.suit.editor.commandosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    @After
    public void clear() {
        // The static outlives the activity, so without this reset a later test would build its
        // editor with this test's photo.
        Editor_Main.photoBitmap = null;
    }

    /** Saves a suit with a face and a sticker from the editor; returns the intent that opens the share screen. */
    private static Intent saveFromEditor() throws Exception {
        // Must be set before buildActivity, since the editor is built after this static is filled.
        Editor_Main.photoBitmap = TestFiles.solid(300, 300, Color.rgb(230, 180, 140));
        Editor_Main editor = Robolectric.buildActivity(Editor_Main.class).setup().get();
        editor.findViewById(R.id.btn_suit_sticker).performClick();
        // Builds the first item's view straight from the adapter and clicks its image, so the grid
        // need not be laid out.
        editor.itemGrid.getAdapter().getView(0, null, editor.itemGrid).findViewById(R.id.imgStickerItem).performClick();
        // Runs queued main-thread work so the sticker is placed before save is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        editor.findViewById(R.id.btn_suit_save).performClick();
        // The progress dialog shows as soon as save is pressed. waitFor keeps running the main
        // looper until the next activity is started, and by then the dialog must be closed.
        assertTrue(editor.progressDialog.isShowing());
        TestFiles.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertFalse(editor.progressDialog.isShowing());
        // The save folder is external storage plus the save_address string. Exactly one file must
        // be there so the share intent's path can be matched to it.
        File[] saved = new File(Environment.getExternalStorageDirectory() + editor.getString(R.string.save_address)).listFiles();
        assertEquals(1, saved.length);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Editor_Share.class.getName(), share.getComponent().getClassName());
        // The share screen receives the saved file as a plain path in the intent's data, not as a
        // content URI.
        assertEquals(saved[0].getAbsolutePath(), share.getData().getPath());
        // The JPEG is the suit frame with its transparent border trimmed: the suit's body is at
        // its bottom, and the empty space above the suit is gone.
        Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath());
        // Trimming the empty border makes the photo shorter than the layout it was drawn from.
        assertTrue(photo.getHeight() < editor.saveLayout.getHeight());
        // Pixel (100, 290) of suit_big_01 samples the suit's body colour. The photo's pixel at
        // mid-width, 3 rows above its bottom, must match it within 12 in red and green, which
        // leaves room for JPEG loss.
        int suit = BitmapFactory.decodeResource(editor.getResources(), R.drawable.suit_big_01).getPixel(100, 290);
        int bottom = photo.getPixel(photo.getWidth() / 2, photo.getHeight() - 3);
        assertTrue(Math.abs(Color.red(suit) - Color.red(bottom)) < 12 && Math.abs(Color.green(suit) - Color.green(bottom)) < 12);
        return share;
    }

    @Test
    public void savedPhotoIsSharedAsAContentUri() throws Exception {
        Intent open = saveFromEditor();
        Editor_Share share = Robolectric.buildActivity(Editor_Share.class, open).setup().get();
        // A bitmap of positive width in imgShare shows the share screen decoded the saved file.
        assertTrue(((BitmapDrawable) ((ImageView) share.findViewById(R.id.imgShare)).getDrawable()).getBitmap().getWidth() > 0);
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser, so the send intent is read back from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream must go through the app's provider authority, the package name plus
        // ".provider", rather than exposing the file path.
        assertEquals(share.getPackageName() + ".provider", stream.getAuthority());
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            // Reading the URI through the content resolver must yield as many bytes as the file at
            // imagePath has.
            assertEquals(new File(share.imagePath).length(), in.readAllBytes().length);
        }
    }

    @Test
    public void deleteAsksNoKeepsYesRemovesAndCloses() throws Exception {
        Editor_Share share = Robolectric.buildActivity(Editor_Share.class, saveFromEditor()).setup().get();
        File photo = new File(share.imagePath);
        share.findViewById(R.id.btnDelete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The message is compared literally, including the space before the question mark.
        assertEquals("Are you sure want to Delete ?", shadowOf(ask).getMessage().toString());
        // A negative answer keeps the file and the screen. The second delete opens a new dialog,
        // and its positive answer removes the file and finishes the activity.
        EditorTestBase.press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(photo.exists());
        assertFalse(share.isFinishing());
        share.findViewById(R.id.btnDelete).performClick();
        EditorTestBase.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(photo.exists());
        assertTrue(share.isFinishing());
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() throws Exception {
        // No editor save is needed here. A small red JPEG written straight to external storage is
        // passed as a plain path in the intent's data.
        File photo = TestFiles.write(new File(Environment.getExternalStorageDirectory(), "p.jpg"), TestFiles.solid(20, 20, Color.RED), Bitmap.CompressFormat.JPEG);
        Editor_Share share = Robolectric.buildActivity(Editor_Share.class, new Intent().setData(Uri.parse(photo.getPath()))).setup().get();
        share.findViewById(R.id.btnShareRate).performClick();
        // Rate opens the market details URI for this package. More opens CommandoApp.storeUrl
        // exactly as given.
        assertEquals("market://details?id=" + share.getPackageName(), shadowOf(share).getNextStartedActivity().getData().toString());
        share.findViewById(R.id.btnShareMore).performClick();
        assertEquals(CommandoApp.storeUrl, shadowOf(share).getNextStartedActivity().getData().toString());
    }
}
