package unnamed;

import com.bumptech.glide.ListPreloader;

/**
 * Glide preload size provider. The size depends only on the item; both positions are ignored.
 */
public class PreloadSizeProviderAdapter implements ListPreloader.PreloadSizeProvider {

    final ListPreloader preloader;

    public PreloadSizeProviderAdapter(ListPreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public int[] getPreloadSize(Object item, int adapterPosition, int itemPosition) {
        return preloader.getDimensions(item);
    }
}
