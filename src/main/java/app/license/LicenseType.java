/*
 * Lists certificate kinds, each pairing a display label with a numeric certificate code, and maps
 * a code back to its kind.
 */
package app.license;

import androidx.annotation.Nullable;
public enum LicenseType {
    PHYSICIAN_LICENSE("医师执业证", 10),
    ASSISTANT_PHYSICIAN_LICENSE("助理医师执业证", 11), COUNTRY_DOCTOR_PRACTICING_CERTIFICATE("乡村医生执业证书", 12),
    NURSE_LICENSE("护士执业证", 20),
    VACCINATION_TRAINING_CERTIFICATE("预防接种培训合格证", 22), VACCINATION_JOB_CERTIFICATE("预防接种上岗证", 21),
    OUTPATIENT_STAMP_CERTIFICATE("门诊盖章证明", 31),
    WORK_PERMIT("工作证", 30);
    public String label;
    public int type;

    LicenseType(String label, int type) {
        this.label = label;
        this.type = type;

    }

    @Nullable
    public static LicenseType fromType(@Nullable Integer certType) {
        if (certType != null) {
            for (LicenseType licenseType : values()) {
                if (licenseType.type == certType) {
                    return licenseType;
                }
            }
        }
        return null;
    }

}
