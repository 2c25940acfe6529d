/*
 * Holds a partner-cooperation request body with company, contact, city and mailbox details,
 * annotated for LoganSquare mapping. Unlike the other beans here, it has no toString override.
 */
package brivevan.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 合作伙伴请求体
 */
@JsonObject
public class PartnerBodyBean implements Serializable{

    @JsonField(name = "companyName")
    public String companyName;
    @JsonField(name = "contactName")
    public String contactName;
    /**
     * A primitive long, so it is always present in the JSON and is 0 when never set.
     */
    @JsonField(name = "contactNumber")
    public long contactNumber;
    @JsonField(name = "cooperativeCity")
    public String cooperativeCity;
    @JsonField(name = "mailbox")
    public String mailbox;



}
