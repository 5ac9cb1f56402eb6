/*
 * Shows one question with its paged answers and lets the user post an answer with an optional
 * image. initData reads the question and navigation extras from the intent and wires the header,
 * answer adapter, pull-to-refresh, load-more and a loading StateLayout. It then requests the
 * question detail, whose callback takes over from there. loadAnswers fetches 20 answers per page
 * and either replaces or appends to the answers list shared with the adapter. An answer image
 * comes from the gallery or the camera, is previewed in the bottom-sheet answer dialog, and is
 * then compressed with Luban and uploaded. onBackPressed returns the question's position and
 * change data to the caller, chosen by the requestCode extra.
 */
package com.melravan.hyb.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.net.api.QuestionApi;
import app.databinding.AnswerListBaseBinding;
import app.databinding.PhoneInputBinding;
import app.di.component.AppComponentImpl;
import app.listeners.DialogShowDelayListener;
import app.listeners.ExitConfirmListener;
import app.listeners.QuestionBackClickListener;
import app.listeners.QuestionBottomClickListener;
import app.listeners.QuestionCameraClickListener;
import app.listeners.QuestionCloseConfirmClickListener;
import app.listeners.QuestionDeleteClickListener;
import app.listeners.QuestionDetailAppBarListener;
import app.listeners.QuestionDetailHideViewsListener;
import app.listeners.QuestionDetailHolder;
import app.listeners.QuestionDetailLoadCallback;
import app.listeners.QuestionDetailNoOpClickListener;
import app.listeners.QuestionDetailTabListener;
import app.listeners.QuestionDetailValidateListener;
import app.listeners.QuestionImageClickListener;
import app.listeners.QuestionImageSaveTask;
import app.listeners.QuestionImageUploadCallback;
import app.listeners.QuestionRefreshListener;
import app.listeners.QuestionReplySubmitListener;
import app.ui.adapter.AnswerAdapter;
import app.util.ImageLoader;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lxj.statelayout.StateLayout;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.melravan.hyb.bean.Answer;
import com.melravan.hyb.bean.Question;
import com.melravan.hyb.bean.Questioner;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.widget.ImageTextView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class QuestionDetailActivity extends BaseBindActivity<AnswerListBaseBinding> {

    public static final String TAG9 = QuestionDetailActivity.class.getName();

    /**
     * After the first page, this is the same list object the adapter holds through setNewInstance.
     * Later pages append to it in place and notify the inserted range.
     */
    public List<Answer> answers = new ArrayList<>();
    public Question question;
    public StateLayout stateLayout;
    /**
     * These fields are filled from the launching intent. requestCode picks what onBackPressed
     * returns. questionPosition is -1 when absent and is echoed back to the caller.
     * hasChangeAnswerFlag is returned when requestCode is 1.
     */
    public boolean fromPublish = false;
    public int requestCode = 0;
    public int questionPosition = -1;
    public boolean hasChangeAnswerFlag = false;
    public AnswerAdapter answerAdapter;
    /**
     * The current answer bottom sheet and its binding. showPublishAnswerDialog replaces both each
     * time it opens a sheet, and image results check isShowing before touching them.
     */
    public BottomSheetDialog answerDialog;
    public PhoneInputBinding answerDialogBinding;

    /**
     * hasAnswerImage is set when a picked or captured image is previewed in the dialog. It and
     * draftContent are reset whenever a new dialog opens.
     */
    public boolean hasAnswerImage;
    public String imagePath;
    public String draftContent;

    public QuestionApi questionApi;

    /**
     * Disposed in onDestroy when it has been assigned.
     */
    public Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    // 更新回答数
    public final void updateCommentCount() {
        // The text is the comment count followed by the localized answer word, for example "3"
        // plus that string.
        String comment = question.getComments() + getString(R.string.answer);
        binding.includeHeader.tvAnswerCount.setText(comment);
    }

    /**
     * Derives four flags from the question and the current user: questioner (matching openIds),
     * answered (answerFlag 1), rejected (status "-1") and thanks (status "1" with adoptNum at
     * least 3).
     */
    public final boolean updateButtonsVisibility() {
        final User mUser = MyApplication.instance.getCurrentUser();
        boolean isQuestionerVisible = false;
        boolean isAnswerVisible = false;
        boolean isRejectedVisible = false;
        boolean isThanksVisible = false;

        Questioner questioner = question.getQuestioner();
        // equals is called on the questioner's non-empty openId, so a null user openId gives false
        // rather than an exception.
        if (questioner != null && !TextUtils.isEmpty(questioner.getOpenId())
            && questioner.getOpenId().equals(mUser.openId)) {
            isQuestionerVisible = true;
        }

        if (question != null && question.getAnswerFlag() == 1) {
            isAnswerVisible = true;
        }

        if (question != null && "-1".equals(question.getStatus())) {
            isRejectedVisible = true;
        }

        if (question != null && "1".equals(question.getStatus()) && question.getAdoptNum() >= 3) {
            isThanksVisible = true;
        }

        // The answered label shows only for someone other than the questioner, on an answered
        // question that is not rejected. INVISIBLE keeps the label's space in the header.
        if (!isQuestionerVisible && isAnswerVisible && !isRejectedVisible) {
            binding.includeHeader.tvAnswered.setVisibility(View.VISIBLE);
        } else {
            binding.includeHeader.tvAnswered.setVisibility(View.INVISIBLE);
        }

        // Returns true and hides tvEmpty when any flag holds. For example, a non-questioner
        // viewing status "1", adoptNum 2 and answerFlag 0 gets false and a visible tvEmpty.
        if (isQuestionerVisible || isAnswerVisible || isRejectedVisible || isThanksVisible) {
            binding.tvEmpty.setVisibility(View.GONE);
            return true;
        } else {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            return false;
        }
    }

    public final void showPublishAnswerDialog() {
        // 已回答过则不弹出回答框
        final User mUser = MyApplication.instance.getCurrentUser();
        // The adapter matches existing answers by the current user's name. If one exists, no
        // dialog opens.
        if (answerAdapter.isAnswered(mUser.name)) {
            return;
        }

        // Clears image and draft state left over from an earlier dialog before building a new one.
        hasAnswerImage = false;
        draftContent = null;

        answerDialog = new BottomSheetDialog(this, R.style.BottomSheetStyle);

        // Inflated without a parent, and the root is then set as the sheet's content.
        answerDialogBinding = (PhoneInputBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
            R.layout.dialog_publish_answer, null, false, null);
        answerDialog.setContentView(answerDialogBinding.getRoot());

        BottomSheetDialog dialog = answerDialog;
        PhoneInputBinding dialogBinding = answerDialogBinding;
        // The question's text is shown in the dialog's hint view.
        dialogBinding.hintText.setText(question.getContent());
        // The submit and close listeners get the dialog and its binding. The camera listener only
        // gets this activity.
        dialogBinding.submitText.setOnClickListener(new QuestionReplySubmitListener(this, dialogBinding, dialog));
        // An answer is limited to 500 characters.
        dialogBinding.phoneEdit.setMaxCharacters(500);
        dialogBinding.rightIcon.setOnClickListener(new ExitConfirmListener(this, dialogBinding, dialog));
        dialogBinding.leftIcon.setOnClickListener(new QuestionCameraClickListener(this));
        dialogBinding.helpIcon.setOnClickListener(QuestionDetailNoOpClickListener.INSTANCE);

        answerDialog.setOnShowListener(DialogShowDelayListener.INSTANCE);
        // The sheet cannot be dismissed by Back or by touching outside, so it closes only through
        // its own controls.
        answerDialog.setCancelable(false);
        answerDialog.setCanceledOnTouchOutside(false);

        answerDialog.show();
    }

    public final void updateAcceptButton() {
        // The close-question control is shown only while the status is "0", and its click listener
        // is attached only then.
        if ("0".equals(question.getStatus())) {
            binding.includeHeader.layoutCloseQuestion.setVisibility(View.VISIBLE);
            binding.includeHeader.tvCloseQuestion.setOnClickListener(new QuestionCloseConfirmClickListener(this));
        } else {
            binding.includeHeader.layoutCloseQuestion.setVisibility(View.GONE);
        }
    }

    public final void updateRejectedState(Question question) {
        // 已经拒绝了的状态提示
        if (question != null && "-1".equals(question.getStatus())) {
            binding.includeHeader.tvRejected.setVisibility(View.VISIBLE);
        } else {
            binding.includeHeader.tvRejected.setVisibility(View.GONE);
        }
    }

    public final void showQuestionImage(Question question) {
        // 问题图片（有就给出空间，没有就关闭空间）
        if (question.getImageList() != null && !question.getImageList().isEmpty()
            && !TextUtils.isEmpty((CharSequence) question.getImageList().get(0))) {
            binding.includeHeader.ivQuestionImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, question.getImageList().get(0), R.mipmap.ic_pic_default,
                binding.includeHeader.ivQuestionImage);
        } else {
            binding.includeHeader.ivQuestionImage.setVisibility(View.GONE);
        }
    }

    /**
     * The same openId test as in updateButtonsVisibility, without touching any views.
     */
    public final boolean isQuestioner() {
        final User mUser = MyApplication.instance.getCurrentUser();
        Questioner questioner = question.getQuestioner();
        return (questioner != null && !TextUtils.isEmpty(questioner.getOpenId())
            && questioner.getOpenId().equals(mUser.openId));
    }

    /**
     * Created during field initialization, so it uses the looper of the thread that builds the
     * activity. A message with what 1 and a File in obj runs uploadImage on that thread.
     */
    public Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                File file = (File)msg.obj;
                uploadImage(file);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across recreation so the camera result (request 4) can still find the captured
        // file.
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imagePath = savedInstanceState.getString("imagePath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 with RESULT_OK is handled as a gallery pick. If the dialog is open, the image
        // is previewed in helpIcon with the loading bar shown. The URI is then handed to
        // QuestionImageSaveTask on a new thread.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();

                if (answerDialog != null && answerDialog.isShowing()) {
                    answerDialogBinding.helpIcon.setVisibility(View.VISIBLE);
                    answerDialogBinding.loadingBar.setVisibility(View.VISIBLE);
                    hasAnswerImage = true;
                    Glide.with(this).asDrawable().load(uri).apply(ImageLoader.getRequestOptions())
                        .into(answerDialogBinding.helpIcon);
                }

                new Thread(new QuestionImageSaveTask(QuestionDetailActivity.this, uri)).start();
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            File file = new File(imagePath);
            if (answerDialog != null && answerDialog.isShowing()) {
                answerDialogBinding.helpIcon.setVisibility(View.VISIBLE);
                answerDialogBinding.loadingBar.setVisibility(View.VISIBLE);
                hasAnswerImage = true;
                Glide.with(this).asDrawable().load(file).apply(ImageLoader.getRequestOptions())
                    .into(answerDialogBinding.helpIcon);
            }
            uploadImage(file);
        }
    }

    @Override
    public void onBackPressed() {
        // 0 just finishes. 1 returns the position and whether answers changed. 3 returns the
        // position and the current question object. Any other value finishes without setting a
        // result.
        if (requestCode == 0) {
            finish();
        } else {
            if (requestCode == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("questionPosition", questionPosition);
                bundle.putBoolean("hasChangeAnswerFlag", hasChangeAnswerFlag);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == 3) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("questionPosition", questionPosition);
                bundle.putSerializable("question", question);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void beforeBinding() {
        // Runs before initData, which needs questionApi to load the detail.
        questionApi = ((AppComponentImpl) MyApplication.instance.appComponent).questionApiProvider.get();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The rest of initData dereferences question, so the launching intent has to carry it.
            question = (Question)getIntent().getSerializableExtra("question");
            questionPosition = getIntent().getIntExtra("questionPosition", -1);
            fromPublish = getIntent().getBooleanExtra("isFromPublish", false);
            requestCode = getIntent().getIntExtra("requestCode", 0);
        }

        binding.includeTitle.title.setText(R.string.detail);
        binding.includeTitle.title.setVisibility(View.VISIBLE);

        binding.includeTitle.icon.setOnClickListener(new QuestionBackClickListener(this));

        updateRejectedState(question);

        // 问题图片（有就给出空间，没有就关闭空间）
        binding.includeHeader.ivQuestionImage.setOnClickListener(new QuestionImageClickListener(this));
        showQuestionImage(question);

        // 构造Adapter
        answerAdapter = new AnswerAdapter(this, question);

        // 注册可点击的子控件
        int[] viewIds = {R.id.tv_accept, R.id.iv_image, R.id.rl_link};
        // The three child views here plus the two vote views below are registered as clickable.
        // QuestionDetailHolder receives their clicks.
        for (int index = 0; index < 3; index++) {
            answerAdapter.addChildClickViewIds(viewIds[index]);
        }
        answerAdapter.addChildClickViewIds(R.id.itv_useful, R.id.itv_useless);
        // Load-more fires automatically near the list end, through QuestionDetailTabListener. It
        // does not fire when the loaded items do not fill the screen.
        BaseLoadMoreModule loadMoreModule = answerAdapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new QuestionDetailTabListener(this));
        loadMoreModule.setEnableLoadMore(true);
        answerAdapter.getLoadMoreModule().setAutoLoadMore(true);
        answerAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        binding.refreshLayout.setOnRefreshListener(new QuestionRefreshListener(this));
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.c_ff5e34));
        // The list starts in the refreshing state, and loadAnswers clears it on response or
        // failure.
        binding.refreshLayout.setRefreshing(true);

        binding.appBarLayout.addOnOffsetChangedListener(new QuestionDetailAppBarListener(this));

        answerAdapter.setOnItemChildClickListener(new QuestionDetailHolder(this));
        binding.recyclerView.setAdapter(answerAdapter);
        binding.viewEmpty.setOnClickListener(new QuestionDetailValidateListener(this));
        binding.tvEmpty.setOnClickListener(new QuestionBottomClickListener(this));

        // StateLayout wraps refreshLayout and shows its loading layout immediately.
        stateLayout = new StateLayout(this);
        stateLayout.setLoadingLayoutId(R.layout.statelayout_loading);
        stateLayout.wrap(binding.refreshLayout);
        stateLayout.showLoading();

        // The error-view click listener is attached only when the StateLayout provides an error
        // view.
        if (stateLayout.getErrorView() != null) {
            stateLayout.getErrorView().setOnClickListener(new QuestionDeleteClickListener(this));
        }

        // The detail request is the last step, after every view and listener exists, so its
        // callback can use them.
        questionApi.getQuestionDetail(question.getId()).enqueue(new QuestionDetailLoadCallback(this));
    }

    /**
     * 压缩后上传图片，使用服务器提供的上传图片接口
     */
    public final void uploadImage(final File imageFile) {
        // While the dialog is open, logoIcon becomes visible and gets a
        // QuestionDetailHideViewsListener.
        if (answerDialog != null && answerDialog.isShowing()) {
            answerDialogBinding.logoIcon.setVisibility(View.VISIBLE);
            answerDialogBinding.logoIcon.setOnClickListener(new QuestionDetailHideViewsListener(this));
        }

        // Luban writes the compressed image into the cache directory and passes the result to
        // onSuccess.
        Luban.Builder compressor = Luban.with(this);
        compressor.load(imageFile);

        compressor.setTargetDir(getCacheDir().getAbsolutePath());
        compressor.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                // The part is named "file" with type image/jpeg. It carries the compressed bytes
                // but the original file's name.
                String fileName = imageFile.getName();
                // create RequestBody instance from file
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);

                questionApi.uploadReport(body).enqueue(new QuestionImageUploadCallback(QuestionDetailActivity.this));
            }

            // On compression error nothing is uploaded, and onStart does nothing.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onStart() {
            }
        });
        compressor.launch();
    }

    /**
     * With b true, the useful view toggles and useless is cleared. With b false, useful is cleared
     * and useless toggles. Either way at most one stays checked. Both views are looked up in the
     * adapter by position.
     */
    public final void updateUsefulState(BaseQuickAdapter adapter, int position, boolean b) {
        ImageTextView itv = ((ImageTextView)adapter.getViewByPosition(position, R.id.itv_useful));
        ImageTextView itv_none = ((ImageTextView)adapter.getViewByPosition(position, R.id.itv_useless));
        if (b) {
            itv.setChecked(!itv.checked);
            itv_none.setChecked(false);
        } else {
            itv.setChecked(false);
            itv_none.setChecked(!itv_none.checked);
        }
    }

    public final void loadAnswers(final int flag) {
        final int page;
        if (flag != 0) {
            // The next page comes from the loaded count at 20 per page. For example, 40 loaded
            // answers gives 40/20+1 = 3. Through integer division, 45 also gives 3.
            page = answerAdapter.getData().size() / 20 + 1;
        } else {
            page = 1;
        }
        Call<BackendResponse<List<Answer>>> call = questionApi.listAnswers(question.getId(), page, 20);
        call.enqueue(new Callback<BackendResponse<List<Answer>>>() {
            @Override
            public void onFailure(Call<BackendResponse<List<Answer>>> call, Throwable t) {
                // On a network failure only the refresh spinner stops, and the load-more state is
                // left alone.
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<BackendResponse<List<Answer>>> call,
                Response<BackendResponse<List<Answer>>> response) {
                binding.refreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    BackendResponse backendResponse = response.body();
                    // Only a body with code 200 is handled. Any other code just stops the spinner.
                    if (backendResponse != null && backendResponse.code == 200) {
                        if (backendResponse.data != null && !((List)backendResponse.data).isEmpty()) {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.viewEmpty.setVisibility(View.GONE);

                            // Flag 0 replaces the whole list. A first page under 20 items means
                            // there is nothing more to load.
                            if (flag == 0) {
                                binding.refreshLayout.setRefreshing(false);
                                answers = (List<Answer>)backendResponse.data;
                                answerAdapter.setNewInstance(answers);
                                if (answers.size() < 20) {
                                    answerAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                            } else {
                                // A later page appends to the shared list and notifies the
                                // inserted range. For example, 40 existing plus 12 new notifies 12
                                // items from position 40 and ends load-more. A full page of 20
                                // instead completes load-more so another page can follow.
                                List<Answer> answerList = (List<Answer>)backendResponse.data;
                                if (answerList.size() < 20) {
                                    answers.addAll(answerList);
                                    answerAdapter.notifyItemRangeInserted(answers.size() - answerList.size(), answerList.size());
                                    answerAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    answers.addAll(answerList);
                                    answerAdapter.notifyItemRangeInserted(answers.size() - answerList.size(), answerList.size());
                                    answerAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }

                            // 这里实际上是要获取此时答案列表中是不是存在自己的回答
                            if (answerAdapter.isAnswered(MyApplication.instance.getCurrentUser().name)) {
                                // tvEmpty is hidden once the user's own answer appears in the
                                // list.
                                binding.tvEmpty.setVisibility(View.GONE);
                            }
                        } else if (flag != 0) {
                            answerAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.viewEmpty.setVisibility(View.VISIBLE);

                            if (isQuestioner()) {
                                TextView tvText = (TextView)binding.viewEmpty.findViewById(R.id.tv_empty_tips);
                                tvText.setText(R.string.pls_wait_for_answer);
                            } else {
                                TextView tvText = (TextView)binding.viewEmpty.findViewById(R.id.tv_empty_tips);
                                tvText.setText(R.string.click_to_answer);
                            }
                        }
                    }

                } else {
                    // On an HTTP error, the first page stops refreshing and a later page is marked
                    // as a load-more failure.
                    if (flag == 0) {
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        answerAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }
}
