// Stand-in for EasyLogin (com.maksim88.easylogin.a_2, an access token): a() the token, c() the user id.
package com.maksim88.easylogin;

public class a_2 {
    private final String token;
    private final String userId;

    public a_2(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String a() {
        return token;
    }

    public String c() {
        return userId;
    }
}
