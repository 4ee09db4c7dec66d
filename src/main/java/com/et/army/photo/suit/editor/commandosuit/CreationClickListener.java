/*
 * Handles a tap on a saved creation: it records the creation's absolute path in the editor's
 * savedPath and opens a cancelable dialog whose USE and DELETE buttons both act on that path.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

class CreationClickListener implements View.OnClickListener {
    final CreationAdapter adapter;
    final int position;

    CreationClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // Must run before the dialog opens, because both button listeners read savedPath rather
        // than the position; a later tap on another row overwrites it.
        this.adapter.editor.savedPath = new File((String) this.adapter.paths.get(this.position)).getAbsolutePath();
        this.adapter.editor.exitDialogBuilder = new AlertDialog.Builder(this.adapter.editor);
        this.adapter.editor.exitDialogBuilder.setMessage("Erase Image : DELETE ? USE");
        this.adapter.editor.exitDialogBuilder.setCancelable(true);
        this.adapter.editor.exitDialogBuilder.setPositiveButton("USE", new UseCreationListener(this));
        this.adapter.editor.exitDialogBuilder.setNegativeButton("DELETE", new DeleteCreationListener(this));
        AlertDialog alert = this.adapter.editor.exitDialogBuilder.create();
        alert.show();
    }
}
