/*
 * Binds a personal profile layout to a PersonalViewModel. The view model and its LiveData are
 * registered as local fields 0 and 1, their change callbacks set dirty bits, and executeBindings
 * copies only the texts whose bits are set. Six click listeners share this class's onItemClick,
 * and each carries a fixed source id that chooses which dialog, picker or activity to open for the
 * current view model. Clicks are attached in the binding pass that follows invalidateAll. Every
 * click branch and every text read checks the view model for null first.
 */
package app.databinding;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.ChangeNameActivity;
import com.melravan.hyb.ui.activity.PersonalActivity;
import com.umeng.analytics.MobclickAgent;

import app.ui.click.PositionClickListener;
import app.home.CitySelectListener;
import app.home.PersonalConfirmListener;
import app.home.PersonalPickListener;
import app.home.PersonalViewModel;
import app.listeners.PersonalPhotoPickerListener;
import app.ui.util.AddressDataManager;
import app.util.ImageLoader;
import de.hdodenhof.circleimageview.CircleImageView;
import ui.dialog.IdentityDialog;
import ui.dialog.PhotoBottomSheet;
import ui.dialog.SexDialog;

public class PersonalBinding extends AvatarBaseBinding implements PositionClickListener.Listener {
    /**
     * Only rl_top needs an explicit id mapping, to slot 8. Slots 0 to 7 are filled by mapBindings
     * from the layout's binding tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.rl_top, 8);
    }

    /**
     * Each listener field is a PositionClickListener built in the constructor. Which view it is
     * attached to is decided in executeBindings, not by the field name.
     */
    public final View.OnClickListener onAvatarClick;
    public final View.OnClickListener onBirthdayClick;
    /**
     * Bits: 1 means the view model was set or replaced, 2 the LiveData value, 4 username, 8
     * remark, 16 identity, 32 cityName and 64 full invalidation.
     */
    public long mDirtyFlags;

    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView genderText;
    public final TextView phoneText;
    public final TextView addressText;
    public final TextView birthdayText;

    public final View.OnClickListener onGenderClick;
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener onNameClick;
    public final View.OnClickListener onPhotoClick;
    public final View.OnClickListener onLogoutClick;

