package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;

import s4.Dao;
import s4.Insert;
import s4.Query;

@SuppressWarnings({"SpellCheckingInspection", "JavaDoc"})
@Dao
public interface HospitalCertInfoDao {

    // Returns null when no row has this hospital id.
    @Query("select * from hospital_cert_info where hospital_id = :hospitalId")
    HospitalCertInfoEntity findByHospitalId(long hospitalId);

    // Strategy 1 is replace, and the implementation issues INSERT OR REPLACE to match.
    @Insert(onConflict = 1)
    void insert(HospitalCertInfoEntity hospitalCertInfoEntity);

}
