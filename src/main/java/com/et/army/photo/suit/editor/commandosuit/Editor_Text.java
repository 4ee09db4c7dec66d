/*
 * Text editor screen where typing and style controls change a preview text sticker. Apply
 * snapshots that preview into a bitmap sticker on the canvas. The static currentSticker and
 * currentTextSticker are shared with the listener classes created here. setEditMode opens and
 * closes the panel and refreshes the preview, while applyChanges adds stickers to both
 * canvasLayout and the stickers list.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.libs.sticker.OnTextChangedListener;
import com.libs.sticker.StickerTextView;
import com.libs.sticker.StickerView;

import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Text screen: type and style a text in the preview, apply it onto the canvas as a sticker, and
 * bring the canvas back to the editor with done.
 */
public class Editor_Text extends Activity {
    // The selected sticker of the canvas, and the preview that stands as the text sticker.
    static StickerView currentSticker;
    /**
     * Set from the layout's preview view by a cast, so that view must be a StickerTextView.
     */
    static StickerTextView currentTextSticker;
    TextView previewText;
    FrameLayout canvasLayout;
    /**
     * Every applied sticker, in the order it was added to the canvas.
     */
    ArrayList<StickerView> stickers = new ArrayList<>();
    /**
     * Start values for the colour pickers, which open at the current value.
     */
    int selectedColor = Color.BLACK;
    int shadowColor = Color.GRAY;
    int shadowRadius;
    int shadowDx;
    int shadowDy;
    String savedPath = "";
    ProgressDialog progressDialog;
    private EditText inputText;
    private View editPanel;
    /**
     * Created with the activity, so it exists before onCreate calls setEditMode.
     */
    private final OnTextChangedListener textChangedListener = new TextViewSetter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_text);
        // Static fields outlive the activity, so a sticker from an earlier instance is dropped
        // here.
        currentSticker = null;
        canvasLayout = findViewById(R.id.canvasLayout);
        // A tap on bare canvas goes to the selection-clearing listener.
        canvasLayout.setOnClickListener(new ClearSelectionClickListener(this));
        previewText = findViewById(R.id.previewText);
        currentTextSticker = (StickerTextView) previewText;
        inputText = findViewById(R.id.inputText);
        inputText.addTextChangedListener(new TextInputWatcher(this, inputText));
        editPanel = findViewById(R.id.textEditPanel);
        // Taps on the panel and the top bar stop there instead of clearing the canvas selection.
        findViewById(R.id.textEditControls).setOnClickListener(new NoOpClickListener(this));
        findViewById(R.id.textTopBar).setOnClickListener(new PlaceholderClickListener(this));
        GridView fontGrid = findViewById(R.id.gvFonts);
        fontGrid.setAdapter(new FontAdapter(this));
        fontGrid.setOnItemClickListener(new FontItemClickListener(this));
        findViewById(R.id.btnTextColor).setOnClickListener(view -> new AmbilWarnaDialog(this, selectedColor, new TextColorListener(this)).show());
        findViewById(R.id.btnShadowColor).setOnClickListener(view -> new AmbilWarnaDialog(this, shadowColor, new ShadowColorListener(this)).show());
        findViewById(R.id.btnGravity).setOnClickListener(new GravityDialogClickListener(this));
        ((SeekBar) findViewById(R.id.sbTextSize)).setOnSeekBarChangeListener(new TextSizeListener(this));
        ((SeekBar) findViewById(R.id.sbShadowRadius)).setOnSeekBarChangeListener(new ShadowRadiusListener(this));
        ((SeekBar) findViewById(R.id.sbShadowX)).setOnSeekBarChangeListener(new ShadowOffsetXListener(this));
        ((SeekBar) findViewById(R.id.sbShadowY)).setOnSeekBarChangeListener(new ShadowOffsetYListener(this));
        findViewById(R.id.btnApply).setOnClickListener(new ApplyClickListener(this));
        findViewById(R.id.btnCloseEdit).setOnClickListener(new EditModeClickListener(this));
        findViewById(R.id.btnTextSave).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.btnTextDone).setOnClickListener(new ShareClickListener2(this));
        // Called last because it needs editPanel, currentTextSticker and inputText to be assigned
        // already.
        setEditMode(true);
    }

    /**
     * Puts a picture of the styled preview on the canvas as a new selected sticker; with
     * closeEditor the edit panel closes as well.
     */
    void applyChanges(boolean closeEditor) {
        // The preview's edit border is off while it is drawn, so it stays out of the picture.
        currentTextSticker.setInEdit(false);
        StickerView sticker = new StickerView(this);
        // The sticker holds a picture of the preview, not live text, so later edits to the preview
        // never change stickers already on the canvas.
        sticker.setImageBitmap(Editor_Main.viewToBitmap(previewText));
        sticker.setOperationListener(new TextItemCallback(this, sticker));
        // MATCH_PARENT lets the sticker view cover the whole canvas.
        canvasLayout.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        stickers.add(sticker);
        if (currentSticker != null) {
            // The previous selection loses its edit handles, so only the new sticker shows them.
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        // closeEditor true hides the panel, and false keeps it open and refreshes the preview for
        // the next text.
        setEditMode(!closeEditor);
    }

    /** Shows or hides the edit panel; opening it sets the preview to the typed text. */
    void setEditMode(boolean edit) {
        editPanel.setVisibility(edit ? View.VISIBLE : View.GONE);
        // The preview shows its edit border only while the panel is open.
        currentTextSticker.setInEdit(edit);
        if (edit) {
            // The typed text is pushed through the same listener the input watcher uses, so the
            // preview matches the field on reopening.
            textChangedListener.onTextChanged(currentTextSticker, inputText.getText().toString());
        }
    }
}
