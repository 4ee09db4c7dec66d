/*
 * Covers the screens before the editor: splash, home (Editor_Slash), the handoff of a picked photo
 * to the editor, the My Creations list and the promo strip. The promo tests start a local HTTP
 * server and point CommandoApp.encryptedUrl at it, so the app's real JSON fetch and icon loading
 * run against known data. tearDown restores the URL, clears the static photo and stops the server,
 * since these statics outlive a single test.
 */
package com.et.army.photo.suit.editor.commandosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * The value is read when each test instance is created, before any test changes it, so
     * tearDown can put the original back.
     */
    private final String givenUrl = CommandoApp.encryptedUrl;
    private HttpServer server;

    @After
    public void tearDown() {
        CommandoApp.encryptedUrl = givenUrl;
        Editor_Main.photoBitmap = null;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void splashShowsStartAfter100msAndStartOpensHome() {
        Editor_Splash splash = Robolectric.buildActivity(Editor_Splash.class).setup().get();
        // The splash stores the display size in CommandoApp's static fields.
        assertEquals(splash.getResources().getDisplayMetrics().widthPixels, CommandoApp.screenWidth);
        assertEquals(splash.getResources().getDisplayMetrics().heightPixels, CommandoApp.screenHeight);
        assertEquals(View.GONE, splash.startButton.getVisibility());
        // Advancing the main looper by 100 ms runs the splash's delayed step, which swaps the
        // progress bar for the start button.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        splash.startButton.performClick();
        // Start opens Editor_Slash and finishes the splash, so back does not return to it.
        assertEquals(Editor_Slash.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pickedPhotoOpensTheEditorWithThatFace() throws Exception {
        File photo = TestFiles.facePhoto(RuntimeEnvironment.getApplication().getCacheDir());
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        home.findViewById(R.id.btnStart).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // Start asks the system picker for a photo with ACTION_PICK and waits for the result.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(Editor_Main.class.getName(), editor.getComponent().getClassName());
        // The home screen decodes the picked file into the static photoBitmap before it starts the
        // editor; the test face photo comes out 400 wide.
        assertEquals(400, Editor_Main.photoBitmap.getWidth());
        Editor_Main main = Robolectric.buildActivity(Editor_Main.class, editor).setup().get();
        // assertSame shows the editor displays the very bitmap object the home screen stored.
        assertSame(Editor_Main.photoBitmap, ((BitmapDrawable) main.faceImage.getDrawable()).getBitmap());
    }

    @Test
    public void unreadablePickStaysHome() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        home.findViewById(R.id.btnStart).performClick();
        // A file URI to a path that does not exist, so decoding fails.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///nowhere/none.jpg")));
        // After the failed pick the next started intent is a pick and nothing follows it, so the
        // editor is never started and no photo is stored.
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(Editor_Main.photoBitmap);
        assertEquals("Couldn't handle this image.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editorWithoutAPhotoSaysSoAndKeepsRunning() {
        // No photo was set; the message appears after setup and a window focus change, and the
        // editor stays open.
        Editor_Main editor = Robolectric.buildActivity(Editor_Main.class).setup().windowFocusChanged(true).get();
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void myCreationsListsSavedPhotosAndOpensTheTappedOne() throws Exception {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        home.findViewById(R.id.btnCreation).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Editor_Creation.class.getName(), open.getComponent().getClassName());
        // The files are written before the list screen is built from the intent, so they already
        // exist when it reads the folder.
        File folder = new File(Environment.getExternalStorageDirectory() + home.getString(R.string.save_address));
        TestFiles.write(new File(folder, "1000.jpg"), TestFiles.solid(30, 50, Color.RED), Bitmap.CompressFormat.JPEG);
        // 2000.jpg is written second and also has the higher name.
        File newer = TestFiles.write(new File(folder, "2000.jpg"), TestFiles.solid(30, 50, Color.BLUE), Bitmap.CompressFormat.JPEG);
        Editor_Creation creation = Robolectric.buildActivity(Editor_Creation.class, open).setup().get();
        GridView grid = creation.findViewById(R.id.gvCreation);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 0 opens the share screen with 2000.jpg, so the list puts that file first.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent share = shadowOf(creation).getNextStartedActivity();
        assertEquals(Editor_Share.class.getName(), share.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), share.getData().getPath());
    }

    @Test
    public void myCreationsWithoutPhotosIsEmpty() {
        // Built without an intent and with no saved files, the list has no items.
        Editor_Creation creation = Robolectric.buildActivity(Editor_Creation.class).setup().get();
        assertEquals(0, ((GridView) creation.findViewById(R.id.gvCreation)).getAdapter().getCount());
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreOrSayOffline() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        home.findViewById(R.id.btnRate).performClick();
        // Rate opens the store page for the app's own package, and More opens
        // CommandoApp.storeUrl.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getData().toString());
        home.findViewById(R.id.btnMore).performClick();
        assertEquals(CommandoApp.storeUrl, shadowOf(home).getNextStartedActivity().getData().toString());
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat itself as offline: More starts nothing and
        // shows a toast instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.btnMore).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksNoStaysYesCloses() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        // Back is consumed and opens a custom exit dialog with its own yes and no buttons rather
        // than an alert.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnExitNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void promoPanelAndOverlayClose() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        home.findViewById(R.id.btnHidePanel).performClick();
        // Each hide button sets its view INVISIBLE, so the view keeps its space in the layout.
        assertEquals(View.INVISIBLE, home.adsPanel.getVisibility());
        home.findViewById(R.id.btnHideOverlay).performClick();
        assertEquals(View.INVISIBLE, home.overlayView.getVisibility());
    }

    private String serve(String json) throws Exception {
        ByteArrayOutputStream icon = new ByteArrayOutputStream();
        // A 24×24 green PNG is served for every path ending in .png, so loaded icons can be
        // recognised by their colour.
        TestFiles.solid(24, 24, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, icon);
        // Port 0 lets the system choose a free port, and the real port is read back to build the
        // base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            // Every BASE/ in the JSON is replaced with the server's base, so the icon URLs point
            // back at this same server.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? icon.toByteArray() : json.replace("BASE/", base).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The returned base becomes the fetch URL, so the app's JSON request reaches the root
        // context.
        return base;
    }

    private HscView loadedStrip() throws Exception {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        // The fetch runs asynchronously, so the test polls until the home screen has set
        // adsAdapter.
        TestFiles.waitFor(() -> home.adsAdapter != null);
        return home.adsListView;
    }

    @Test
    public void promoStripShowsServedIconsAndTapOpensThatApp() throws Exception {
        CommandoApp.encryptedUrl = serve("{\"Applications\":[{\"Icon\":\"BASE/a.png\",\"Package\":\"com.example.a\"},"
                + "{\"Icon\":\"BASE/b.png\",\"Package\":\"com.example.b\"}]}");
        HscView strip = loadedStrip();
        // Waits for both items, and for the second icon to show the served green image rather than
        // its placeholder.
        TestFiles.waitFor(() -> strip.getChildCount() == 2 && TestFiles.showsLoaded(strip.getChildAt(1).findViewById(R.id.adsIcon), Color.GREEN));
        strip.getChildAt(1).findViewById(R.id.adsIcon).performClick();
        Activity home = (Activity) strip.getContext();
        // The tapped icon's tag holds its package, so the second icon opens the store page for
        // com.example.b.
        assertEquals("market://details?id=com.example.b", shadowOf(home).getNextStartedActivity().getData().toString());
    }

    @Test
    public void promoStripStaysEmptyWithoutServer() throws Exception {
        // Nothing is served at this address, so the fetch fails, JsonFetcher returns null and the
        // strip gets an empty adapter.
        CommandoApp.encryptedUrl = "http://127.0.0.1:1/";
        assertEquals(0, loadedStrip().getAdapter().getCount());
    }

    @Test
    public void promoEntryWithoutPackageIsLeftOut() throws Exception {
        // The second entry has an Icon but no Package key.
        CommandoApp.encryptedUrl = serve("{\"Applications\":[{\"Icon\":\"BASE/a.png\",\"Package\":\"com.example.a\"},{\"Icon\":\"BASE/b.png\"}]}");
        HscView strip = loadedStrip();
        TestFiles.waitFor(() -> strip.getChildCount() == 1);
        assertEquals(1, strip.getAdapter().getCount());
        // Each icon's tag is its package string, which AdIconClickListener passes on when the icon
        // is tapped.
        assertEquals("com.example.a", strip.getChildAt(0).findViewById(R.id.adsIcon).getTag());
    }
}
