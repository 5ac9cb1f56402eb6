/*
 * Declares the abstract binding base for a checkout-style layout: four nested section bindings, a
 * scroll view and a submit button are fixed at construction. A mutable view-model reference is
 * kept beside them, and a subclass must implement setViewModel to attach it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.home.CarInfoViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {
    public final EditBaseBinding2 headerSection;
    public final CarStandardBinding listSection;
    public final CarEditBinding footerSection;
    public final ItemBaseBinding summarySection;
    public final NestedScrollView scrollView;
    public final AppCompatButton submitButton;
    /**
     * The constructor does not assign this field, so it stays null until a view model is set.
     */
    public CarInfoViewModel viewModel;

    /**
     * The parameter order puts submitButton ahead of the section bindings, unlike the field order,
     * so subclass calls must follow this sequence; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public CheckoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton,EditBaseBinding2 headerSection,CarStandardBinding listSection, CarEditBinding footerSection, ItemBaseBinding summarySection, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.headerSection = headerSection;
        this.listSection = listSection;
        this.footerSection = footerSection;
        this.summarySection = summarySection;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(CarInfoViewModel viewModel);
}
