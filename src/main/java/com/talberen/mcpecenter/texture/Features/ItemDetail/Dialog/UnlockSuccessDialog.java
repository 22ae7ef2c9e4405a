/*
 * AlertDialog subclass that adds no behavior. Its protected constructor limits creation to this
 * package and to subclasses.
 */
package com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class UnlockSuccessDialog extends AlertDialog {
    protected UnlockSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
