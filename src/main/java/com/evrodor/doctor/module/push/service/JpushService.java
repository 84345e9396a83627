/*
 * Empty subclass of the JPush common service, inheriting all of its behaviour unchanged.
 */
package com.evrodor.doctor.module.push.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService
{
}
