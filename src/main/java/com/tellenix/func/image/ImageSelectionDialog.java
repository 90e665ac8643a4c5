/*
 * Shows a one-item dialog that opens the system image picker, then decodes the returned picture,
 * scales it to the size given to newInstance and hands it to the host activity if that activity
 * implements Callback. The picking flag keeps the fragment alive across the picker round trip: the
 * item click dismisses the dialog, onDismiss skips the fragment's own dismissal while picking, and
 * onActivityResult ends the fragment on every result.
 */
package com.tellenix.func.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.InputStream;

/**
 * Lets the user pick a picture from the gallery and hands it, scaled to the requested size, to the
 * host activity's {@link Callback}.
 */
public class ImageSelectionDialog extends DialogFragment {
    private static final int REQUEST_PICK = 101;
    /**
     * Set when the picker is launched and never reset. From then on, closing the dialog leaves the
     * fragment in place until onActivityResult.
     */
    private boolean picking;

    public static ImageSelectionDialog newInstance(int width, int height) {
        Bundle args = new Bundle();
        args.putInt("width", width);
        args.putInt("height", height);
        ImageSelectionDialog dialog = new ImageSelectionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"从相册选择"}, (d, which) -> {
                    picking = true;
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    // Started from the fragment, not the activity, so the result arrives in this
                    // fragment's onActivityResult.
                    startActivityForResult(pick, REQUEST_PICK);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * The item click dismisses the dialog; while the gallery is open the fragment stays, so that the
     * picked picture comes back to it.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (!picking) {
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismissed before the checks, so a cancelled or failed pick still closes the fragment;
        // the state-loss variant allows this after the host's state was saved.
        dismissAllowingStateLoss();
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = decode(data.getData());
        if (bitmap == null) {
            Toast.makeText(requireContext(), "图片读取失败", Toast.LENGTH_SHORT).show();
        } else if (getActivity() instanceof Callback) {
            // Scaled to the exact requested size without keeping the aspect ratio; for example, a
            // 4000x3000 photo with newInstance(200, 200) becomes 200x200.
            final Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    requireArguments().getInt("width"), requireArguments().getInt("height"), true);
            ((Callback) getActivity()).onImageSelected(() -> scaled);
        }
    }

    private Bitmap decode(Uri uri) {
        // Any error, including an unreadable stream or an undecodable image, gives null, which
        // onActivityResult reports with a toast.
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public interface SelectedImage {
        Bitmap getBitmap();
    }

    public interface Callback {
        void onImageSelected(@NonNull SelectedImage image);
    }
}
