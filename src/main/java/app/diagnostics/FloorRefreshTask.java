/*
 * Runnable that hands the holder's floor names to the floor view and posts a FloorScrollTask for
 * the active floor's reversed position. It calls b(true) when e() returns false, and any Throwable
 * is only printed.
 */
package app.diagnostics;

import com.amap.api.mapcore.util.ft;

import java.util.List;

public class FloorRefreshTask implements Runnable {

  public final MapDelegate.FloorHolder holder;
  public final ft floorView;

  public FloorRefreshTask(MapDelegate.FloorHolder holder, ft view) {
    this.holder = holder;
    this.floorView = view;
  }

  @Override
  public void run() {
    try {
      floorView.c(holder.this$0.regInfo.floor_names);
      ft view = floorView;
      String activeFloorName = holder.this$0.regInfo.activeFloorName;
      List<String> floorNames = view.d;
      if (floorNames != null && floorNames.size() != 0) {
        // 楼层列表按倒序显示，计算当前楼层对应的位置
        int index = view.d.indexOf(activeFloorName);
        int size = view.d.size();
        int offset = view.j;
        // Example: with size 5, offset 1 and the active floor at index 0, position is 3 and l is
        // 4. An unknown name gives index -1, so position becomes size minus offset.
        int position = size - offset - 1 - index;
        view.l = offset + position;
        view.post(new FloorScrollTask(view, position));
      }
      if (!floorView.e()) {
        floorView.b(true);
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

}
