/*
 * Drives a real Editor_Main through Robolectric with native graphics, so bitmaps hold actual
 * pixels that can be read and compared. Each test starts from the face photo that EditorTestBase
 * loads, clicks views by id, and checks pixels, the shared pageIndex, dialogs and files under
 * external storage. The helpers chain together: openGrid and openEraseList open the shared
 * dialogs, eraseStrokeAndApply performs a whole erase, and choose answers the prompt for a saved
 * item.
 */
package com.et.army.photo.suit.editor.commandosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest extends EditorTestBase {
    /**
     * performClick runs the view's listener synchronously, so its effects can be asserted on the
     * very next line.
     */
    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    @Test
    public void nextAndPreviousStepThroughTheSuits() {
        // The editor opens on the first suit.
        assertShows(editor.suitImage, R.drawable.suit_big_01);
        click(R.id.btn_suit_right);
        click(R.id.btn_suit_right);
        // Two next presses move from the first suit to index 2, which shows suit_big_03.
        assertShows(editor.suitImage, R.drawable.suit_big_03);
        click(R.id.btn_suit_left);
        assertShows(editor.suitImage, R.drawable.suit_big_02);
        click(R.id.btn_suit_left);
        // The second of these presses is made on the first suit, so the picture stays on
        // suit_big_01; the End toast can only come from the previous button here, because next
        // never reached 31.
        click(R.id.btn_suit_left);
        assertShows(editor.suitImage, R.drawable.suit_big_01);
        assertEquals("End", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextStopsAtTheLastSuit() {
        // Starting at 30, the first press reaches 31 (suit_big_32) and the second is clamped back
        // to 31, and the End toast shows again.
        editor.pageIndex = 30;
        click(R.id.btn_suit_right);
        click(R.id.btn_suit_right);
        assertEquals(31, editor.pageIndex);
        assertShows(editor.suitImage, R.drawable.suit_big_32);
        assertEquals("End", ShadowToast.getTextOfLatestToast());
    }

    private GridView openGrid(int buttonId, String header) {
        click(buttonId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each button gives the shared grid dialog its own header, so checking the header proves
        // which grid was opened.
        assertEquals(header, ((TextView) dialog.findViewById(R.id.txtHeader)).getText().toString());
        return dialog.findViewById(R.id.dialogGVSticker);
    }

    @Test
    public void suitGridShowsTheTappedSuit() {
        GridView grid = openGrid(R.id.btn_suit_main, "Photo Suit");
        // 32 suits means indexes 0 to 31, the range that NextImageClickListener clamps to.
        assertEquals(32, grid.getAdapter().getCount());
        // A null view is enough, because StickerItemClickListener uses only the position.
        grid.performItemClick(null, 4, 0);
        assertShows(editor.suitImage, R.drawable.suit_big_05);
        assertEquals(4, editor.pageIndex);
        assertFalse(editor.itemDialog.isShowing());
        // The tap stored index 4, so next moves on to index 5 and not from the earlier index.
        click(R.id.btn_suit_right);
        assertShows(editor.suitImage, R.drawable.suit_big_06);
    }

    @Test
    public void backgroundBarPictureThenColour() {
        View bar = editor.findViewById(R.id.linearBackground);
        // The background button toggles the bar: the first press shows it, and the press at the
        // end of the test hides it again (GONE).
        click(R.id.btn_suit_background);
        assertEquals(View.VISIBLE, bar.getVisibility());
        GridView grid = openGrid(R.id.imgBackground, "Background");
        // The background grid holds 18 pictures, and position 2 maps to background_03 through
        // stickerSetC.
        assertEquals(18, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 0);
        assertShows(editor.bgImage, R.drawable.background_03);
        assertFalse(editor.itemDialog.isShowing());
        click(R.id.imgColor);
        // Accepting the colour dialog unchanged removes the picture and sets a plain background
        // colour, which is expected to be white.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNull(editor.bgImage.getDrawable());
        assertEquals(Color.WHITE, ((ColorDrawable) editor.bgImage.getBackground()).getColor());
        click(R.id.btn_suit_background);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void galleryPictureIsCroppedIntoTheBackground() throws Exception {
        click(R.id.btn_suit_gallery);
        // The gallery button starts a picker for a result, and the test answers it with a file it
        // writes itself.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A 300×500 solid magenta PNG gives a known aspect ratio and a known colour to check after
        // the crop.
        File picked = TestFiles.write(new File(editor.getCacheDir(), "picked.png"), TestFiles.solid(300, 500, Color.MAGENTA), Bitmap.CompressFormat.PNG);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Receiving the picked image makes the editor start the crop screen, which is then run for
        // real from that same intent.
        Intent crop = shadowOf(editor).getNextStartedActivity();
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ImageView cropImage = (ImageView) cropScreen.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        // The crop screen loads its image in the background, so the test polls until the view has
        // a drawable before pressing crop.
        TestFiles.waitFor(() -> cropImage.getDrawable() != null);
        shadowOf(cropScreen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        TestFiles.waitFor(cropScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // The crop screen's result intent is fed back to the editor as the answer to its crop
        // request.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        Bitmap shown = ((BitmapDrawable) editor.bgImage.getDrawable()).getBitmap();
        // 300 / 500 = 0.6: the default crop keeps the whole picture's proportions, with a
        // tolerance of 0.01 for rounding.
        assertEquals(0.6, shown.getWidth() / (double) shown.getHeight(), 0.01);
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Magenta is 255, 0, 255; the loose bounds allow for resampling and encoding during the
        // crop.
        assertTrue(Color.red(pixel) > 239 && Color.green(pixel) < 16 && Color.blue(pixel) > 239);
    }

    @Test
    public void scalingToTheSameSizeKeepsTheBitmapUsable() {
        // Scaling a 2×1 bitmap to 2×1 must still give a live bitmap with its pixels intact.
        Bitmap same = CommandoApp.scaleBitmap(Bitmap.createBitmap(new int[] {Color.RED, Color.BLUE}, 2, 1, Bitmap.Config.ARGB_8888), 2, 1);
        assertFalse(same.isRecycled());
        assertEquals(Color.BLUE, same.getPixel(1, 0));
        // Scaling to a different size gives a bitmap 4 wide and recycles the input, so callers
        // must not use the source bitmap afterwards.
        assertEquals(4, CommandoApp.scaleBitmap(same, 4, 3).getWidth());
        assertTrue(same.isRecycled());
    }

    @Test
    public void draggingTheFaceMovesIt() {
        // Down at (10, 10) and a move to (40, 60) give deltas of 30 and 50, which become the
        // face's translation.
        touch(editor.faceImage, MotionEvent.ACTION_DOWN, 10, 10);
        touch(editor.faceImage, MotionEvent.ACTION_MOVE, 40, 60);
        touch(editor.faceImage, MotionEvent.ACTION_UP, 40, 60);
        assertEquals(30f, editor.faceImage.getTranslationX(), 0.01);
        assertEquals(50f, editor.faceImage.getTranslationY(), 0.01);
    }

    private File cropFolder() {
        // This is the folder the editor keeps erased faces in: the external storage root followed
        // by the save_address_crop string.
        return new File(Environment.getExternalStorageDirectory() + editor.getString(R.string.save_address_crop));
    }

    private void eraseStrokeAndApply() {
        click(R.id.btn_suit_cropImages);
        // Idling lets the crop dialog lay out, so the erase view has a width and height before the
        // touch points are computed from them.
        shadowOf(Looper.getMainLooper()).idle();
        View canvas = editor.cropView;
        // Draws an 80-pixel horizontal stroke through the centre of the erase view.
        touch(canvas, MotionEvent.ACTION_DOWN, canvas.getWidth() / 2f - 40, canvas.getHeight() / 2f);
        touch(canvas, MotionEvent.ACTION_MOVE, canvas.getWidth() / 2f + 40, canvas.getHeight() / 2f);
        touch(canvas, MotionEvent.ACTION_UP, canvas.getWidth() / 2f + 40, canvas.getHeight() / 2f);
        // btnCrop1 applies the erase; btnCrop2, used in cancelledCropChangesNothing, cancels it.
        editor.cropDialog.findViewById(R.id.btnCrop1).performClick();
    }

    @Test
    public void erasingThenApplyGivesATransparentFaceKeptInTheCropFolder() {
        Bitmap before = Editor_Main.photoBitmap;
        eraseStrokeAndApply();
        assertFalse(editor.cropDialog.isShowing());
        // Bitmap does not override equals, so this checks identity: the photo has been replaced by
        // a new bitmap object.
        assertNotEquals(before, Editor_Main.photoBitmap);
        assertTrue(Editor_Main.photoBitmap.hasAlpha());
        // The pixel at (200, 200) lies under the central stroke and is now transparent, while (5,
        // 5) near the corner was never touched.
        assertEquals(0, Color.alpha(Editor_Main.photoBitmap.getPixel(200, 200)));
        assertEquals(255, Color.alpha(Editor_Main.photoBitmap.getPixel(5, 5)));
        // The old photo keeps its pixel, so the erase worked on a copy.
        assertEquals(255, Color.alpha(before.getPixel(200, 200)));
        assertEquals(Editor_Main.photoBitmap, ((BitmapDrawable) editor.faceImage.getDrawable()).getBitmap());
        // Applying also writes exactly one file into the crop folder.
        assertEquals(1, cropFolder().listFiles().length);
    }

    @Test
    public void cancelledCropChangesNothing() {
        Bitmap before = Editor_Main.photoBitmap;
        click(R.id.btn_suit_cropImages);
        editor.cropDialog.findViewById(R.id.btnCrop2).performClick();
        assertFalse(editor.cropDialog.isShowing());
        assertEquals(before, Editor_Main.photoBitmap);
        // Cancelling does not even create the crop folder.
        assertFalse(cropFolder().exists());
    }

    private GridView openEraseList() {
        click(R.id.btn_suit_erase);
        assertEquals("Erase Images", ((TextView) editor.creationDialog.findViewById(R.id.txtHeader)).getText().toString());
        return editor.creationDialog.findViewById(R.id.gvCreation);
    }

    private void choose(GridView grid, int button) {
        // Item 0's view is built straight from the adapter instead of being found among the grid's
        // children; its save view opens the use-or-delete prompt.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgSaveView).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Erase Image : DELETE ? USE", shadowOf(choice).getMessage().toString());
        // The positive button means use and the negative button means delete, as
        // erasedFaceIsUsedThenDeleted shows.
        press(choice, button);
        assertFalse(editor.creationDialog.isShowing());
    }

    @Test
    public void erasedFaceIsUsedThenDeleted() {
        eraseStrokeAndApply();
        // Clearing the face first proves that the image shown afterwards comes from the saved
        // file.
        editor.faceImage.setImageBitmap(null);
        GridView grid = openEraseList();
        assertEquals(1, grid.getAdapter().getCount());
        choose(grid, DialogInterface.BUTTON_POSITIVE);
        Bitmap used = ((BitmapDrawable) editor.faceImage.getDrawable()).getBitmap();
        // The saved file kept its transparency: the erased pixel still has alpha 0 after being
        // loaded back.
        assertEquals(0, Color.alpha(used.getPixel(200, 200)));
        // The delete choice removes the file, and the list reopens empty.
        choose(openEraseList(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, cropFolder().listFiles().length);
        assertEquals(0, openEraseList().getAdapter().getCount());
    }

    @Test
    public void backKeyAsksAndNoStaysYesLeaves() {
        // onKeyDown returns true for back, consuming the key, and shows a confirm dialog.
        assertTrue(editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to back?", shadowOf(ask).getMessage().toString());
        // No closes the dialog and leaves the editor running; yes finishes it.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }
}
