package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** Minimal fluent loader that puts a drawable resource into an ImageView. */
public class ImageLoader {
    private int resId;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(int resId) {
        this.resId = resId;
        return this;
    }

    public ImageLoader build() {
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(resId);
    }
}
