package com.evrodor.doctor.module.base.net.response;

import com.evrodor.doctor.module.base.net.Result;

/**
 * Token
 */
public class TokenResult extends Result<String> {
}
