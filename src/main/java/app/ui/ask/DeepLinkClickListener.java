package app.ui.ask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.ui.util.NavigationHelper;

import com.melravan.hyb.ui.fragment.SmsCodeFragment;
import com.umeng.analytics.MobclickAgent;

import f.s.j_2$a;

import java.util.ArrayDeque;

//向上导航：返回栈中只有一个目的地时，通过深链接 Intent 重建父级页面的任务栈并结束当前 Activity，否则直接出栈。
public final class DeepLinkClickListener implements View.OnClickListener {
    public final SmsCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(fragment.requireContext(), "1-4");
        NavController navController = NavigationHelper.getInstance().navController;
        if (navController.d() == 1) {
            f.s.i_2 currentDestination = navController.c();
            int destinationId = currentDestination.c_4;
            f.s.j_2 parent = currentDestination.b;
            while (true) {
                int i = 0;
                if (parent == null) {
                    return;
                }
                if (parent.j != destinationId) {
                    Bundle bundle = new Bundle();
                    Activity activity = navController.b_3;
                    if (activity != null && activity.getIntent() != null && navController.b_3.getIntent().getData() != null) {
                        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", navController.b_3.getIntent());
                        f.s.i_2.a deepLinkMatch = navController.d.e(new f.s.h_2(navController.b_3.getIntent()));
                        if (deepLinkMatch != null) {
                            bundle.putAll(deepLinkMatch.b);
                        }
                    }
                    Context context = navController.a_4;
                    Intent intent;
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    intent.addFlags(268468224);
                    f.s.j_2 graph = navController.d;
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int targetId = parent.c_4;
                    ArrayDeque deque = new ArrayDeque<>();
                    deque.add(graph);
                    f.s.i_2 target = null;
                    // 广度优先在导航图中查找目标目的地
                    while (!deque.isEmpty() && target == null) {
                        f.s.i_2 node = (f.s.i_2) deque.poll();
                        if (node.c_4 == targetId) {
                            target = node;
                            continue;
                        }
                        if (node instanceof f.s.j_2) {
                            f.s.j_2 nestedGraph = (f.s.j_2) node;
                            j_2$a iterator = new j_2$a(nestedGraph);
                            while (iterator.hasNext()) {
                                deque.add((f.s.i_2) iterator.next());
                            }
                        }
                    }
                    if (target == null) {
                        String displayName = f.s.i_2.d(context, targetId);
                        throw new IllegalArgumentException("Navigation destination " + displayName
                                + " cannot be found in the navigation graph " + graph);
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkIds", target.b());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    f.h.d.g_2 taskStackBuilder = new f.h.d.g_2(context);
                    taskStackBuilder.a(new Intent(intent));
                    for (; i < taskStackBuilder.a_4.size(); i++) {
                        taskStackBuilder.a_4.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStackBuilder.c();
                    Activity currentActivity = navController.b_3;
                    if (currentActivity != null) {
                        currentActivity.finish();
                    }
                    return;
                }
                destinationId = parent.c_4;
                parent = parent.b;
            }
        }
        navController.g();
    }

    public DeepLinkClickListener(SmsCodeFragment fragment) {
        this.fragment = fragment;
    }
}
