package unnamed;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.ListPreloader;

import java.util.List;

public class PreloadProvider implements ListPreloader.PreloadModelProvider{
    final ListPreloader listPreloader;

    public PreloadProvider(ListPreloader listPreloader) {
        this.listPreloader = listPreloader;
    }

    @Override
    public List getPreloadItems(int position) {
        // Asks for one position at a time, from position to position + 1.
        return listPreloader.getItems(position, position + 1);
    }

    @Override
    public GenericRequestBuilder getPreloadRequestBuilder(Object item) {
        return listPreloader.getRequestBuilder(item);
    }
}
