/*
 * An event carrying one flag, success, and no other data.
 */
package com.evritro.kzf.entity.event;

public class AuthHumanEvent {
    private boolean success;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
}
