/*
 * Models a user-profile response: a public code, a msg that can only be set, and a DataBean with
 * the account's identity, contact and status strings plus nested bank-card and binding beans.
 * Every class here implements Serializable, which Java serialization requires of each object it
 * reaches, so the whole tree can be stored as one Intent or Bundle extra. The data offers getters
 * only, so its values are filled by reflection-based parsing or by deserialization.
 */
package meldarix.user;

import java.io.Serializable;

public class ModelUserInfo implements Serializable {
    public String code;
    private String msg;
    private DataBean data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String uid;
        private String userName;
        private String email;
        private String avatar;
        private String type;
        private String areaCode;
        private String inviteCode;
        private String isSetTradeCode;
        /**
         * isSetTradeCode and tourStatus are strings, not booleans, so callers have to compare
         * their text.
         */
        private String tourStatus;
        private BankCardInfoBean bankCardInfo;
        private BindingBean binding;

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getEmail() {
            return email;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getIsSetTradeCode() {
            return isSetTradeCode;
        }

        public String getTourStatus() {
            return tourStatus;
        }

        public BankCardInfoBean getBankCardInfo() {
            return bankCardInfo;
        }

        public BindingBean getBinding() {
            return binding;
        }

        /**
         * Serializable as well; otherwise writing a DataBean that holds one would fail with
         * NotSerializableException.
         */
        public static class BankCardInfoBean implements Serializable {
            private String id;
            private String bank;
            private String cardNumber;

            public String getId() {
                return id;
            }

            public String getBank() {
                return bank;
            }

            public String getCardNumber() {
                return cardNumber;
            }
        }

        public static class BindingBean implements Serializable {
            private String mobile;
            private String email;
            private String facebookName;

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }

            public String getFacebookName() {
                return facebookName;
            }
        }
    }
}
