/*
 * Pairs a user info object with a hospital info entity so both travel together as one value.
 */
package com.evrodor.doctor.module.base.service.user.model;

import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.base.model.UserInfo;

public class ZJSBindInfoModel {

    public UserInfo userInfo;

    public UserHospitalInfoEntity hospitalInfo;
}
