/*
 * Holds one user profile, filled from JSON by injection and passed between Android components as a
 * Parcelable. The Parcel constructor reads the twelve fields in the same order writeToParcel
 * writes them, and that shared order is the whole wire format.
 */
package com.lanrelor.shaoxing.activity.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class FriendsAddModel implements Parcelable{


    @JsonBuilder
    public String friend_ship;
    @JsonBuilder
    public long department_id;
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String department;
    @JsonBuilder
    public String hospital_id;
    @JsonBuilder
    public String hospital_name;
    @JsonBuilder
    public String id_card;
    @JsonBuilder
    public String photo;
    @JsonBuilder
    public String position;
    @JsonBuilder
    public String real_name;
    @JsonBuilder
    public String phone;
    @JsonBuilder
    public String sex;


    /**
     * Values are converted by the generated builder, and keys that are absent leave strings null
     * and longs 0.
     */
    public FriendsAddModel(JSONObject json){
        JsonInject.inject(FriendsAddModel.this, json);
    }

    /**
     * The reads must follow writeToParcel's order exactly. If one side is reordered without the
     * other, every later field shifts, and a long can be read where a string was written.
     */
    protected FriendsAddModel(Parcel in) {
        friend_ship = in.readString();
        department_id = in.readLong();
        id = in.readLong();
        department = in.readString();
        hospital_id = in.readString();
        hospital_name = in.readString();
        id_card = in.readString();
        photo = in.readString();
        position = in.readString();
        real_name = in.readString();
        phone = in.readString();
        sex = in.readString();


    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. newArray
     * returns an array holding only nulls.
     */
    public static final Creator<FriendsAddModel> CREATOR = new Creator<FriendsAddModel>() {
        @Override
        public FriendsAddModel createFromParcel(Parcel in) {
            return new FriendsAddModel(in);
        }

        @Override
        public FriendsAddModel[] newArray(int size) {
            return new FriendsAddModel[size];
        }
    };

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(friend_ship);
        dest.writeLong(department_id);
        dest.writeLong(id);
        dest.writeString(department);
        dest.writeString(hospital_id);
        dest.writeString(hospital_name);
        dest.writeString(id_card);
        dest.writeString(photo);
        dest.writeString(position);
        dest.writeString(real_name);
        dest.writeString(phone);
        dest.writeString(sex);
    }
}
