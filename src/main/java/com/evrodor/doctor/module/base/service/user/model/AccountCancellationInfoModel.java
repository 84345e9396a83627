package com.evrodor.doctor.module.base.service.user.model;

/**
 * Account cancellation details (user/remove/getDetail). No caller reads a field of it yet, so it
 * declares none; Gson fills what is declared.
 */
public class AccountCancellationInfoModel {
}
