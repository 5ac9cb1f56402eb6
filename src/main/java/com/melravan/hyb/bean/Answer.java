package com.melravan.hyb.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One answer to a question. Like Question, the author arrives under "user" and the pictures
 * under "pic"; question is filled only in the "my answers" list.
 */
public class Answer {
    private long id;
    /**
     * The JSON keys are fixed by the annotations, so the fields can be renamed but the annotation
     * values cannot.
     */
    @SerializedName("user")
    private Questioner answerer;
    private String content;
    private String createTime;
    /**
     * Gson leaves this null, not empty, when the reply has no pic key.
     */
    @SerializedName("pic")
    private List<String> imageUrl;
    /**
     * Optional link card shown under the answer; null when the answer has none.
     */
    private Notice notice;
    /**
     * "1" adopted, "-1" question closed, "0" otherwise.
     */
    private String status;
    private String reward;
    private Question question;

    public Questioner getAnswerer() {
        return answerer;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public Notice getNotice() {
        return notice;
    }

    public Question getQuestion() {
        return question;
    }

    public String getReward() {
        return reward;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Getters only: Gson sets the fields directly, and a missing key leaves its field null.
     */
    public static class Notice {
        private String title;
        private String outLink;
        private String img;

        public String getImg() {
            return img;
        }

        public String getOutLink() {
            return outLink;
        }

        public String getTitle() {
            return title;
        }
    }
}
