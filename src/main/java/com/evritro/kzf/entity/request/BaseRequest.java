package com.evritro.kzf.entity.request;

/**
 * The body every request starts from.
 */
public class BaseRequest {
}
