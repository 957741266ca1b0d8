/*
 * Plain holder for one task entry. It stores the name, mobile number, image, coordinates,
 * timestamp, status, amount and address, each as a String with a getter and setter. There are no
 * mapping annotations, so whatever fills it must use these exact field names, including the
 * capitalised ones.
 */
package pelteto.com.advertisingapp.model.tasklist;

public class TaskListItems {

    /**
     * Lat and Lang keep coordinates as strings; converting them to numbers is left to the reader.
     */
    private String Name,MobileNo,Image,Lat,Lang,DateAndTime,Status;
    private String Amount;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Declared after its accessors; like every field here, it stays null until its setter is
     * called.
     */
    private String address;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLang() {
        return Lang;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public String getDateAndTime() {
        return DateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        DateAndTime = dateAndTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}
