/*
 * Parcelable record whose writeToParcel and Parcel constructor must handle the same seven fields
 * in the same order. Otherwise reading shifts every later value.
 */
package com.aldemex.activity.model.oldResponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 意见反馈实体类
 */
public class Complain implements Parcelable {
    public String house_code;
    public int user_id;
    public String created;
    public String project_code;
    //    图片，直接传了图片的地址，没有判断宽高
    public List<String> images;
    public String content;
    public int id;

    public Complain() {
    }


    /**
     * Android needs this public static final CREATOR to rebuild instances; newArray returns an
     * array of nulls.
     */
    public static final Creator<Complain> CREATOR = new Creator<Complain>() {
        @Override
        public Complain createFromParcel(Parcel parcel) {
            return new Complain(parcel);
        }

        @Override
        public Complain[] newArray(int i) {
            return new Complain[i];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(house_code);
        parcel.writeInt(user_id);
        parcel.writeString(created);
        parcel.writeString(project_code);
        // A null list is written as a marker and read back as null by createStringArrayList.
        parcel.writeStringList(images);
        parcel.writeString(content);
        parcel.writeInt(id);
    }

    public Complain(Parcel parcel) {
        house_code = parcel.readString();
        user_id = parcel.readInt();
        created = parcel.readString();
        project_code = parcel.readString();
        images = parcel.createStringArrayList();
        content = parcel.readString();
        id = parcel.readInt();
    }
}
