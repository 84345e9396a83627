/*
 * Names a PagingListResult whose items are HospitalEntity records, adding no fields or methods.
 */
package com.evrodor.doctor.module.base.model;

import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.net.response.PagingListResult;

public class HospitalInfo extends PagingListResult<HospitalEntity> {
}
