/*
 * Carries the extra settings of a wallet read from JSON, such as the load-money request fields,
 * account number, balance flags and amounts, and can be sent between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form one format: both handle the fields in
 * the same fixed order, strings as-is, nullable Booleans as a three-state byte, nullable numbers
 * as a presence byte then the value, and plain booleans as 0 or 1. CREATOR is how the platform
 * rebuilds an instance from that format.
 */
package com.ixlevio.landing.dashboard.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WalletMeta implements Parcelable {

    /**
     * Bound to the JSON key show_load_money_form, not to a key named after the field.
     */
    @SerializedName("show_load_money_form")
   private boolean showAddMoneyButton;

   @SerializedName("itzcash_id")
   private String itzCashId;

   @SerializedName("request_url")
    private String url;

    @SerializedName("request_method")
    private String requestMethod;

    @SerializedName("param_name")
    private String paramName;

    @SerializedName("param_value")
    private String paramValue;

    @SerializedName("account_number")
    private String accountNumber;

    /**
     * Null means the value was absent; the parcel keeps that apart from false with byte 0 for
     * null, 1 for true and 2 for false.
     */
    @SerializedName("low_balance")
    private Boolean lowBalance;

    /**
     * Written to and read from the parcel as a three-state byte right after lowBalance.
     */
    @SerializedName("show_mab")
    private Boolean showMab;

    /**
     * Nullable, so the parcel writes a flag byte before it and leaves out the long when it is
     * null.
     */
    @SerializedName("mab")
    private Long mab;

    @SerializedName("show_strip")
    private Boolean showStrip;

    @SerializedName("balance_strip_color")
    private String balanceStripColor;

    @SerializedName("balance_status")
    private Integer balanceStatus;

    /**
     * Unlike the other Boolean fields, this one keeps no null state through the parcel.
     */
    @SerializedName("free_flow")
    private Boolean isFreeFlow;

    @SerializedName("mmb")
    private Long mmbAmount;

    /**
     * Reads in exactly the order writeToParcel writes; reading one field too many or too few
     * shifts every later field and yields wrong values or a failed read.
     */
    protected WalletMeta(Parcel in) {
        showAddMoneyButton = in.readByte() != 0;
        itzCashId = in.readString();
        url = in.readString();
        requestMethod = in.readString();
        paramName = in.readString();
        paramValue = in.readString();
        accountNumber = in.readString();
        byte tmpLowBalance = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, 2 as
        // written, gives false.
        lowBalance = tmpLowBalance == 0 ? null : tmpLowBalance == 1;
        byte tmpShowMab = in.readByte();
        showMab = tmpShowMab == 0 ? null : tmpShowMab == 1;
        // A zero flag byte means no long was written, so none is read.
        if (in.readByte() == 0) {
            mab = null;
        } else {
            mab = in.readLong();
        }
        byte tmpShowStrip = in.readByte();
        showStrip = tmpShowStrip == 0 ? null : tmpShowStrip == 1;
        balanceStripColor = in.readString();
        // A presence byte comes first; the int follows only when that byte is non-zero.
        if (in.readByte() == 0) {
            balanceStatus = null;
        } else {
            balanceStatus = in.readInt();
        }
        // Any non-zero byte is true, so after a round trip this field is never null; a null,
        // written as 0, comes back false.
        isFreeFlow = in.readByte() != 0;
        if (in.readByte() == 0) {
            mmbAmount = null;
        } else {
            mmbAmount = in.readLong();
        }
    }

    /**
     * The platform calls createFromParcel to rebuild a WalletMeta sent through a Parcel, and
     * newArray to make an array of the given size whose slots start as null.
     */
    public static final Creator<WalletMeta> CREATOR = new Creator<WalletMeta>() {
        @Override
        public WalletMeta createFromParcel(Parcel in) {
            return new WalletMeta(in);
        }

        @Override
        public WalletMeta[] newArray(int size) {
            return new WalletMeta[size];
        }
    };

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public boolean isShowAddMoneyButton() {
        return showAddMoneyButton;
    }

    public void setShowAddMoneyButton(boolean showAddMoneyButton) {
        this.showAddMoneyButton = showAddMoneyButton;
    }

    public String getItzCashId() {
        return itzCashId;
    }

    public void setItzCashId(String itzCashId) {
        this.itzCashId = itzCashId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Boolean getLowBalance() {
        return lowBalance;
    }

    public void setLowBalance(Boolean lowBalance) {
        this.lowBalance = lowBalance;
    }

    public Boolean getShowMab() {
        return showMab;
    }

    public void setShowMab(Boolean showMab) {
        this.showMab = showMab;
    }

    public Long getMab() {
        return mab;
    }

    public void setMab(Long mab) {
        this.mab = mab;
    }

    public Boolean getShowStrip() {
        return showStrip;
    }

    public void setShowStrip(Boolean showStrip) {
        this.showStrip = showStrip;
    }

    public String getBalanceStripColor() {
        return balanceStripColor;
    }

    public void setBalanceStripColor(String balanceStripColor) {
        this.balanceStripColor = balanceStripColor;
    }

    public Integer getBalanceStatus() {
        return balanceStatus;
    }

    public void setBalanceStatus(Integer balanceStatus) {
        this.balanceStatus = balanceStatus;
    }

    public Boolean getIsFreeFlow() {
        return isFreeFlow;
    }

    public void setIsFreeFlow(Boolean freeFlow) {
        isFreeFlow = freeFlow;
    }

    public Long getMmbAmount() {
        return mmbAmount;
    }

    public void setMmbAmount(Long mmbAmount) {
        this.mmbAmount = mmbAmount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order below is the format shared with the Parcel constructor; a new field must go at
        // the same position in both.
        parcel.writeByte((byte) (showAddMoneyButton ? 1 : 0));
        parcel.writeString(itzCashId);
        parcel.writeString(url);
        parcel.writeString(requestMethod);
        parcel.writeString(paramName);
        parcel.writeString(paramValue);
        parcel.writeString(accountNumber);
        // Example: lowBalance false is written as 2, which the constructor maps back to false;
        // null is written as 0 and comes back null.
        parcel.writeByte((byte) (lowBalance == null ? 0 : lowBalance ? 1 : 2));
        parcel.writeByte((byte) (showMab == null ? 0 : showMab ? 1 : 2));
        // Example: mab 500 becomes byte 1 followed by the long 500; a null mab becomes byte 0
        // alone.
        if (mab == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(mab);
        }
        parcel.writeByte((byte) (showStrip == null ? 0 : showStrip ? 1 : 2));
        parcel.writeString(balanceStripColor);
        // Like mab, balanceStatus is preceded by a presence byte.
        if (balanceStatus == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(balanceStatus);
        }
        // A null isFreeFlow is written as false.
        parcel.writeByte((byte) (isFreeFlow != null && isFreeFlow ? 1 : 0));
        // Like mab, mmbAmount is preceded by a presence byte.
        if (mmbAmount == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(mmbAmount);
        }
    }
}
