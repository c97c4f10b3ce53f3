/*
 * The three callbacks that NativeController's confirm dialog calls for its buttons and its
 * dismissal.
 */
package com.mbridge.msdk.widget.dialog;

public interface DialogListener {
    void onDialogCancel();

    void onDialogConfirm();

    void onDialogDismiss();
}
