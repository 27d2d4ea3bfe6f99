/*
 * Carries one firmware entry (type, version, change note and an mcu number) between activities as
 * a Parcelable intent extra. writeToParcel and the Parcel constructor must use the same field
 * order: int, String, String, int. Changing one without the other would fill the wrong fields when
 * the object is rebuilt. FirmwareActivity reads getType, where 0 turns on its badge.
 */
package com.dravelio.ring.user.firmware;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class FirmwareModel implements Parcelable {

    private int type;
    private String version;
    private String changeNote;
    private int mcu;

    public FirmwareModel(int type, String version, String changeNote, int mcu) {
        this.type = type;
        this.version = version;
        this.changeNote = changeNote;
        this.mcu = mcu;
    }

    public String getChangeNote() {
        return changeNote;
    }

    public int getMcu() {
        return mcu;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setChangeNote(String changeNote) {
        this.changeNote = changeNote;
    }

    public void setMcu(int mcu) {
        this.mcu = mcu;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in FirmwareModel(Parcel), because a Parcel holds
        // values by position, not by name.
        dest.writeInt(this.type);
        dest.writeString(this.version);
        dest.writeString(this.changeNote);
        dest.writeInt(this.mcu);
    }

    protected FirmwareModel(Parcel in) {
        this.type = in.readInt();
        this.version = in.readString();
        this.changeNote = in.readString();
        this.mcu = in.readInt();
    }

    /**
     * Android uses this static CREATOR field to rebuild instances, for example when
     * getParcelableExtra reads the intent extra.
     */
    public static final Parcelable.Creator<FirmwareModel> CREATOR = new Parcelable.Creator<FirmwareModel>() {
        @Override
        public FirmwareModel createFromParcel(Parcel source) {
            return new FirmwareModel(source);
        }

        @Override
        public FirmwareModel[] newArray(int size) {
            return new FirmwareModel[size];
        }
    };
}
