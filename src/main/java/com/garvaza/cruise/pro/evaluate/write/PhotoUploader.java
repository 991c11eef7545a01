/*
 * Uploads a list of photos one by one. Each photo file is decoded at a reduced sample size, scaled
 * down, encoded as Base64 JPEG or PNG, and wrapped into a request by SoapApi. uploadPhotos handles
 * the item at uploadIndex, and when that request's result arrives it advances the index and calls
 * itself again, so each request starts only after the previous one answers. uploadIndex and
 * successCount are instance state shared by those calls. They are reset to zero when the index
 * passes the end of the list, which reports the totals, so a batch must finish before another one
 * starts on the same object.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.model.review.PhotoHolder;
import com.garvaza.cruise.model.review.ReviewBaseModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class PhotoUploader {

    /**
     * Position of the photo being uploaded in the current batch.
     */
    int uploadIndex = 0;

    /**
     * Number of uploads in this batch whose result reported success.
     */
    int successCount = 0;

    public PhotoUploader(Context context) {
    }

    /**
     * Returns origin unchanged when its longer side is already within newSize. For example,
     * 3000x4000 with newSize 1080 becomes 1080x1440. For 800x2000, the shorter side is already
     * under 1080, so the computed size equals the original and origin is returned as is.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float newSize) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        int max;
        max = width > height ? width : height;
        if (max <= newSize)
            return origin;
        double newWidth;
        double newHeight;
        // Limit the shorter side to newSize and keep the aspect ratio
        if (width <= height) {
            newWidth = width > newSize ? newSize : width;
            newHeight = height * newWidth / width;
        } else {
            newHeight = height > newSize ? newSize : height;
            newWidth = width * newHeight / height;
        }
        // Truncated sizes are compared, so no new bitmap is allocated when scaling would not
        // change the pixel dimensions.
        if ((int) width == (int) newWidth && (int) height == (int) newHeight) {
            return origin;
        }
        Matrix matrixScale = new Matrix();
        matrixScale.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrixScale, true);
        // If createBitmap hands back the source itself, recycling it would destroy the result, so
        // it is returned untouched.
        if (newBitmap.equals(origin)) {
            return newBitmap;
        }
        // Otherwise the source is recycled, so callers must use only the returned bitmap
        // afterwards.
        if (!origin.isRecycled())
            origin.recycle();
        else {
            return newBitmap;
        }
        return newBitmap;
    }

    /**
     * Reads only the image bounds first, then decodes with a sample size. The sample size is based
     * on the longer side: a 4000x3000 landscape photo gets 4000/720 = 5.55, truncated to 5. A
     * square image matches neither branch and is decoded at full size. Returns null when the file
     * cannot be decoded.
     */
    public static Bitmap loadSampledBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        if (options.outWidth > options.outHeight && options.outWidth > 720)
            options.inSampleSize = (int) (options.outWidth / 720.0f);
        else if (options.outWidth < options.outHeight && options.outHeight > 1080)
            options.inSampleSize = (int) (options.outHeight / 1080.0f);
        else
            options.inSampleSize = 1;
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Returns null for a null photo or an undecodable file, and uploadPhotos counts that as a
     * failed item.
     */
    private RequestParams buildUploadItem(int sourceId, String method, PhotoHolder photo) {
        if (photo == null) {
            return null;
        }
        String path = photo.data;
        String displayName = photo.displayTag;
        String day = photo.time;

        String base64 = "";

        Bitmap origin = loadSampledBitmap(path);
        if (origin == null) {
            return null;
        }

        origin = scaleBitmap(origin, 1080);
        // The format is chosen from the path and uses quality 100, so the payload size depends on
        // the scaled dimensions only.
        base64 = bitmapToBase64(origin, path);
        // Thumbnail is encoded but not sent
        byte[] image = compressToMaxKb(origin, 100);
        Base64.encodeToString(image, Base64.DEFAULT);

        // Whether scaleBitmap returned the decoded bitmap or a new one, only the encoded string is
        // needed from here on, so the bitmap is freed.
        if (origin != null && !origin.isRecycled()) {
            origin.recycle();
        }
        return SoapApi.buildPhotoUpload(sourceId, base64, displayName, day, method);
    }

    /**
     * Encodes as PNG when the path contains ".png" in either case anywhere in it, and as JPEG
     * otherwise. Returns null when bitmap is null or encoding throws.
     */
    public static String bitmapToBase64(Bitmap bitmap, String path) {
        String result = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                if (path.contains(".png") || path.contains(".PNG"))
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                else
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] buffer = baos.toByteArray();
                int size = buffer.length;
                result = Base64.encodeToString(buffer, Base64.DEFAULT);
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    final void showToast(final String message) {
        ToastUtils.showToast(BaseApplication.getContext(), message);
    }

    /**
     * Each call handles one photo and hands the next step to the request callback. Callers start
     * with the counters at zero.
     */
    public void uploadPhotos(final int sourceId, final String method, final List<PhotoHolder> photos, final UploadCallback callback) {
        // Also true for an empty list, which reports 0 succeeded and 0 failed. The failed count is
        // the list size minus successCount, so it covers unreadable photos as well as requests the
        // server did not accept.
        if (uploadIndex > photos.size() - 1) {
            showToast("成功上传" + successCount + "张\n" + "失败" + (photos.size() - successCount) + "张");
            callback.showMessage("成功上传" + successCount + "张\n" + "失败" + (photos.size() - successCount) + "张");
            uploadIndex = 0;
            successCount = 0;
        } else {
            // uploadIndex is zero-based here, so the first photo of three is shown as 0 / 3.
            callback.onProgress("正在上传图片  " + uploadIndex + " / " + photos.size(), photos.size(), uploadIndex);
            PhotoHolder photo = photos.get(uploadIndex);
            RequestParams params = buildUploadItem(sourceId, method, photo);
            // A photo that cannot be read counts as failed, and the batch goes on.
            if (params == null) {
                uploadIndex++;
                uploadPhotos(sourceId, method, photos, callback);
                return;
            }
            RequestTask task = new RequestTask(ReviewBaseModel.class, params, new ResultCallback<ReviewBaseModel>() {
                @Override
                public void onResult(final ReviewBaseModel model) {
                    if (model.isSuccess()) {
                        successCount++;
                    }
                    // The next photo is built and sent from inside this callback. If that step
                    // throws, the totals so far are reported and the counters are reset so a new
                    // batch can start.
                    try {
                        uploadIndex++;
                        uploadPhotos(sourceId, method, photos, callback);
                    } catch (final Exception e) {
                        e.printStackTrace();
                        showToast(e.toString());
                        callback.showMessage("成功上传" + successCount + "张\n" + "失败" + (photos.size() - successCount) + "张");
                        uploadIndex = 0;
                        successCount = 0;
                    }
                }
            });
            task.start(new Void[0]);
        }
    }

    /**
     * Starts at JPEG quality 100 and lowers it by 10 until the output is at most maxkb. Sizes are
     * whole kilobytes from integer division, so 100 KB plus 1023 bytes still passes a limit of
     * 100. For example, 250 KB at 100 is retried at 90, 80 and so on.
     */
    public byte[] compressToMaxKb(Bitmap image, int maxkb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int size = baos.toByteArray().length / 1024;
        while (size > maxkb) {
            baos.reset();
            quality = quality - 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            size = baos.toByteArray().length / 1024;
        }
        return baos.toByteArray();
    }
}
