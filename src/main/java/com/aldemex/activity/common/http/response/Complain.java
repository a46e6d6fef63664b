/*
 * Carries one complaint record as an Android Parcelable: writeToParcel flattens the seven fields,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in the same
 * sequence.
 */
package com.aldemex.activity.common.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * data struct
 */

public class Complain implements Parcelable {
    public String house_code;
    public int user_id;
    public String created;
    public String project_code;
    public List<String> images;
    public String content;
    public int id;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay identical to the read order in Complain(Parcel); adding, removing
     * or swapping a field in one place but not the other misreads every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.house_code);
        dest.writeInt(this.user_id);
        dest.writeString(this.created);
        dest.writeString(this.project_code);
        dest.writeStringList(this.images);
        dest.writeString(this.content);
        dest.writeInt(this.id);
    }

    public Complain() {
    }

    protected Complain(Parcel in) {
        this.house_code = in.readString();
        this.user_id = in.readInt();
        this.created = in.readString();
        this.project_code = in.readString();
        // createStringArrayList pairs with writeStringList and restores a null list as null.
        this.images = in.createStringArrayList();
        this.content = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<Complain> CREATOR = new Creator<Complain>() {
        @Override
        public Complain createFromParcel(Parcel source) {
            return new Complain(source);
        }

        @Override
        public Complain[] newArray(int size) {
            return new Complain[size];
        }
    };

}
