/* Stand-in for the device's crop screen (the system action com.android.camera.action.CROP; the
 * device's camera or gallery answers it, not the app): it reads the picture the intent's data
 * names, cuts the largest centred part of the aspectX:aspectY ratio, scales it to
 * outputX x outputY and answers RESULT_OK, with the bitmap in the "data" extra when "return-data"
 * asks for it; a picture it can't read answers RESULT_CANCELED. There is no crop frame to move: it
 * answers at once. Written from the app's calls. */
package com.android.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

public class CropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent asked = getIntent();
        Bitmap picture = null;
        try (InputStream in = getContentResolver().openInputStream(asked.getData())) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            // unreadable: answered as cancelled
        }
        if (picture != null) {
            int w = picture.getWidth(), h = picture.getHeight();
            int aspectX = asked.getIntExtra("aspectX", w), aspectY = asked.getIntExtra("aspectY", h);
            int cutW = Math.min(w, h * aspectX / aspectY), cutH = Math.min(h, w * aspectY / aspectX);
            Bitmap cut = Bitmap.createBitmap(picture, (w - cutW) / 2, (h - cutH) / 2, cutW, cutH);
            Bitmap scaled = Bitmap.createScaledBitmap(cut,
                    asked.getIntExtra("outputX", cutW), asked.getIntExtra("outputY", cutH), true);
            Intent result = new Intent();
            if (asked.getBooleanExtra("return-data", false)) {
                result.putExtra("data", scaled);
            }
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
