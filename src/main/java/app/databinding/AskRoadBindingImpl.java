/*
 * Binds the ask-road form to an AskRoadViewModel, showing the model's region in the city text;
 * onItemClick opens a province, city and area picker. setAskRoad registers the model for change
 * notices and marks it dirty, and onFieldChange turns those notices into dirty bits.
 * executeBindings reads and clears the bits under the lock, pushes the region text, and attaches
 * the click listener only on a full rebind. The click path snapshots the model, builds the picker
 * from the model's lists, preselects the entries that match the current region and shows it.
 */
package app.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import app.home.AskRoadViewModel;
import app.util.ImageLoader;
import app.home.CityPickerListener;
import app.ui.click.PositionClickListener;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melravan.hyb.BR;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.JsonBean;
import com.melravan.hyb.ui.activity.AskRoadActivity;
import com.melravan.hyb.ui.widget.AutoHeightImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskRoadBindingImpl extends AskRoadBaseBinding implements PositionClickListener.Listener {

    /**
     * Maps layout ids to slots 2 to 14 of the 15-slot binding array. Slots 0 and 1, the root
     * layout and the city text, are located by their binding tags instead.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.rl_top, 2);
        VIEW_IDS.put(R.id.image_close, 3);
        VIEW_IDS.put(R.id.btn_commit, 4);
        VIEW_IDS.put(R.id.image_right, 5);
        VIEW_IDS.put(R.id.et_content, 6);
        VIEW_IDS.put(R.id.iv_add_image, 7);
        VIEW_IDS.put(R.id.image_cancel, 8);
        VIEW_IDS.put(R.id.rl_choice_map, 9);
        VIEW_IDS.put(R.id.ll_location, 10);
        VIEW_IDS.put(R.id.image_location, 11);
        VIEW_IDS.put(R.id.tv_location, 12);
        VIEW_IDS.put(R.id.tv_change, 13);
        VIEW_IDS.put(R.id.tv_tip, 14);
    }

    public final TextView tvCity;
    /**
     * Bits: 0x1 model replaced or all its fields changed, 0x2 its region changed, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    /**
     * Created once in the constructor with this binding and 1; executeBindings hands it to
     * ImageLoader.setOnClick for tvCity.
     */
    public final View.OnClickListener cityClickListener;
    public final ConstraintLayout rootLayout;

    public AskRoadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private AskRoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatButton) bindings[4], (EditText) bindings[6],
                (ImageView) bindings[8], (ImageView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[5],
                (AutoHeightImageView) bindings[7], (LinearLayout) bindings[10], (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[2], (TextView) bindings[13], (TextView) bindings[12],
                (TextView) bindings[14]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCity = (TextView) bindings[1];
        this.tvCity.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll schedules the first pass, because that pass
        // attaches it.
        this.cityClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.askRoad == variableId) {
            setAskRoad((AskRoadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAskRoad(AskRoadViewModel askRoad) {
        // Registers on the new model as local field 0 and drops any earlier one, so its notices
        // reach onChangeAskRoad. Passing null only unregisters.
        updateRegistration(0, askRoad);
        this.askRoad = askRoad;
        synchronized (this) {
            // ORs in 0x1 rather than replacing the flags, so bits already pending, such as 0x4
            // from construction, survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.askRoad);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once, so the whole click works on one model even if setAskRoad swaps it
        // meanwhile. With no model, the tap does nothing.
        final AskRoadViewModel askRoad1 = askRoad;

        boolean askRoadNotNull = (askRoad1) != null;
        if (askRoadNotNull) {
            final AskRoadActivity lActivity = askRoad1.activity;
            final CityPickerListener listener = new CityPickerListener(askRoad1);
            // Options-picker settings: the model's activity as context, a CityPickerListener built
            // on the model to receive the choice, a fixed title, black centre text at size 20,
            // seven visible rows and a line-spacing multiplier of 3.
            final PickerOptions lBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
            lBuilder.context = lActivity;
            lBuilder.optionsSelectListener = listener;
            lBuilder.textContentTitle = "请选择城市";
            lBuilder.dividerColor = ContextCompat.getColor(askRoad1.activity, R.color.c_999);
            lBuilder.textColorCenter = Color.BLACK;
            lBuilder.textSizeContent = 20;
            lBuilder.itemsVisibleCount = 0x7;
            lBuilder.lineSpacingMultiplier = 3f;
            final OptionsPickerView picker = new OptionsPickerView<>(lBuilder);
            // The picker gets the model's provinces and cities lists. Preselection below runs only
            // when a region is set; otherwise the picker opens at its defaults.
            picker.setPicker(askRoad1.provinces, askRoad1.cities);
            if (!TextUtils.isEmpty(askRoad1.region)) {
                // preselect the picker at the province, city and area found in the current region
                String locationCity = askRoad1.region;
                // Holds one index per level: 0 province, 1 city, 2 area. All start at 0, so a
                // level that finds no match falls back to its first entry.
                Map<Integer, Integer> cityIndexMap = new HashMap<>();
                cityIndexMap.put(0, 0);
                cityIndexMap.put(1, 0);
                cityIndexMap.put(2, 0);
                if (!TextUtils.isEmpty(locationCity)) {
                    int indexProvince = -1;
                    // The first province whose name occurs anywhere in the region wins. For region
                    // "P2 C5 A3" and provinces named P1 and P2, the loop stops at index 1.
                    for (int i = 0; i < askRoad1.provinces.size(); i++) {
                        if (locationCity.contains(askRoad1.provinces.get(i).getName())) {
                            indexProvince = i;
                            break;
                        }
                    }

                    if (indexProvince != -1) {
                        cityIndexMap.put(0, indexProvince);
                        // second
                        List<JsonBean.CityBean> cities = askRoad1.provinces.get(indexProvince).getCityList();
                        // Cities and areas are searched only inside the matched province and city.
                        // If the city search fails, both the city and area indices stay 0.
                        int indexCity = -1;
                        for (int i = 0; i < cities.size(); i++) {
                            if (locationCity.contains(cities.get(i).getName())) {
                                indexCity = i;
                                break;
                            }
                        }

                        if (indexCity != -1) {
                            cityIndexMap.put(1, indexCity);

                            // third
                            List<String> areas = cities.get(indexCity).getArea();
                            int indexArea = -1;
                            for (int i = 0; i < areas.size(); i++) {
                                if (locationCity.contains(areas.get(i))) {
                                    indexArea = i;
                                    break;
                                }
                            }
                            if (indexArea != -1) {
                                cityIndexMap.put(2, indexArea);
                            }
                        }
                    }
                }
                int index0 = cityIndexMap.get(0) == null ? 0 : cityIndexMap.get(0);
                int index1 = cityIndexMap.get(1) == null ? 0 : cityIndexMap.get(1);
                int index2 = cityIndexMap.get(2) == null ? 0 : cityIndexMap.get(2);
                // The indices go into the picker's own options object, and reSetCurrentItems is
                // called before show.
                PickerOptions config = picker.mPickerOptions;
                config.option1 = index0;
                config.option2 = index1;
                config.option3 = index2;
                picker.reSetCurrentItems();
            }
            picker.show();
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so notices arriving during the pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } AskRoadViewModel askRoad1 = askRoad;

        String askRoadRegion = null;
        // 0x7 covers every bit, so any pending change rereads the region. For example, a region
        // notice leaves 0x2; 0x2 & 0x7 = 2, so the text updates, while 0x2 & 0x4 = 0, so the
        // listener step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((askRoad1) != null) {
                // read askRoad.region
                askRoadRegion = askRoad1.region;
            }
        }
        // The listener is attached only on a full rebind (0x4), which invalidateAll sets.
        if ((dirtyFlags & 0x4L) != 0) {
            ImageLoader.setOnClick(this.tvCity, cityClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvCity, askRoadRegion);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding 0x1 and 0x2. 0x4 alone still passes the 0x7 mask
            // that covers their work.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is registered, so any other id returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAskRoad((AskRoadViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAskRoad(AskRoadViewModel AskRoad, int fieldId) {
        // BR._all and BR.region set different bits, but either falls inside the 0x7 text mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.region) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
