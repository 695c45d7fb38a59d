/*
 * Holds a first-login user's name, ID card, hospital and department, plus a list of hospital and
 * department entries. ParseUtil.parseList turns the "detail" array into
 * FirstLoginHospitalDetailModel objects. The no-argument constructor leaves every field null,
 * including array.
 */
package com.lanrelor.shaoxing.activity.user.model;

import com.lanrelor.shaoxing.utils.ParseUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 初次登录的用户信息
 */
public class FirstLoginUserModel {

    public String doct_name;
    public String id_card;
    public String hosp_name;
    public String dept_name;
    public ArrayList<FirstLoginHospitalDetailModel> array;

    public FirstLoginUserModel(JSONObject jsonObject) {
        doct_name = jsonObject.optString("doct_name");
        id_card =  jsonObject.optString("id_card");
        hosp_name = jsonObject.optString("hosp_name");
        dept_name = jsonObject.optString("dept_name");
        array = new ArrayList<>();
        ParseUtil.parseList(array, jsonObject.optJSONArray("detail"), FirstLoginHospitalDetailModel.class);
    }

    public FirstLoginUserModel() {
    }
}
