/*
 * Robolectric tests of the editor's stickers, built on EditorTestBase, which supplies the editor
 * and the touch helper. Helpers open the sticker dialog, pick an item from a category, and drive
 * StickerView through touches on the shared stickerContainer. The view keeps its state private, so
 * the tests read matrix, bitmap, inEdit and the corner rectangles by reflection. Drawing places
 * the corner rectangles, so every pick ends with redraw, and a test that moves a sticker redraws
 * again before touching a corner.
 */
package com.et.army.photo.suit.editor.commandosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;

import com.libs.sticker.StickerView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest extends EditorTestBase {
    /**
     * Reads a private StickerView field by name. A name that does not exist fails with
     * NoSuchFieldException, so these strings must match the view's fields.
     */
    private static Object field(StickerView sticker, String name) throws Exception {
        Field field = StickerView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(sticker);
    }

    private static boolean inEdit(StickerView sticker) throws Exception {
        return (Boolean) field(sticker, "inEdit");
    }

    private GridView openStickers() {
        editor.findViewById(R.id.btn_suit_sticker).performClick();
        // The grid lives in the dialog the sticker button shows, which is the latest dialog
        // Robolectric has recorded.
        return ShadowDialog.getLatestDialog().findViewById(R.id.dialogGVSticker);
    }

    private StickerView pick(int category, int position) {
        GridView grid = openStickers();
        // category is the view id of a category icon in that dialog, such as R.id.stickerHair, not
        // an index.
        ShadowDialog.getLatestDialog().findViewById(category).performClick();
        // The item view is built from the adapter and clicked directly, so the grid need not be
        // laid out.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.imgStickerItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        redraw();
        // The newest sticker is taken as the last of editor.stickers, which relies on picks being
        // appended.
        return editor.stickers.get(editor.stickers.size() - 1);
    }

    /** Drawing the frame, as the screen does, places the corner handles. */
    private void redraw() {
        // The drawn bitmap is thrown away. Only the draw pass's effect on the sticker's handle
        // rectangles matters.
        editor.saveLayout.draw(new Canvas(Bitmap.createBitmap(editor.saveLayout.getWidth(), editor.saveLayout.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Drags the sticker from its centre by dx, dy and lifts the finger; returns how far it moved. */
    private float[] drag(StickerView sticker, float dx, float dy) throws Exception {
        Matrix matrix = (Matrix) field(sticker, "matrix");
        Bitmap bitmap = (Bitmap) field(sticker, "bitmap");
        // The bitmap centre mapped through the matrix is where the finger lands. For example, a
        // 100 by 80 bitmap translated by (40, 30) with no scale gives (90, 70).
        float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(centre);
        float[] before = new float[9];
        matrix.getValues(before);
        touch(editor.stickerContainer, MotionEvent.ACTION_DOWN, centre[0], centre[1]);
        touch(editor.stickerContainer, MotionEvent.ACTION_MOVE, centre[0] + dx, centre[1] + dy);
        touch(editor.stickerContainer, MotionEvent.ACTION_UP, centre[0] + dx, centre[1] + dy);
        float[] after = new float[9];
        matrix.getValues(after);
        // Only the translation entries are compared, so the result is how far the sticker's origin
        // moved.
        return new float[] {after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y]};
    }

    /** Taps the container, as a finger would, at the middle of the sticker's named corner. */
    private void tapCorner(StickerView sticker, String bounds) throws Exception {
        Rect corner = (Rect) field(sticker, bounds);
        // exactCenterX/Y give the float middle of the rect. For example, left 40 and right 61 give
        // 50.5.
        touch(editor.stickerContainer, MotionEvent.ACTION_DOWN, corner.exactCenterX(), corner.exactCenterY());
        touch(editor.stickerContainer, MotionEvent.ACTION_UP, corner.exactCenterX(), corner.exactCenterY());
    }

    /** Touches the middle of the sticker's named corner, moves the finger by dx, dy and lifts it. */
    private void slideCorner(StickerView sticker, String bounds, float dx, float dy) throws Exception {
        Rect corner = (Rect) field(sticker, bounds);
        touch(editor.stickerContainer, MotionEvent.ACTION_DOWN, corner.exactCenterX(), corner.exactCenterY());
        // The move between down and up makes the gesture start on the corner but end elsewhere,
        // unlike tapCorner.
        touch(editor.stickerContainer, MotionEvent.ACTION_MOVE, corner.exactCenterX() + dx, corner.exactCenterY() + dy);
        touch(editor.stickerContainer, MotionEvent.ACTION_UP, corner.exactCenterX() + dx, corner.exactCenterY() + dy);
    }

    @Test
    public void eachCategoryShowsItsOwnSet() throws Exception {
        GridView grid = openStickers();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] icons = {R.id.stickerCap, R.id.stickerHair, R.id.stickerMustache, R.id.stickerPolice, R.id.stickerSunglasses};
        int[][] sets = {ImageCatalog.capStickers, ImageCatalog.hairStickers, ImageCatalog.mustacheStickers, ImageCatalog.policeStickers, ImageCatalog.sunglassesStickers};
        // The dialog opens on caps, so sticker_cap_1 must show at position 0 before any category
        // is clicked.
        waitUntilShown(grid, 0, R.drawable.sticker_cap_1);
        // Going from the last category back means every click switches away from the set on
        // screen. Going forwards, the first click would be caps, already shown, and could pass
        // without any reload.
        for (int i = icons.length - 1; i >= 0; i--) {
            dialog.findViewById(icons[i]).performClick();
            assertEquals(sets[i].length, grid.getAdapter().getCount());
            // Item 1's picture must match as well as the count, so a stale grid of the same size
            // is caught.
            waitUntilShown(grid, 1, sets[i][1]);
        }
    }

    /** Glide loads the grid's pictures on its own threads. */
    private static void waitUntilShown(GridView grid, int position, int drawableId) throws InterruptedException {
        // The expected colour is the centre pixel of the decoded resource. It is compared with the
        // centre of the bitmap Glide put into the view.
        int expected = TestFiles.centre(BitmapFactory.decodeResource(grid.getResources(), drawableId));
        TestFiles.waitFor(() -> grid.getChildCount() > position
                && TestFiles.showsLoaded(grid.getChildAt(position).findViewById(R.id.imgStickerItem), expected));
    }

    @Test
    public void pickedStickerIsAddedSelectedAndTheDialogCloses() throws Exception {
        StickerView first = pick(R.id.stickerHair, 1);
        // Picking closes the item dialog and adds the sticker as the container's only child and
        // the selected one.
        assertFalse(editor.itemDialog.isShowing());
        assertEquals(1, editor.stickerContainer.getChildCount());
        assertSame(first, editor.stickerContainer.getChildAt(0));
        assertSame(first, editor.selectedSticker);
        assertTrue(inEdit(first));
        StickerView second = pick(R.id.stickerPolice, 0);
        // A second pick moves the selection, so the first sticker leaves edit state.
        assertFalse(inEdit(first));
        assertTrue(inEdit(second));
        // A touch at (5, 5) on faceImage clears the edit state of the selected sticker.
        touch(editor.faceImage, MotionEvent.ACTION_DOWN, 5, 5);
        assertFalse(inEdit(second));
    }

    @Test
    public void removeCornerTakesTheStickerAway() throws Exception {
        StickerView sticker = pick(R.id.stickerCap, 0);
        // The remove corner drops the sticker from both the list and the container, keeping them
        // in step.
        tapCorner(sticker, "removeBounds");
        assertEquals(0, editor.stickers.size());
        assertEquals(0, editor.stickerContainer.getChildCount());
    }

    @Test
    public void flipCornerMirrorsTheSticker() throws Exception {
        StickerView sticker = pick(R.id.stickerCap, 0);
        float[] before = new float[9];
        ((Matrix) field(sticker, "matrix")).getValues(before);
        tapCorner(sticker, "flipBounds");
        float[] after = new float[9];
        ((Matrix) field(sticker, "matrix")).getValues(after);
        // Mirroring negates only the horizontal scale. The vertical scale and the number of
        // stickers stay the same.
        assertEquals(-before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.001);
        assertEquals(before[Matrix.MSCALE_Y], after[Matrix.MSCALE_Y], 0.001);
        assertEquals(1, editor.stickers.size());
    }

    @Test
    public void frontCornerMovesTheStickerLast() throws Exception {
        StickerView lower = pick(R.id.stickerCap, 0);
        StickerView upper = pick(R.id.stickerHair, 0);
        // With the upper sticker gone, the tap reaches the lower one's body instead of the view
        // above it.
        upper.setVisibility(android.view.View.GONE);
        tapCorner(lower, "bodyBounds");
        // The tapped sticker must end last in both the list and the container, so the two orders
        // stay in step.
        assertSame(lower, editor.stickers.get(1));
        assertSame(lower, editor.stickerContainer.getChildAt(1));
    }

    @Test
    public void dragMovesOnlyTheTouchedSticker() throws Exception {
        StickerView sticker = pick(R.id.stickerMustache, 1);
        // A drag of (25, 10) must shift the translation by exactly that, within 0.01, and leave
        // the sticker selected.
        float[] moved = drag(sticker, 25, 10);
        assertEquals(25, moved[0], 0.01);
        assertEquals(10, moved[1], 0.01);
        assertTrue(inEdit(sticker));
        // A touch beside the image reaches the views below instead.
        Matrix matrix = (Matrix) field(sticker, "matrix");
        float[] before = new float[9];
        matrix.getValues(before);
        // A touch at (1, 1), away from the sticker, then a move to (30, 30) must leave its
        // translation unchanged.
        touch(editor.stickerContainer, MotionEvent.ACTION_DOWN, 1, 1);
        touch(editor.stickerContainer, MotionEvent.ACTION_MOVE, 30, 30);
        float[] after = new float[9];
        matrix.getValues(after);
        assertEquals(before[Matrix.MTRANS_X], after[Matrix.MTRANS_X], 0.01);
    }

    @Test
    public void eachGestureStartsAfreshFromItsOwnTouch() throws Exception {
        StickerView sticker = pick(R.id.stickerCap, 0);
        // After the move up-left by 60, redraw puts the corner rectangles at the sticker's new
        // place before a corner is touched.
        drag(sticker, -60, -60);
        redraw();
        // A tap on the mirror corner that slips a little turns about a pivot taken from that touch.
        slideCorner(sticker, "flipBounds", 3, 2);
        float[] values = new float[9];
        ((Matrix) field(sticker, "matrix")).getValues(values);
        for (float value : values) {
            // The slipped tap may turn the sticker, but no matrix entry may become NaN or
            // infinite.
            assertTrue(Float.isFinite(value));
        }
        // After a turn on the zoom handle has ended, a drag moves the sticker with the finger.
        StickerView turned = pick(R.id.stickerHair, 0);
        // A slide on a new sticker's zoom corner, followed by a drag, checks that the zoom
        // gesture's state does not carry into the drag.
        slideCorner(turned, "zoomBounds", 6, -4);
        float[] moved = drag(turned, 25, 10);
        assertEquals(25, moved[0], 0.01);
        assertEquals(10, moved[1], 0.01);
    }
}
