/*
 * A data-less event that AliPayActivity posts on EventBus after a successful save.
 */
package com.evritro.kzf.entity.event;

public class SetWithdrawEvent {
}
