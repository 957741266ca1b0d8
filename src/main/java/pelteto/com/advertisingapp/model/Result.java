/*
 * Gson model for the member record nested in the login response. Each field is read from the JSON
 * key in its SerializedName annotation and reached through plain getters and setters. Every value,
 * including dates and identifiers, is kept as a String, so any parsing or conversion to numbers
 * falls to the caller. The Expose markers only matter when Gson is built with
 * excludeFieldsWithoutExposeAnnotation; otherwise every field maps anyway.
 */
package pelteto.com.advertisingapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * The Java field names differ in case from the JSON keys. Only the SerializedName value has to
     * match the server, and a key missing from the reply leaves its field null.
     */
    @SerializedName("Idno")
    @Expose
    private String idno;

    @SerializedName("MemName")
    @Expose
    private String memName;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("DOJ")
    @Expose
    private String dOJ;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Gender")
    @Expose
    private String gender;

    @SerializedName("MemImg")
    @Expose
    private String memImg;

    @SerializedName("EmailID")
    @Expose
    private String emailID;

    @SerializedName("Address")
    @Expose
    private String address;

    /**
     * Named _package because package is a Java keyword; the getter and setter drop the underscore.
     */
    @SerializedName("Package")
    @Expose
    private String _package;

    @SerializedName("ActiveDate")
    @Expose
    private String activeDate;

    /**
     * The VOUCHER and COUPONS keys are upper case. Renaming these fields keeps the mapping, but
     * changing the annotation values leaves them null after parsing.
     */
    @SerializedName("VOUCHER")
    @Expose
    private String vOUCHER;

    @SerializedName("COUPONS")
    @Expose
    private String cOUPONS;

    @SerializedName("SponsorID")
    @Expose
    private String sponsorID;

    @SerializedName("MyDirect")
    @Expose
    private String myDirect;

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getMemName() {
        return memName;
    }

    public void setMemName(String memName) {
        this.memName = memName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Returns the raw string from the DOJ key; no date format is applied.
     */
    public String getDOJ() {
        return dOJ;
    }

    public void setDOJ(String dOJ) {
        this.dOJ = dOJ;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMemImg() {
        return memImg;
    }

    public void setMemImg(String memImg) {
        this.memImg = memImg;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPackage() {
        return _package;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getVOUCHER() {
        return vOUCHER;
    }

    public void setVOUCHER(String vOUCHER) {
        this.vOUCHER = vOUCHER;
    }

    public String getCOUPONS() {
        return cOUPONS;
    }

    public void setCOUPONS(String cOUPONS) {
        this.cOUPONS = cOUPONS;
    }

    public String getSponsorID() {
        return sponsorID;
    }

    public void setSponsorID(String sponsorID) {
        this.sponsorID = sponsorID;
    }

    public String getMyDirect() {
        return myDirect;
    }

    public void setMyDirect(String myDirect) {
        this.myDirect = myDirect;
    }

}
