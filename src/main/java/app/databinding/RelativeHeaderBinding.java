/*
 * Abstract binding base for a header row. Its constructor receives the header icon, layout, title
 * and four side text views, passes the component, root and field count to ViewDataBinding, and
 * stores the icon, layout and title in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeHeaderBinding extends ViewDataBinding {


  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  public RelativeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerIcon, RelativeLayout headerLayout, TextView headerRight,
      TextView headerRight2, TextView headerTitle, TextView headerLeft, TextView headerLeft2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
  }
}
