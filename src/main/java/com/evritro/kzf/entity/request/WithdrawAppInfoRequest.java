/*
 * Adds no fields, so it serializes to an empty JSON object.
 */
package com.evritro.kzf.entity.request;

public class WithdrawAppInfoRequest extends BaseRequest {
}
