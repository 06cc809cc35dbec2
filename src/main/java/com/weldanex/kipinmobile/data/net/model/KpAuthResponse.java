/*
 * Holds the Gson-mapped answers of the member calls: LoginResponse for login, carrying an error
 * flag, a message, a token and the nested Member, and SimpleResponse for the others. Each field is
 * bound by its @SerializedName key, so a Java name can differ from the server's, as phone reads
 * "hp". The classes offer getters only, and their values come from deserialization.
 */
package com.weldanex.kipinmobile.data.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answers of the member calls.
 */
public class KpAuthResponse {

    /**
     * The answer of Member/login: the member and the session token.
     */
    public static class LoginResponse {
        /**
         * Read from the JSON key "error"; when that key is absent the boolean stays false, so such
         * an answer reads as no error.
         */
        @SerializedName("error")
        @Expose
        private boolean isError;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("token")
        @Expose
        private String token;
        /**
         * The logged-in member under the JSON key "respond"; null when the answer carries no such
         * object.
         */
        @SerializedName("respond")
        @Expose
        private Member respond;

        public boolean isError() {
            return isError;
        }

        public String getMessage() {
            return message;
        }

        public String getToken() {
            return token;
        }

        public Member getRespond() {
            return respond;
        }
    }

    public static class Member {
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("hp")
        @Expose
        private String phone;
        @SerializedName("reff_code")
        @Expose
        private String reffCode;

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getReffCode() {
            return reffCode;
        }
    }

    /**
     * The answer of the other member calls: a flag, the server's message and, for a subscription, a new
     * token.
     */
    public static class SimpleResponse {
        @SerializedName("error")
        @Expose
        private boolean isError;
        /**
         * Here "respond" is a plain string, unlike LoginResponse, where the same key holds a
         * Member object.
         */
        @SerializedName("respond")
        @Expose
        private String respond;
        @SerializedName("token")
        @Expose
        private String token;

        public boolean isError() {
            return isError;
        }

        public String getRespond() {
            return respond;
        }

        public String getToken() {
            return token;
        }
    }
}
