/*
 * Builds a suit photo: a suit frame image chosen by the "mainFrame" intent extra sits over a face
 * image taken from the static photoBitmap, with a background picture behind and movable stickers
 * in a FrameLayout. Button listeners open full-screen dialogs for suits, backgrounds, stickers,
 * face cropping and saved images, and picked items come back through onStickerSelected. A gallery
 * image goes through UCrop in onActivityResult and ends up as the background. Saving draws the
 * suitSave frame into a bitmap, and saveImageAsync passes it to SavePhotoTask, which uses
 * saveImage. State is also passed through static fields: photoBitmap must be set before onCreate,
 * and hasPendingSticker with CommandoApp.croppedBitmap is read in onResume.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.libs.image.erase.TouchImageViews1;
import com.libs.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class Editor_Main extends Activity implements StickerPickListener {

    /**
     * Static, so it must be filled before this activity is created. onCreate stops early when it
     * is null, and the crop dialog and request 1008 in onActivityResult read it again.
     */
    public static Bitmap photoBitmap;
    /**
     * Static flag read in onResume. When it is set, CommandoApp.croppedBitmap becomes a new
     * sticker and the flag is cleared.
     */
    public static boolean hasPendingSticker = false;
    public static boolean useCropped = false;
    StickerGridAdapter stickerAdapter;
    Dialog creationDialog;
    /**
     * The sticker currently in edit mode. selectSticker turns edit mode off on the old one before
     * it switches, so stickers added through it are never in edit mode together.
     */
    StickerView selectedSticker;
    /**
     * Every sticker added by onStickerSelected or onResume, in the order they were added.
     */
    ArrayList<StickerView> stickers;
    FrameLayout stickerContainer;
    LinearLayout backgroundLayout;
    Dialog cropDialog;
    RelativeLayout cropLayout;
    TouchImageViews1 cropView;
    FrameLayout saveLayout;
    /**
     * Set by saveImageAsync and read by saveImage, so it holds the most recent bitmap passed in
     * for saving.
     */
    Bitmap savedBitmap;
    ImageView suitImage;
    ImageView bgImage;
    AlertDialog.Builder exitDialogBuilder;
    Dialog itemDialog;
    ImageView faceImage = null;
    boolean enabled = true;
    int pageIndex = 0;
    String tempPath;
    /**
     * One handler shared by every FaceTouchListener this class creates, so the listener attached
     * again in onActivityResult keeps using the same handler as the one from onCreate.
     */
    TouchHandler touchHandler = new DefaultTouchHandler(this);
    Boolean isActive = true;
    /**
     * Chooses the set in showBackgroundDialog: 0 shows StickerIds.stickerSetA as "Photo Suit" and
     * 1 shows stickerSetC as "Background". Any other value keeps the adapter from the previous
     * call.
     */
    int tabIndex = 0;
    String savedPath;
    private StickerAdapter itemAdapter;
    private int frameResId;
    private ImageView backgroundView;
    private ImageView capIcon;
    private ImageView colorButton;
    private Button cropApplyButton;
    private Button cropCancelButton;
    private ImageView eraseButton;
    private ImageView backgroundButton;
    private ImageView cropButton;
    private ImageView galleryButton;
    private TextView headerText;
    private ImageView mainButton;
    private ImageView textButton;
    private ImageView stickerButton;
    private ImageView saveButton;
    private ImageView leftButton;
    private ImageView rightButton;
    private CreationAdapter creationAdapter;
    private ImageView hairIcon;
    private ImageView mustacheIcon;
    private GridView creationGrid;
    private ImageView policeIcon;
    private InterstitialAd interstitialAd;
    ProgressDialog progressDialog;
    private ImageView sunglassesIcon;
    /**
     * File-system path of the last cropped background, resolved from the UCrop output URI by
     * loadCroppedImage.
     */
    private String imagePath;
    GridView itemGrid;

    // Trims the fully transparent border around the bitmap's content
    private Bitmap cropToContent(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = width;
        int top = height;
        int right = 0;
        int bottom = 0;
        // Scans every pixel, column by column, and tracks the smallest and largest x and y of
        // pixels whose colour int is not 0. For example, in a 4x4 bitmap with content only at
        // (1,2) and (2,3) the result is left 1, right 2, top 2, bottom 3, so a 2x2 bitmap is cut
        // from (1,2).
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    if (top > y) {
                        top = y;
                    }
                    if (bottom < y) {
                        bottom = y;
                    }
                    if (left > x) {
                        left = x;
                    }
                    if (right < x) {
                        right = x;
                    }
                }
            }
        }
        // The bounds are inclusive. If no pixel is non-zero, left stays at width and right at 0,
        // so the width is not positive and the original bitmap is returned unchanged.
        int cropWidth = right - left + 1;
        int cropHeight = bottom - top + 1;
        return (cropWidth <= 0 || cropHeight <= 0) ? bitmap : Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
    }

    /**
     * If the view has not been measured yet, it is measured with -2 for both specs, laid out at
     * the origin at that size and drawn. Otherwise its current size and position are kept. Either
     * way the result is a fresh ARGB_8888 bitmap of the view's contents.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(new Canvas(bitmap));
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /**
     * Makes UCrop write its result as JPEG.
     */
    private UCrop configureCropFormat(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return uCrop.withOptions(options);
    }

    private void handleCropResult(Intent intent) {
    }

    private void selectSticker(StickerView newSelectedSticker) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = newSelectedSticker;
        selectedSticker.setInEdit(true);
    }

    private UCrop configureCropSize(UCrop uCrop) {
        // Locks the crop frame to a 3:5 width-to-height ratio and limits the output to at most
        // 1440 pixels on each side.
        return uCrop.withAspectRatio(3.0f, 5.0f).withMaxResultSize(1440, 1440);
    }

    /**
     * Called for every non-pick result that carries data. Only when UCrop put an output URI in the
     * intent is that URI turned into a file path and decoded into the imgBG123 background view.
     */
    private void loadCroppedImage(Intent intent) {
        Uri resultUri = UCrop.getOutput(intent);
        if (resultUri != null) {
            ImageView imageView = this.findViewById(R.id.imgBG123);
            this.imagePath = this.getRealPath(resultUri);
            imageView.setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
        }
    }

    /**
     * The bitmap is stored before the task starts because saveImage reads it from this field, not
     * from a parameter.
     */
    void saveImageAsync(Bitmap toSave) {
        this.savedBitmap = toSave;
        new SavePhotoTask(this).execute();
    }

    private void startCrop(Uri uri) {
        // Size options are applied first and format options second. UCrop writes into cropFileName
        // in the cache directory and reports back through onActivityResult, where loadCroppedImage
        // picks up the output.
        configureCropFormat(configureCropSize(UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), CommandoApp.cropFileName))))).start(this);
    }

    /**
     * Draws the suitSave frame at its current size, so the frame must already be laid out with a
     * non-zero size. onWindowFocusChanged sets that size to match the suit image.
     */
    final Bitmap captureSuitBitmap() {
        FrameLayout frameSave = this.findViewById(R.id.suitSave);
        Bitmap saveBitmap = Bitmap.createBitmap(frameSave.getWidth(), frameSave.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cvSave = new Canvas(saveBitmap);
        frameSave.draw(cvSave);
        return saveBitmap;
    }

    final String saveImage() {
        // Each save gets a new file name from the current time in milliseconds under the
        // save_address folder; missing parent folders are created first. A failed write gives
        // an empty path, which SavePhotoTask reports as a failure.
        String filePath = Environment.getExternalStorageDirectory().toString() + getString(R.string.save_address) + System.currentTimeMillis() + ".jpg";
        new File(filePath).getParentFile().mkdirs();
        try {
            OutputStream outStream = new FileOutputStream(filePath);
            // The transparent border is trimmed before compressing, so the JPEG covers only the
            // bounding box of the pixels that are not 0.
            cropToContent(savedBitmap).compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e2) {
            e2.printStackTrace();
            return "";
        }
        return filePath;
    }

    final void showInterstitial() {
        // Does nothing until the ad requested by loadInterstitialAd has finished loading.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    private void loadInterstitialAd() {
        // Only when no ad is loaded: marks all requests as child-directed, starts the Mobile Ads
        // SDK with EditorAdsInitListener, then requests an ad. onCreate sets the ad unit id before
        // calling this.
        if (!interstitialAd.isLoaded()) {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
            MobileAds.initialize(this, new EditorAdsInitListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

    }

    public String getRealPath(Uri uri) {
        String realPath;
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        // Asks the content resolver for the MediaStore DATA column. A null cursor falls back to
        // the URI's own path; otherwise the first row's "_data" value is used.
        Cursor cursor = this.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            realPath = uri.getPath();
        } else {
            cursor.moveToFirst();
            realPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            cursor.close();
        }
        return realPath;
    }

    void showCreationDialog() {
        // A new full-screen dialog is built on each call, and it closes on back or on a touch
        // outside.
        this.creationDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.creationDialog.setContentView(R.layout.editor_creation);
        this.creationDialog.setCancelable(true);
        this.creationDialog.setCanceledOnTouchOutside(true);
        try {
            RelativeLayout relativeLayout = this.creationDialog.findViewById(R.id.relAds);
            if (CommandoApp.isOnline(this.getApplicationContext())) {
                relativeLayout.getLayoutParams().height = 0;
            } else {
                relativeLayout.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        this.headerText = this.creationDialog.findViewById(R.id.txtHeader);
        this.creationGrid = this.creationDialog.findViewById(R.id.gvCreation);
        this.headerText.setText("Erase Images");
        // The grid gets an adapter only if the save_address_crop folder exists; otherwise it stays
        // empty.
        File cropDir = new File(Environment.getExternalStorageDirectory().toString() + this.getString(R.string.save_address_crop));
        if (cropDir.exists()) {
            this.creationAdapter = new CreationAdapter(this, this);
            this.creationGrid.setAdapter(this.creationAdapter);
            try {
                File cropFolder = new File(Environment.getExternalStorageDirectory().toString(), getResources().getString(R.string.save_address_crop) + "/");
                // Adds the absolute path of every entry in the folder in the order listFiles
                // returns them. If listing or adding throws, the exception is printed and the
                // paths added so far remain.
                File[] files = cropFolder.listFiles();
                for (File file : files) {
                    this.creationAdapter.addPath(file.getAbsolutePath());
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        this.creationDialog.show();
    }

    @Override
    public void onStickerSelected(int drawableId) {
        StickerView stickerItemView = new StickerView(this);
        stickerItemView.setImageResource(drawableId);
        stickerItemView.setOperationListener(new LayerStickerListener(this, stickerItemView));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        stickerItemView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        this.stickerContainer.addView(stickerItemView, layoutParams);
        this.stickers.add(stickerItemView);
        this.selectSticker(stickerItemView);
        if (this.itemDialog.isShowing()) {
            this.itemDialog.dismiss();
        }
    }

    protected void showBackgroundDialog() {
        // Replaces itemDialog on each call, so onStickerSelected always closes the dialog built
        // most recently.
        this.itemDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.itemDialog.setContentView(R.layout.dialog_bg);
        this.itemDialog.setCancelable(true);
        this.itemDialog.setCanceledOnTouchOutside(true);
        try {
            RelativeLayout viewAds = this.itemDialog.findViewById(R.id.adViewarel);
            if (CommandoApp.isOnline(getApplicationContext())) {
                viewAds.getLayoutParams().height = 0;
            } else {
                viewAds.getLayoutParams().height = 0;
            }
        } catch (Exception ignored) {
        }
        this.itemGrid = this.itemDialog.findViewById(R.id.dialogGVSticker);
        TextView headerText = this.itemDialog.findViewById(R.id.txtHeader);
        if (this.tabIndex == 0) {
            headerText.setText("Photo Suit");
            this.itemAdapter = new StickerAdapter(this, this, R.layout.item_stick1, StickerIds.stickerSetA, this);
        }
        if (this.tabIndex == 1) {
            headerText.setText("Background");
            this.itemAdapter = new StickerAdapter(this, this, R.layout.item_stick1, StickerIds.stickerSetC, this);
        }
        this.itemGrid.setAdapter(this.itemAdapter);
        // Item taps go to StickerItemClickListener, while the adapter gets this activity as its
        // pick callback.
        this.itemGrid.setOnItemClickListener(new StickerItemClickListener(this));
        this.itemDialog.show();
    }

    protected void showStickerDialog() {
        // Opens on the cap category, and the five category icons are looked up here so their
        // listeners can switch the grid's contents.
        this.itemDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.itemDialog.setContentView(R.layout.dialog_items);
        this.itemDialog.setCancelable(true);
        this.itemDialog.setCanceledOnTouchOutside(true);
        this.capIcon = this.itemDialog.findViewById(R.id.stickerCap);
        this.hairIcon = this.itemDialog.findViewById(R.id.stickerHair);
        this.mustacheIcon = this.itemDialog.findViewById(R.id.stickerMustache);
        this.policeIcon = this.itemDialog.findViewById(R.id.stickerPolice);
        this.sunglassesIcon = this.itemDialog.findViewById(R.id.stickerSunglasses);
        this.itemGrid = this.itemDialog.findViewById(R.id.dialogGVSticker);
        // The grid opens on ImageCatalog.capStickers, and each of the five category icons gets
        // its own listener.
        this.stickerAdapter = new StickerGridAdapter(this, R.layout.item_stick2, ImageCatalog.capStickers, this);
        this.itemGrid.setAdapter(this.stickerAdapter);
        this.capIcon.setOnClickListener(new CategoryAClickListener(this));
        this.hairIcon.setOnClickListener(new CategoryBClickListener(this));
        this.mustacheIcon.setOnClickListener(new CategoryCClickListener(this));
        this.policeIcon.setOnClickListener(new CategoryDClickListener(this));
        this.sunglassesIcon.setOnClickListener(new CategoryEClickListener(this));
        this.itemDialog.show();
    }

    public void showCropDialog() {
        // The dialog window's background is made transparent so only the crop layout is visible.
        this.cropDialog = new Dialog(this, R.style.AlertDialogDanger);
        this.cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.cropDialog.setCancelable(true);
        this.cropDialog.setContentView(R.layout.dialog_crop_face);
        this.cropLayout = this.cropDialog.findViewById(R.id.relativeCrop);
        this.cropView = this.cropDialog.findViewById(R.id.cropTouchView);
        // Shows the static photoBitmap in the touch view used for cropping the face.
        this.cropView.setImageBitmap(photoBitmap);
        // The crop area is square, with both sides set to the screen width that Editor_Splash
        // stored in CommandoApp.
        this.cropLayout.getLayoutParams().width = CommandoApp.screenWidth;
        this.cropLayout.getLayoutParams().height = CommandoApp.screenWidth;
        this.cropApplyButton = this.cropDialog.findViewById(R.id.btnCrop1);
        this.cropCancelButton = this.cropDialog.findViewById(R.id.btnCrop2);
        this.cropApplyButton.setOnClickListener(new CropConfirmClickListener(this));
        this.cropCancelButton.setOnClickListener(new CropCancelClickListener(this));
        this.cropDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1008 clears the face view, shows photoBitmap again when it is not null, and
        // attaches a new touch listener with the shared touchHandler.
        if (requestCode == 1008) {
            this.faceImage.setImageBitmap(null);
            try {
                if (photoBitmap != null) {
                    faceImage.setImageBitmap(photoBitmap);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
            this.faceImage.setOnTouchListener(new FaceTouchListener(this.touchHandler));
        }
        // A picked image goes to the cropper only when the result is OK and carries data.
        // Every other result with data goes to loadCroppedImage, which ignores intents without a
        // crop output.
        if (requestCode == 9072 && resultCode == RESULT_OK && data != null) {
            this.startCrop(data.getData());
        } else if (data != null) {
            this.loadCroppedImage(data);
        }

        if (resultCode == 96) {
            this.handleCropResult(data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_main);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        loadInterstitialAd();
        // The suit frame comes from the "mainFrame" extra and falls back to suit_big_01 when the
        // extra is missing.
        this.frameResId = this.getIntent().getIntExtra("mainFrame", R.drawable.suit_big_01);
        if (Editor_Main.photoBitmap == null) {
            try {
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            return;
        }
        this.backgroundLayout = this.findViewById(R.id.linearBackground);
        this.saveLayout = this.findViewById(R.id.suitSave);
        this.suitImage = this.findViewById(R.id.imgSuits);
        this.bgImage = this.findViewById(R.id.imgBG123);
        this.suitImage.setImageResource(this.frameResId);
        // The suit frame and the face each get their own touch listener.
        suitImage.setOnTouchListener(new EditorTouchListener(this));
        this.faceImage = this.findViewById(R.id.imgFace);
        try {
            if (Editor_Main.photoBitmap != null) {
                this.faceImage.setImageBitmap(Editor_Main.photoBitmap);
            }
        } catch (Exception e2) {
            Toast.makeText(this.getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
        }
        this.faceImage.setOnTouchListener(new FaceTouchListener(this.touchHandler));
        this.stickerContainer = this.findViewById(R.id.photoSorterView);
        // The container and list have to exist before onResume adds a pending sticker; onResume
        // always runs after onCreate.
        this.stickers = new ArrayList<>();
        this.eraseButton = this.findViewById(R.id.btn_suit_erase);
        this.backgroundButton = this.findViewById(R.id.btn_suit_background);
        this.cropButton = this.findViewById(R.id.btn_suit_cropImages);
        this.galleryButton = this.findViewById(R.id.btn_suit_gallery);
        this.mainButton = this.findViewById(R.id.btn_suit_main);
        this.textButton = this.findViewById(R.id.btn_suit_text);
        this.stickerButton = this.findViewById(R.id.btn_suit_sticker);
        this.saveButton = this.findViewById(R.id.btn_suit_save);
        this.leftButton = this.findViewById(R.id.btn_suit_left);
        this.rightButton = this.findViewById(R.id.btn_suit_right);
        this.backgroundView = this.findViewById(R.id.imgBackground);
        this.colorButton = this.findViewById(R.id.imgColor);
        // Connects each toolbar button to its own listener class, and each listener gets this
        // activity.
        this.leftButton.setOnClickListener(new PreviousImageClickListener(this));
        this.rightButton.setOnClickListener(new NextImageClickListener(this));
        this.cropButton.setOnClickListener(new CropClickListener(this));
        this.eraseButton.setOnClickListener(new EraseClickListener(this));
        this.mainButton.setOnClickListener(new MainClickListener(this));
        this.backgroundButton.setOnClickListener(new BackgroundClickListener(this));
        this.backgroundView.setOnClickListener(new BackgroundViewClickListener(this));
        this.colorButton.setOnClickListener(new ColorClickListener(this));
        this.textButton.setOnClickListener(new TextClickListener(this));
        this.stickerButton.setOnClickListener(new StickerClickListener(this));
        this.saveButton.setOnClickListener(new SaveSuitClickListener(this));
        this.galleryButton.setOnClickListener(new GalleryClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A new confirmation dialog is built on every press, and the key is consumed, so only the
        // dialog's Yes closes the editor.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.exitDialogBuilder = new AlertDialog.Builder(this);
            this.exitDialogBuilder.setMessage("Are you sure want to back?");
            this.exitDialogBuilder.setCancelable(true);
            this.exitDialogBuilder.setPositiveButton("Yes", new ExitPositiveListener(this));
            this.exitDialogBuilder.setNegativeButton("No", new ExitNegativeListener(this));
            AlertDialog exitDialog = this.exitDialogBuilder.create();
            exitDialog.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Turns the bitmap left in CommandoApp.croppedBitmap into a selected sticker in the
            // same way as onStickerSelected, but with LayerStickerListenerAlt as its listener.
            if (Editor_Main.hasPendingSticker) {
                StickerView stickerItemView = new StickerView(this);
                stickerItemView.setImageBitmap(CommandoApp.croppedBitmap);
                stickerItemView.setOperationListener(new LayerStickerListenerAlt(this, stickerItemView));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                stickerItemView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                this.stickerContainer.addView(stickerItemView, layoutParams);
                this.stickers.add(stickerItemView);
                this.selectSticker(stickerItemView);
            }
            // Cleared only once the sticker is added. If a step throws, the catch skips this line
            // and the flag stays set for the next resume.
            Editor_Main.hasPendingSticker = false;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs whenever focus is gained or lost. It sets the save frame to the suit image's
        // laid-out width and height, so captureSuitBitmap captures exactly the suit area.
        super.onWindowFocusChanged(hasFocus);
        // Without a photo onCreate looked up no views, so there is nothing to size.
        if (this.suitImage == null) {
            return;
        }
        int suitWidth = this.suitImage.getWidth();
        int suitHeight = this.suitImage.getHeight();
        this.saveLayout.getLayoutParams().width = suitWidth;
        this.saveLayout.getLayoutParams().height = suitHeight;
    }

}
