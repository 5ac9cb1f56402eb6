/*
 * Base type of the search screen binding, holding the search field, the map, the result list, the
 * progress and empty-result views and the buttons around them, plus the TextViewModel that feeds
 * the field. The constructor also receives the outer layout, the guideline, the search row and the
 * search layout but keeps none of them. setViewModel is left to the subclass, which stores the
 * model and registers it for change tracking.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

import app.home.TextViewModel;

public abstract class AbstractSearchBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnCommit;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final FrameLayout frameCenter;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageClear;

    @NonNull
    public final ImageView imageLocation;

    @NonNull
    public final MapView map;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final TextView tvNull;

    /**
     * Set through setViewModel and read on each binding pass; null until a model is given.
     */
    public TextViewModel mViewModel;

    public AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatButton btnCommit, AppCompatEditText etSearch, FrameLayout frameCenter,
                                    RelativeLayout frameLayout, Guideline guideline, ImageView imageBack, ImageView imageClear,
                                    ImageView imageLocation, LinearLayout llSearch, MapView map, RecyclerView recyclerview,
                                    RelativeLayout rlProgress, RelativeLayout rlSearch, TextView tvNull) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etSearch = etSearch;
        this.frameCenter = frameCenter;
        this.imageBack = imageBack;
        this.imageClear = imageClear;
        this.imageLocation = imageLocation;
        this.map = map;
        this.recyclerview = recyclerview;
        this.rlProgress = rlProgress;
        this.tvNull = tvNull;
    }

    /**
     * Null is accepted, in which case the search field is bound to no text.
     */
    public abstract void setViewModel(@Nullable TextViewModel viewModel);
}
