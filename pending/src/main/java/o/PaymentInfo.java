/*
 * Holds payment option fields filled from the JSON keys named by @JsonKey, and only etag has a
 * setter. equals and toString rest on the same concatenation of bank name, pay mode and card
 * scheme.
 */
package o;

import java.util.ArrayList;

public class PaymentInfo {
    @JsonKey(name = "bankName")
    private String bankName;
    @JsonKey(name = "cardScheme")
    private String cardScheme;
    @JsonKey(name = "enabled")
    private Boolean enabled;
    @JsonKey(name = "etag")
    private String etag;
    @JsonKey(name = "payMode")
    private String payMode;
    @JsonKey(name = "pages")
    private ArrayList<PaymentPage> pages = null;

    public String getCardScheme() {
        return this.cardScheme;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getPayMode() {
        return this.payMode;
    }

    public ArrayList<PaymentPage> getPages() {
        return this.pages;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public String getEtag() {
        return this.etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PaymentInfo)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Null fields are appended as "null", so two options with all three fields null are equal.
        // enabled, etag and pages are ignored, so the same bank, mode and scheme with different
        // etags still compare equal.
        return new StringBuilder().append(getBankName()).append(getPayMode()).append(getCardScheme()).toString().equals(new StringBuilder().append(((PaymentInfo) obj).getBankName()).append(((PaymentInfo) obj).getPayMode()).append(((PaymentInfo) obj).getCardScheme()).toString());
    }

    public String toString() {
        return new StringBuilder().append(getBankName()).append(getPayMode()).append(getCardScheme()).toString();
    }
}
