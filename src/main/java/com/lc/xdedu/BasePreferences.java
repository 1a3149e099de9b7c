/*
 * Keeps the app's user and device settings as key/value pairs under the store name "XdEdu", using
 * the inherited putString, getString, putBoolean and getBoolean. Each setting has a save/read pair
 * with its own key, and reads fall back to an empty string, false, or "0" for the coordinates.
 * Beside that, it holds two in-memory lists for the exam being taken: submitted answers with
 * question ids, and a parallel answer sheet that adds a 1-based number and a selected flag.
 * Neither list is written to the store by this class. Callers size or fill the lists with one of
 * the set methods, update entries by position with the refresh methods, and query them with
 * getAnswer and ExamSubmitItemIsEmpty.
 */
package com.lc.xdedu;

import android.text.TextUtils;

import com.lc.xdedu.entity.AnswerSheetItem;
import com.lc.xdedu.entity.ExamSubmitItem;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class BasePreferences extends AppPreferences {
    /**
     * Answers to submit, indexed by question position; getExamSubmitItemList hands out this same
     * list, so callers see every later change.
     */
    public List<ExamSubmitItem> examSubmitItemList=new ArrayList<>();
    /**
     * Answer-sheet entries kept at the same positions as examSubmitItemList;
     * refreshAnswerSheetItemList only changes positions that already exist.
     */
    public List<AnswerSheetItem> answerSheetItemList=new ArrayList<>();



    public BasePreferences(AppApplication application) {
        // Every instance names the same store, so a value saved through one instance is the key
        // read back through another.
        super("XdEdu");
    }

    //会员id
    public void saveMemberId(String data) {
        putString("member_id", data);
    }
    public String readMemberId() {
        return getString("member_id", "");
    }

    //own_num
    public void saveOwnNum(String data) {
        putString("own_num", data);
    }
    public String readOwnNum() {
        return getString("own_num", "");
    }

    //是否同意协议
    public boolean readIsAgreement() {
        return getBoolean("IsAgreement", false);
    }

    public void saveIsAgreement(boolean isAgreement) {
        putBoolean("IsAgreement", isAgreement);
    }

    public void saveIsGuide(boolean isGuide) {
        putBoolean("isGuide", isGuide);
    }

    public boolean readIsGuide() {
        return getBoolean("isGuide", false);
    }

    //头像
    public void saveAvatar(String avatar) {
        putString("avatar", avatar);
    }

    public String readAvatar() {
        return getString("avatar", "");
    }

    //昵称
    public void saveNickname(String nickname) {
        putString("nickname", nickname);
    }

    public String readNickname() {
        return getString("nickname", "");
    }

    //手机号码
    public void savePhone(String phone) {
        putString("phone", phone);
    }

    public String getPhone() {
        return getString("phone", "");
    }

    // 设置密码
    public void saveIsSetPwd(boolean isSetPwd) {
        putBoolean("is_set", isSetPwd);
    }
    public boolean IsSetPwd() {
        return getBoolean("is_set", false);
    }

    // token
    public void saveToken(String token) {
        putString("token", token);
    }

    public String getToken() {
        return getString("token", "");
    }

    // 地理位置信息
    public void saveLat(String lat) {
        putString("lat", lat);
    }

    public String readLat() {
        // Returns "0" until a latitude is saved, unlike the other string reads, which return an
        // empty string; readLng below does the same.
        return getString("lat", "0");
    }

    public void saveLng(String lng) {
        putString("lng", lng);
    }

    public String readLng() {
        return getString("lng", "0");
    }

    public void setRelation(boolean is_relation) {
        putBoolean("is_relation", is_relation);
    }
    public boolean readRelation() {
        return getBoolean("is_relation", false);
    }

    //班级id
    public void saveClassId(String classid) {
        putString("classid", classid);
    }
    public String readClassId() {
        return getString("classid", "");
    }

    //班级名称
    public void saveClassName(String className) {
        putString("className", className);
    }
    public String readClassName() {
        return getString("className", "");
    }

    //城市
    public void saveCity(String city) {
        putString("city", city);
    }

    public String readCity() {
        return getString("city", "");
    }

    public void saveCityId(String cityId) {
        putString("city_id", cityId);
    }

    public String readCityId() {
        return getString("city_id", "");
    }


    //省份
    public void saveProvince(String province) {
        putString("province", province);
    }

    public String readProvince() {
        return getString("province", "");
    }


    public void saveCountry(String country) {
        putString("country", country);
    }

    public String readCountry() {
        return getString("country", "");
    }

    // 街
    public void saveStreet(String street) {
        putString("street", street);
    }

    public String readStreet() {
        return getString("street", "");
    }


    // 地址
    public void saveAddress(String address) {
        putString("address", address);
    }

    public String readAddress() {
        return getString("address", "");
    }

    // 区县
    public void saveDistrict(String district) {
        putString("district", district);
    }

    public String readDistrict() {
        return getString("district", "");
    }

    // 历史记录
    public void saveHistoryList(String json) {
        // The whole history is kept as one JSON string; building and parsing it happens outside
        // this class.
        putString("history_json", json);
    }

    public String readHistoryList() {
        return getString("history_json", "");
    }


    public void saveExamData(String data) {
        putString("exam_data", data);
    }

    public String readExamData() {
        return getString("exam_data", "");
    }




    //提交试卷的试题列表
    public List<ExamSubmitItem> getExamSubmitItemList(){
        // Returns the live list, not a copy, so caller edits change what the refresh and query
        // methods see.
        return examSubmitItemList;
    }
    //提交试卷的试题答案列表
    public List<AnswerSheetItem> getAnswerSheetItemList(){
      return answerSheetItemList;
    }

    //刷新考卷的答案和试题id
    public void refreshExamSubmitItemList(int position,String answer,String id){
         // An existing position is overwritten in place; any other position appends at the end, so
         // with 3 items a call for position 5 adds the item at index 3.
         if(position<examSubmitItemList.size()){
             examSubmitItemList.get(position).answer=answer;
             examSubmitItemList.get(position).id=id;
         }else{
             ExamSubmitItem examSubmitItem=new ExamSubmitItem();
             examSubmitItem.answer=answer;
             examSubmitItem.id=id;
             examSubmitItemList.add(examSubmitItem);
         }
    }

    public void refreshAnswerSheetItemList(int position,String answer,String id){
        // Unlike the submit list, a position past the end is ignored, so the sheet must first be
        // sized by setAnswerSheetItemList or setAnswerSheetExamSubmitList. The entry is marked
        // selected even when answer is empty.
        if(position<answerSheetItemList.size()){
            answerSheetItemList.get(position).answer=answer;
            answerSheetItemList.get(position).id=id;
            answerSheetItemList.get(position).isSelect=true;
        }
    }

    public boolean ExamSubmitItemIsEmpty(int position){
        // True only for an existing position whose answer is null or empty; a position past the
        // end gives false.
        if(position<examSubmitItemList.size()){
            return TextUtils.isEmpty(examSubmitItemList.get(position).answer);
        }
        return false;
    }
    public String getAnswer(int position){
        // A position past the end gives an empty string instead of failing.
        if(position<examSubmitItemList.size()){
            return examSubmitItemList.get(position).answer;
        }
        return "";
    }

    public void setExamSubmitItemList(int size){
        // Replaces the list with size blank items holding empty answer and id, so later refresh
        // calls update by position instead of appending; the answer sheet is left as it was.
        examSubmitItemList.clear();
        for (int i = 0; i <size ; i++) {
            ExamSubmitItem examSubmitItem=new ExamSubmitItem();
            examSubmitItem.answer="";
            examSubmitItem.id="";
            examSubmitItemList.add(examSubmitItem);
        }
    }

    public void setExamSubmitItemList(List<ExamSubmitItem> list){
        examSubmitItemList.clear();
        // The list takes the caller's item objects themselves, so both lists share them; the
        // answer sheet is then rebuilt from the same items.
        examSubmitItemList.addAll(list);
        setAnswerSheetItemList(list);
    }
    public void setAnswerSheetItemList(List<ExamSubmitItem> list){
        answerSheetItemList.clear();
        for (int i=0;i<list.size();i++) {
            AnswerSheetItem examSubmitItem = new AnswerSheetItem();
            ExamSubmitItem examSubmitItem1=list.get(i);
            examSubmitItem.answer = examSubmitItem1.answer;
            examSubmitItem.id = examSubmitItem1.id;
            // Numbers are 1-based strings: the item at index 0 is shown as "1".
            examSubmitItem.num = i + 1 + "";
            // An entry counts as selected only when its restored answer is non-empty.
            examSubmitItem.isSelect=!TextUtils.isEmpty(examSubmitItem1.answer);
            answerSheetItemList.add(examSubmitItem);
        }
    }

    public void setAnswerSheetExamSubmitList(int size){
        // Resets both lists together to size blank, unselected entries, so index i in each list
        // refers to the same question.
        examSubmitItemList.clear();
        answerSheetItemList.clear();
        for (int i = 0; i <size ; i++) {
            AnswerSheetItem item = new AnswerSheetItem();
            item.answer = "";
            item.id = "";
            item.num = i + 1 + "";
            item.isSelect=false;
            answerSheetItemList.add(item);

            ExamSubmitItem examSubmitItem=new ExamSubmitItem();
            examSubmitItem.answer="";
            examSubmitItem.id="";
            examSubmitItemList.add(examSubmitItem);
        }
    }



    public void setAnswerSheetItemList(int size){
        // Resets only the answer sheet; examSubmitItemList keeps its current contents.
        answerSheetItemList.clear();
        for (int i = 0; i <size ; i++) {
            AnswerSheetItem item = new AnswerSheetItem();
            item.answer = "";
            item.id = "";
            item.num = i + 1 + "";
            item.isSelect=false;
            answerSheetItemList.add(item);
        }
    }

}