    public PersonalBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, the bound views at 1 to 7 and rl_top at 8, with no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, PersonalBinding.sViewIds));
    }

    private PersonalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 for the view model and 1 for its LiveData. Slot 2 becomes the base
        // class's avatar view and slot 8 the rl_top container.
        super(bindingComponent, root, 2, (CircleImageView) bindings[2], (RelativeLayout) bindings[8]);
        this.mDirtyFlags = -1L;
        this.avatar.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag((Object) null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag((Object) null);
        this.genderText = (TextView) bindings[4];
        this.genderText.setTag((Object) null);
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag((Object) null);
        this.addressText = (TextView) bindings[6];
        this.addressText.setTag((Object) null);
        this.birthdayText = (TextView) bindings[7];
        this.birthdayText.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // the source id passed here selects the branch in onItemClick
        this.onAvatarClick = new PositionClickListener(this, 5);
        this.onGenderClick = new PositionClickListener(this, 6);
        this.onNameClick = new PositionClickListener(this, 3);
        this.onBirthdayClick = new PositionClickListener(this, 4);
        this.onPhotoClick = new PositionClickListener(this, 1);
        this.onLogoutClick = new PositionClickListener(this, 2);
        // Sets bit 64 and requests a rebind, so the first binding pass attaches all six listeners
        // and fills every text.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id BR.viewModel is the only one accepted; any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PersonalViewModel viewModel) {
        // Registers the model as local field 0, so its property notifications arrive in
        // onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is part of every text mask, so a new model refreshes all five texts on the
            // next pass.
            this.mDirtyFlags |=  1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs when any of the six listeners is clicked, with position being the id given to
     * PositionClickListener in the constructor. Each branch reads the view model at click time and
     * does nothing when it is null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        boolean userNullable;
        switch (position) {
            // Id 1 is attached to avatarImage; it sets result code 2 on the activity and finishes
            // it.
            case 1: {
                PersonalViewModel viewModel =  this.viewModel;
                userNullable = viewModel == null ? false : true;
                if (userNullable) {
                    viewModel.activity.setResult(2);
                    viewModel.activity.finish();
                }
                return;
            }
            // Id 2 is attached to avatar; it logs an analytics event, shows the photo sheet and
            // then sets a PersonalPhotoPickerListener on it.
            case 2: {
                PersonalViewModel viewModel2 = this.viewModel;
                userNullable = viewModel2 == null ? false : true;
                if (userNullable) {
                    MobclickAgent.onEvent(viewModel2.activity, "6-2");
                    PersonalActivity activity = viewModel2.activity;
                    PhotoBottomSheet photoBottomSheet = new PhotoBottomSheet(activity);
                    photoBottomSheet.show();
                    photoBottomSheet.listener = new PersonalPhotoPickerListener(activity);
                }
                return;
            }
            // Id 3 is attached to nameText; it opens ChangeNameActivity with the current username
            // under the "name" extra, using request code 2.
            case 3: {
                PersonalViewModel viewModel3 = this.viewModel;
                userNullable = viewModel3 == null ? false : true;
                if (userNullable) {
                    MobclickAgent.onEvent(viewModel3.activity, "6-6");
                    Intent intent = new Intent(viewModel3.activity, ChangeNameActivity.class);
                    intent.putExtra("name", viewModel3.username);
                    ComponentActivity activity = viewModel3.activity;
                    int requestCode = PersonalActivity.REQUEST_CHANGE_NAME;
                    activity.startActivityForResult(intent, 2);
                }
                return;
            }
            // Id 4 is attached to genderText; it opens an IdentityDialog over the view model's
            // identities with one entry preselected.
            case 4: {
                PersonalViewModel viewModel4 = this.viewModel;
                userNullable = viewModel4 == null ? false : true;
                if (userNullable) {
                    MobclickAgent.onEvent(viewModel4.activity, "6-10");
                    // preselect the entry whose title matches the current value
                    int selectedIndex = 0;
                    // The index stays 0 when remark is empty or no title matches. For example,
                    // titles [A, B, C] with remark B give index 1, and the first match wins over
                    // any later duplicate.
                    if (!TextUtils.isEmpty(viewModel4.remark)) {
                        for (int i = 0; i < viewModel4.identities.size(); i++) {
                            if (viewModel4.identities.get(i).getTitle().equals(viewModel4.remark)) {
                                selectedIndex = i;
                                break;
                            }
                        }
                    }
                    IdentityDialog identityDialog = new IdentityDialog(viewModel4.activity, viewModel4.identities, selectedIndex);
                    Dialog dialog = identityDialog.dialog;
                    // The dialog is shown only when IdentityDialog's dialog field is non-null, but
                    // the PersonalPickListener is attached in either case.
                    if (dialog != null) {
                        dialog.show();
                    }
                    identityDialog.listener = new PersonalPickListener(viewModel4);
                }
                return;
            }
            // Id 5 is attached to phoneText; it opens a SexDialog whose initial choice comes from
            // identity.
            case 5: {
                PersonalViewModel viewModel5 =  this.viewModel;
                userNullable = viewModel5 != null ? true : false;
                if (userNullable) {
                    MobclickAgent.onEvent(viewModel5.activity, "6-13");
                    // isMale is false only when identity is non-empty and equals the escaped
                    // constant. Null, empty or any other value gives true.
                    boolean isMale = !TextUtils.isEmpty(viewModel5.identity) && "\u5973".equals(viewModel5.identity) ? false : true;
                    SexDialog genderDialog = new SexDialog(viewModel5.activity, isMale);
                    genderDialog.listener = new PersonalConfirmListener(viewModel5);
                    Dialog dialog = genderDialog.dialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            }
            // Id 6 is attached to addressText; it opens the shared address picker with the current
            // cityName and a CitySelectListener for the view model.
            case 6: {
                PersonalViewModel viewModel6 = this.viewModel;
                userNullable = viewModel6 == null ? false : true;
                if (userNullable) {
                    MobclickAgent.onEvent(viewModel6.activity, "6-16");
                    AddressDataManager.getInstance(viewModel6.activity).showPicker(viewModel6.activity, viewModel6.cityName, new CitySelectListener(viewModel6));
                }
                return;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change reported during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each text stays null unless its bit is dirty and a view model is present.
        String birthdayTextGetValue = null;
        String nameTextGetValue = null;
        String genderTextGetValue = null;
        String phoneTextGetValue = null;
        String addressTextGetValue = null;
        PersonalViewModel viewModel =  this.viewModel;

        // 0x7f covers bits 1 through 64. Each mask below is 64 plus 1 plus the bit of one
        // property.
        if ((0x7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x43L) != 0L) {
                // Registering the LiveData again as local field 1 follows a replaced view model's
                // liveData, so its updates arrive in onFieldChange case 1 as bit 2.
                LiveData<String> birthdayInternal = viewModel != null ? viewModel.liveData : null;
                updateLiveDataRegistration(1, birthdayInternal);
                if (birthdayInternal != null) {
                    birthdayTextGetValue = birthdayInternal.getValue();
                }
            }

            if ((dirtyFlags & 0x61L) != 0L && viewModel != null) {
                addressTextGetValue = viewModel.cityName;
            }

            // Worked case: a username change alone gives flags 4. Both 0x7f & 4 and 0x45 & 4 are
            // non-zero, so only the name is read and set, while the other four masks give 0.
            if ((dirtyFlags & 0x45L) != 0L && viewModel != null) {
                nameTextGetValue = viewModel.username;
            }

            if ((dirtyFlags & 0x51L) != 0L && viewModel != null) {
                phoneTextGetValue = viewModel.identity;
            }

            if ((dirtyFlags & 0x49L) != 0L && viewModel != null) {
                genderTextGetValue = viewModel.remark;
            }
        }

        // Bit 64 is set only by invalidateAll, so listeners are attached on the pass after
        // construction or after any later invalidateAll, not on ordinary property changes.
        if ((dirtyFlags & 0x40L) != 0L) {
            ImageLoader.setOnClick(avatar, onLogoutClick);
            ImageLoader.setOnClick(avatarImage, onPhotoClick);
            ImageLoader.setOnClick(nameText, onNameClick);
            ImageLoader.setOnClick(genderText, onBirthdayClick);
            ImageLoader.setOnClick(phoneText, onAvatarClick);
            ImageLoader.setOnClick(addressText, onGenderClick);
        }

        // Each setText runs under the same mask as the read above, so a text is written only when
        // it was recomputed.
        if ((dirtyFlags & 0x45L) != 0L) {
            TextViewBindingAdapter.setText(nameText, nameTextGetValue);
        }

        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewBindingAdapter.setText(genderText, genderTextGetValue);
        }

        if ((0x51L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(phoneText, phoneTextGetValue);
        }

        if ((0x61L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(addressText, addressTextGetValue);
        }

        if ((dirtyFlags & 0x43L) != 0L) {
            TextViewBindingAdapter.setText(birthdayText, birthdayTextGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no child bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 64 alone, which still matches every mask in
            // executeBindings.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the view model registered in setViewModel.
            case 0:
                PersonalViewModel viewModel = (PersonalViewModel) object;

                // Field id BR._all means every property changed; the ids below each set a single bit
                // picked up by one text mask.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                } else {
                    // BR.username sets bit 4 (mask 0x45), refreshing the name text.
                    if (fieldId == BR.username) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                        return true;
                    } else {
                        // BR.remark sets bit 8 (mask 0x49), refreshing the gender text from remark.
                        if (fieldId == BR.remark) {
                            synchronized (this) {
                                mDirtyFlags |= 8L;
                            }
                            return true;
                        } else {
                            // BR.identity sets bit 16 (mask 0x51), refreshing the phone text from
                            // identity.
                            if (fieldId == BR.identity) {
                                synchronized (this) {
                                    mDirtyFlags |= 16L;
                                }
                                return true;
                            } else {
                                // BR.cityName sets bit 32 (mask 0x61), refreshing the address text.
                                if (fieldId == BR.cityName) {
                                    synchronized (this) {
                                        mDirtyFlags |= 32L;
                                    }
                                    return true;
                                }
                                return false;
                            }
                        }
                    }
                }

            case 1:
                MutableLiveData obj = (MutableLiveData) object;
                // A LiveData change, reported as BR._all, sets bit 2, which only mask 0x43
                // matches, so the birthday text alone is refreshed.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
