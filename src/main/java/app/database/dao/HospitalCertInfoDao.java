/*
 * Declares an upsert and a lookup by hospital_id for hospital certification rows stored in
 * hospital_cert_info.
 */
package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@SuppressWarnings({"SpellCheckingInspection", "JavaDoc"})
@Dao
public interface HospitalCertInfoDao {

    // Room returns the first matching row, or null when the hospital has no row.
    @Query("select * from hospital_cert_info where hospital_id = :hospitalId")
    HospitalCertInfoEntity findByHospitalId(long hospitalId);

    // The implementation issues INSERT OR REPLACE to match.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HospitalCertInfoEntity hospitalCertInfoEntity);

}
