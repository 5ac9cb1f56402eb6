package app.net.api;

import com.melravan.hyb.bean.Answer;
import com.melravan.hyb.bean.CityCodeInfo;
import com.melravan.hyb.bean.Question;
import com.melravan.hyb.data.vo.BackendResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

// 百问百答API
public interface QuestionApi {
    // 查询问题列表 : paging
    @GET("/freight/question/list")
    Observable<Response<ResponseBody>> listQuestions(@QueryMap
                                                      Map<String, Object> params);

    // 查询问题
    @GET("/freight/question/detail")
    Call<BackendResponse<Question>> getQuestionDetail(@Query("id")
                                                            long id);

    // 回答列表
    @GET("/freight/answer/list")
    Call<BackendResponse<List<Answer>>> listAnswers(@Query("id")
                                                            long id, @Query("pageNo")
                                                                    int pageNo, @Query("pageSize")
                                                                    int pageSize);

    // 发布问题
    @POST("/freight/question")
    Call<BackendResponse<Long>> postQuestion(@Body Map<String, Object> post);

    // 我的提问
    @GET("/freight/question/mylist")
    Call<BackendResponse<List<Question>>> getMyQuestions(@Query("pageNo")
                                                                 int pageNo, @Query("pageSize")
                                                                         int pageSize);

    // 删除问题
    @DELETE("/freight/question/{id}")
    Call<BackendResponse> deleteQuestion(@Path("id")
                                                 long id);

    // 关闭问题
    @POST("/freight/question/close")
    Call<BackendResponse> closeQuestion(@Query("id") long id);

    // 发布答案
    @POST("/freight/answer")
    Call<BackendResponse<Integer>> postAnswer(@Body Map<String, Object> post);

    // 我的回答
    @GET("/freight/myAnswers")
    Call<BackendResponse<List<Answer>>> getMyAnswers(@Query("pageNo")
                                                             int pageNo, @Query("pageSize")
                                                                     int pageSize);

    // 采纳
    @POST("/freight/answer/adopt")
    Call<BackendResponse> adoptAnswer(@Query("id")
                                              long id);

    // 上传举报信息
    @Multipart
    @POST("/freight/appUserReport/upload")
    Call<BackendResponse<String>> uploadReport(@Part
                                                       MultipartBody.Part filePart);

    // 获取城市列表
    @GET("/freight/twCity/getCities")
    Call<BackendResponse<List<CityCodeInfo>>> getCities();
}
