/*
 * Subclassing TypeReference fixes the generic type BackendResponse<List<AdActivity>> so that
 * fastjson can parse into it.
 */
package app.network.data;

import com.alibaba.fastjson.TypeReference;

import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.data.vo.BackendResponse;

import java.util.List;

// 查询活动列表
public class AdActivityListToken extends TypeReference<BackendResponse<List<AdActivity>>> {
    public AdActivityListToken(ActivityRepository repository) {
    }
}
