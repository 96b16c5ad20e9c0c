/*
 * Holds one call-history entry as six mutable fields behind plain getters and setters, with no
 * validation or logic. callTime is kept as a String, so any formatting, parsing or ordering of
 * times is left to the code that fills and reads these objects.
 */
package com.main.rogerthat.pjsip.pjsipModel;

public class CallHistory {
    /**
     * callId starts at 0 and every String field at null until its setter runs, so readers must
     * cope with unset values.
     */
    private int callId;
    private String callTo;
    private String callOperation;
    private String callTime;
    private String phoneExt;
    private String userImage;

    public int getCallId() {
        return callId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public String getCallTo() {
        return callTo;
    }

    public void setCallTo(String callTo) {
        this.callTo = callTo;
    }

    public String getCallOperation() {
        return callOperation;
    }

    public void setCallOperation(String callOperation) {
        this.callOperation = callOperation;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getPhoneExt() {
        return phoneExt;
    }

    public void setPhoneExt(String phoneExt) {
        this.phoneExt = phoneExt;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
