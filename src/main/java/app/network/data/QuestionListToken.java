/*
 * Subclassing TypeReference fixes BackendResponse<List<Question>> as a runtime type so that
 * fastjson can parse generic question lists.
 */
package app.network.data;

import com.alibaba.fastjson.TypeReference;

import com.melravan.hyb.bean.Question;
import com.melravan.hyb.data.vo.BackendResponse;

import java.util.List;

// 问题列表
public class QuestionListToken extends TypeReference<BackendResponse<List<Question>>> {
    public QuestionListToken(QuestionRepository repository) {
    }
}
