/*
 * Shared fixture for the editor tests. The face photo goes into the static Editor_Main.photoBitmap
 * before the activity is built, because the editor picks it up while starting. It is cleared after
 * each test so the bitmap does not carry over into the next one.
 */
package com.et.army.photo.suit.editor.commandosuit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the editor on a face photo, as the home screen does, and touches and presses for the tests. */
abstract class EditorTestBase {
    Editor_Main editor;

    @Before
    public void openEditor() throws Exception {
        Editor_Main.photoBitmap = BitmapFactory.decodeFile(TestFiles.facePhoto(RuntimeEnvironment.getApplication().getCacheDir()).getPath());
        editor = Robolectric.buildActivity(Editor_Main.class).setup().get();
    }

    @After
    public void clear() {
        Editor_Main.photoBitmap = null;
    }

    static void assertShows(ImageView view, int drawableId) {
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), drawableId);
        // sameAs compares size, config and every pixel, so the shown bitmap must match the decoded
        // resource exactly.
        assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant; dispatchTouchEvent routes the event
        // through the view's touch handling just as a real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Dialog buttons answer through the main looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
