package app.home;

import android.graphics.Bitmap;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The cropped avatar as the "file" part of the avatar upload: the bitmap is written into the
 * request as a JPEG while the request is sent.
 */
public class AvatarRequestBody extends RequestBody {
    public final Bitmap bitmap;

    public AvatarRequestBody(PersonalViewModel viewModel, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/jpeg");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, sink.outputStream());
    }
}
