/*
 * Aggregate user profile made of the base user entity, the extension entity, a list of hospital
 * entities and a function entity. All four are plain public fields that start as null until
 * whoever builds the model assigns them.
 */
package com.evrodor.doctor.module.base.service.user.model;

import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.database.entity.UserExtEntity;
import com.evrodor.doctor.module.base.database.entity.UserFunctionEntity;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;

import java.util.List;

public class UserModel {

    /**
     * 用户基础信息
     */
    public UserEntity userInfo;
    /**
     * 用户扩展信息
     */
    public UserExtEntity extInfo;
    /**
     * 医院信息
     */
    public List<UserHospitalInfoEntity> hospitalInfos;

    /**
     * Holds a single UserFunctionEntity, not a collection, despite the field name.
     */
    public UserFunctionEntity functionList;
}
