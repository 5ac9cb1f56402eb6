/*
 * Abstract binding base that stores the avatar CircleImageView passed in by a subclass and holds a
 * PersonalViewModel field. Each subclass must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.home.PersonalViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBaseBinding extends ViewDataBinding {

    public final CircleImageView avatar;
    public PersonalViewModel viewModel;

    public AvatarBaseBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatar, RelativeLayout avatarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setViewModel(PersonalViewModel viewModel);
}
