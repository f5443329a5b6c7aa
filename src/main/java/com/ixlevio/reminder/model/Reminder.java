/*
 * Holds one reminder and copies it across Android Parcels; Gson fills it from JSON using the
 * annotated names.
 */
package com.ixlevio.reminder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A reminder as received in JSON, using the names in the SerializedName annotations. type is expected to be
 * one of the three constants below, and reminderMeta carries the type-specific details.
 */
public class Reminder implements Parcelable {


    public static final int EXPIRY_REMINDER = 0;
    public static final int SERVICE_REMINDER = 1;
    public static final int OTHER_REMINDER = 2;
    /**
     * Rebuilds a Reminder through the Parcel constructor; newArray only sizes an empty array.
     */
    public static final Creator<Reminder> CREATOR = new Creator<Reminder>() {
        @Override
        public Reminder createFromParcel(Parcel in) {
            return new Reminder(in);
        }

        @Override
        public Reminder[] newArray(int size) {
            return new Reminder[size];
        }
    };
    @SerializedName("id")
    private Long id;
    @SerializedName("document_id")
    private String documentId;
    @SerializedName("vehicle_id")
    private long vehicleId;
    @SerializedName("title")
    private String title;
    @SerializedName("note")
    private String note;
    @SerializedName("type")
    private int type;
    @SerializedName("meta")
    private ReminderMeta reminderMeta;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * misreads every later field.
     */
    public Reminder(Parcel in) {
        // A leading 0 byte means id was null and no long follows, and 1 means the long comes next,
        // so id 7 is read as 1 and then 7.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        documentId = in.readString();
        vehicleId = in.readLong();
        title = in.readString();
        note = in.readString();
        type = in.readInt();
        // Reading with ReminderMeta's class loader lets the nested object be rebuilt by its own
        // CREATOR.
        reminderMeta = in.readParcelable(ReminderMeta.class.getClassLoader());
    }

    public String getDocumentId() {
        return documentId;
    }

    public Long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public ReminderMeta getReminderMeta() {
        return reminderMeta;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReminderMeta(ReminderMeta reminderMeta) {
        this.reminderMeta = reminderMeta;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A plain long cannot hold null, so the marker byte records whether id exists. documentId,
        // title and note are written directly because writeString handles null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(documentId);
        dest.writeLong(vehicleId);
        dest.writeString(title);
        dest.writeString(note);
        dest.writeInt(type);
        dest.writeParcelable(reminderMeta, flags);
    }
}
