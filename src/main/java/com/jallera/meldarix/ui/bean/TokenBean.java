/*
 * Holds a response with a code, a message and a DataBean of user fields and token values. Most
 * DataBean fields have both a getter and a setter, and its toString turns the whole DataBean into
 * JSON with Gson.
 */
package com.jallera.meldarix.ui.bean;

public class TokenBean {
    private String code;
    /**
     * msg is the only top-level field with a setter; code and data can only be read.
     */
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String userName;
        private String email;
        private String avatar;
        private String type;
        private String channel;
        private String accessToken;
        private String refreshToken;
        private String tokenType;
        /**
         * expires and timestamp are longs stored as given, with no unit conversion; both read 0
         * when never set.
         */
        private long expires;
        private long timestamp;
        /**
         * email has only a setter, while inviteCode and first have only getters; first defaults to
         * false.
         */
        private String inviteCode;
        private boolean first;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public String getTokenType() {
            return tokenType;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        public long getExpires() {
            return expires;
        }

        public void setExpires(long expires) {
            this.expires = expires;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public boolean isFirst() {
            return first;
        }

        /**
         * Serializes every non-transient field with Gson, which leaves out null fields by default
         * but always writes primitives. For example, a DataBean with only uid set to "u1" prints
         * uid together with expires 0, timestamp 0 and first false.
         */
        @Override
        public String toString() {
            // Creates a new Gson on every call, so frequent logging of this object repeats that
            // setup each time.
            return new com.google.gson.Gson().toJson(this);
        }
    }
}
