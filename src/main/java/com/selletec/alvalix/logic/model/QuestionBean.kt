/*
 * A question with id, title and content, made Parcelable so it can be passed between components;
 * all three fields may be null.
 */
package com.selletec.alvalix.logic.model

import android.os.Parcel
import android.os.Parcelable

data class QuestionBean(val id: String?, val title: String?, val content: String?) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel writes them; null values come back as
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuestionBean> {
        override fun createFromParcel(parcel: Parcel): QuestionBean = QuestionBean(parcel)

        override fun newArray(size: Int): Array<QuestionBean?> = arrayOfNulls(size)
    }
}
