/*
 * Holds the back image, map view and title text of a map screen. The constructor forwards the
 * framework arguments to ViewDataBinding and stores these three as final fields. Subclasses pass
 * in views already cast from their own slot arrays.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class MapBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView titleText;

    public MapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, MapView mapView, TextView titleText, TextView titleActionText, RelativeLayout vHeader) {
        super (_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.mapView = mapView;
        this.titleText = titleText;
    }
}
