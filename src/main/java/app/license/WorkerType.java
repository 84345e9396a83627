/*
 * Defines two worker kinds with codes 1 and 2; each label is read from string resources once, when
 * the enum is initialized.
 */
package app.license;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;

public enum WorkerType {
    DOCTOR(ResUtils.getString(R.string.certificate_licensed_doctor), 1), WORKER(ResUtils.getString(R.string.certificate_vaccination_workers), 2);
    public String label;
    public int type;

    WorkerType(String label, int type) {
        this.label = label;
        this.type = type;

    }

}
