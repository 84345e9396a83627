package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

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
