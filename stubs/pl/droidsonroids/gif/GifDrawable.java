// Stand-in for android-gif-drawable's GifDrawable, whose decoder is native code for Android devices:
// this one decodes the GIF with the platform's BitmapFactory and draws its first frame.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable implements Animatable {

	private boolean running;

	public GifDrawable(AssetManager assets, String path) throws IOException {
		super(null, decode(assets, path));
	}

	private static Bitmap decode(AssetManager assets, String path) throws IOException {
		try (InputStream in = assets.open(path)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null)
				throw new IOException("Cannot decode " + path);
			return bitmap;
		}
	}

	/**
	 * Only sets the flag and advances no frames, unlike the library's animation.
	 */
	public void start() {
		running = true;
		invalidateSelf();
	}

	public void stop() {
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	public void recycle() {
		stop();
		getBitmap().recycle();
	}
}
