/*
 * Request body listing files, each a type code with image URLs; the type constants give 1 for
 * outpatient proof and 2 for an admin application.
 */
package com.evrodor.doctor.module.base.service.certificate.param;

import java.util.List;

public class HospitalCertParam {

    /**
     * file : {"type":1,"imgUrls":["string"]}
     */
    public List<File> file;

    public static class File {
        /**
         * 机构凭证：1=门诊证明，2=管理员申请审批
         */
        public static final int TYPE_OUTPATIENT = 1;
        public static final int TYPE_APPLY_ADMIN = 2;
        /**
         * type : 1
         * imgUrls : ["string"]
         */
        public int type;
        public List<String> imgUrls;
    }
}
