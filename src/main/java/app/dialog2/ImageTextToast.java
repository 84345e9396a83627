package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import app.binding.ViewImgTextToastBinding;

/**
 * A short toast in the middle of the screen with the picture-and-text layout
 * (view_img_text_toast), e.g. "beans earned" after an invitation code is entered.
 */
public class ImageTextToast {

    private final Toast toast;

    public ImageTextToast(Context context, String text) {
        ViewImgTextToastBinding binding = ViewImgTextToastBinding.inflate(LayoutInflater.from(context));
        binding.toast.setText(text);
        toast = new Toast(context.getApplicationContext());
        toast.setView(binding.getRoot());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show() {
        toast.show();
    }
}
