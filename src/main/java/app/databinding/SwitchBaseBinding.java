/*
 * Abstract binding base for a layout with an included AbstractSettingsBinding title, a recycler
 * view, a switch and a title text view. It exposes a public SignViewModel slot that subclasses
 * fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.SignViewModel;

public abstract class SwitchBaseBinding extends ViewDataBinding {
  public final AbstractSettingsBinding signTitle;
  
  public final RecyclerView signView;
  
  public final RelativeLayout signViewContainer;
  
  public final Switch signViewSwitch;
  
  public final TextView signViewTitle;
  
  public SignViewModel viewModel;
  
  /**
   * Of the three relative layouts only the first is kept, as signViewContainer. Of the three text
   * views only the second is kept, as signViewTitle.
   */
  public SwitchBaseBinding(Object paramObject, View paramView, int paramInt, AbstractSettingsBinding paramBaseSignDayBinding, RecyclerView paramRecyclerView, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, RelativeLayout paramRelativeLayout3, Switch paramSwitch, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(paramObject, paramView, paramInt);
    this.signTitle = paramBaseSignDayBinding;
    this.signView = paramRecyclerView;
    this.signViewContainer = paramRelativeLayout1;
    this.signViewSwitch = paramSwitch;
    this.signViewTitle = paramTextView2;
  }
  
  public abstract void setViewModel(SignViewModel paramSignViewModel);
}
