package model;

/**
 * A model kept by a data manager under its unique id, valid until dataExpiryTime (epoch millis).
 */
public abstract class BaseModel {

    public long dataExpiryTime;

    /** How long the model stays valid once stored, in millis; 0 makes it expire at once. */
    public long expiryDuration;

    public abstract String getUniqueId();

    public long getDataExpiryTime() {
        return dataExpiryTime;
    }

    public long getExpiryDuration() {
        return expiryDuration;
    }

    public void setDataExpiryTime(long dataExpiryTime) {
        this.dataExpiryTime = dataExpiryTime;
    }
}
