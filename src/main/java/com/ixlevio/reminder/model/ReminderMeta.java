/*
 * Holds the type-specific details of a reminder, with dates as nullable Long values and distance
 * as a UnitModel, and copies them across Parcels. writeToParcel and the Parcel constructor must
 * agree field by field. Each nullable field has a marker byte, and ignitionHour has none.
 */
package com.ixlevio.reminder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevio.user.data.model.UnitModel;

import com.google.gson.annotations.SerializedName;

public class ReminderMeta implements Parcelable {

    @SerializedName("expiry_date")
    private Long expiryDate;
    @SerializedName("reminder_on")
    private Long remindeOn;
    @SerializedName("distance_with_unit")
    private UnitModel kilometersDriven;
    /**
     * A primitive int, so it has no null state and is written without a marker; absent JSON leaves
     * it 0.
     */
    @SerializedName("ignition_hours")
    private int ignitionHour;
    @SerializedName("service_date")
    private Long serviceDate;

    public static final Creator<ReminderMeta> CREATOR = new Creator<ReminderMeta>() {
        @Override
        public ReminderMeta createFromParcel(Parcel in) {
            return new ReminderMeta(in);
        }

        @Override
        public ReminderMeta[] newArray(int size) {
            return new ReminderMeta[size];
        }
    };

    /**
     * Mirrors writeToParcel in the order expiryDate, remindeOn, kilometersDriven, ignitionHour,
     * serviceDate. A new field must go at the same position on both sides, or every later read
     * shifts.
     */
    public ReminderMeta(Parcel in) {
        if (in.readByte() == 0) {
            expiryDate = null;
        } else {
            expiryDate = in.readLong();
        }
        if (in.readByte() == 0) {
            remindeOn = null;
        } else {
            remindeOn = in.readLong();
        }
        // The UnitModel is read only when its marker is 1, so a null distance takes up just one
        // byte.
        if (in.readByte() == 0) {
            kilometersDriven = null;
        } else {
            kilometersDriven = in.readParcelable(UnitModel.class.getClassLoader());
        }
        // Read without a marker because writeToParcel writes it as a bare int.
        ignitionHour = in.readInt();
        if (in.readByte() == 0) {
            serviceDate = null;
        } else {
            serviceDate = in.readLong();
        }
    }

    public Long getExpiryDate() {
        return expiryDate;
    }

    public int getIgnitionHour() {
        return ignitionHour;
    }

    public UnitModel getKilometersDriven() {
        return kilometersDriven;
    }

    public Long getRemindeOn() {
        return remindeOn;
    }

    public Long getServiceDate() {
        return serviceDate;
    }

    public void setExpiryDate(Long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIgnitionHour(int ignitionHour) {
        this.ignitionHour = ignitionHour;
    }

    public void setKilometersDriven(UnitModel kilometersDriven) {
        this.kilometersDriven = kilometersDriven;
    }

    public void setRemindeOn(Long remindeOn) {
        this.remindeOn = remindeOn;
    }

    public void setServiceDate(Long serviceDate) {
        this.serviceDate = serviceDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker byte 0 means null with nothing following, and 1 means the value follows. For
        // example, a null expiryDate with remindeOn set is written as 0, then 1 and the remindeOn
        // long.
        if (expiryDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(expiryDate);
        }
        if (remindeOn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(remindeOn);
        }
        // The marker gives this field the same layout as the others, and the constructor reads it
        // before calling readParcelable.
        if (kilometersDriven == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeParcelable(kilometersDriven, flags);
        }
        // ignitionHour sits between the distance and serviceDate, so a meta with only serviceDate
        // set is written as 0, 0, 0, the int, then 1 and the date.
        dest.writeInt(ignitionHour);
        if (serviceDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(serviceDate);
        }
    }
}
