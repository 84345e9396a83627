/*
 * Callback that receives the hospital entity of a tapped search row.
 */
package app.hospital;

import com.evrodor.doctor.module.base.database.entity.HospitalEntity;

public interface OnHospitalClickListener {

    void onHospitalClick(HospitalEntity hospitalEntity);
}
