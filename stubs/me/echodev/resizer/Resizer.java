// Stand-in for Resizer (me.echodev.resizer, not served): decodes an image, scales its longest side
// down to the target length and writes it in the asked format to the app's pictures folder.
package me.echodev.resizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import io.reactivex.Flowable;

public class Resizer {
    // Used by the lossy formats; PNG ignores it.
    private static final int QUALITY = 80;
    private final File outputDir;
    private int targetLength;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private File sourceImage;
    private String outputFilename;

    public Resizer(Context context) {
        outputDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public Resizer setTargetLength(int targetLength) {
        this.targetLength = targetLength;
        return this;
    }

    // "png", "jpeg" or "webp"; it also gives the file's extension.
    public Resizer setOutputFormat(String format) {
        this.format = Bitmap.CompressFormat.valueOf(format.toUpperCase(Locale.ROOT));
        return this;
    }

    public Resizer setSourceImage(File sourceImage) {
        this.sourceImage = sourceImage;
        return this;
    }

    // The name without its extension.
    public Resizer setOutputFilename(String outputFilename) {
        this.outputFilename = outputFilename;
        return this;
    }

    // The work runs when subscribed, on the subscriber's scheduler.
    public Flowable<File> getResizedFileAsFlowable() {
        return Flowable.fromCallable(this::resize);
    }

    private File resize() throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(sourceImage.getPath());
        float scale = Math.min(1f, (float) targetLength / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        outputDir.mkdirs();
        File file = new File(outputDir, outputFilename + "." + format.name().toLowerCase(Locale.ROOT));
        try (OutputStream out = new FileOutputStream(file)) {
            resized.compress(format, QUALITY, out);
        }
        return file;
    }
}
