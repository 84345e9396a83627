/*
 * One PPT slot's state: message, converting flag, position, converted parameters.
 */
package app.creation2;

import com.evrodor.doctor.module.base.service.creation.param.PPTParam;

public class PptItem {
    public String message;
    public boolean converting;
    public int position;
    public PPTParam param;
}
