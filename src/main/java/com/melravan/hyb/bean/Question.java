/*
 * Holds one question as exchanged in JSON, with matching fastjson and Gson annotations so either
 * library maps the same keys. The server's "user" object fills questioner as a Questioner, and the
 * "pic" array fills imageList. The class is Serializable, and Questioner is too, so the whole
 * object can be written out as long as the list instance it holds is serializable.
 */
package com.melravan.hyb.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {
    /**
     * Written as "id"; when reading, both fastjson and Gson also accept "questionId", so payloads
     * using either key fill this same field.
     */
    @JSONField(name = "id", alternateNames = "questionId")
    @SerializedName(value = "id", alternate = "questionId")
    private long id;

    /**
     * The JSON key is "user", not "questioner"; renaming the field alone does not change the key
     * because both annotations pin it.
     */
    @JSONField(name = "user")
    @SerializedName("user")
    private Questioner questioner;
    private String content;
    private String reward;
    private String point;
    private String address;
    private String createTime;
    private int comments;
    private String status;
    private int adoptNum;
    /**
     * Filled from the "pic" array; stays null when the key is absent, so callers must check before
     * iterating.
     */
    @JSONField(name = "pic")
    @SerializedName("pic")
    private List<String> imageList;

    private int answerFlag;

    public Question() {
    }

    /**
     * Only the id is set; strings stay null and the int counters stay 0 until setters or a JSON
     * reader fill them.
     */
    public Question(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public int getAdoptNum() {
        return adoptNum;
    }

    public int getAnswerFlag() {
        return answerFlag;
    }

    public int getComments() {
        return comments;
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

    public List<String> getImageList() {
        return imageList;
    }

    public String getPoint() {
        return point;
    }

    public Questioner getQuestioner() {
        return questioner;
    }

    public String getReward() {
        return reward;
    }

    public String getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdoptNum(int adoptNum) {
        this.adoptNum = adoptNum;
    }

    public void setAnswerFlag(int answerFlag) {
        this.answerFlag = answerFlag;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setQuestioner(Questioner questioner) {
        this.questioner = questioner;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
