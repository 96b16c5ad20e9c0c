/*
 * Holds the mutable state of one call: who it is with (account, call id, extension, display name,
 * remote URI, callee name and number), two status strings, and boolean flags for incoming,
 * accepted, hold, hang-up, mute and active states. Each accessor reads or writes exactly one
 * field, so nothing here keeps the flags consistent with each other or with the status strings;
 * callers must set every related flag themselves.
 */
package com.main.rogerthat.pjsip.pjsipModel;

public class UserCallInfo {
    /**
     * accountId is a String while callId is an int that stays 0 until setCallId runs, so a 0 id
     * cannot be told apart from an unset one here.
     */
    private String accountId;
    private int callId;
    private String phoneExt;
    private String displayName;
    private String remoteUri;
    /**
     * Every boolean flag is set to false up front, so a new instance reads as not incoming, not
     * accepted, not held, not hung up, unmuted and inactive until a setter changes it.
     */
    private boolean isIncomingCall = false;
    /**
     * callStatus and strCallStatus have separate accessors; setting one never updates the other.
     */
    private String callStatus;
    private String strCallStatus;
    private boolean isIncomingCallAccepted = false;
    private String callToName;
    private String callToNumber;
    /**
     * The two ...AndAccept flags and the isCurrentHold and isCurrentHangup flags are independent,
     * so both of a pair can be true at once unless callers prevent it.
     */
    private boolean isHoldAndAccept = false;
    private boolean isHangupAndAccept = false;
    private boolean isCurrentHold = false;
    private boolean isCurrentHangup = false;
    private boolean isCurrentCallMute = false;
    private boolean isCurrentCallActive = false;

    /**
     * Boolean getters keep the is prefix and setters use setX, so bean-style property names drop
     * the is, such as currentCallMute.
     */
    public boolean isCurrentCallMute() {
        return isCurrentCallMute;
    }

    public void setCurrentCallMute(boolean currentCallMute) {
        isCurrentCallMute = currentCallMute;
    }

    public boolean isCurrentCallActive() {
        return isCurrentCallActive;
    }

    public void setCurrentCallActive(boolean currentCallActive) {
        isCurrentCallActive = currentCallActive;
    }

    public boolean isCurrentHangup() {
        return isCurrentHangup;
    }

    public void setCurrentHangup(boolean currentHangup) {
        isCurrentHangup = currentHangup;
    }

    public boolean isCurrentHold() {
        return isCurrentHold;
    }

    public void setCurrentHold(boolean currentHold) {
        isCurrentHold = currentHold;
    }

    public boolean isHangupAndAccept() {
        return isHangupAndAccept;
    }

    public void setHangupAndAccept(boolean hangupAndAccept) {
        isHangupAndAccept = hangupAndAccept;
    }

    public boolean isHoldAndAccept() {
        return isHoldAndAccept;
    }

    public void setHoldAndAccept(boolean holdAndAccept) {
        isHoldAndAccept = holdAndAccept;
    }

    public String getCallToName() {
        return callToName;
    }

    public void setCallToName(String callToName) {
        this.callToName = callToName;
    }

    public String getCallToNumber() {
        return callToNumber;
    }

    public void setCallToNumber(String callToNumber) {
        this.callToNumber = callToNumber;
    }

    public String getStrCallStatus() {
        return strCallStatus;
    }

    public void setStrCallStatus(String strCallStatus) {
        this.strCallStatus = strCallStatus;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getCallId() {
        return callId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public String getPhoneExt() {
        return phoneExt;
    }

    public void setPhoneExt(String phoneExt) {
        this.phoneExt = phoneExt;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(String remoteUri) {
        this.remoteUri = remoteUri;
    }

    public boolean isIncomingCall() {
        return isIncomingCall;
    }

    public void setIncomingCall(boolean incomingCall) {
        isIncomingCall = incomingCall;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public boolean isIncomingCallAccepted() {
        return isIncomingCallAccepted;
    }

    public void setIncomingCallAccepted(boolean incomingCallAccepted) {
        isIncomingCallAccepted = incomingCallAccepted;
    }
}
