package com.melravan.hyb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.AbstractSettingsBinding;
import app.databinding.SwitchBaseBinding;
import app.home.SignCheckCallback;
import app.home.SignViewModel;
import app.listeners.SignCancelListener;
import app.listeners.SignListener;
import app.listeners.SignTipCallback;
import app.ui.adapter.SignTaskAdapter;
import app.ui.util.PreferenceStore;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

/**
 * Daily sign-in. Opening it asks whether today is signed; SignCheckCallback signs in when not and
 * goes on to the week, the tasks and the balance, which the callbacks draw into the views held
 * here. The reminder switch shows the stored "sign_tip" (on unless turned off).
 */
public class SignActivity extends BaseBindActivity<SwitchBaseBinding> implements View.OnClickListener {
    public SignViewModel viewModel;
    public SignTaskAdapter adapter;
    /**
     * The seven days of the week: the background, the status text and the day text of each, and
     * the six lines between them.
     */
    public View[] dayLayouts;
    /**
     * Seven entries, one per day; the seventh comes from the week view's own fields, not from an
     * item.
     */
    public TextView[] dayStatusTexts;
    public TextView[] dayTexts;
    /**
     * Only six entries: the lines between the seven days.
     */
    public ImageView[] dayLineImages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void beforeBinding() {
        viewModel = new SignViewModel();
    }

    @Override
    public void initData() {
        viewModel.activity = this;
        binding.setViewModel(viewModel);
        AbstractSettingsBinding week = binding.signTitle;
        // The seventh day uses settingsLayout, tvYear and tvTitle; every array keeps the day
        // order, index 0 being the first day.
        dayLayouts = new View[]{week.itemFirst.container, week.itemSecond.container, week.itemThird.container,
                week.itemFourth.container, week.itemFifth.container, week.itemSixth.container, week.settingsLayout};
        dayStatusTexts = new TextView[]{week.itemFirst.scoreText, week.itemSecond.scoreText, week.itemThird.scoreText,
                week.itemFourth.scoreText, week.itemFifth.scoreText, week.itemSixth.scoreText, week.tvYear};
        dayTexts = new TextView[]{week.itemFirst.dayText, week.itemSecond.dayText, week.itemThird.dayText,
                week.itemFourth.dayText, week.itemFifth.dayText, week.itemSixth.dayText, week.tvTitle};
        dayLineImages = new ImageView[]{week.itemFirst.imageView, week.itemSecond.imageView, week.itemThird.imageView,
                week.itemFourth.imageView, week.itemFifth.imageView, week.itemSixth.imageView};
        // Labels read day 1 to day 7 in the same order as the arrays.
        for (int i = 0; i < dayTexts.length; i++) {
            dayTexts[i].setText("第" + (i + 1) + "天");
        }
        adapter = new SignTaskAdapter();
        adapter.listener = new SignListener(this);
        binding.signView.setAdapter(adapter);
        // A missing "sign_tip" counts as on.
        binding.signViewSwitch.setChecked(PreferenceStore.getInstance().preferences.getBoolean("sign_tip", true));
        binding.signViewSwitch.setOnClickListener(this);
        // Runs after the adapter and the arrays are ready, since the callbacks draw into them.
        viewModel.service.isCheckedIn().enqueue(new SignCheckCallback(viewModel));
    }

    /**
     * A tap has already flipped the reminder switch: the popup asks to confirm. Confirming stores
     * the new state (SignTipCallback), cancelling puts the switch back (SignCancelListener); the
     * popup closes only through its buttons.
     */
    @Override
    public void onClick(View view) {
        // The tap has already flipped the switch, so this is the state being asked for.
        boolean checked = binding.signViewSwitch.isChecked();
        PopupInfo popupInfo = new PopupInfo();
        // Back and outside taps are ignored; otherwise the switch would stay flipped with nothing
        // stored.
        popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        // Each tap builds a new popup, so the old one is destroyed on dismiss.
        popupInfo.isDestroyOnDismiss = true;
        ConfirmPopupView popupView = new ConfirmPopupView(this, 0);
        popupView.title = "";
        popupView.content = checked ? "开启后，未签到时打开首页将提醒您签到" : "关闭后将不再提醒您签到，确定关闭吗？";
        popupView.cancelText = "取消";
        popupView.confirmText = "确定";
        // Both listeners get the requested state: confirming stores it, cancelling flips the
        // switch back to its opposite.
        popupView.confirmListener = new SignTipCallback(this, checked);
        popupView.cancelListener = new SignCancelListener(this, checked, binding.signViewSwitch);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }
}
