/*
 * An advertisement's image, show time, page type, content and title, made Parcelable so it can be
 * passed between components; an instance can only be built from a Parcel.
 */
package com.selletec.alvalix.module.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvBean implements Parcelable {
    public String adv_image;
    public String adv_show_time;
    public String page_type;
    public String adv_content;
    public String title;

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one side without the
     * other shifts every later value into the wrong field.
     */
    protected AdvBean(Parcel in) {
        adv_image = in.readString();
        adv_show_time = in.readString();
        page_type = in.readString();
        adv_content = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adv_image);
        dest.writeString(adv_show_time);
        dest.writeString(page_type);
        dest.writeString(adv_content);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this static field by name when it rebuilds instances.
     */
    public static final Creator<AdvBean> CREATOR = new Creator<AdvBean>() {
        @Override
        public AdvBean createFromParcel(Parcel in) {
            return new AdvBean(in);
        }

        @Override
        public AdvBean[] newArray(int size) {
            return new AdvBean[size];
        }
    };
}
