// Part of the backend stand-in (see BackendStub.java), for tests and local runs.
package backendstub;

import com.google.gson.JsonObject;

/** One account held by the backend stand-in. */
final class StubUser {
    final String id;
    final String extension;
    final String createdAt;
    String email;
    String firstName;
    String lastName;
    String password;          // null for an account made by the sign-in service
    boolean verified;
    String profile = "";
    String deviceToken = "";
    String loginWith = "email";
    String updatedAt;

    StubUser(String id, String extension, String email, String now) {
        this.id = id;
        this.extension = extension;
        this.email = email;
        this.createdAt = now;
        this.updatedAt = now;
    }

    String displayName() {
        return (firstName + " " + lastName).trim();
    }

    /** The user object as the app's models read it (LoginUserData, UserContacts, FromUser). */
    JsonObject toJson(String authToken) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        o.addProperty("email", email);
        o.addProperty("first_name", firstName);
        o.addProperty("last_name", lastName);
        o.addProperty("extension", extension);
        o.addProperty("is_verified", verified);
        o.addProperty("profile", profile);
        o.addProperty("deviceToken", deviceToken);
        o.addProperty("auth_token", authToken == null ? "" : authToken);
        o.addProperty("loginWith", loginWith);
        o.addProperty("createdAt", createdAt);
        o.addProperty("updatedAt", updatedAt);
        o.addProperty("__v", 0);
        return o;
    }
}
