package com.et.army.photo.suit.editor.commandosuit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class TextInputWatcher implements TextWatcher {
  private final EditText input;
  final Editor_Text text;

  TextInputWatcher(Editor_Text editor_Text, EditText editText) {
    this.text = editor_Text;
    this.input = editText;
  }

  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    // 524288 is TYPE_TEXT_FLAG_NO_SUGGESTIONS and is reapplied on every change.
    this.input.setInputType(524288);
    this.input.setBackgroundColor(0);
    this.input.clearComposingText();
    // Each change copies the whole input into the preview.
    this.text.previewText.setText(this.input.getText());
  }

  public void afterTextChanged(Editable editable) {
  }
}
