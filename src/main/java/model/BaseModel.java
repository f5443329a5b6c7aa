package model;

/**
 * A model kept by a data manager under its unique id, valid until dataExpiryTime (epoch millis).
 */
public abstract class BaseModel {

    public long dataExpiryTime;

    public abstract String getUniqueId();

    public long getDataExpiryTime() {
        return dataExpiryTime;
    }

    public void setDataExpiryTime(long dataExpiryTime) {
        this.dataExpiryTime = dataExpiryTime;
    }
}
