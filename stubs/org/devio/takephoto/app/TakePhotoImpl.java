// Replacement of TakePhoto 4.x (app.TakePhotoImpl) for this project, a plain stand-in for the device camera and album:
// capture/gallery write a generated solid picture (green = camera, blue = album; long side = the compress max pixel,
// shape = the crop aspect) as JPEG to the given Uri's file and hand it to takeSuccess, so the upload path runs.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhotoImpl implements TakePhoto {
    private final TakeResultListener listener;
    private int maxPixel = 800;
    private boolean compress;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    // Nothing is started on another activity, so there is no pending state or result to handle.
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        maxPixel = config.getMaxPixel();
        compress = true;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, 0xFF4CAF50);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, 0xFF2196F3);
    }

    private void pick(Uri outPutUri, CropOptions options, int color) {
        int w = maxPixel, h = maxPixel;
        if (options.getAspectX() > options.getAspectY()) h = maxPixel * options.getAspectY() / options.getAspectX();
        else w = maxPixel * options.getAspectX() / options.getAspectY();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(outPutUri.getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
            return;
        }
        // The picture is written at the compress size, so with compression on it is also the
        // compressed file.
        listener.takeSuccess(new TResult(new TImage(file.getPath(), compress ? file.getPath() : null)));
    }
}
