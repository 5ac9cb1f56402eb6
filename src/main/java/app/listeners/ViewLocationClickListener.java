/*
 * Opens the location screen for the current question. It logs an event and passes the question's
 * point and address as extras under the keys "latLng" and "address".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.melravan.hyb.ui.activity.ViewLocationActivity;
import com.umeng.analytics.MobclickAgent;

public final class ViewLocationClickListener implements View.OnClickListener {
   public final QuestionDetailActivity activity;

   public ViewLocationClickListener(QuestionDetailActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      QuestionDetailActivity detailActivity = this.activity;
      MobclickAgent.onEvent(detailActivity, "4-11");
      Intent intent = new Intent(detailActivity, ViewLocationActivity.class);
      Bundle bundle = new Bundle();
      // Both values are read from the activity's question at click time; the button gets this
      // listener only after a successful detail load.
      bundle.putString("latLng", detailActivity.question.getPoint());
      bundle.putString("address", detailActivity.question.getAddress());
      intent.putExtras(bundle);
      detailActivity.startActivity(intent);
   }
}
